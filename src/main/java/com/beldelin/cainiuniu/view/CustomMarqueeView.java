/*
 * Draws one line of text that scrolls endlessly from right to left. A ValueAnimator drives textX
 * and redraws on each frame. Its range is rebuilt on every size change and adjusted when the text
 * changes. It stops on detach and restarts on reattach.
 */
package com.beldelin.cainiuniu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CustomMarqueeView extends View {
    private Paint paint;
    private String text;
    private float textWidth;
    private float textX;
    private ValueAnimator animator;
    private float viewWidth;

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(50);
        paint.setColor(Color.BLACK);
        text = "这是一个自定义的跑马灯效果";
        textWidth = paint.measureText(text);
    }

    private void updateTextX(ValueAnimator animator) {
        textX = (float) animator.getAnimatedValue();
        invalidate();
    }

    private void startMarquee() {
        // The run goes from the right edge to minus the text width, so the text enters fully from
        // the right and leaves fully on the left. For example, a 1080 px view with 650 px of text
        // goes from 1080 to -650. The duration is fixed, so the speed grows with these lengths.
        animator = ValueAnimator.ofFloat(viewWidth, -textWidth);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this::updateTextX);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y is the text baseline, so the glyphs sit just above the vertical centre.
        canvas.drawText(text, textX, getHeight() / 2, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        if (animator != null) {
            animator.cancel();
        }
        // Restarting here makes the start value follow the new width. Before the first layout
        // there is no animator yet.
        startMarquee();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the run, so this resumes it after reattach.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setTextStr(String text) {
        this.text = text;
        // A new text has its own width: the run must still carry it fully past the left edge.
        textWidth = paint.measureText(text);
        if (animator != null) {
            // This only updates the range; the new text shows on the next animation frame.
            animator.setFloatValues(viewWidth, -textWidth);
        }
    }
}
