/*
 * Base fragment whose onCreateView gets the view from initView and then passes that same view to
 * initData before returning it. Its main-looper handler hands messages to HandlerReciverMessage,
 * and onDestroy drops whatever is still queued.
 */
package com.beldelin.parent.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: onCreateView inflates through initView and binds through initData;
 * mHandler exists before onCreate and hands its messages to HandlerReciverMessage.
 */
public class BaseFragment extends Fragment {
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            HandlerReciverMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default initView returns null, so a subclass that does not override it gets no view
        // and initData receives null.
        View view = initView(inflater, container, savedInstanceState);
        initData(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token clears all pending callbacks and messages of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void initData(View view) {
    }

    public void onBtnClick(View v) {
    }

    public void HandlerReciverMessage(Message msg) {
    }
}
