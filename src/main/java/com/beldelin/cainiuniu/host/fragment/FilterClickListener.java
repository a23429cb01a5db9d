/*
 * Routes a view click to one of three static handlers of FilterResultP3P5Fragment, passing the
 * stored fragment and the clicked view; clickType, fixed at construction, picks the handler.
 */
package com.beldelin.cainiuniu.host.fragment;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int clickType;
    public final FilterResultP3P5Fragment fragment;
    
    public FilterClickListener(FilterResultP3P5Fragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                FilterResultP3P5Fragment.onFirstClick(this.fragment, v);
                break;
            case 1:
                FilterResultP3P5Fragment.onSecondClick(this.fragment, v);
                break;
            // Any clickType other than 0 or 1, negative values included, goes to onThirdClick.
            default:
                FilterResultP3P5Fragment.onThirdClick(this.fragment, v);
                break;
        }
    }
}
