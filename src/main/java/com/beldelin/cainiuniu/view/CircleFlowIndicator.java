/*
 * Draws one dot per real page of a ViewFlow and fills the dot of the page on screen. ViewFlow
 * hands itself over through setViewFlow and reports each page change through onSwitched. Each
 * callback only stores state and invalidates, so onDraw repaints the row. The dot count comes from
 * getViewsCount, the side buffer, and not from the adapter.
 */
package com.beldelin.cainiuniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One dot per real page of the ViewFlow, centred; the dot of the page shown is filled white. */
public class CircleFlowIndicator extends View implements FlowIndicator {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewFlow viewFlow;
    private int currentPosition;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels: at density 3 it is 12 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(0x88FFFFFF);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no flow or no pages nothing is drawn, and the return also keeps the modulo below
        // from dividing by zero.
        int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
        if (count <= 0) {
            return;
        }
        float gap = radius * 3;
        // Centres the row: width 1080, radius 12, gap 36 and count 3 give x = (1080 - 72) / 2 =
        // 504, so the dots sit at 504, 540 and 576.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The modulo maps an endless adapter's position to a real page: count 3 and position 4
            // fill dot 1.
            canvas.drawCircle(x + gap * i, y, radius, i == currentPosition % count ? activePaint : inactivePaint);
        }
    }
}
