/*
 * Lays out a CoordinatorLayout child, records its top and left on a helper bound to that child,
 * and then shifts the view by the gap between its current position and the recorded one.
 * Subclasses can override layoutChild to change how the child is placed before its position is
 * captured, and g always reports that it handled the layout.
 */
package app.behavior;

import E.D_2;

import G0.b;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

import s.a_2;

public abstract class OffsetBehavior extends a_2 {
    public b viewHelper;
    @Override
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        // The helper is created on the first layout and reused afterwards, so it stays bound to
        // the first child passed in.
        if (viewHelper == null) {
            viewHelper = new b(child);
        }
        // Remember where the view was laid out.
        b layoutHelper = viewHelper;
        View layoutView = (View) layoutHelper.c;
        layoutHelper.a = layoutView.getTop();
        layoutHelper.b = layoutView.getLeft();

        // Move the view back to a zero offset from that position.
        b offsetHelper = viewHelper;
        View offsetView = (View) offsetHelper.c;
        int topOffset = 0 - (offsetView.getTop() - offsetHelper.a);
        WeakHashMap viewMap = D_2.a;
        offsetView.offsetTopAndBottom(topOffset);
        offsetView.offsetLeftAndRight(0 - (offsetView.getLeft() - offsetHelper.b));
        return true;
    }

    /**
     * Delegates placement to the parent's q with the direction and child; overriding this changes
     * where the later offsets are measured from.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(layoutDirection, child);
    }
}
