/*
 * Forwards a click to one of two static handlers on FilterResultP3P53FourStartFragment, passing
 * along the fragment and the clicked view. Mode 0 goes to onPrimaryViewClick, and any other mode
 * goes to onSecondaryViewClick.
 */
package com.beldelin.cainiuniu.host.fourstart.fragment;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {

    // 记录当前点击了哪一个选项, 只用于分发
    public final int mode;
    public final FilterResultP3P53FourStartFragment fragment;

    public FilterClickListener(FilterResultP3P53FourStartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    // 分发到对应的Fragment方法
    @Override
    public final void onClick(View view) {
       switch (mode) {
           case 0:
               FilterResultP3P53FourStartFragment.onPrimaryViewClick(fragment, view);
               break;
           default:
               FilterResultP3P53FourStartFragment.onSecondaryViewClick(fragment, view);
               break;
       }
    }

}
