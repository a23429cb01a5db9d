/*
 * Shows the update prompt as a dialog-styled activity. onCreate registers it on the shared
 * CoreLoader activity stack and raises the app-wide update-open flag. It reads the download
 * address and the forced flag from the launching intent, and wires cancel and confirm to
 * DialogClickListener with codes 0 and 1. A forced update hides cancel and swallows back, and
 * onDestroy lowers the flag again.
 */
package com.beldelin.parent.activityview;

import app.main.AppMain;

import app.command.CoreLoader;

import app.listener.DialogClickListener;

import com.beldelin.parent.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Stack;

public class Update_Dialog_Activity extends Activity
{
	/**
	 * 标题Widget
	 */
	public TextView messageView;
	/**
	 * 取消widget
	 */
	public Button cancelButton;
	/**
	 * 确定Widget
	 */
	public Button confirmButton;

	/**
	 * 更新地址
	 */
	public String url = "";

	/**
	 * 是否强制更新
	 */
	public boolean mustUpdate = false;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 设置窗口样式
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_dialog_activity);

		CoreLoader.getInstance();
		// The shared stack is created here if nothing has made it yet, so the add below never
		// meets null.
		if (CoreLoader.activityStack == null)
		{
			CoreLoader.activityStack = new Stack<Activity>();
		}

		CoreLoader.activityStack.add(this);

		// Outside touches never close this dialog, whether the update is forced or not.
		this.setFinishOnTouchOutside(false);
		AppMain.m_AppUpdateIsOpen = true;

		this.messageView = (TextView) this.findViewById(R.id.message);
		this.cancelButton = (Button) this.findViewById(R.id.btnCancel);
		this.confirmButton = (Button) this.findViewById(R.id.btnConfirm);

		// getStringExtra gives null when the intent lacks this extra, replacing the empty default.
		this.url = this.getIntent().getStringExtra("weburl");  //下载url
		// A missing extra defaults to false, which gives an optional update with both buttons
		// shown.
		boolean isMust = this.getIntent().getBooleanExtra("isMust", false);

		this.mustUpdate = isMust;
		//如果是强制更新
		if(this.mustUpdate)
		{
			this.messageView.setText(this.getResources().getString(R.string.update_must_message));
			this.cancelButton.setVisibility(View.GONE);
		}

		//取消按钮
		this.cancelButton.setOnClickListener(new DialogClickListener(this,0));
		//确定按钮
		this.confirmButton.setOnClickListener(new DialogClickListener(this,1));
	}
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Pairs with the true set in onCreate.
		AppMain.m_AppUpdateIsOpen = false;
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	//如果是强制更新，直接屏蔽back
        	if(this.mustUpdate)
            {
            	// Consuming back keeps a forced update on screen; in the optional case back falls
            	// to the default handling, which finishes the activity.
            	return true;
            }
        }
        
        return super.onKeyDown(keyCode, event);
	}
}
