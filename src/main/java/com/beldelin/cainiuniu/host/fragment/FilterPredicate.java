/*
 * Provides one Predicate for stream filtering, whose test is picked by the selector number. Most
 * selectors expect a Map.Entry whose value is a Long and keep it only when that value is exactly
 * 1. Selectors 12, 17, 18, 20, 21, 25, 26 and 28 expect a List and keep it when it is non-empty.
 * Selector 22 defers to Util.isNonEmpty, and 23 keeps any non-null object.
 */
package com.beldelin.cainiuniu.host.fragment;

import com.beldelin.cainiuniu.util.Util;

import java.util.List;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int selector;

    public FilterPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object t) {
        switch (selector) {
            // An argument of the wrong shape throws ClassCastException, and a null entry value
            // throws NullPointerException on unboxing; for example, entry ("a", 1L) passes and
            // ("b", 2L) fails.
            case 0: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 1: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 2: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 3: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 4: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 5: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 6: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 7: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 8: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 9: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 10: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 11: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 12: return !((List) t).isEmpty();
            case 13: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 14: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 15: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 16: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 17: return !((List) t).isEmpty();
            case 18: return !((List) t).isEmpty();
            case 19: return ((Long)((Entry) t).getValue()).longValue() == 1L;
            case 20: return !((List) t).isEmpty();
            case 21: return !((List) t).isEmpty();
            case 22: return Util.isNonEmpty((List) t);
            case 23: return Objects.nonNull(t);
            default:
                // Selectors 24 to 28 are handled in this nested switch, and every selector above
                // 28 or below 0 falls through to the entry test at the end.
                switch (selector) {
                    case 24: return ((Long)((Entry) t).getValue()).longValue() == 1L;
                    case 25: return !((List) t).isEmpty();
                    case 26: return !((List) t).isEmpty();
                    case 27: return ((Long)((Entry) t).getValue()).longValue() == 1L;
                    case 28: return !((List) t).isEmpty();
                }
                return ((Long)((Entry) t).getValue()).longValue() == 1L;
        }
    }
}
