package com.beldelin.cainiuniu.host.fivestart.fragment;

import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Shape_Count_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Shape_Count_View;

import java.util.List;
import java.util.function.Predicate;

/**
 * One Predicate for the shape-count views, and selector picks which check runs. It takes any Object, so
 * the caller must pass lists, or the cast throws
 * ClassCastException.
 */
public final class FilterPredicate implements Predicate<Object> {
    public final int selector;

    public FilterPredicate(int i) {
        this.selector = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // 12 is used by the five-start shape-count view; 25 was the four-start one.
        switch (selector) {
            case 12:
                return P3P5_3Start_Five_Shape_Count_View.isNonEmptyList((List) obj);
            // Any other selector runs the four-start view's check.
            default:
                return P3P5_3Start_Four_Shape_Count_View.isNonEmpty((List) obj);
        }
    }
}
