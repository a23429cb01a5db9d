/*
 * Result screen for the two-to-three combining feature. It inflates its own layout, runs initView
 * and then initData, and passes itself to P2CombineP3ResultClickListener, which handles the
 * clicks.
 */
package com.beldelin.combine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.parent.base.BaseActivity;

import app.listeners.P2CombineP3ResultClickListener;
import app.command.CoreLoader;

// 综合游戏功能 - 两定三
public class P2_Combine_P3_Result_Activity extends BaseActivity {
    public EditText resultView;
    public Button confirmButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_two_number_recommend_result);
        CoreLoader.getInstance().getClass();
        // initView runs before initData. initData looks up the views and wires back (code 0) and
        // confirm (code 1) to P2CombineP3ResultClickListener.
        initView();
        initData();
    }

    @Override
    public final void initData() {
        super.initData();

        initTitle();
        TextView noteView = (TextView) findViewById(R.id.single_note);
        // In this layout R.id.result is cast to EditText, while the input screen casts its own
        // R.id.result to TextView.
        resultView = (EditText) findViewById(R.id.result);

        confirmButton = (Button) findViewById(R.id.confirm_button);

        mTitle.setText("拼接结果");
        mBack.setOnClickListener(new P2CombineP3ResultClickListener(this, 0));
        confirmButton.setOnClickListener(new P2CombineP3ResultClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // CoreLoader.getInstance() is called on create and again on destroy; the getClass result
        // is not used.
        CoreLoader.getInstance().getClass();
    }
}
