/*
 * Builds the screen of app actions: the layout is inflated, then initData wires each row to an
 * action and fills the version label. Share decrypts the stored version data with AesUtil, parses
 * it with Gson and sends its share URL through a chooser. Two rows open
 * My_Web_Site_Tools_Activity, the update row opens a fixed address in an external browser, and
 * help opens a bundled asset page in Web_Browser_Activity. The version label compares the stored
 * version code with the installed one, so AppMain.loginSettings is loaded first. Most lifecycle
 * overrides only call the superclass.
 */
package com.beldelin.cainiuniu.host.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import app.main.AppMain;

import callback.ConfirmCallback;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.my.My_Web_Site_Tools_Activity;
import com.beldelin.cainiuniu.update.ApkInstaller;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.update.VersionData;
import com.beldelin.cainiuniu.util.AesUtil;
import com.beldelin.parent.activityview.Web_Browser_Activity;
import com.beldelin.parent.base.BaseFragment;

import java.lang.reflect.Type;

public class MyFragment extends BaseFragment {

    private static final String TAG = "HostFragment";

    /**
     * Confirm ignores its own arguments and starts the update manager's check for the hosting
     * activity, with the third argument false; Concel does nothing.
     */
    ConfirmCallback update_click = new ConfirmCallback() {
        @Override
        public void Confirm(String s, int i) {
            UpdateManagernew.getUpdateManager().checkAppUpdate(getActivity(), getActivity(), false);
        }

        public void Concel() {
        }
    };

    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(AppResources.layout.my_fragment_layout, container, false);
    }

    @Override
    public void initData(View root) {
        super.initData(root);

        // Each lookup assumes the layout contains the id; a missing one returns null, and the
        // setOnClickListener calls below then throw.
        View share_rl = root.findViewById(AppResources.id.share_rl);
        View update_rl = root.findViewById(AppResources.id.update_rl);
        TextView version_code_Tv = root.findViewById(AppResources.id.version_code_Tv);

        TextView version_tv = root.findViewById(AppResources.id.version_tv);
        View web_rl = root.findViewById(AppResources.id.web_rl);
        View skin_rl = root.findViewById(AppResources.id.skin_rl);
        View help_rl = root.findViewById(AppResources.id.help_rl);

        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedApp();

            }
        });

        // skin_rl and web_rl start the same activity.
        skin_rl.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), My_Web_Site_Tools_Activity.class);
            getActivity().startActivity(intent);
        });

        update_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike help, this leaves the app for an external browser through ACTION_VIEW.
                openUrlInBrowser(getActivity(), "http://203.0.113.10:8080/api/get_version_api");

            }
        });

        web_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), My_Web_Site_Tools_Activity.class);
                getActivity().startActivity(intent);
            }
        });

        help_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openUrlInWebBrowser("file:///android_asset/describe.html");
            }
        });

        // The settings are loaded before systemData is read. Any failure in this block, such as
        // decryption, parsing or a non-numeric versionCode, falls back to the installed version.
        try {
            AppMain.loginSettings.loadSettings();

            // Strings of ten characters or fewer, including empty, count as no stored data, and
            // the installed version is shown instead.
            if (AppMain.loginSettings.systemData.length() > 10) {
                String dbJson = AesUtil.decryptAES(AppMain.loginSettings.systemData);

                VersionData info = (VersionData) new Gson()
                        .fromJson(dbJson,
                                new TypeToken<VersionData>() {
                                }.getType());

                int s = (int) ApkInstaller.getVersionCode(getActivity());


                int firstValue = Integer.parseInt(info.getVersionCode());

                // Example: a stored versionCode of "120" against an installed 118 gives 120 > 118,
                // so the label turns red and shows 120. An equal or lower stored code shows the
                // installed full version info instead.
                if (firstValue > s) {
                    version_code_Tv.setTextColor(
                            getActivity().getResources().getColor(com.beldelin.cainiuniu.R.color.red_dark));
                    version_code_Tv.setText("最新版本软件下载:" + info.getVersionCode());
                } else {
                    version_code_Tv.setText("最新版软件下载:" + ApkInstaller.getFullVersionInfo(getActivity()));
                }
            } else {
                version_code_Tv.setText("最新版软件下载:" + ApkInstaller.getFullVersionInfo(getActivity()));
            }

        } catch (Exception e) {
            version_code_Tv.setText("最新版软件下载:" + ApkInstaller.getFullVersionInfo(getActivity()));
        }


        // Every branch hides version_tv, whatever the SDK level or storage permission, so the
        // click listener below matters only while the view is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!Environment.isExternalStorageManager()) {

                version_tv.setVisibility(View.GONE);
            } else {

                version_tv.setVisibility(View.GONE);
            }
        } else {
            version_tv.setVisibility(View.GONE);
        }

        // On Android 11 (API 30) and above without all-files access, the click opens the system
        // settings screen for that permission; otherwise it does nothing.
        version_tv.setOnClickListener(v -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (!Environment.isExternalStorageManager()) {

                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    getActivity().startActivity(intent);
                }
            }
        });


    }

    /**
     * Opens the same all-files access settings screen through the fragment's own startActivity;
     * below Android 11 it does nothing.
     */
    private void requestAllFilesAccessPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                startActivity(intent);
            }
        }
    }

    /**
     * The URL is passed under the extra key "weburl". If starting the activity throws
     * ActivityNotFoundException, a short toast is shown instead.
     */
    public void openUrlInWebBrowser(String url) {
        try {
            Intent intent = new Intent(getActivity(), Web_Browser_Activity.class);
            intent.putExtra("weburl", url);
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(getActivity(),
                           "未找到浏览器应用",
                           Toast.LENGTH_SHORT).show();


        }
    }


    ///在浏览器上打开
    public void openUrlInBrowser(Context context, String url) {
        // The URL is parsed with Uri.parse and handed to any app that handles ACTION_VIEW. When
        // none exists, ActivityNotFoundException is caught and a short toast is shown.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // 确保在非活动上下文中启动也能工作
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(context,
                           "未找到浏览器应用",
                           Toast.LENGTH_SHORT).show();


        }
    }


    @Override
    public void onBtnClick(View view) {
        super.onBtnClick(view);
        // The switch has no cases, so clicked ids get only the superclass handling.
        switch (view.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        Log.i(TAG, "--------------------------onResume");

    }


    /**
     * The stored version data is decrypted again on each call, without the length check used in
     * initData. Any exception is logged and a toast is shown, and no share chooser opens.
     */
    public void sharedApp() {


        try {
            VersionData versionData = null;



            Gson parser = new Gson();

            String dbJson = AesUtil.decryptAES(AppMain.loginSettings.systemData);

            Type type = new TypeToken<VersionData>() {
            }.getType();

            versionData = (VersionData) parser.fromJson(dbJson, type);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain"); // 设置为文本分享类型
            // If parsing yields null, getShare_url throws NullPointerException, and the toast
            // below is shown in place of the chooser.
            intent.putExtra(Intent.EXTRA_TEXT,
                            "推荐这款超好用的 App！把链接复制到自带浏览器 下载链接:" + versionData.getShare_url()); // 设置分享内容
            // createChooser makes the system show the target picker each time rather than reusing
            // a default app.
            startActivity(Intent.createChooser(intent,
                                               "分享到")); // 启动分享菜单

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(),
                           "分享失败",
                           Toast.LENGTH_SHORT).show();
        }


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
        // All three branches are empty, so an orientation change gets nothing beyond the
        // superclass handling.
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

    public void listRefresh() {



    }

}
