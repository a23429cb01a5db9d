/*
 * Menu screen whose four buttons each open a different intersection activity, passing a fixed
 * string code from "10001" to "10004" under msg_Code. The value sent depends only on the button,
 * not on the intent that started this screen.
 */
package com.beldelin.combine;

import common.BackClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.parent.base.BaseActivity;

public class BIg_Bottom_Intersection_Menu_Activity extends BaseActivity {

	/**
	 * 页面加载初始化标题
	 */
	@Override
	public final void initTitle() {
		super.initTitle();
		mTitle.setText("大底交集");
		mBack.setOnClickListener(new BackClickListener(5, this));
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p2_big_intersection);
		Intent intent = getIntent();
		int num = intent.getIntExtra("msg_code", 0);
		initTitle();
	}

	@Override
	public void onBtnClick(View v) {
		// The base click handling runs first; any other view id starts nothing here.
		super.onBtnClick(v);
		if (R.id.top2_big_undici == v.getId()) {
			Intent intent = new Intent(this , P2_Intersection_P4_Activity.class);
			// Sent as a String extra, so the target has to read it with getStringExtra; reading it
			// with getIntExtra would return the default value instead.
			intent.putExtra("msg_Code", "10001");
			startActivity(intent);
		}
		else if (R.id.top2_big_dudi == v.getId()) {
			Intent intent = new Intent(this , P3_Intersection_P4_Activity.class);
			intent.putExtra("msg_Code", "10002");
			startActivity(intent);
		}
		else if (R.id.top2_big_button == v.getId()) {
			Intent intent = new Intent(this , P4_Intersection_P4_Activity.class);
			intent.putExtra("msg_Code", "10003");
			startActivity(intent);
		}
		else if (R.id.top3_big_dudi == v.getId()) {
			Intent intent = new Intent(this , P5_Intersection_P4_Activity.class);
			intent.putExtra("msg_Code", "10004");
			startActivity(intent);
		}
	}
}
