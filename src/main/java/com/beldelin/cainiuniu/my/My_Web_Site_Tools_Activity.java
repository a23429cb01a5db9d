/*
 * Screen that shows my_browser_layout, sets the title text, makes the back button close it, and
 * copies a fixed site address to the clipboard when copy_Tv is tapped. onCreate inflates the
 * layout first, then calls initTitle and then initData.
 */
package com.beldelin.cainiuniu.my;

import app.util.ClipboardHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.parent.base.BaseActivity;

public class My_Web_Site_Tools_Activity extends BaseActivity {

    private TextView pase_Tv;

    @Override
    public void initData() {
        super.initData();
        pase_Tv=findViewById(AppResources.id.copy_Tv);
        pase_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity itself is passed as the context for the clipboard copy.
                ClipboardHelper.copyText(My_Web_Site_Tools_Activity.this, "https://site.example/");
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitle.setText("我的官网");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whatever started it.
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because findViewById for copy_Tv would return
        // null before inflation and the listener call would throw.
        this.setContentView(AppResources.layout.my_browser_layout);
        initTitle();
        initData();
    }

    /**
     * These lifecycle overrides only call super and add no behavior.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
