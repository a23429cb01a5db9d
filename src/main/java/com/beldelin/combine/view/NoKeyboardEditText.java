/*
 * Multi-line text field with input type 0, always top-aligned, whose focus and touch events go to
 * the NoKeyboard listeners, and whose measured height is raised to fit the minLines field.
 */
package com.beldelin.combine.view;

import android.content.Context;
import android.util.AttributeSet;

import widget.CompatEditText;

import input.NoKeyboardFocusListener;
import input.NoKeyboardTouchListener;

public class NoKeyboardEditText extends CompatEditText {
    public int minLines;

    public NoKeyboardEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int attr;
        this.minLines = 1;
        if (attributeSet != null) {
            // The same attribute is read again into attr, and the setMinLines call below stores
            // that value.
            this.minLines = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1);
            attr = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1);
        } else {
            // With no attributes attr is 0, so setMinLines below changes minLines from 1 to 0 and
            // onMeasure adds no minimum height.
            attr = 0;
        }
        int gravity = getGravity();
        // 48 is Gravity.TOP.
        if ((gravity & 48) == 0) {
            setGravity(gravity | 48);
        }
        setMinLines(attr);
        setInputType(0);
        setImeOptions(268435456);
        setSingleLine(false);
        setOnFocusChangeListener(new NoKeyboardFocusListener(this));
        setOnTouchListener(new NoKeyboardTouchListener(this));
        setGravity(getGravity() | 48);
    }

    @Override
    public int getMinLines() {
        return this.minLines;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Example: line height 40, minLines 3 and paddings 10 and 10 give a minimum of 140 px.
        int lineHeight = (getLineHeight() * this.minLines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
        if (getMeasuredHeight() < lineHeight) {
            setMeasuredDimension(getMeasuredWidth(), lineHeight);
        }
        if (getMaxLines() > 0) {
            getLineHeight();
            getMaxLines();
            getCompoundPaddingTop();
            getCompoundPaddingBottom();
            // Height is capped at 700 px when a max line count is set
            if (getMeasuredHeight() > 700) {
                setMeasuredDimension(getMeasuredWidth(), 700);
            }
        }
    }

    @Override
    public void setMinLines(int i) {
        super.setMinLines(i);
        // requestLayout makes onMeasure apply the new minimum.
        this.minLines = i;
        requestLayout();
    }
}
