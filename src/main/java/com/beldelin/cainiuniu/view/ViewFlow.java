/*
 * Keeps exactly one child, the adapter's view for mCurrentPosition, sized to fill the flow. Every
 * page change goes through setSelection: the auto-flow runnable, a horizontal fling and
 * setAdapter. setSelection clamps the position, rebuilds the child and reports the switch to the
 * indicator. dispatchTouchEvent feeds every touch to the gesture detector first. Once a fling is
 * seen, it sends the children a cancel in place of the rest of that gesture.
 */
package com.beldelin.cainiuniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A banner: shows one adapter page at a time, full size, moves to the next page every time span
 * once the auto-flow timer runs, and follows horizontal swipes. The flow indicator is told of every
 * switch and draws as many dots as the side buffer says there are real pages.
 */
public class ViewFlow extends AdapterView<Adapter> {

    /** Told of every page switch. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter mAdapter;
    private int mCurrentPosition;
    private int mSideBuffer = 1;
    /**
     * Milliseconds between automatic switches, as postDelayed takes them.
     */
    private long timeSpan = 3000;
    private FlowIndicator mIndicator;
    /**
     * Set by onFling during a gesture and cleared at its ACTION_DOWN.
     */
    private boolean flung;
    private final GestureDetector gestures;

    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            setSelection(mCurrentPosition + 1);
            // The runnable reposts itself, so it keeps running until removeCallbacks.
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling returns false and leaves the page as it is.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                flung = true;
                // A negative velocityX, with the finger moving left, goes to the next page. A
                // positive one goes back.
                setSelection(mCurrentPosition + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void setSelection(int position) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Clamps to the adapter's range: with 5 items, 7 becomes 4 and -1 becomes 0.
        mCurrentPosition = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
        // The old child is taken before removal so the adapter can reuse it as its convertView.
        View recycled = getSelectedView();
        removeAllViewsInLayout();
        View child = mAdapter.getView(mCurrentPosition, recycled, this);
        // addViewInLayout skips the layout request that addView makes, so requestLayout is called
        // just after.
        addViewInLayout(child, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        requestLayout();
        invalidate();
        if (mIndicator != null) {
            mIndicator.onSwitched(child, mCurrentPosition);
        }
    }

    /** The number of real pages (an endless adapter repeats them). */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    /**
     * Returns the side buffer, which the indicator draws as its dot count.
     */
    public int getViewsCount() {
        return mSideBuffer;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        // Gives the indicator its back-reference to this flow at once.
        mIndicator.setViewFlow(this);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** (Re)starts the timer: one switch per time span, from now. */
    public void startAutoFlowTimer() {
        // Removing first leaves one pending runnable, so a second start does not double the pace.
        removeCallbacks(autoFlow);
        postDelayed(autoFlow, timeSpan);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the timer so the runnable does not keep reposting on a detached view.
        removeCallbacks(autoFlow);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            flung = false;
        }
        gestures.onTouchEvent(ev);
        if (flung) {
            // A swipe is no tap on the page under it.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The children get a cancel for every later event of that gesture, and the true return
            // consumes the real event.
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getSelectedView();
        if (child != null) {
            // Forces the child to exactly the flow's measured width and height.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getSelectedView();
        if (child != null) {
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
