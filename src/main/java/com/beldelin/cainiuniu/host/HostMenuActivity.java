/*
 * Runs the main screen, with two fragments in one container switched by a radio tab bar, a side
 * drawer with version labels and an exit action, and a back key that must be pressed twice within
 * a second to leave. onCreate builds the layout, then initView attaches the fragments and the tab
 * listener, then initData loads settings and wires the drawer buttons, and last the runtime
 * permissions are requested. Each onResume starts a network request whose successful reply is
 * stored as systemData in the shared AppMain.loginSettings. Fragments and other screens reach the
 * title, note layout and drawer through the static accessors.
 */
package com.beldelin.cainiuniu.host;

import app.command.CoreLoader;

import app.util.ClipboardHelper;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.main.AppMain;

import com.beldelin.cainiuniu.AppComm;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.fragment.HostFragment;
import com.beldelin.cainiuniu.host.fragment.MyFragment;
import com.beldelin.cainiuniu.update.ApkInstaller;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.update.Version_Response;
import com.beldelin.cainiuniu.util.HttpUtil;
import com.beldelin.parent.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import callback.ConfirmCallback;

import app.util.StringUtils;

public class HostMenuActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code, and only a RESULT_OK reply to it goes on to
     * install the file held in ApkInstaller.apkfile.
     */
    private static final int REQUEST_CODE_INSTALL = 1001;

    HostFragment hostFragment;
    /**
     * Set to the current time in milliseconds on every back key press, whether or not that press
     * leads to exiting.
     */
    public long secendtime = 0l;

    // fragment
    MyFragment myFragment;

    /**
     * Holds the transaction begun in initView; once committed it cannot be committed again, so
     * each tab switch begins its own.
     */
    FragmentTransaction transaction;

    private RadioGroup radioderGroup;


    /*侧边栏*/
    private ImageView iv_Btn_left;//打开侧边栏
    private RelativeLayout note_ll;
    private TextView tv_mytitle;
    private TextView exit;
    private LinearLayout rl_update;
    private TextView develop_Tv;
    private TextView tv_version;
    private DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView looks up every view with findViewById and
        // would get null without it.
        setContentView(R.layout.menu_host);

        // initView runs before initData because initData sets text and click listeners on the
        // views that initView finds, such as tv_mytitle and exit.
        initView();
        initData();

        // Request code 101 is the case that onRequestPermissionsResult handles.
        ClipboardHelper.requestPermissionsCompat(this, StringUtils.PERMISSIONS, 101);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so coming back to this screen refreshes systemData
        // when the reply succeeds.
        get_base_Info();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The flag is stored as false when the activity is destroyed, so the persisted settings do
        // not keep it set across this screen's lifetime.
        AppMain.loginSettings.firstCheckUpdateComplete = false;
        AppMain.loginSettings.saveSettings();
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        iv_Btn_left = (ImageView) findViewById(R.id.iv_Btn_left);
        tv_mytitle = (TextView) findViewById(R.id.tv_mytitle);
        note_ll = (RelativeLayout) findViewById(R.id.note_ll);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        rl_update = (LinearLayout) findViewById(R.id.rl_update);
        develop_Tv = (TextView) findViewById(R.id.develop_Tv);
        tv_version = (TextView) findViewById(R.id.tv_version);
        exit = (TextView) findViewById(R.id.exit);


        // Both fragments are taken from the fragment manager when restored, or else created once
        // per initView, and kept in fields, so tab switches reuse the same instances.
        hostFragment = (HostFragment) getSupportFragmentManager().findFragmentByTag("host_Fragment_Tag");
        if (hostFragment == null) {
            hostFragment = new HostFragment();
        }
        myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my_Fragment_Tag");
        if (myFragment == null) {
            myFragment = new MyFragment();
        }


        radioderGroup = findViewById(R.id.main_radio);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction newTransaction = supportFragmentManager.beginTransaction();
        transaction = newTransaction;


