/*
 * Sends a view click to one of four static handlers on Gold_Divider_Tools_Activity, chosen by the
 * option fixed at construction, so one listener class can serve several buttons.
 */
package com.beldelin.cainiuniu.host.ui;

import android.view.View;

public final class GoldDividerClickListener implements View.OnClickListener {
	public GoldDividerClickListener(Gold_Divider_Tools_Activity activity, int i) {
		this.option = i;
		this.activity = activity;
	}

	public final int option;

	public final Gold_Divider_Tools_Activity activity;

	@Override
	public final void onClick(View v) {
		switch (option) {
		case 0:
			Gold_Divider_Tools_Activity.pasteClick(activity, v);
			return;

		case 1:
			Gold_Divider_Tools_Activity.clearClick(activity, v);
			return;

		case 2:
			Gold_Divider_Tools_Activity.confirmClick(activity, v);
			return;

		// Any option other than 0, 1 or 2 goes to the reset handler.
		default:
			Gold_Divider_Tools_Activity.resetClick(activity, v);
			return;

		}

	}

}
