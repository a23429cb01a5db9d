/*
 * Menu screen that opens one of six combine activities, depending on which button was tapped.
 * onCreate keeps the int extra from the launching intent in msgCode. onBtnClick then passes that
 * same value, as an int extra, to whichever screen it starts.
 */
package com.beldelin.combine;

import common.BackClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.parent.base.BaseActivity;

public class BIg_Bottom_Combine_Menu_Activity extends BaseActivity {
	/**
	 * Set once in onCreate. It is 0 when the launching intent has no msg_code extra, and then
	 * every screen started from here receives 0.
	 */
	public int msgCode;
	/**
	 * 页面加载初始化标题
	 */
	@Override
	public final void initTitle() {
		super.initTitle();
		mTitle.setText("大底拼接");
		mBack.setOnClickListener(new BackClickListener(3, this));
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p2_big_combine);
		Intent intent = getIntent();
		this.msgCode = intent.getIntExtra("msg_code", 0);
		initTitle();
	}

	@Override
	public void onBtnClick(View v) {
		// The base click handling runs first; an id that matches none of the six branches below
		// starts nothing.
		super.onBtnClick(v);
		if (R.id.top2_big_undici == v.getId()) {
			// Each branch builds an explicit intent for one target class; only the target class
			// differs between the branches.
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P2_Combine_P3_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		} else if (R.id.top2_big_dudi == v.getId()) {
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P2_Combine_P4_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		} else if (R.id.top2_big_button == v.getId()) {
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P2_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		} else if (R.id.top3_big_dudi == v.getId()) {
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P3_Combine_P4_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		} else if (R.id.top3_big_button == v.getId()) {
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P3_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		} else if (R.id.top4_big_button == v.getId()) {
			Intent intent = new Intent(BIg_Bottom_Combine_Menu_Activity.this, P4_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", this.msgCode);
			startActivity(intent);
		}
	}
}
