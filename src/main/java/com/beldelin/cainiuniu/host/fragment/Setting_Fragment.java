/*
 * Shows the settings list. initView inflates the layout, and initData finds the XRecyclerView,
 * fills a Kun_lun_setting_Adapter built from the hosting activity and attaches it with a vertical
 * linear layout and default item animation. Pull-to-refresh and load-more are wired but finish at
 * once without changing the data. The other lifecycle overrides only call the superclass or log.
 */
package com.beldelin.cainiuniu.host.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.adapter.Kun_lun_setting_Adapter;
import com.beldelin.parent.base.BaseFragment;

import recyclerview.footer.LoadingListener;

public class Setting_Fragment extends BaseFragment {

    /**
     * Same tag string as MyFragment, so onResume logs from both screens look alike in logcat.
     */
    private static final String TAG = "HostFragment";

    private XRecyclerView recyclerview;
    private Kun_lun_setting_Adapter kun_lun_setting_Adapter;

    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.layout.setting_fragment_layout, container, false);
    }

    @Override
    public void initData(View root) {
        super.initData(root);

        // A missing id leaves recyclerview null, and the setup calls below then throw
        // NullPointerException.
        recyclerview = root.findViewById(AppResources.id.recyclerview);
        // getActivity() is read once here; it is null if the fragment is not attached, and that
        // value is passed into the adapter as is.
        FragmentActivity activity = getActivity();
        // ========设置数据=========
        kun_lun_setting_Adapter = new Kun_lun_setting_Adapter(activity);
        kun_lun_setting_Adapter.initData();
        recyclerview.setAdapter(kun_lun_setting_Adapter);
        // ========RecylerView的拖动刷新监听================
        recyclerview.setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {

                // Ends the refresh indicator at once; no data is reloaded, so the rows stay as
                // they are.
                recyclerview.refreshComplete();

            }

            @Override
            public void onLoadMore() {

                // Likewise ends the load-more footer at once without appending items.
                recyclerview.loadMoreComplete();
            }
        });

        // recyclerview的布局模式
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The layout manager is set after the adapter; RecyclerView lays nothing out until it has
        // both, so this order works.
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "--------------------------onResume");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // All branches are empty, so orientation changes get only the superclass handling.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
