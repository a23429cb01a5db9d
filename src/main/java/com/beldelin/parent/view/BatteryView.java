/*
 * Draws a battery icon with an outlined body, a fill whose width follows the level, a small head
 * on the right and a percentage text. setBattery sets both batteryLevel (fill and colours) and
 * displayLevel (text), while applyAnimationBattery, used by the polling chain, changes only
 * batteryLevel, so the fill can move while the text stays put. onLayout sizes the body from the
 * view and, when receiverEnabled is true and AppMain.isCharging is set, starts the polling chain
 * once. The receiver built in the constructor is registered on attach and unregistered on detach,
 * both only when receiverEnabled is true.
 */
package com.beldelin.parent.view;

import O1.f_2;

import U1.b;
import U1.c_2;

import W1.e_2;
import W1.j_2;
import W1.w_2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.main.AppMain;

import callbacks.BatteryPollHandler;
import callbacks.PowerChangeCallback;

import h.l_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import res.Styleable;

import y2.d_2;

public class BatteryView extends View {



    /**
     * Kept so that onAttachedToWindow and onDetachedFromWindow register and unregister the
     * receiver on the same context.
     */
    public final Context context ;


    /**
     * batteryLevel drives the fill width and the colour thresholds, while displayLevel is only
     * printed as text; the code clamps both level setters at zero only, with no upper bound.
     */
    public int batteryLevel = 100;
    public int displayLevel = 100 ;
    /**
     * These defaults hold only until the first onLayout, which replaces them from the view size.
     */
    public int bodyWidth = 25 ;
    public int bodyHeight = 15 ;

    /**
     * Read from styleable index 1; 0 leaves every colour at -1, which as an ARGB int is opaque
     * white.
     */
    public int colorMode = 0;

    public boolean charging = false;

    /**
     * Read from styleable index 0; it gates receiver registration and also whether onLayout may
     * start polling.
     */
    public boolean receiverEnabled = true;
    public int outlineColor = -1;
    public int normalColor = -1;
    public int levelColor = -1;
    public int textColor = -1;

    public final l_2 batteryReceiver ;
    public final IntentFilter intentFilter ;

