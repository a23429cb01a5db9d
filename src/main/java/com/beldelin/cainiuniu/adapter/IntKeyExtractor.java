/*
 * Turns an object into an int key chosen by kind: 0 reads a Setting_Item's sort value, 1 parses a
 * String, and any other kind unboxes an Integer; the adapter uses kind 0 to order its rows.
 */
package com.beldelin.cainiuniu.adapter;

import com.beldelin.cainiuniu.models.Setting_Item;

import java.util.function.ToIntFunction;

public final class IntKeyExtractor implements ToIntFunction {
    public final int kind;

    public IntKeyExtractor(int i) {
        this.kind = i;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Setting_Item) obj).getSort();
            case 1:
                return Integer.parseInt((String) obj);
            default:
                return ((Integer) obj).intValue();
        }
    }
}
