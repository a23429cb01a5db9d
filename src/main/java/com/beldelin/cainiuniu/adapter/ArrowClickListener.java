/*
 * Forwards a tap on a row's up or down arrow to the adapter, carrying the row position captured
 * when the listener was made; direction 0 moves the row up and any other value moves it down.
 */
package com.beldelin.cainiuniu.adapter;

import android.view.View;

public final class ArrowClickListener implements View.OnClickListener {
    public final int direction;
    public final Kun_lun_setting_Adapter adapter;
    public final int position;

    public ArrowClickListener(Kun_lun_setting_Adapter adapter, int position, int direction) {
        this.direction = direction;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                adapter.moveUp(position, view);
                return;
            default:
                adapter.moveDown(position, view);
                return;
        }
    }
}
