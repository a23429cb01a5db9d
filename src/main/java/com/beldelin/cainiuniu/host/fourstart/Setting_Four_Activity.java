/*
 * Lists settings items from Kun_lun_setting_Adapter in a pull-to-refresh list. On save it stores
 * the selected items as a Gson JSON array in AppMain.loginSettings.p3p5FourStartSetting and then
 * persists the settings. Saving needs at least one selected item; with none, a toast is shown and
 * the screen stays open. A successful save returns RESULT_OK, while the back arrow closes with the
 * default result, and P4_Tools_Activity refreshes its filter tab in both cases.
 */
package com.beldelin.cainiuniu.host.fourstart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fourstart.adapter.Kun_lun_setting_Adapter;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseActivity;

import com.google.gson.Gson;
import recyclerview.footer.LoadingListener;

import app.main.AppMain;

import java.util.List;

public class Setting_Four_Activity extends BaseActivity {


    private static final String TAG = "Setting_Four_Activity";
    private XRecyclerView recyclerview;

    private Kun_lun_setting_Adapter kun_lun_setting_Adapter;

    int msgCode;

    @Override
    public void initData() {
        super.initData();

        recyclerview = (XRecyclerView) findViewById(AppResources.id.recyclerview);

        kun_lun_setting_Adapter = new Kun_lun_setting_Adapter(Setting_Four_Activity.this);
        kun_lun_setting_Adapter.initData();
        recyclerview.setAdapter(kun_lun_setting_Adapter);

        recyclerview.addItemDecoration(new DividerItemDecoration(Setting_Four_Activity.this, DividerItemDecoration.VERTICAL));
        // Refresh and load-more are completed at once, so the list's indicators stop straight away
        // and nothing is fetched here.
        recyclerview.setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                getRecyclerview(Setting_Four_Activity.this).refreshComplete();
            }

            @Override
            public void onLoadMore() {
                getRecyclerview(Setting_Four_Activity.this).loadMoreComplete();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * The anonymous listeners below use these static accessors to reach the adapter and list of a
     * given activity.
     */
    public static Kun_lun_setting_Adapter getBeldeLinSettingAdapter(Setting_Four_Activity activity) {
        return activity.kun_lun_setting_Adapter;
    }


    public static XRecyclerView getRecyclerview(Setting_Four_Activity activity) {
        return activity.recyclerview;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitle.setText("四星过滤指标设置");

        mBack.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();

            }
        });

        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("保存");
        iv_Btn_right.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty selection is rejected here, so this screen never writes an empty list
                // into the stored setting.
                if (getBeldeLinSettingAdapter(Setting_Four_Activity.this).getSelectedItems().size() > 0) {

                    List<Setting_Item> settingItemList = getBeldeLinSettingAdapter(Setting_Four_Activity.this).getSelectedItems();
                    //保存信息
                    Gson jsonParser = new Gson();
                    // Gson writes the list as a JSON array; for example, two selected items give a
                    // two-element array.
                    String jsonString = jsonParser.toJson(settingItemList);

                    // The new JSON replaces the previous value before saveSettings is called.
                    AppMain.loginSettings.p3p5FourStartSetting = jsonString;
                    AppMain.loginSettings.saveSettings();

                    // The result intent carries no extras; the caller reacts to the callback alone
                    // and reads no data from it.
                    setResult(RESULT_OK, new Intent(Setting_Four_Activity.this, P4_Tools_Activity.class));
                    finish();
                } else {
                    ToastMessage("最少选一个!");
                }

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.setting_fragment_layout);
        msgCode = getIntent().getIntExtra("msg_Code", 0);
        initTitle();
        initData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
