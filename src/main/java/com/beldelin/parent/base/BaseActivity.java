/*
 * Base activity that keeps every created screen in the shared CoreLoader.activityStack from
 * onCreate until onDestroy. It gives subclasses a main-thread handler whose messages go to the
 * overridable HandlerReciverMessage. The title views are looked up on request, and the no-op init
 * and click hooks are left for subclasses.
 */
package com.beldelin.parent.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import app.command.CoreLoader;
import app.dialog.CustomDialog;
import com.beldelin.parent.R;
import java.util.Stack;

/**
 * Base of the app's screens: the title bar (title_bar layout), a main-thread handler that hands
 * its messages to HandlerReciverMessage, and the activity stack that the exit path finishes.
 * Subclasses call initTitle/initView/initData themselves after setContentView.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * getClass() gives the runtime subclass, so each screen's TAG is its own simple class name.
     */
    public String TAG = getClass().getSimpleName();
    public Context mContext;
    public TextView mTitle;
    public View mBack;
    public TextView iv_Btn_right;
    public CustomDialog mCustomDialog = new CustomDialog();
    /**
     * Bound to the main looper, so HandlerReciverMessage runs on the UI thread whichever thread
     * sends the message.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            HandlerReciverMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The first screen created makes the shared stack; later screens only add to it.
        if (CoreLoader.activityStack == null) {
            CoreLoader.activityStack = new Stack();
        }
        CoreLoader.activityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none reaches this screen
        // after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // The null check keeps onDestroy from throwing if the shared stack is null at this point.
        if (CoreLoader.activityStack != null) {
            CoreLoader.activityStack.remove(this);
        }
    }

    public void initTitle() {
        // The lookups search the current content view, so this must follow setContentView; a
        // layout without one of these ids leaves that field null.
        mTitle = findViewById(R.id.title_Tv);
        mBack = findViewById(R.id.iv_back);
        iv_Btn_right = findViewById(R.id.iv_Btn_right);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void onBtnClick(View v) {
    }

    public void HandlerReciverMessage(Message msg) {
    }

    public void ToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
