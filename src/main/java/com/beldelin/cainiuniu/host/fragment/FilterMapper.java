package com.beldelin.cainiuniu.host.fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/**
 * This is one Function for stream mapping, chosen by selector. 0 to 11 map a code string to itself
 * as its key, 12 turns a list into a stream, and 13 and 14 convert between list and set.
 */
public final class FilterMapper implements Function {
    public final int selector;

    public FilterMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object t) {
        switch (selector) {
            case 0: return (String) t;
            case 1: return (String) t;
            case 2: return (String) t;
            case 3: return (String) t;
            case 4: return (String) t;
            case 5: return (String) t;
            case 6: return (String) t;
            case 7: return (String) t;
            case 8: return (String) t;
            case 9: return (String) t;
            case 10: return (String) t;
            case 11: return (String) t;
            case 12: return ((List) t).stream();
            // Running 13 then 14 removes duplicates, but the resulting list order is unspecified.
            case 13: return new HashSet((List) t);
            case 14: return new ArrayList((HashSet) t);
            // remaining selectors map a code to itself
            case 15: return (String) t;
            case 16: return (String) t;
            case 17: return (String) t;
            case 18: return (String) t;
            case 19: return (String) t;
            case 20: return (String) t;
            case 21: return (String) t;
            case 22: return (String) t;
            case 23: return (String) t;
            // This also handles negative and out-of-range selectors. A non-String input throws
            // ClassCastException.
            default: return (String) t;
        }
    }
}
