package com.beldelin.cainiuniu.host.fragment;

import com.beldelin.cainiuniu.host.therestart.fragment.FilterResultP3P53StartFragment;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Re_Test_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Re_Test_View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/**
 * This is one Function for stream mapping, chosen by selector. 0 to 11 turn a code string into a
 * key, 12 turns a list into a stream, and 13 and 14 convert between list and set.
 */
public final class FilterMapper implements Function {
    public final int selector;

    public FilterMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object t) {
        switch (selector) {
            case 0: return FilterResultP3P5Fragment.codeKey((String) t);
            case 1: return FilterResultP3P53StartFragment.keyOfTwoCodeKua((String) t);
            case 2: return FilterResultP3P53StartFragment.secondCodeKey((String) t);
            case 3: return FilterResultP3P53StartFragment.thirdCodeKey((String) t);
            case 4: return FilterResultP3P53StartFragment.fourthCodeKey((String) t);
            case 5: return FilterResultP3P53StartFragment.fifthCodeKey((String) t);
            case 6: return FilterResultP3P53StartFragment.sixthCodeKey((String) t);
            case 7: return FilterResultP3P53StartFragment.seventhCodeKey((String) t);
            case 8: return FilterResultP3P53StartFragment.eighthCodeKey((String) t);
            case 9: return FilterResultP3P53StartFragment.ninthCodeKey((String) t);
            case 10: return P3P5_3Start_Three_Re_Test_View.codeKey((String) t);
            case 11: return P3P5_3Start_Re_Test_View.codeKey((String) t);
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
