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

/**
 * Shows a result list passed in through the Intent, sorted, with its entry count.
 */
public class P2_Intersection_P3_Result_Activity extends BaseActivity {
    public ArrayList<String> resultList;
    public EditText resultEditText;
    public TextView countText;
    public Button confirmButton;

    @Override
    public final void initData() {
        super.initData();
        initTitle();

        this.countText = ((TextView) findViewById(2131296499));
        this.resultEditText = ((EditText) findViewById(2131296854));
        this.confirmButton = ((Button) findViewById(2131296482));

        this.mTitle.setText("拼接结果");

        this.mBack.setOnClickListener(new IntersectionResultClickListener(this, 0));

        this.confirmButton.setOnClickListener(new IntersectionResultClickListener(this, 1));

        // With an empty list, the count and text keep their layout defaults.
        if (this.resultList.isEmpty()) {
            return;
        }

        // Sorting reorders the list taken from the Intent itself.
        Collections.sort(this.resultList, Comparator.comparingInt(Integer::parseInt));

        // The count is the list size, including any repeated entries.
        this.countText.setText(this.resultList.size() + "注");
        String allResultText = (String) this.resultList.stream().collect(Collectors.joining(" "));
        this.resultEditText.setText(allResultText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492954);

        Intent intent = getIntent();
        // The list is read from the "result" extra before initData, which relies on it.
        this.resultList = intent.getStringArrayListExtra("result");
        initView();
        initData();
    }
}
