/*
 * Shows a result screen titled "拼接结果", whose back and confirm clicks go to
 * CombineResultClickListener with indexes 0 and 1. HandlerReciverMessage only passes each message
 * to the base class.
 */
package com.beldelin.combine;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import app.command.CoreLoader;

import com.beldelin.parent.base.BaseActivity;

import app.listeners.CombineResultClickListener;

public class P2_Combine_P5_Result_Activity extends BaseActivity {
    public TextView resultText;
    public Button confirmButton;

    @Override
    public final void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);

        switch (msg.what) {
        default:
            break;
        }
    }

    /**
     * Calls initTitle itself before using mTitle and mBack, then looks up the views from the
     * layout that onCreate set.
     */
    @Override
    public final void initData() {
        super.initData();
        initTitle();

        TextView countText = (TextView) findViewById(R.id.count_Tv);
        this.resultText = ((TextView) findViewById(R.id.result_Et));
        this.confirmButton = ((Button) findViewById(R.id.confirm_button));

        this.mTitle.setText("拼接结果");

        this.mBack.setOnClickListener(new CombineResultClickListener(this, 0));

        this.confirmButton.setOnClickListener(new CombineResultClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView and initData so that their findViewById calls
        // find this layout's views.
        setContentView(R.layout.p2_combine_p5_result_layout);

        CoreLoader.getInstance();
        CoreLoader.getInstance();
        initView();
        initData();
    }
}
