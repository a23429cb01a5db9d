/*
 * Image view that draws four L-shaped corner marks on top of its image in strokeColor, each arm 18
 * dp long and 5 dp thick, with dpToPx converting the dp sizes for the current screen density.
 */
package com.beldelin.parent.view.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldelin.parent.R;

public class MyImageView extends AppCompatImageView {
    public final int strokeColor;
    public final Context context;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The strokeColor attribute sets the corner colour, defaulting to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // 获取自定义属性值
        strokeColor = typedArray.getColor(R.styleable.MyImageView_strokeColor, Color.WHITE);
        typedArray.recycle();

        this.context = context;
    }

    // 将dp值转换为像素值
    public final int dpToPx(float dp) {
        // The cast truncates: at density 2.0, 18 dp gives 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int vWidth = this.getWidth();
        int vHeight = this.getHeight();

        // 创建画笔
        Paint paint = new Paint();
        paint.setColor(strokeColor);
        paint.setAntiAlias(true);
        // The stroke is centred on each line, and the lines lie on the view edges, so about half
        // the width falls outside and is clipped.
        paint.setStrokeWidth(dpToPx(5));

        // 左边的两个角
        canvas.drawLine(0, 0, 0, dpToPx(18), paint);
        canvas.drawLine(0, 0, dpToPx(18), 0, paint);

        canvas.drawLine(0, vHeight - dpToPx(18), 0, vHeight, paint);
        canvas.drawLine(0, vHeight, dpToPx(18), vHeight, paint);

        // 右边的两个角
        canvas.drawLine(vWidth - dpToPx(18), 0, vWidth, 0, paint);
        canvas.drawLine(vWidth, 0, vWidth, dpToPx(18), paint);

        canvas.drawLine(vWidth, vHeight - dpToPx(18), vWidth, vHeight, paint);
        canvas.drawLine(vWidth - dpToPx(18), vHeight, vWidth, vHeight, paint);
    }







    @Override
    public final void onMeasure(int wid, int hig){
        super.onMeasure(wid, hig);

    }

}
