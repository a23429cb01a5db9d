/*
 * Maps each code point to Character.getNumericValue, so '7' gives 7.
 */
package com.beldelin.cainiuniu.host.therestart.fragment;

import java.util.function.IntUnaryOperator;

public final class NumericValueOperator implements IntUnaryOperator {
    @Override
    public final int applyAsInt(int i) {
        return Character.getNumericValue(i);
    }
}
