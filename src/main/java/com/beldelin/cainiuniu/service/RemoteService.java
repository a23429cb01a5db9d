/*
 * Bound service that logs each lifecycle callback under the RemoteService tag. It hands bound
 * clients a MyBinder whose getService1 returns the running service, so callers in the same process
 * can use the service object directly.
 */
package com.beldelin.cainiuniu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class RemoteService extends Service {

    private static final  String LOG_TAG = "RemoteService";

    /**
     * One binder per service instance, returned by every onBind call.
     */
    private MyBinder myBinder = new MyBinder();
    /**
     * Returning the outer instance only works for clients in the same process, since they must
     * cast the IBinder they receive to MyBinder.
     */
    public class MyBinder extends Binder{

        public RemoteService getService1(){
            return RemoteService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(LOG_TAG, "this is onBind");
        return myBinder;
    }

    @Override
    public void onCreate() {
        Log.i(LOG_TAG, "this is onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i(LOG_TAG, "this is onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(LOG_TAG, "this is onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(LOG_TAG, "this is onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(LOG_TAG, "this is onUnbind");
        // Uses the base result, which is false, so Android does not call onRebind when clients
        // bind again.
        return super.onUnbind(intent);
    }

}
