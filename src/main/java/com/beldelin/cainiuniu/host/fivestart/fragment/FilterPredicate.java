package com.beldelin.cainiuniu.host.fivestart.fragment;

import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Re_Test_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Shape_Count_View;
import com.beldelin.cainiuniu.host.fourstart.fragment.FilterResultP3P53FourStartFragment;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Re_Test_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Shape_Count_View;
import com.beldelin.cainiuniu.host.fragment.FilterResultP3P5Fragment;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One Predicate serves several screens, and selector picks which check runs. The type is raw, so
 * the caller must pass elements of the kind the chosen check casts to, or the cast throws
 * ClassCastException.
 */
public final class FilterPredicate implements Predicate {
    public final int selector;

    public FilterPredicate(int i) {
        this.selector = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Cases 0–9 go to the five-start fragment and 10–12 to the five-start views. Cases 13–25
        // go to the four-start fragment and views, and 26 onward to FilterResultP3P5Fragment.
        switch (selector) {
            case 0:
                return FilterResultP3P53FiveStartFragment.isTotalValueEntry((Map.Entry) obj);
            case 1:
                return FilterResultP3P53FiveStartFragment.isHandlerEntry((Map.Entry) obj);
            case 2:
                return FilterResultP3P53FiveStartFragment.isKuaDuEntry((Map.Entry) obj);
            case 3:
                return FilterResultP3P53FiveStartFragment.isTwoCodeGroupEntry((Map.Entry) obj);
            case 4:
                return FilterResultP3P53FiveStartFragment.isTwoCodeTotalEntry((Map.Entry) obj);
            case 5:
                return FilterResultP3P53FiveStartFragment.isShapeEntry((Map.Entry) obj);
            case 6:
                return FilterResultP3P53FiveStartFragment.isTwoCodeKuaEntry((Map.Entry) obj);
            case 7:
                return FilterResultP3P53FiveStartFragment.isNumNumTrailEntry((Map.Entry) obj);
            case 8:
                // Selectors 8, 10, 12, 13, 23, 25 and 27 take a List; every other selector takes a
                // Map.Entry.
                return FilterResultP3P53FiveStartFragment.isNonEmptyList((List) obj);
            case 9:
                return FilterResultP3P53FiveStartFragment.isSpecialSignEntry((Map.Entry) obj);
            case 10:
                return P3P5_3Start_Five_Re_Test_View.acceptsList((List) obj);
            case 11:
                return P3P5_3Start_Five_Re_Test_View.acceptsEntry((Map.Entry) obj);
            case 12:
                return P3P5_3Start_Five_Shape_Count_View.isNonEmptyList((List) obj);
            case 13:
                return FilterResultP3P53FourStartFragment.isNonEmptyList((List) obj);
            case 14:
                return FilterResultP3P53FourStartFragment.isTotalValueEntry((Map.Entry) obj);
            case 15:
                return FilterResultP3P53FourStartFragment.isHandlerEntry((Map.Entry) obj);
            case 16:
                return FilterResultP3P53FourStartFragment.isKuaDuEntry((Map.Entry) obj);
            case 17:
                return FilterResultP3P53FourStartFragment.isTwoCodeGroupEntry((Map.Entry) obj);
            case 18:
                return FilterResultP3P53FourStartFragment.isTwoCodeTotalEntry((Map.Entry) obj);
            case 19:
                return FilterResultP3P53FourStartFragment.isShapeEntry((Map.Entry) obj);
            case 20:
                return FilterResultP3P53FourStartFragment.isTwoCodeKuaEntry((Map.Entry) obj);
            case 21:
                return FilterResultP3P53FourStartFragment.isNumNumTrailEntry((Map.Entry) obj);
            case 22:
                return FilterResultP3P53FourStartFragment.isSpecialSignEntry((Map.Entry) obj);
            case 23:
                return P3P5_3Start_Four_Re_Test_View.acceptsList((List) obj);
            case 24:
                return P3P5_3Start_Four_Re_Test_View.acceptsEntry((Map.Entry) obj);
            case 25:
                return P3P5_3Start_Four_Shape_Count_View.isNonEmpty((List) obj);
            case 26:
                return FilterResultP3P5Fragment.isNumNumTrailSingle((Map.Entry) obj);
            case 27:
                return FilterResultP3P5Fragment.isNonEmpty((List) obj);
            case 28:
                return FilterResultP3P5Fragment.isKuaDuSingle((Map.Entry) obj);
            // Any selector not listed lands here, including 29 and above or a negative value. An
            // out-of-range selector therefore tests as a total-value entry instead of failing.
            default:
                return FilterResultP3P5Fragment.isTotalValueSingle((Map.Entry) obj);
        }
    }
}
