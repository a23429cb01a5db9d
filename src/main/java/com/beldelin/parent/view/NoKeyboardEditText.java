/*
 * Multi-line edit text that never brings up the soft keyboard: input type TYPE_NULL disables the
 * input method, while focus and touch go to EditTextFocusListener and EditTextTouchListener. Text
 * sits at the top, the height grows to at least minLines lines, and it is capped at 700 px when
 * maxLines is positive.
 */
package com.beldelin.parent.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import callbacks.EditTextFocusListener;
import callbacks.EditTextTouchListener;

import androidx.appcompat.widget.AppCompatEditText;

public class NoKeyboardEditText extends AppCompatEditText {
    public int minLines = 1;

    public NoKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 从XML获取参数（如果有）
        int minLines;
        // android:minLines comes from XML with default 1; with no attributes the value passed on
        // is 0.
        if (attrs != null) {
            this.minLines = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1);
            // 应用参数（如果设置了）
            minLines = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1);
        } else {
            minLines = 0;
        }

        // 确保文本顶部显示
        int gravity = getGravity();
        if ((gravity & Gravity.TOP) == 0) {
            setGravity(gravity | Gravity.TOP);
        }

        // Goes through the override below, which also stores the value and requests a layout.
        setMinLines(minLines);



        // 禁用系统输入法
        setInputType(InputType.TYPE_NULL);
        // 设置IME选项
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Setting input type TYPE_NULL makes TextView single-line, so multi-line is turned back on
        // here.
        setSingleLine(false);

        setOnFocusChangeListener(new EditTextFocusListener(this));
        setOnTouchListener(new EditTextTouchListener(this));
        setGravity(getGravity() | Gravity.TOP);
    }



    /**
     * Keeps the field in step with TextView, because getMinLines and onMeasure read the field.
     */
    @Override
    public void setMinLines(int minlines) {
        super.setMinLines(minlines);
        this.minLines = minlines;
        requestLayout();
    }

    @Override
    public int getMinLines() {
        return minLines;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 计算minLines占用的高度
        int minLinesHeight = getLineHeight() * minLines;
        int measuredHeight = minLinesHeight + getCompoundPaddingTop() + getCompoundPaddingBottom();

        // 确保至少显示minLines行
        if (getMeasuredHeight() < measuredHeight) {
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }

        // 设置了maxLines时，高度最多为700像素
        if (getMaxLines() > 0) {
            if (getMeasuredHeight() > 700) {
                setMeasuredDimension(getMeasuredWidth(), 700);
            }
        }
    }


}
