package com.beldelin.cainiuniu.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.main.AppMain;
import app.util.ToastUtil;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.util.AesUtil;
import com.beldelin.cainiuniu.util.HttpUtil;
import com.beldelin.parent.activityview.Update_Dialog_Activity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to the update server. Its one endpoint, app_info_url, answers {"code":"1","data":...}
 * whose data decrypts (AesUtil) to a VersionData. The update check compares that versionCode with
 * the installed one and, when the server's is newer, opens Update_Dialog_Activity; its confirm
 * downloads the APK and hands it to the package installer.
 */
public class UpdateManagernew {
    private static final String TAG = "UpdateManagernew";

    /**
     * The app-info endpoint. A setting: the system property "update.server" gives the server's base
     * address; by default it is the stand-in server on this machine (stubs/update-server).
     */
    public static String app_info_url = System.getProperty("update.server", "http://127.0.0.1:8765") + "/api/app_info";

    private static UpdateManagernew updateManager;

    /** The screen that asked for the check: the download's progress and the installer run on it. */
    private Activity mActivity;

    public static synchronized UpdateManagernew getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManagernew();
        }
        return updateManager;
    }

    /**
     * Asks the server for its version; does nothing while the update dialog is open. With showMsg,
     * an app that is up to date says so.
     */
    public void checkAppUpdate(final Context context, final Activity activity, final boolean showMsg) {
        mActivity = activity;
        if (AppMain.m_AppUpdateIsOpen) {
            return;
        }
        HttpUtil.asyncGet(app_info_url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "checkAppUpdate: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    Version_Response update = new Gson().fromJson(body.string(), Version_Response.class);
                    if (!"1".equals(update.getCode())) {
                        return;
                    }
                    final VersionData info = new Gson().fromJson(AesUtil.decryptAES(update.getData()), VersionData.class);
                    final boolean newer = Long.parseLong(info.getVersionCode()) > ApkInstaller.getVersionCode(context);
                    activity.runOnUiThread(() -> {
                        if (newer) {
                            Intent intent = new Intent(activity, Update_Dialog_Activity.class);
                            intent.putExtra("weburl", info.getDownload_url());
                            intent.putExtra("isMust", info.isMust());
                            activity.startActivity(intent);
                        } else if (showMsg) {
                            ToastUtil.show(context, "当前已是最新版本");
                        }
                    });
                } catch (Exception e) {
                    // Data that does not decrypt or parse, or a versionCode that is no number,
                    // only skips this check.
                    Log.w(TAG, "checkAppUpdate: " + e);
                }
            }
        });
    }

    /**
     * Downloads the APK at url into the cache dir with a progress dialog on the checking screen,
     * then hands it to ApkInstaller.installApk.
     */
    public void downloadApk(String url) {
        final Activity activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(AppResources.layout.app_update_progress, null);
        final ProgressBar progress = view.findViewById(AppResources.id.update_progress);
        final TextView progressText = view.findViewById(AppResources.id.update_progress_text);
        progressText.setText("正在下载 0%");
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("正在下载新版本").setView(view)
                .setCancelable(false).create();
        dialog.show();
        final File file = new File(activity.getCacheDir(), "update.apk");
        HttpUtil.asyncGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "downloadApk: " + e);
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtil.show(activity, "下载失败,请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code: " + response.code());
                    }
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int shown = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                activity.runOnUiThread(() -> {
                                    progress.setProgress(percent);
                                    progressText.setText("正在下载 " + percent + "%");
                                });
                            }
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ApkInstaller.apkfile = file;
                    ApkInstaller.installApk(activity, file);
                });
            }
        });
    }
}
