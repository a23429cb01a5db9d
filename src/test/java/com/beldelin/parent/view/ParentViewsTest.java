package com.beldelin.parent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.beldelin.parent.R;
import com.beldelin.parent.view.barcode.MyImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ParentViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void noKeyboardEditTextTakesTouchAndFocusWithoutTheSoftKeyboard() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.minLines, "3").build();
        NoKeyboardEditText edit = new NoKeyboardEditText(activity, attrs);
        activity.setContentView(edit);
        assertEquals(3, edit.getMinLines());
        assertEquals(InputType.TYPE_NULL, edit.getInputType());

        long now = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(edit.hasFocus());
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myImageViewDrawsCornerMarksInItsStrokeColor() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.strokeColor, "#FFFF0000").build();
        MyImageView view = new MyImageView(activity, attrs);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(1, 5));
        assertEquals(Color.RED, bitmap.getPixel(198, 195));
        assertEquals(0, bitmap.getPixel(100, 100));
    }
}
