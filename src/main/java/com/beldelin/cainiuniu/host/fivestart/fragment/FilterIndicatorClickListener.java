/*
 * Sends a click to a static handler on one of four filter-indicator fragment classes, chosen by
 * the mode given at construction, and passes the held fragment and the clicked view. Mode 0 goes
 * to the five-start fragment, 1 to the four-start one, 2 to FilterIndicatorsP3P5Fragment, and any
 * other value to the three-start fragment.
 */
package com.beldelin.cainiuniu.host.fivestart.fragment;

import android.view.View;

import com.beldelin.cainiuniu.host.fourstart.fragment.FilterIndicatorsP3P53FourStartFragment;
import com.beldelin.cainiuniu.host.fragment.FilterIndicatorsP3P5Fragment;
import com.beldelin.cainiuniu.host.therestart.fragment.FilterIndicatorsP3P53StartFragment;
import com.beldelin.parent.base.BaseFragment;

/**
 * 按 mode 分发到对应 Fragment 的点击处理
 */
public final class FilterIndicatorClickListener implements View.OnClickListener {
    private final BaseFragment fragment;
    private final int mode;

    public FilterIndicatorClickListener(BaseFragment handler, int type) {
        this.mode = type;
        this.fragment = handler;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the fragment to that mode's class, so a mode that does not match the
        // fragment's type throws ClassCastException on the first click.
        switch (mode) {
            default:
                FilterIndicatorsP3P53StartFragment.dispatchInitDataClick((FilterIndicatorsP3P53StartFragment) this.fragment,view);
            break;
            case 0:
                FilterIndicatorsP3P53FiveStartFragment.onTwelveClicked((FilterIndicatorsP3P53FiveStartFragment) this.fragment, view);
            break;
            case 1:
                FilterIndicatorsP3P53FourStartFragment.showTwelveChoices((FilterIndicatorsP3P53FourStartFragment) this.fragment, view);
            break;
            case 2:
                FilterIndicatorsP3P5Fragment.onTwelveClick((FilterIndicatorsP3P5Fragment) this.fragment, view);
            break;
        }
    }
}
