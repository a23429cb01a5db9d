package com.beldelin.cainiuniu.host.fragment;

import com.beldelin.cainiuniu.host.therestart.fragment.FilterResultP3P53StartFragment;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Re_Test_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Shape_Count_View;
import com.beldelin.cainiuniu.util.Util;
import com.beldelin.cainiuniu.view.P3P5_3Start_Re_Test_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Shape_Count_View;

import java.util.List;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * This is one Predicate for many stream filters, chosen by selector. The caller must pass the
 * element type that selector expects, Entry or List; a mismatch throws ClassCastException.
 */
public final class FilterPredicate implements Predicate {
    public final int selector;

    public FilterPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object t) {
        switch (selector) {
            case 0: return FilterResultP3P5Fragment.firstEntryFilter((Entry) t);
            case 1: return FilterResultP3P5Fragment.secondEntryFilter((Entry) t);
            case 2: return FilterResultP3P5Fragment.thirdEntryFilter((Entry) t);
            case 3: return FilterResultP3P5Fragment.fourthEntryFilter((Entry) t);
            case 4: return FilterResultP3P5Fragment.fifthEntryFilter((Entry) t);
            case 5: return FilterResultP3P5Fragment.sixthEntryFilter((Entry) t);
            case 6: return FilterResultP3P53StartFragment.firstEntryFilter((Entry) t);
            case 7: return FilterResultP3P53StartFragment.secondEntryFilter((Entry) t);
            case 8: return FilterResultP3P53StartFragment.thirdEntryFilter((Entry) t);
            case 9: return FilterResultP3P53StartFragment.fourthEntryFilter((Entry) t);
            case 10: return FilterResultP3P53StartFragment.fifthEntryFilter((Entry) t);
            case 11: return FilterResultP3P53StartFragment.sixthEntryFilter((Entry) t);
            case 12: return FilterResultP3P53StartFragment.listFilter((List) t);
            case 13: return FilterResultP3P53StartFragment.seventhEntryFilter((Entry) t);
            case 14: return FilterResultP3P53StartFragment.eighthEntryFilter((Entry) t);
            case 15: return FilterResultP3P53StartFragment.ninthEntryFilter((Entry) t);
            case 16: return P3P5_3Start_Three_Re_Test_View.entryFilter((Entry) t);
            case 17: return P3P5_3Start_Three_Re_Test_View.listFilter((List) t);
            case 18: return P3P5_3Start_Three_Shape_Count_View.listFilter((List) t);
            case 19: return P3P5_3Start_Re_Test_View.entryFilter((Entry) t);
            case 20: return P3P5_3Start_Re_Test_View.listFilter((List) t);
            case 21: return P3P5_3Start_Shape_Count_View.listFilter((List) t);
            case 22: return Util.listFilter((List<?>) t);
            // Selector 23 accepts any element type and drops only nulls.
            case 23: return Objects.nonNull(t);
            default:
                // This also handles negative selectors and those above 28. 25, 26 and 28 keep
                // non-empty lists. Every other value needs an Entry whose value is a Long equal to
                // 1; an Integer value throws ClassCastException and a null value throws
                // NullPointerException.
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