    public BatteryView(Context context, AttributeSet attr){
        super(context,attr);
        this.context = context ;

        // The receiver gets this view, and onAttachedToWindow registers it against the three
        // actions added below.
        batteryReceiver = new l_2(1, this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");

        TypedArray typedArray = context.obtainStyledAttributes(attr, Styleable.BATTERY_VIEW);
        colorMode =  typedArray.getInt(1,0);
        receiverEnabled = typedArray.getBoolean(0,true);

        if (colorMode == 0) {
            outlineColor = -1;
            normalColor = -1;
            levelColor = -1;
            textColor = -1;
        }else{
            // 灰色边框，黑色电量和文字
            outlineColor = 0xFF888888;
            normalColor = 0xFF888888;
            levelColor = 0xFF000000;
            textColor = 0xFF000000;

        }



    }


    // 供轮询回调更新电量动画
    public static void applyAnimationBattery(BatteryView view, int level) {
        view.setAnimationBattery(level);
    }


    /**
     * Only negative values are clamped, to 0; displayLevel is left alone, so the percentage text
     * does not follow these updates.
     */
    private void setAnimationBattery(int level) {
        this.batteryLevel = level;
        if (level < 0) {
            this.batteryLevel = 0;
        }
        invalidate();
    }



    // 每秒轮询一次电量
    public final void startPolling() {
        // Builds the chain: a source made from two longs and a scheduler, wrapped with a
        // BatteryPollHandler, wrapped again with a second scheduler, then subscribed with another
        // BatteryPollHandler on a third scheduler.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        e_2 intervalScheduler = Z1.e_2.a;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(intervalScheduler, "scheduler is null");

        // Math.max(0L, 1L) always yields 1; the guard only keeps both arguments from going
        // negative.
        b interval = new b(Math.max(0L, 1L), Math.max(0L, 1L), intervalScheduler);
        BatteryPollHandler mapper = new BatteryPollHandler(this);
        U1.e_2 mapped = new U1.e_2(interval, mapper, 1);
        j_2 subscribeScheduler = Z1.e_2.b_2;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        d_2 source = new U1.e_2(mapped, subscribeScheduler, 0);
        f_2 observeScheduler = N1.b.a;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = O1.a_2.a;
        // A zero or negative buffer size stops the setup with IllegalArgumentException before
        // anything is subscribed.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(H1.a_2.f("bufferSize > 0 required but it was ", bufferSize));
        }
        BatteryPollHandler observer = new BatteryPollHandler(this);
        try {
            // For a w_2 scheduler the observer is subscribed directly; any other scheduler
            // supplies a worker, and the observer is wrapped with it and the buffer size.
            if (observeScheduler instanceof w_2) {
                source.F(observer);
                return;
            }
            O1.e_2 worker = observeScheduler.a();
            source.F(new c_2(observer, worker, bufferSize));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            M1.b.b0(e);
            d_2.x(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    public void setPowerChangeCallback(PowerChangeCallback powerChangeCallback) {

    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (receiverEnabled){
            if( batteryReceiver  != null ){
                context.registerReceiver(batteryReceiver, intentFilter);
            }
        }



    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverEnabled) {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        /**
         * canvas.drawRect(Left，TOP，Right，BOTTOM，Paint)
         *
         *   x ———————————>
         *   |
         *   |
         *   Y
         *
         * drawRect定点坐标一般是
         *从左上角，依次的内边界
         * 宽度需要6
         */

        int headOffset = bodyWidth/8;

        /***********************设置颜色**************************/
        if( charging ) {
            // This block rewrites outlineColor and levelColor on every draw, so only normalColor,
            // textColor and the charging flag decide the result.
            outlineColor = normalColor;
            levelColor = 0xff00ff00 ;
        }else {
            // Thresholds, not charging: above 25 fills with textColor; 16 to 25 uses a resource
            // colour; 11 to 15 fills red; 10 or less also turns the outline red.
            if (batteryLevel > 25){
                outlineColor = normalColor;
                levelColor = this.textColor;
            }else if( batteryLevel > 15){
                outlineColor = normalColor;
                levelColor = getResources().getColor(2131099916);
           }else if( batteryLevel > 10){
                outlineColor = normalColor;
                levelColor = Color.RED;
           }else{
                outlineColor = Color.RED;
                levelColor = Color.RED;
           }
        }

        /*************绘制电池的外围****************/
        Paint out_paint = new Paint();
        out_paint.setColor(outlineColor);
        out_paint.setAntiAlias(true);
        out_paint.setStyle(Paint.Style.STROKE);
        // The 3 px stroke is why the fill below is inset by 3 on each side and spans bodyWidth-6.
        out_paint.setStrokeWidth(3.0f);
        Rect rect = new Rect(0, 0, bodyWidth, bodyHeight);
        canvas.drawRect(rect ,out_paint);

        /*************绘制电池的内部进度****************/

        float tempLevelf = batteryLevel/100f ;
        // Below 50 the fill gets 5 extra points, so level 0 still draws 5% of the inner width.
        if( batteryLevel < 50  ){
            tempLevelf = (batteryLevel + 5)/100f ;
        }
        Paint level_paint = new Paint(out_paint);
        level_paint.setStyle(Paint.Style.FILL);
        level_paint.setColor(levelColor);
        if( tempLevelf == 0 ){
            /**
             *不绘制
             */
        }else{
            int lefop = 3 , topop = 3 ;
            // Example: bodyWidth 25, level 30 gives 0.35, then (int)(19 * 0.35) = 6, plus 3, so
            // the fill runs from x 3 to 9.
            int rightop = (int) ((bodyWidth-6)*tempLevelf) + 3;
            int bottomop = bodyHeight-3;
            rect = new Rect(lefop,topop,rightop,bottomop);
            canvas.drawRect( rect ,level_paint);
        }


        /*****************绘制电池凸起*****************/
        rect = new Rect( bodyWidth,   bodyHeight/2 - headOffset/2, bodyWidth + headOffset, bodyHeight/2 - headOffset/2 + headOffset );
        // The head rectangle just built is vertically centred: with bodyHeight 15 and headOffset 3
        // it spans y 6 to 9 and x 25 to 28, filled with the outline colour.
        level_paint.setColor(outlineColor);
        canvas.drawRect(rect , level_paint);


        /***********显示具体电量**************/
        Paint pencent_paint = new Paint(out_paint);
        pencent_paint.setStyle(Paint.Style.FILL);
        pencent_paint.setColor(textColor);
        // Text height is 1.4 times the body height, with the baseline on the body's bottom edge
        // and x set one headOffset past the head.
        pencent_paint.setTextSize(bodyHeight*1.4f);
        canvas.drawText(displayLevel+"%",bodyWidth + headOffset + headOffset , bodyHeight ,pencent_paint);


    }
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l,t,r,b);
        // The body takes one third of the width, leaving the rest for the head and the text.
        bodyWidth = (int)( (getWidth()/3) );
        bodyHeight = (int)( (getHeight()) );

        if(receiverEnabled){
            // Setting charging before startPolling keeps later layout passes from starting a
            // second chain, and switches the fill to the charging colour.
            if (AppMain.isCharging && !charging){
                charging = true;
                startPolling();
            }
        }

    }
    @Override
    public final void onMeasure(int wid, int hig){
        super.onMeasure(wid, hig);

    }

    /**
     * Set the battery level 方法供给外部使用
     * 0 <= level <= 100
     * @param level 电量百分比
     */
    public void setBattery(final int level) {

        // Negative input draws as 0 (a 5% fill), while displayLevel keeps the raw value for the
        // text.
        batteryLevel = level;
        displayLevel = level;
        if (batteryLevel < 0) {
            batteryLevel = 0;
        }

        invalidate();


    }


}
