/*
 * Runs a three-tab tool screen: a radio group switches three fragments that share one container,
 * and it switches them only by hiding and showing, never by replacing them. A tab click, the
 * title-bar back arrow, the back key, the settings result and an EventBus map event each set the
 * three indicator lines and run the same kind of hide/show transaction, so the line visibility and
 * the visible fragment must stay in step. The filter-indicators tab is the start tab and the back
 * target, and backing out of it closes the activity. The settings button opens
 * Setting_Four_Activity, and when it returns the filter tab is selected and that fragment
 * refreshed.
 */
package com.beldelin.cainiuniu.host.fourstart;

import app.main.AppMain;
import app.model.SettingsStore;
import app.model.PreferenceEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.TextRenderer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fourstart.fragment.BigBottomSettingP3P5FourStartFragment;
import com.beldelin.cainiuniu.host.fourstart.fragment.FilterIndicatorsP3P53FourStartFragment;
import com.beldelin.cainiuniu.host.fourstart.fragment.FilterResultP3P53FourStartFragment;
import com.beldelin.parent.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class P4_Tools_Activity extends BaseActivity {


    /**
     * The three fragment instances are created with the activity; after a restore from saved state
     * the restored copies replace them. Every tab switch and the static getters reuse them.
     */
    private FilterIndicatorsP3P53FourStartFragment filterIndicatorsFragment = new FilterIndicatorsP3P53FourStartFragment();
    private BigBottomSettingP3P5FourStartFragment bigBottomSettingFragment = new BigBottomSettingP3P5FourStartFragment();
    private FilterResultP3P53FourStartFragment filterResultFragment = new FilterResultP3P53FourStartFragment();
    /**
     * Underline views for the three tabs, and each tab switch sets exactly one of them visible.
     * The back handlers read the filter line's visibility to tell which tab is current, so any new
     * path that changes tabs must update these lines too.
     */
    View tabs_radio_setting_line, tabs_radio_fillter_line, mainTabs_radio_square_line;
    RadioGroup main_radio;
    RadioButton tabs_radio_fillter, mainTabs_radio_square;

    /**
     * Read once in onCreate from the "msg_Code" extra, with 0 when it is absent. It picks the
     * title in initTitle and is passed on to the settings screen.
     */
    int msgCode;

    @Override
    public void initData() {
        super.initData();

        tabs_radio_setting_line = findViewById(AppResources.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(AppResources.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(AppResources.id.mainTabs_radio_square_line);


        main_radio = (RadioGroup) findViewById(AppResources.id.main_radio);
        tabs_radio_fillter = (RadioButton) findViewById(AppResources.id.tabs_radio_fillter);
        mainTabs_radio_square = (RadioButton) findViewById(AppResources.id.mainTabs_radio_square);
        tabs_radio_setting_line = findViewById(AppResources.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(AppResources.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(AppResources.id.mainTabs_radio_square_line);


        // Each branch updates the lines, then hides the other two fragments and shows the chosen
        // one. The fragments are fetched through the static getters at click time, so the listener
        // sees the copies swapped in after a restore.
        main_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == AppResources.id.tabs_radio_setting) {
                    tabs_radio_setting_line.setVisibility(View.VISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getFilterResultFragment(P4_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P4_Tools_Activity.this));
                    transaction.show(getBigBottomSettingFragment(P4_Tools_Activity.this));
                    transaction.commit();


                } else if (checkedId == AppResources.id.tabs_radio_fillter) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P4_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P4_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P4_Tools_Activity.this));
                    transaction.commit();


                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.VISIBLE);


                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P4_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P4_Tools_Activity.this));
                    transaction.show(getFilterResultFragment(P4_Tools_Activity.this));
                    transaction.commit();


                }
            }

        });

        // Start state: the filter tab's line is visible, matching the second transaction below,
        // which shows the filter-indicators fragment.
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.VISIBLE);
        mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
        // Only the result fragment's tag is checked to detect a restore. The lookups below use
        // exactly the tags given to add, including the literal "FilterIndicatorsFragment", so a
        // tag changed in one place must be changed in both.
        if (fragmentManager.findFragmentByTag(FilterResultP3P53FourStartFragment.class.getSimpleName()) != null) {
            // The fragments were restored from saved state, so the restored copies are reused.
            bigBottomSettingFragment = (BigBottomSettingP3P5FourStartFragment) fragmentManager.findFragmentByTag(BigBottomSettingP3P5FourStartFragment.class.getSimpleName());
            filterIndicatorsFragment = (FilterIndicatorsP3P53FourStartFragment) fragmentManager.findFragmentByTag("FilterIndicatorsFragment");
            filterResultFragment = (FilterResultP3P53FourStartFragment) fragmentManager.findFragmentByTag(FilterResultP3P53FourStartFragment.class.getSimpleName());
        } else {
            //固定顺序
            transaction.add(AppResources.id.fragment_container, bigBottomSettingFragment, BigBottomSettingP3P5FourStartFragment.class.getSimpleName());
            transaction.add(AppResources.id.fragment_container, filterIndicatorsFragment, "FilterIndicatorsFragment");
            transaction.add(AppResources.id.fragment_container, filterResultFragment, FilterResultP3P53FourStartFragment.class.getSimpleName());
        }
        // In the restore branch this commits an empty transaction, because the restored fragments
        // are already attached.
        transaction.commit();

        // This visibility transaction runs after both branches, so a restored activity also opens
        // on the filter-indicators fragment whatever tab was visible before.
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction transaction2 = TextRenderer.beginTransaction(fragmentManager2, fragmentManager2);
        transaction2.hide(bigBottomSettingFragment);
        transaction2.hide(filterResultFragment);
        transaction2.show(filterIndicatorsFragment);
        transaction2.commit();


    }


    /**
     * The static getters return the current field rather than a saved reference, so callers get
     * the fragment that was replaced during a restore.
     */
    public static BigBottomSettingP3P5FourStartFragment getBigBottomSettingFragment(P4_Tools_Activity activity) {
        return activity.bigBottomSettingFragment;
    }

    public static FilterIndicatorsP3P53FourStartFragment getFilterIndicatorsFragment(P4_Tools_Activity activity) {
        return activity.filterIndicatorsFragment;
    }

    public static FilterResultP3P53FourStartFragment getFilterResultFragment(P4_Tools_Activity activity) {
        return activity.filterResultFragment;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Only 10001, 10002 and 10003 set a title; any other code, including the default 0, leaves
        // the title as the base initTitle set it.
        if (msgCode == 10001) {
            mTitle.setText("P3/P5四星缩水工具");
        } else if (msgCode == 10002) {
            mTitle.setText("PK10四星缩水工具");
        } else if (msgCode == 10003) {
            mTitle.setText("11选5四星缩水工具");
        }
        // initTitle runs before initData, so this listener may touch the line and tab views only
        // when clicked; by then initData has assigned them.
        mBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // isShown is true only when the line and all its ancestors are visible. When the
                // filter tab is current the arrow closes the screen; otherwise it returns to the
                // filter tab.
                if (tabs_radio_fillter_line.isShown()) {
                    finish();
                }else{
                    // Checking the button fires the group listener only if the selection actually
                    // changes. The explicit steps below repeat the switch, so the lines and
                    // fragments are set even when the listener does not run.
                    tabs_radio_fillter.setChecked(true);

                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);


                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P4_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P4_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P4_Tools_Activity.this));
                    transaction.commit();
                }

            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("设置");
        iv_Btn_right.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(P4_Tools_Activity.this, Setting_Four_Activity.class);
                intent.putExtra("msg_Code", msgCode);
                // The request code 111 is not checked when the result comes back, because
                // onActivityResult reacts to every result.
                startActivityForResult(intent, 111);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any request and result code, including a settings screen closed without saving,
        // so the filter tab is selected and its fragment refreshed either way.
        tabs_radio_fillter.setChecked(true);
        filterIndicatorsFragment.refresh_layout();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.p2_tools_layout);

        //跟着activity的生命周期走 注册事件接收
        EventBus.getDefault().register(this);

        // msgCode must be read before initTitle, because initTitle picks the title from it.
        msgCode = getIntent().getIntExtra("msg_Code", 0);
        initTitle();
        initData();

        AppMain.loginSettings.fillFourDigitCodes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //跟着activity的生命周期走 注销事件接收
        EventBus.getDefault().unregister(this);
    }

    //匹配上post的方法名 都会调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyMessageEvent(Map<String, List<PreferenceEntry>> msgCodeMap) {
        // The posted map replaces the static SettingsStore.codeMapZ before any view work. The
        // screen then switches to the result tab with the same steps a tab click uses.
        SettingsStore.codeMapZ = msgCodeMap;
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
        mainTabs_radio_square_line.setVisibility(View.VISIBLE);

        // Checking this button also fires the group listener when the selection changes, and the
        // listener repeats the same hide/show.
        mainTabs_radio_square.setChecked(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
        transaction.hide(bigBottomSettingFragment);
        transaction.hide(filterIndicatorsFragment);
        transaction.show(filterResultFragment);
        transaction.commit();

        // The result fragment is looked up here by its tag rather than through the field. This
        // event must arrive only after initData has added or restored a fragment under that tag;
        // otherwise the lookup yields null before refresh_layout is called.
        FilterResultP3P53FourStartFragment fragment = (FilterResultP3P53FourStartFragment) getSupportFragmentManager().findFragmentByTag(FilterResultP3P53FourStartFragment.class.getSimpleName());

        fragment.refresh_layout();


    }

    //匹配上post的方法名 都会调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the title-bar arrow. It returns true to consume
        // the key only when it switches back to the filter tab; when it closes the screen, it
        // falls through to super.onKeyDown after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabs_radio_fillter_line.isShown()) {
                finish();
            }else{
                tabs_radio_fillter.setChecked(true);

                tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                mainTabs_radio_square_line.setVisibility(View.INVISIBLE);


                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                transaction.hide(bigBottomSettingFragment);
                transaction.hide(filterResultFragment);
                transaction.show(filterIndicatorsFragment);
                transaction.commit();

                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


}
