/*
 * Opens a local document inside the activity with a reader engine that is loaded as a plugin and
 * driven entirely by reflection. onCreate takes the file path from the url extra, builds a
 * ReaderViewHelper and adds it full-size to the container through initData. It then loads the
 * engine when needed, asks whether this platform and the file's extension are supported, and
 * creates the reader instance. Finally it calls openFile with a Bundle of paths and version flags,
 * the helper serving as the FrameLayout. A failure at any stage only logs an error. onDestroy
 * calls the reader's destroy, clears sdkReady so the next open reloads the engine, and empties the
 * container.
 */
package com.beldelin.parent.activityview;

import app.reader.TbsReaderBridge;

import app.task.TbsLoader;
import app.task.ReaderViewHelper;
import app.task.TbsReaderHelper;

import app.version.TbsVersionInfo;

import app.plugin.PluginHolder;

import com.beldelin.parent.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beldelin.parent.base.BaseActivity;

import java.io.File;

public class beldelin_WebView_Activity extends BaseActivity
{
	public RelativeLayout container;
	public String fileUrl = "";
	public ReaderViewHelper readerHelper;
	@Override
	public final void initData()
	{
		super.initData();
		container = (RelativeLayout) super.findViewById(R.id.tbs_file_opener_container);
		// readerHelper must already exist here; onCreate builds it before calling initData.
		container.addView(this.readerHelper,
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beldelin_parent_x5_activity);
		
		if (getIntent().hasExtra("url"))
			fileUrl = getIntent().getStringExtra("url");
		// The bridge and reader fields start as null, so both are created fresh further down.
		this.readerHelper = new ReaderViewHelper(getApplicationContext());
		this.readerHelper.tbsHelper = null;
		this.readerHelper.readerObject = null;
		this.readerHelper.activity = this;
		initData();
		String filePath = this.fileUrl;
		String fileName = new File(filePath).getName();
		// The type is the text after the last dot, e.g. "report.docx" gives "docx"; with no dot
		// lastIndexOf is -1 and the whole name is used.
		String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
		Bundle bundle = new Bundle();
		bundle.putString("filePath", filePath);
		// The external storage root is passed as the reader's temporary directory.
		bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
		ReaderViewHelper localReaderWizard = this.readerHelper;
		Context context = localReaderWizard.activity;
		boolean bool2 = false;
		// 内核未加载时先加载
		if (!ReaderViewHelper.sdkReady)
		{
			TbsLoader.getInstance(true).init(context.getApplicationContext(), true);
			// sdkReady caches whether the loader finished; a failed load leaves it false, and the
			// file is then reported as unsupported.
			ReaderViewHelper.sdkReady = TbsLoader.getInstance(false).loaded;
		}
		// 判断当前平台与文件类型是否支持
		boolean canOpen = false;
		if (ReaderViewHelper.sdkReady)
		{
			PluginHolder holder = TbsLoader.getInstance(true).holder;
			TbsReaderBridge engine = holder != null ? (TbsReaderBridge) holder.engine : null;
			// callStatic returns Object; anything but Boolean true, including null when no engine
			// is held, counts as unsupported.
			Object platformSupported = engine != null
					? engine.callStatic("com.tencent.tbs.reader.TbsReader", "isSupportCurrentPlatform",
							new Class<?>[] { Context.class }, context)
					: null;
			if (platformSupported instanceof Boolean && (Boolean) platformSupported)
			{
				PluginHolder extHolder = TbsLoader.getInstance(true).holder;
				TbsReaderBridge extEngine = extHolder != null ? (TbsReaderBridge) extHolder.engine : null;
				Object extSupported = extEngine != null
						? extEngine.callStatic("com.tencent.tbs.reader.TbsReader", "isSupportExt",
								new Class<?>[] { String.class }, fileType)
						: null;
				canOpen = extSupported instanceof Boolean && (Boolean) extSupported;
			}
		}
		boolean initOk;
		if (!canOpen)
		{
			Log.e("TbsReaderView", "not supported by:" + fileType);
			initOk = false;
		}
		else
		{
			Context readerContext = localReaderWizard.activity;
			// canOpen is only true when sdkReady was already true, so this reload check does not
			// fire on this path.
			if (!ReaderViewHelper.sdkReady)
			{
				TbsLoader.getInstance(true).init(readerContext.getApplicationContext(), true);
				ReaderViewHelper.sdkReady = TbsLoader.getInstance(false).loaded;
			}
			initOk = ReaderViewHelper.sdkReady;
			if (initOk)
			{
				try
				{
					// The bridge and reader are built once per helper and reused when already set.
					if (localReaderWizard.tbsHelper == null)
					{
						TbsReaderHelper tbsHelper = new TbsReaderHelper();
						PluginHolder holder = TbsLoader.getInstance(true).holder;
						tbsHelper.readerEngine = holder != null ? (TbsReaderBridge) holder.engine : null;
						localReaderWizard.tbsHelper = tbsHelper;
					}
					if (localReaderWizard.readerObject == null)
					{
						TbsReaderBridge engine = localReaderWizard.tbsHelper.readerEngine;
						if (engine == null)
						{
							// A missing engine throws here and is caught below as an init failure.
							throw new NullPointerException();
						}
						Object reader = null;
						try
						{
							// A failed reflective construction is logged and leaves reader null,
							// which makes initOk false below.
							reader = engine.classLoader.loadClass("com.tencent.tbs.reader.TbsReader").getConstructor().newInstance();
						}
						catch (Throwable e)
						{
							Log.e(TbsReaderBridge.class.getSimpleName(),
									"create 'com.tencent.tbs.reader.TbsReader' instance failed", e);
						}
						localReaderWizard.readerObject = reader;
					}
					Object reader = localReaderWizard.readerObject;
					initOk = reader != null ? localReaderWizard.tbsHelper.initReader(reader, localReaderWizard.activity) : false;
				}
				catch (NullPointerException e)
				{
					Log.e("TbsReaderView", "Unexpect null object!");
					initOk = false;
				}
			}
		}
		if (initOk)
		{
			String message;
			if (this.readerHelper.readerObject != null)
			{
				TbsVersionInfo totalVersionName = TbsVersionInfo.getVersionInfo(readerHelper.activity);
				boolean bool3 = false;
				// versionName is parsed as a number and compared with these thresholds, e.g.
				// "6001600" gives 6001600 >= 6001500, so the 6.0 flag is true; a non-numeric name
				// counts as false.
				long currentTotal6_0 = 6001500;
				long currentTotal6_1 = 6101625;
				try
				{
					if(Long.valueOf(totalVersionName.versionName) >= currentTotal6_0)
						bool3 = true;
				}
				catch (NumberFormatException e)
				{
					bool3 = false;
					e.printStackTrace();
				}
				// A versionCode of at least 601500 sets the flag whatever the name says, and a
				// status of -1 forces the bundled flag to true.
				boolean browser6_0 = totalVersionName.versionCode >= 601500 ? true : bool3;
				bundle.putBoolean("browser6.0",
						(TbsVersionInfo.getVersionInfo(readerHelper.activity).status == -1) | browser6_0);

				TbsVersionInfo versionInfo6_1 = TbsVersionInfo.getVersionInfo(readerHelper.activity);
				boolean browser6_1 = false;
				try
				{
					if(Long.valueOf(versionInfo6_1.versionName) >= currentTotal6_1)
						browser6_1 = true;
				}
				catch (NumberFormatException e)
				{
					browser6_1 = false;
					e.printStackTrace();
				}
				// Same rule as the 6.0 flag, with 610000 as the code threshold.
				boolean browser6_1Supported = versionInfo6_1.versionCode >= 610000L ? true : browser6_1;
				bundle.putBoolean("browser6.1",
						(TbsVersionInfo.getVersionInfo(readerHelper.activity).status == -1) | browser6_1Supported);

				TbsReaderHelper localTbsReaderWrapper = this.readerHelper.tbsHelper;
				Object obj = this.readerHelper.readerObject;
				beldelin_WebView_Activity activity = this.readerHelper.activity;
				TbsReaderBridge localTbsReaderPlugin =localTbsReaderWrapper.readerEngine;
				if (localTbsReaderPlugin == null)
					Log.e("ReaderWizard", "openFile:Unexpect null object!");

				else
				{
					// openFile gets this activity, the bundle and the helper to draw into; only a
					// Boolean true return counts as opened.
					Object valueObj = localTbsReaderPlugin.callInstance(obj, "openFile",
							new Class<?>[] { Context.class, Bundle.class, FrameLayout.class }, new Object[] {activity,bundle, this.readerHelper });
					if ((valueObj instanceof Boolean))
						bool2 = (Boolean) valueObj;
					else
						Log.e("ReaderWizard", "Unexpect return value type of call openFile!");
				}

				if (bool2)
				{
					// A successful open returns without logging; a failed open or a missing reader
					// logs one message below.
					return;
				}
				message = "OpenFile failed!";
			}
			else
			{
				message = "init failed!";
			}
			Log.e("TbsReaderView", message);
		}
	}
	
	@Override
    public final void onDestroy()
    {
    	// destroy is called on the reader only when both bridge and reader exist, yet readerObject
    	// is cleared either way.
    	super.onDestroy();
    	ReaderViewHelper helper = this.readerHelper;
    	TbsReaderHelper tbsHelper = helper.tbsHelper;
    	if (tbsHelper != null)
    	{
    		Object reader = helper.readerObject;
    		TbsReaderBridge engine = tbsHelper.readerEngine;
    		if (engine != null && reader != null)
    			engine.callInstance(reader, "destroy", new Class<?>[0]);
    		else
    			Log.e("ReaderWizard", "destroy:Unexpect null object!");
    		helper.readerObject = null;
    	}
    	helper.activity = null;
    	// sdkReady is static, so clearing it makes the next reader activity run the loader again
    	// before use.
    	ReaderViewHelper.sdkReady = false;
    	this.container.removeAllViews();
        readerHelper=null;
    }
}
