/*
 * Lists the filter-setting items through Kun_lun_setting_Adapter in an XRecyclerView. Save
 * requires at least one selected item; otherwise it shows a toast and stays open. On save, the
 * selected items are serialized with Gson into loginSettings.p3p5ThreeStartSetting and persisted,
 * then the activity sets RESULT_OK and finishes. Pull-to-refresh and load-more complete at once,
 * so those gestures only reset their indicators.
 */
package com.beldelin.cainiuniu.host.therestart;

import app.model.SettingsStore;
import app.main.AppMain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.AppResources.id;
import com.beldelin.cainiuniu.host.therestart.adapter.Kun_lun_setting_Adapter;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseActivity;

import recyclerview.footer.LoadingListener;

import java.util.List;

public class Setting_Three_Activity extends BaseActivity {

    private XRecyclerView recyclerview;
    private Kun_lun_setting_Adapter kun_lun_setting_Adapter;
    private static final String TAG = "Setting_Activity";

    /**
     * Static accessors let the anonymous listeners below reach the adapter and the list view.
     */
    public static Kun_lun_setting_Adapter getBeldeLinSettingAdapter(Setting_Three_Activity setting_three_activity) {
        return setting_three_activity.kun_lun_setting_Adapter;
    }

    public static XRecyclerView getRecyclerview(Setting_Three_Activity setting_three_activity) {
        return setting_three_activity.recyclerview;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerview = (XRecyclerView) findViewById(id.recyclerview);

        kun_lun_setting_Adapter = new Kun_lun_setting_Adapter(this);
        // The adapter builds its items before it is attached to the list.
        kun_lun_setting_Adapter.initData();
        recyclerview.setAdapter(kun_lun_setting_Adapter);

        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Both callbacks end the refresh or load at once, so no data is fetched.
        recyclerview.setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                getRecyclerview(Setting_Three_Activity.this).refreshComplete();
            }

            @Override
            public void onLoadMore() {
                getRecyclerview(Setting_Three_Activity.this).loadMoreComplete();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    int msgCode;

    @Override
    public void initTitle() {
        super.initTitle();

        mTitle.setText("三星过滤指标设置");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("保存");
        iv_Btn_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The selection is read twice, once for the size check and once to serialize it.
                // An empty selection falls through to the toast.
                if (getBeldeLinSettingAdapter(Setting_Three_Activity.this).getSelectedItems().size() > 0) {
                    List<Setting_Item> all_itemList = getBeldeLinSettingAdapter(Setting_Three_Activity.this).getSelectedItems();
                    Gson jsonUtils = new Gson();
                    // Gson writes the list as a JSON array, one object per selected Setting_Item.
                    String toJson_AllAgainstData = jsonUtils.toJson(all_itemList);

                    SettingsStore loginSettings = AppMain.loginSettings;
                    // This replaces any earlier selection, and saveSettings() persists it.
                    loginSettings.p3p5ThreeStartSetting = toJson_AllAgainstData;
                    loginSettings.saveSettings();
                    // The result intent carries no extras. P3_Tools_Activity reacts to any
                    // returned result by refreshing its indicators.
                    setResult(RESULT_OK, new Intent(Setting_Three_Activity.this, P3_Tools_Activity.class));
                    finish();
                } else {
                    Setting_Three_Activity.this.ToastMessage("最少选一个!");
                }
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.setting_fragment_layout);
        // Read with a default of 0. In the shown code it is only stored.
        msgCode = getIntent().getIntExtra("msg_Code", 0);
        initTitle();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
