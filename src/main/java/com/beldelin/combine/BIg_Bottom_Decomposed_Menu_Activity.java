/*
 * Menu screen with three buttons that all open Decomposed_Combine_P5_Activity, each passing a
 * different string code ("10001", "10002" or "10003") under msg_Code. The target uses that code to
 * pick its title and the code length it accepts (5, 4 or 3 digits).
 */
package com.beldelin.combine;

import common.BackClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.parent.base.BaseActivity;

public class BIg_Bottom_Decomposed_Menu_Activity extends BaseActivity {

	/**
	 * 页面加载初始化标题
	 */
	@Override
	public final void initTitle() {
		super.initTitle();
		mTitle.setText("大底分解");
		mBack.setOnClickListener(new BackClickListener(4, this));
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p2_big_decomposed);
		Intent intent = getIntent();
		int value = intent.getIntExtra("msg_code", 0);
		initTitle();
	}

	@Override
	public void onBtnClick(View v) {
		super.onBtnClick(v);
		// The codes are sent as Strings because the target reads them with getStringExtra and
		// compares them with equals.
		if (R.id.top5_big == v.getId()) {
			Intent intent = new Intent(this , Decomposed_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", "10001");
			startActivity(intent);
		}
		else if (R.id.top4_big == v.getId()) {
			Intent intent = new Intent(this , Decomposed_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", "10002");
			startActivity(intent);
		}
		else if (R.id.top3_big == v.getId()) {
			Intent intent = new Intent(this , Decomposed_Combine_P5_Activity.class);
			intent.putExtra("msg_Code", "10003");
			startActivity(intent);

		}
	}
}
