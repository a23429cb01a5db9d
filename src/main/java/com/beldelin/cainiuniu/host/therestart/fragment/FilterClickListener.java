/*
 * Routes a click to one of three static handlers on FilterResultP3P53StartFragment, chosen by
 * mode: 0 copies, 1 selects all, and any other value runs the filter. Each handler receives the
 * stored fragment and the clicked view.
 */
package com.beldelin.cainiuniu.host.therestart.fragment;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;

    public final FilterResultP3P53StartFragment fragment;

    public FilterClickListener(FilterResultP3P53StartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                FilterResultP3P53StartFragment.onCopyClick(this.fragment, v);
                break;
            case 1:
                FilterResultP3P53StartFragment.onSelectAllClick(this.fragment, v);
                break;
            default:
                FilterResultP3P53StartFragment.onFilterClick(this.fragment, v);
                break;
        }
    }
}
