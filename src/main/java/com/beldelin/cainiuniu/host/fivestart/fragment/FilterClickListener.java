/*
 * Routes a click to one of two static handlers on the fragment it holds, passing the clicked view
 * along; the mode fixed at construction picks the handler, with 0 going to the copy handler and
 * every other value to the confirm handler.
 */
package com.beldelin.cainiuniu.host.fivestart.fragment;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterResultP3P53FiveStartFragment fragment;

    public FilterClickListener(FilterResultP3P53FiveStartFragment filterResultP3P53FiveStartFragment, int i) {
        this.mode = i;
        this.fragment = filterResultP3P53FiveStartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FilterResultP3P53FiveStartFragment.handleCopyClick(this.fragment, view);
                return;
            default:
                FilterResultP3P53FiveStartFragment.handleConfirmClick(this.fragment, view);
                return;
        }
    }
}
