/*
 * Lists selectable setting items in a pull-to-refresh list, where the adapter tracks which items
 * are chosen. Save requires at least one selection. It stores the chosen items as JSON in
 * AppMain.loginSettings.p3p5FiveStartSetting, persists the settings, and finishes with RESULT_OK
 * for the calling P5_Tools_Activity.
 */
package com.beldelin.cainiuniu.host.fivestart;

import app.main.AppMain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.fivestart.adapter.Kun_lun_setting_Adapter;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseActivity;

import com.google.gson.Gson;

import recyclerview.footer.LoadingListener;

import java.util.List;

public class 		Setting_Five_Activity extends BaseActivity  {
    private static final String TAG = "Setting_Four_Activity";

    private XRecyclerView recyclerview;
    private Kun_lun_setting_Adapter kun_lun_setting_Adapter;
    /**
     * Static accessors let the anonymous listeners reach the adapter and list view through the
     * outer instance.
     */
    public static Kun_lun_setting_Adapter getKun_lun_setting_Adapter(Setting_Five_Activity setting_one_activity) {
        return setting_one_activity.kun_lun_setting_Adapter;
    }
    public static XRecyclerView getRecyclerview(Setting_Five_Activity setting_one_activity) {
        return setting_one_activity.recyclerview;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerview = findViewById(R.id.recyclerview);
        kun_lun_setting_Adapter=new Kun_lun_setting_Adapter(this);
        // The adapter fills its own items before it is attached to the list.
        kun_lun_setting_Adapter.initData();
        recyclerview.setAdapter(kun_lun_setting_Adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // No data is loaded on refresh or load-more. Each callback completes at once, so the
        // list's loading indicator stops right away.
        recyclerview.setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                getRecyclerview(Setting_Five_Activity.this).refreshComplete();
            }
            @Override
            public void onLoadMore() {
                getRecyclerview(Setting_Five_Activity.this).loadMoreComplete();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitle.setText("五星过滤指标设置");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("保存");
        iv_Btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty selection shows a toast and keeps the screen open. Nothing is saved.
                if (getKun_lun_setting_Adapter(Setting_Five_Activity.this).getSelectedItems().size()>0){

                    List<Setting_Item> sitem=getKun_lun_setting_Adapter(Setting_Five_Activity.this).getSelectedItems();

                    Gson jsonParser = new Gson();

                    // Gson turns the selected Setting_Item list into a JSON array string, which
                    // saveSettings then persists.
                    String str = jsonParser.toJson(sitem);

                    AppMain.loginSettings.p3p5FiveStartSetting=str;
                    AppMain.loginSettings.saveSettings();
                    // The result intent carries no extras. The caller's onActivityResult checks
                    // neither the code nor the data, and it reloads from the saved settings
                    // through refresh_layout.
                    setResult(RESULT_OK,  new Intent(Setting_Five_Activity.this, P5_Tools_Activity.class));
                    finish();
                }else{
                    ToastMessage("最少选一个!");
                }

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle runs before initData. The layout must provide the recyclerview id.
        setContentView(R.layout.setting_fragment_layout);
        initTitle();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
