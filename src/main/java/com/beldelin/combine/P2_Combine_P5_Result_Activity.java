package com.beldelin.combine;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import app.command.CoreLoader;

import com.beldelin.parent.base.BaseActivity;

import app.listeners.CombineResultClickListener;

/**
 * Result screen with a title, a back action and a confirm button.
 */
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

    @Override
    public final void initData() {
        super.initData();
        // initTitle runs before mTitle and mBack are used below.
        initTitle();

        TextView countText = (TextView) findViewById(2131296499);
        this.resultText = ((TextView) findViewById(2131296854));
        this.confirmButton = ((Button) findViewById(2131296482));

        this.mTitle.setText("拼接结果");

        this.mBack.setOnClickListener(new CombineResultClickListener(this, 0));

        this.confirmButton.setOnClickListener(new CombineResultClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492908);

        CoreLoader.getInstance();
        CoreLoader.getInstance();
        // initView runs before initData, which looks up this layout's views.
        initView();
        initData();
    }
}
