/*
 * TextView that always reports itself focused, because TextView runs marquee scrolling only while
 * focused; so the marquee keeps moving without real focus.
 */
package com.beldelin.cainiuniu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context) {
        // Passes null attributes, so marquee ellipsize and single-line mode must then be set in
        // code for scrolling to happen.
        super(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;// 始终视为已获得焦点
    }
}
