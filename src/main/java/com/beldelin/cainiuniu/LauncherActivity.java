/*
 * Splash screen that shows the app version, then opens the host menu and closes itself. onCreate
 * posts message 1 with a one-second delay. The handler turns 1 or -1 into a switch to
 * HostMenuActivity and turns 2 into a version-info request. get_base_Info fetches that info with
 * OkHttp, stores the data in the login settings on success and reports back to the handler by
 * message, because the callback runs off the UI thread.
 */
package com.beldelin.cainiuniu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import app.main.AppMain;

import com.beldelin.cainiuniu.host.HostMenuActivity;
import com.beldelin.cainiuniu.update.ApkInstaller;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.update.Version_Response;
import com.beldelin.cainiuniu.util.HttpUtil;
import com.beldelin.parent.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LauncherActivity extends BaseActivity {
    private TextView develop_Tv;
    /**
     * Created without a looper argument, so it is tied to the thread that builds the activity, and
     * messages from the network callback are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint({"HandlerLeak"})
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            // Any other value, including the 0 a Message starts with, is ignored, so the screen
            // stays put.
            if (what != -1) {
                if (what == 1) {
                    LauncherActivity.this.startActivity(new Intent(LauncherActivity.this, HostMenuActivity.class));
                    LauncherActivity.this.finish();
                } else if (what == 2) {
                    LauncherActivity.this.get_base_Info();
                }
            } else {
                LauncherActivity.this.startActivity(new Intent(LauncherActivity.this, HostMenuActivity.class));
                LauncherActivity.this.finish();
            }
        }
    };
    private ImageView logo_Iv;

    /**
     * Static access to the handler, used by the anonymous callback in get_base_Info.
     */
    public static Handler getHandler(LauncherActivity activity) {
        return activity.mHandler;
    }

    public void get_base_Info() {
        HttpUtil.asyncGet(UpdateManagernew.app_info_url, new Callback() {
            @Override
            public void onFailure(Call httpCall, IOException iOException) {
                // A network failure still leads to the host menu through -1.
                Message message = new Message();
                message.what = -1;
                LauncherActivity.getHandler(LauncherActivity.this).sendMessage(message);
            }

            @Override
            public void onResponse(Call httpCall, Response httpResponse) throws IOException {
                int code = httpResponse.code();
                // Only 2xx responses are handled. Any other code closes the response, leads on to
                // the host menu through -1 and throws IOException from the callback.
                if (200 <= code && code < 300) {
                    Message message = new Message();
                    String body = httpResponse.body().string();
                    String str = LauncherActivity.this.TAG;
                    Log.d(str, "onResponse----------->".concat(body));
                    // A body that is not valid JSON, or that has no code, makes this throw inside
                    // the callback, and then no message is sent.
                    Version_Response version_Response = new Gson().fromJson(body, Version_Response.class);
                    // Code "1" saves the data and opens the menu; "-1" opens the menu without
                    // saving; any other code leaves what at 0, which the handler ignores.
                    if (version_Response.getCode().equals("1")) {
                        message.what = 1;
                        message.obj = version_Response;
                        AppMain.loginSettings.systemData = version_Response.getData();
                        // Saved before the message is sent, so the menu opened by message 1 sees
                        // the new systemData.
                        AppMain.loginSettings.saveSettings();
                        String str2 = LauncherActivity.this.TAG;
                        Log.d(str2, "update.getData()----------->" + version_Response.getData());
                    } else if (version_Response.getCode().equals("-1")) {
                        message.what = -1;
                    }
                    LauncherActivity.getHandler(LauncherActivity.this).sendMessage(message);
                    return;
                }
                httpResponse.close();
                Message failMessage = new Message();
                failMessage.what = -1;
                LauncherActivity.getHandler(LauncherActivity.this).sendMessage(failMessage);
                throw new IOException("Unexpected code: " + httpResponse);
            }
        });
    }

    @Override
    public void onBtnClick(View view) {
        super.onBtnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(AppResources.layout.activity_welcome);
        this.logo_Iv = (ImageView) findViewById(AppResources.id.logo_Iv);
        this.develop_Tv = (TextView) findViewById(AppResources.id.develop_Tv);
        this.logo_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.develop_Tv.setText("" + ApkInstaller.getFullVersionInfo(this));
        // After one second, message 1 opens the host menu; the version request runs only if
        // message 2 is sent.
        this.mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {
        // Drops the messages still queued, including the delayed 1, so the host menu is not
        // started after this activity is destroyed.
        this.mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
