/*
 * Horizontal LinearLayout whose constructors each call the matching super constructor and then
 * init, which sets the orientation.
 */
package com.beldelin.cainiuniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PathView extends LinearLayout {

    private List<String> paths = new ArrayList<String>();
    private int lenght;
    HashMap<Integer, View> childViewtitals = new HashMap<Integer, View>();
    private int hetght = 35;
    private int weight = 170;

    public PathView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from all four constructors after super, so the orientation holds whether the view is
     * built in code or inflated from XML.
     */
    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void AddChildView(String text) {
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Passes the default style resource through to LinearLayout before the shared init.
     */
    public PathView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

}
