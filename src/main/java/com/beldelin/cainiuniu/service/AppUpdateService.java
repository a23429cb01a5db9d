/*
 * Started service that, on creation, marks the first update check as not complete in
 * AppMain.loginSettings, saves that, and calls startCheckVersion. On destruction it clears and
 * saves the same flag again. onBind returns null, so the service can be started but gives binding
 * clients no binder.
 */
package com.beldelin.cainiuniu.service;

import app.main.AppMain;

import com.beldelin.cainiuniu.util.Util;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dialog.CustomDialog;

public class AppUpdateService extends Service {
    private MyServiceConnection m_MyServiceConnection;

    private CustomDialog mCustomDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        mCustomDialog = new CustomDialog();
        // The flag is cleared and saved before startCheckVersion runs, so the stored settings show
        // the check as pending while it runs.
        AppMain.loginSettings.firstCheckUpdateComplete = false;
        AppMain.loginSettings.saveSettings();
        startCheckVersion();
        // The connection object is created at most once for each service instance.
        if (m_MyServiceConnection == null) {
            m_MyServiceConnection = new MyServiceConnection();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService callers receive no IBinder.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flag on teardown so that a later start begins with it cleared.
        AppMain.loginSettings.firstCheckUpdateComplete = false;
        AppMain.loginSettings.saveSettings();
    }

    public void startCheckVersion() {}
    public void GetLatestVersionResponse(int nCode) {
        getPackageName();
        Util.executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onBindingDied(ComponentName name) {

        }

        @Override
        public void onNullBinding(ComponentName name) {

        }
    }
}
