package app.util;

import java.util.HashSet;
import java.util.function.BinaryOperator;

/**
 * Folds the groups of a stream, already mapped to HashSets, into their intersection. The kind only
 * tells the call sites apart; every kind intersects the same way.
 */
public final class IntersectOperator implements BinaryOperator {
    public final int kind;

    public IntersectOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object a, Object b) {
        HashSet set = (HashSet) a;
        set.retainAll((HashSet) b);
        return set;
    }
}
