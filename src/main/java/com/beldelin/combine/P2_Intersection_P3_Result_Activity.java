/*
 * Shows the list of codes passed in the intent extra "result". onCreate stores the list, then
 * initData sorts it by numeric value and fills in the count and the space-joined text.
 */
package com.beldelin.combine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Collectors;

import app.listeners.IntersectionResultClickListener;

public class P2_Intersection_P3_Result_Activity extends BaseActivity {
    public ArrayList<String> resultList;
    public EditText resultEditText;
    public TextView countText;
    public Button confirmButton;

    @Override
    public final void initData() {
        super.initData();
        initTitle();

        this.countText = ((TextView) findViewById(R.id.count_Tv));
        this.resultEditText = ((EditText) findViewById(R.id.result_Et));
        this.confirmButton = ((Button) findViewById(R.id.confirm_button));

        this.mTitle.setText("拼接结果");

        this.mBack.setOnClickListener(new IntersectionResultClickListener(this, 0));

        this.confirmButton.setOnClickListener(new IntersectionResultClickListener(this, 1));

        // An empty list leaves the count and the result text as they are in the layout.
        if (this.resultList.isEmpty()) {
            return;
        }

        // Sorts the list in place by int value, so "0123" and "99" come out as 99 then 123, not in
        // text order. An item that is not numeric makes parseInt throw NumberFormatException.
        Collections.sort(this.resultList, Comparator.comparingInt(Integer::parseInt));

        this.countText.setText(this.resultList.size() + "注");
        String allResultText = (String) this.resultList.stream().collect(Collectors.joining(" "));
        this.resultEditText.setText(allResultText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2_intersection_p3_result);

        Intent intent = getIntent();
        // Read before initData, which uses resultList straight away.
        this.resultList = intent.getStringArrayListExtra("result");
        initView();
        initData();
    }
}
