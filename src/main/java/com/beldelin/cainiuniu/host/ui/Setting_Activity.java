/*
 * Shows a list of setting items in a pull-enabled recycler view and saves the chosen ones.
 * onCreate builds the title bar and the list. The right-hand save button stores the adapter's
 * selected items as JSON in the shared login settings, persists them, and closes the screen with
 * RESULT_OK.
 */
package com.beldelin.cainiuniu.host.ui;

import app.main.AppMain;
import app.model.SettingsStore;
import com.google.gson.Gson;
import recyclerview.footer.LoadingListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.adapter.Kun_lun_setting_Adapter;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseActivity;

import java.util.List;

public class Setting_Activity extends BaseActivity {
	private static final String TAG = "Setting_Activity";
	int msgCode;
	private XRecyclerView recyclerview;
	
	private Kun_lun_setting_Adapter kun_lun_setting_Adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_fragment_layout);
		msgCode = getIntent().getIntExtra("msg_Code", 0);
		initTitle();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void initData() {
		super.initData();
		recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
		kun_lun_setting_Adapter=new Kun_lun_setting_Adapter(this);
		// The adapter loads its items before it is attached to the view.
		kun_lun_setting_Adapter.initData();
	    recyclerview.setAdapter(kun_lun_setting_Adapter);
	    recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
			
	    // Refresh and load-more complete at once, so pull gestures only dismiss their indicators
	    // and never reload data.
	    recyclerview.setLoadingListener(new LoadingListener() {
	        @Override
	        public void onRefresh() {
	            recyclerview.refreshComplete();
	        }

	        @Override
	        public void onLoadMore() {
	            recyclerview.loadMoreComplete();
	        }
	    });

	    recyclerview.setLayoutManager(new LinearLayoutManager(this));
	    recyclerview.setItemAnimator(new DefaultItemAnimator());
	}
	
	
	@Override
	public void initTitle() {
		super.initTitle();
		mTitle.setText("二星过滤指标设置");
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
				// Saving needs at least one selected item; otherwise a toast is shown and the
				// screen stays open.
				if(kun_lun_setting_Adapter.getSelectedItems().size()>0) {
					List<Setting_Item> mList=kun_lun_setting_Adapter.getSelectedItems();
					String jsonText=new Gson().toJson(mList);
					SettingsStore mSet=AppMain.loginSettings;
					// The selection replaces the stored value as a Gson JSON array of
					// Setting_Item, and saveSettings writes it before the result is returned.
					mSet.p3p5TwoStartSetting = jsonText;
					mSet.saveSettings();
					
					Intent intent = new Intent();
				    // The returned intent names P2_Tools_Activity as its class but carries no
				    // extras, so the caller learns of the save only from RESULT_OK.
				    intent.setClass(Setting_Activity.this, P2_Tools_Activity.class);
				    setResult(RESULT_OK, intent);
				    finish();
				}else {
					ToastMessage("最少选一个!");
				}
			}
		});
	}
}