//把所有碎片都添加进去，然后再对不需要展示的fragment进行hide隐藏
        if (!hostFragment.isAdded()) {
            newTransaction.add(R.id.fragment_container, hostFragment, "host_Fragment_Tag");
        }
        if (!myFragment.isAdded()) {
            newTransaction.add(R.id.fragment_container, myFragment, "my_Fragment_Tag");
        }
        // Whatever tab was showing before a restore, the screen always starts with the home
        // fragment visible and the other hidden.
        transaction.hide(myFragment);
        transaction.show(hostFragment);
        transaction.commit();

        // Each check change begins a fresh transaction: the home tab hides the note layout and
        // titles the screen 主页, while the square tab shows the note layout and titles it 我的.
        radioderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radiogroup, int radioId) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction tabTransaction = supportFragmentManager.beginTransaction();
                if (radioId == R.id.mainTabs_radio_home) {
                    getNoteLayout(HostMenuActivity.this).setVisibility(View.GONE);
                    getTitleView(HostMenuActivity.this).setText("主页");
                    tabTransaction.hide(myFragment);
                    tabTransaction.show(hostFragment);
                    tabTransaction.commit();
                } else if (radioId == R.id.mainTabs_radio_square) {
                    getTitleView(HostMenuActivity.this).setText("我的");
                    getNoteLayout(HostMenuActivity.this).setVisibility(View.VISIBLE);
                    tabTransaction.hide(hostFragment);
                    tabTransaction.show(myFragment);
                    tabTransaction.commit();
                }
            }
        });

    }

    /**
     * These static accessors return the view fields filled in by initView, so they give null if
     * called before initView has run.
     */
    public static TextView getTitleView(HostMenuActivity activity) {
        return activity.tv_mytitle;
    }

    public static RelativeLayout getNoteLayout(HostMenuActivity activity) {
        return activity.note_ll;
    }

    public static DrawerLayout getDrawerLayout(HostMenuActivity activity) {
        return activity.drawerLayout;
    }


    /**
     * Slides the text up out of view over 300 ms, swaps in the new text, then slides it up from
     * below over another 300 ms, 600 ms in all. With a height of 48 px the view moves from 0 to
     * -48, jumps to +48 after setText, and returns to 0. If the view is not laid out yet its
     * height is 0, so the text changes after 300 ms with no visible motion.
     */
    public void switchTextWithAnimation(final TextView textView, final String newText) {
        // 第一步：将当前文本向上滑出
        ObjectAnimator slideUpAndFadeOut = ObjectAnimator.ofFloat(textView, "translationY", 0f, -textView.getHeight());
        slideUpAndFadeOut.setDuration(300); // 动画时长300ms

        slideUpAndFadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后更新文本内容
                textView.setText(newText);

                // 第二步：将新文本从下向上滑入
                textView.setTranslationY(textView.getHeight());
                // The height is read again here, at the end of the first animation, so a layout
                // change in between changes the slide-in distance.
                ObjectAnimator slideUpAndFadeIn = ObjectAnimator.ofFloat(textView, "translationY", textView.getHeight(), 0f);
                slideUpAndFadeIn.setDuration(300); // 动画时长300ms
                slideUpAndFadeIn.start();
            }
        });

        // 开始第一步动画
        slideUpAndFadeOut.start();
    }

    @Override
    public void initData() {
        super.initData();
        // AppComm is set up with this activity before loginSettings is loaded, and both happen
        // before any view text or listener here reads settings.
        AppComm.getInstanse().init(this);
        AppMain.loginSettings.loadSettings();

        AppMain.isCharging(this);
        tv_mytitle.setText("主页");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is set before the buttons are built, so a tap on 确定 reaches the
                // current onclick.
                mCustomDialog.callback = onclick;
                // A new dialog is built on every tap, and the positive button reads
                // mCustomDialog.callback only when pressed, so it uses whatever callback is set at
                // that moment.
                AlertDialog.Builder builder = new AlertDialog.Builder(HostMenuActivity.this);
                builder.setMessage("确认退出吗？");
                // 确定 reaches the callback; 取消 only closes the dialog.
                builder.setPositiveButton("确定", (dialog, which) -> mCustomDialog.callback.Confirm("", 1));
                builder.setNegativeButton("取消", null);
                mCustomDialog.dialog = builder.create();
                if (mCustomDialog.dialog.isShowing()) {
                    mCustomDialog.dialog.dismiss();
                }
                mCustomDialog.dialog.show();
            }
        });

        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        iv_Btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 侧边栏已打开则关闭，否则打开
                if (getDrawerLayout(HostMenuActivity.this).isDrawerOpen(GravityCompat.START)) {
                    DrawerLayout layout = getDrawerLayout(HostMenuActivity.this);
                    layout.closeDrawer(GravityCompat.START);
                    return;
                }
                DrawerLayout layout = getDrawerLayout(HostMenuActivity.this);
                layout.openDrawer(GravityCompat.START);
            }
        });

        // Appending an empty string turns the value into text; passing a bare int to setText would
        // be read as a string resource id.
        develop_Tv.setText(ApkInstaller.getVersionCode(this) + "");
        tv_version.setText(ApkInstaller.getFullVersionInfo(this) + "");
        // 在主线程清理图片内存缓存
        // initData is called from onCreate, so on that path this runs on the main thread, which
        // clearMemory requires (it throws otherwise).
        Glide.get(this).clearMemory();


    }


    /**
     * Starts at 0, so the first back press is always more than 1000 ms later and only shows the
     * toast. A press at 5000 ms stores 5000 and is consumed; a press at 5600 ms is 600 ms later
     * and goes on to clear the saved results.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            secendtime = secondTime;
            // A gap of exactly 1000 ms does not pass this test, so it counts as the second press.
            if (secondTime - firstTime > 1000) {


                firstTime = secondTime;

                ToastMessage("再按一次退出程序!");

                return true;

            }

            // 清空已保存的各项选号结果
            SharedPreferences.Editor editor = AppMain.p3p5_2Start_Settings.context.getSharedPreferences("START2_SETTINGS", Context.MODE_PRIVATE).edit();

            editor.putString("start2result", "");
            editor.putString("start2resultcont", "");

            editor.putString("start3result", "");
            editor.putString("start3resultcont", "");

            editor.putString("start4result", "");
            editor.putString("start4resultcont", "");

            editor.putString("start5result", "");
            editor.putString("start5resultcont", "");

            editor.putString("gold_bottom", "");
            editor.putInt("gold_checked", 1);

            editor.putString("start5result", "");
            editor.putString("start5resultcont", "");

            editor.putString("p2Combinep3bottom1", "");
            editor.putString("p2Combinep3bottom2", "");
            editor.putString("p2Combinep3bottom3", "");

            editor.putString("p2Combinep3result", "");

            editor.putString("p2Combinep4bottom1", "");
            editor.putString("p2Combinep4bottom2", "");
            editor.putString("p2Combinep4bottom3", "");
            editor.putString("p2Combinep4bottom4", "");
            editor.putString("p2Combinep4bottom5", "");
            editor.putString("p2Combinep4bottom6", "");

            editor.putString("p2Combinep4result", "");

            editor.putString("p2Combinep5bottom1", "");
            editor.putString("p2Combinep5bottom2", "");
            editor.putString("p2Combinep5bottom3", "");
            editor.putString("p2Combinep5bottom4", "");
            editor.putString("p2Combinep5bottom5", "");
            editor.putString("p2Combinep5bottom6", "");
            editor.putString("p2Combinep5bottom7", "");
            editor.putString("p2Combinep5bottom8", "");
            editor.putString("p2Combinep5bottom9", "");
            editor.putString("p2Combinep5bottom10", "");

            editor.putString("p2Combinep5result", "");

            editor.putString("p3Combinep4bottom1", "");
            editor.putString("p3Combinep4bottom2", "");
            editor.putString("p3Combinep4bottom3", "");
            editor.putString("p3Combinep4bottom4", "");

            editor.putString("p3Combinep4result", "");

            editor.putString("p3Combinep5bottom1", "");
            editor.putString("p3Combinep5bottom2", "");
            editor.putString("p3Combinep5bottom3", "");
            editor.putString("p3Combinep5bottom4", "");
            editor.putString("p3Combinep5bottom5", "");
            editor.putString("p3Combinep5bottom6", "");
            editor.putString("p3Combinep5bottom7", "");
            editor.putString("p3Combinep5bottom8", "");
            editor.putString("p3Combinep5bottom9", "");
            editor.putString("p3Combinep5bottom10", "");

            editor.putString("p3Combinep5result", "");

            editor.putString("p4Combinep5bottom1", "");
            editor.putString("p4Combinep5bottom2", "");
            editor.putString("p4Combinep5bottom3", "");
            editor.putString("p4Combinep5bottom4", "");
            editor.putString("p4Combinep5bottom5", "");


            editor.putString("p4Combinep5result", "");

            editor.putString("p2Intersectionp4_1", "");
            editor.putString("p2Intersectionp4_2", "");
            editor.putString("p2Intersectionp4_3", "");
            editor.putString("p2Intersectionp4_4", "");
            editor.putString("p2Intersectionp4_5", "");
            editor.putString("p2Intersectionp4_6", "");
            editor.putString("p2Intersectionp4_7", "");
            editor.putString("p2Intersectionp4_8", "");
            editor.putString("p2Intersectionp4_9", "");
            editor.putString("p2Intersectionp4_10", "");

            editor.putString("p2Intersectionp4_result", "");

            editor.putString("p3Intersectionp4_1", "");
            editor.putString("p3Intersectionp4_2", "");
            editor.putString("p3Intersectionp4_3", "");
            editor.putString("p3Intersectionp4_4", "");
            editor.putString("p3Intersectionp4_5", "");
            editor.putString("p3Intersectionp4_6", "");
            editor.putString("p3Intersectionp4_7", "");
            editor.putString("p3Intersectionp4_8", "");
            editor.putString("p3Intersectionp4_9", "");
            editor.putString("p3Intersectionp4_10", "");

            editor.putString("p3Intersectionp4_result", "");

            editor.putString("p4Intersectionp4_1", "");
            editor.putString("p4Intersectionp4_2", "");
            editor.putString("p4Intersectionp4_3", "");
            editor.putString("p4Intersectionp4_4", "");
            editor.putString("p4Intersectionp4_5", "");
            editor.putString("p4Intersectionp4_6", "");
            editor.putString("p4Intersectionp4_7", "");
            editor.putString("p4Intersectionp4_8", "");
            editor.putString("p4Intersectionp4_9", "");
            editor.putString("p4Intersectionp4_10", "");

            editor.putString("p4Intersectionp4_result", "");

            editor.putString("p5Intersectionp5_1", "");
            editor.putString("p5Intersectionp5_2", "");
            editor.putString("p5Intersectionp5_3", "");
            editor.putString("p5Intersectionp5_4", "");
            editor.putString("p5Intersectionp5_5", "");
            editor.putString("p5Intersectionp5_6", "");
            editor.putString("p5Intersectionp5_7", "");
            editor.putString("p5Intersectionp5_8", "");
            editor.putString("p5Intersectionp5_9", "");
            editor.putString("p5Intersectionp5_10", "");

            editor.putString("p5Intersectionp5_result", "");

            editor.putString("decomposed_combine_e1", "");
            editor.putString("decomposed_combine_result", "");


            // commit writes before it returns, so the reload on the next lines runs only after the
            // emptied values are stored.
            editor.commit();
            // The results in memory are read back, so they match the emptied preferences.
            AppMain.p3p5_2Start_Settings.loadResults();
            // The four code lists are emptied and the update flag is reset, then saveSettings
            // stores this emptied state.
            AppMain.loginSettings.codeListW.clear();
            AppMain.loginSettings.codeListZ.clear();
            AppMain.loginSettings.codeListC.clear();
            AppMain.loginSettings.codeListF.clear();
            AppMain.loginSettings.firstCheckUpdateComplete = false;
            AppMain.loginSettings.saveSettings();
        }

        // Other keys, and a second back press after the clearing above, go on to the default key
        // handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any result other than RESULT_OK, leaves the install step
        // untouched.
        if (requestCode == REQUEST_CODE_INSTALL) {
            if (resultCode == RESULT_OK) {

                ApkInstaller.installApk(HostMenuActivity.this, ApkInstaller.apkfile);

            }

        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Case 101 matches the request made in onCreate; after it, control continues into the
        // default branch, which only breaks.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0) {
                    boolean isShowPermissions = false;
                    //如果是拒绝授权
                    for (int i = 0; i < grantResults.length; i++) {
                        if (permissions[i].equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                isShowPermissions = true;
                            }
                        }


                    }

                    if (isShowPermissions) {
                        // Both callback methods are empty here, so the dialog's buttons trigger
                        // nothing further in this activity.
                        mCustomDialog.showPermissionDialog(HostMenuActivity.this, new ConfirmCallback() {
                            @Override
                            public void Confirm(String text, int type_id) {

                            }

                            public void Concel() {
                            }
                        });
                    }
                } else {
                    // An empty result array, which Android gives when the permission request is
                    // interrupted, lands here and only shows a toast.
                    ToastMessage("不能拒绝权限,影响app 使用");
                }
            default:
                break;
        }
    }

    /**
     * Run by the exit dialog's 确定 button: it saves settings, closes the activities tracked by
     * CoreLoader, asks the activity manager to restart this package, and ends the process with
     * System.exit(0).
     */
    ConfirmCallback onclick = new ConfirmCallback() {
        @Override
        public void Confirm(String text, int type_id) {
            AppMain.loginSettings.saveSettings();
            CoreLoader.getOtherInstance();
            Context context = HostMenuActivity.this;
            try {
                CoreLoader.finishActivities();
                // The string "activity" is the value of Context.ACTIVITY_SERVICE, so this returns
                // the ActivityManager.
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                String packageName = context.getPackageName();
                // An exception thrown from this point or from finishActivities skips the calls
                // after it, and the catch block below does nothing further.
                activityManager.restartPackage(packageName);
                System.exit(0);
            } catch (Exception e) {
            }

        }

        public void Concel() {

        }
    };

    /**
     * 获取初始信息
     */
    public void get_base_Info() {
        // The request goes to UpdateManagernew.app_info_url. A failed request does nothing, so
        // systemData keeps whatever value it already had.
        HttpUtil.asyncGet(UpdateManagernew.app_info_url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status codes from 200 to 299 are parsed; for example 204 is read here,
                // while 304 or 500 goes to the else branch.
                if (200 <= response.code() && response.code() < 300) {
                    Message data = new Message();
                    // 请求成功并且获得服务器的响应报文。
                    String responseContent = response.body().string();
                    Log.d(TAG, "onResponse----------->" + responseContent);
                    Version_Response update;
                    try {
                        // Malformed JSON ends the handler without touching any settings.
                        update = new Gson().fromJson(responseContent, Version_Response.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    // Gson returns null for an empty body, so a blank reply also ends here with
                    // nothing stored.
                    if (update == null) {
                        return;
                    }
                    // Only a code of "1" stores the reply's data as systemData and saves it; "-1"
                    // and every other code leave the settings unchanged.
                    if ("1".equals(update.getCode())) {
                        data.what = 1;
                        data.obj = update;
                        AppMain.loginSettings.systemData = update.getData();
                        AppMain.loginSettings.saveSettings();
                        Log.d(TAG, "update.getData()----------->" + update.getData());
                    } else if ("-1".equals(update.getCode())) {
                    }
                } else {
                    // The response is closed before throwing, so the connection is released even
                    // though the body was never read.
                    response.close();
                    throw new IOException("Unexpected code: " + response);
                }

            }

        });

    }
}
