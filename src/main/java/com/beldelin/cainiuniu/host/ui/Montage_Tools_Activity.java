/*
 * Shows the montage_tools_layout screen with a title chosen from the msg_Code intent extra, and
 * finishes the activity when the back view is tapped. The extra is read before initTitle runs,
 * since initTitle picks the text from it; the default 0, or any code other than 10001, 10002 or
 * 10003, leaves the title as the base class set it.
 */
package com.beldelin.cainiuniu.host.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.parent.base.BaseActivity;

/**
 * 拼接分解
 */
public class Montage_Tools_Activity extends BaseActivity {
    RadioGroup main_radio;
    int msgCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.montage_tools_layout);
        msgCode = getIntent().getIntExtra("msg_Code", 0);

        initTitle();
        initData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        if (msgCode == 10001) {
            mTitle.setText("P3/P5缩水工具拼接分解");
        } else if (msgCode == 10002) {
            mTitle.setText("P10缩水工具拼接分解");
        } else if (msgCode == 10003) {
            mTitle.setText("11选5缩水工具拼接分解");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
