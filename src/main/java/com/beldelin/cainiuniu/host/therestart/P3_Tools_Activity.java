/*
 * Hosts three fragments in one container and switches between them by hiding two and showing one,
 * while a radio group and three underline views mark the active tab. The title is chosen from the
 * msg_Code intent extra. The right button opens Setting_Three_Activity for a result, and on return
 * the filter tab is selected and the indicators fragment is refreshed. Back, whether the title
 * button or the key, first returns to the filter tab and finishes only when that tab is already
 * active. An EventBus map event is stored in SettingsStore.codeMapY, then the result tab is shown
 * and refreshed.
 */
package com.beldelin.cainiuniu.host.therestart;

import app.model.PreferenceEntry;
import app.model.SettingsStore;
import app.main.AppMain;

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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.AppResources.id;
import com.beldelin.cainiuniu.host.therestart.fragment.BigBottomSettingP3P53StartFragment;
import com.beldelin.cainiuniu.host.therestart.fragment.FilterIndicatorsP3P53StartFragment;
import com.beldelin.cainiuniu.host.therestart.fragment.FilterResultP3P53StartFragment;
import com.beldelin.parent.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class P3_Tools_Activity extends BaseActivity {

    RadioGroup main_radio;
    RadioButton tabs_radio_fillter, mainTabs_radio_square;

    View tabs_radio_setting_line, tabs_radio_fillter_line, mainTabs_radio_square_line;

    /**
     * These static accessors read the current field values, so after initData rebinds the fields
     * to restored fragments, the listeners get the restored instances rather than the ones created
     * at construction.
     */
    public static BigBottomSettingP3P53StartFragment getBigBottomSettingFragment(P3_Tools_Activity p3_tools_activity) {
        return p3_tools_activity.bigBottomSettingFragment;
    }

    public static FilterIndicatorsP3P53StartFragment getFilterIndicatorsFragment(P3_Tools_Activity p3_tools_activity) {
        return p3_tools_activity.filterIndicatorsFragment;
    }

    public static FilterResultP3P53StartFragment getFilterResultFragment(P3_Tools_Activity p3_tools_activity) {
        return p3_tools_activity.filterResultFragment;
    }

    /**
     * Created eagerly, but initData replaces them with the fragments already held by the
     * FragmentManager when those exist, so these instances may never be attached.
     */
    private FilterIndicatorsP3P53StartFragment filterIndicatorsFragment = new FilterIndicatorsP3P53StartFragment(); // 过滤指标
    private BigBottomSettingP3P53StartFragment bigBottomSettingFragment = new BigBottomSettingP3P53StartFragment(); // 大底设置
    private FilterResultP3P53StartFragment filterResultFragment = new FilterResultP3P53StartFragment(); // 缩水结果

    @Override
    public void initData() {
        super.initData();
        tabs_radio_setting_line = findViewById(id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(id.mainTabs_radio_square_line);
        main_radio = (RadioGroup)findViewById(id.main_radio);
        tabs_radio_fillter = (RadioButton)findViewById(id.tabs_radio_fillter);
        mainTabs_radio_square = (RadioButton)findViewById(id.mainTabs_radio_square);
        tabs_radio_setting_line = findViewById(id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(id.mainTabs_radio_square_line);
        // Each branch makes one underline visible, hides the other two fragments and shows the
        // matching one. Checked ids other than the three handled ones are ignored.
        main_radio.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == id.tabs_radio_setting) {
                    tabs_radio_setting_line.setVisibility(View.VISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getFilterResultFragment(P3_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P3_Tools_Activity.this));
                    transaction.show(getBigBottomSettingFragment(P3_Tools_Activity.this));
                    transaction.commit();
                } else if (checkedId == id.tabs_radio_fillter) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P3_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P3_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P3_Tools_Activity.this));
                    transaction.commit();
                } else if (checkedId == id.mainTabs_radio_square) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P3_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P3_Tools_Activity.this));
                    transaction.show(getFilterResultFragment(P3_Tools_Activity.this));
                    transaction.commit();
                }
            }
        });
        // The initial state marks the filter tab, matching the second transaction below, which
        // shows only filterIndicatorsFragment.
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.VISIBLE);
        mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction= TextRenderer.beginTransaction(fm, fm);
        // The result fragment's tag is taken as the sign that all three fragments were added
        // before, for example when the activity is recreated. The fields are then rebound by tag
        // instead of adding duplicates. The tags here must match the ones used in the add calls.
        if (fm.findFragmentByTag("FilterResultP3P53StartFragment") != null) {
            bigBottomSettingFragment = (BigBottomSettingP3P53StartFragment) fm.findFragmentByTag("BigBottomSettingP3P5Fragment");
            filterIndicatorsFragment = (FilterIndicatorsP3P53StartFragment) fm.findFragmentByTag("FilterIndicatorsFragment");
            filterResultFragment = (FilterResultP3P53StartFragment) fm.findFragmentByTag("FilterResultP3P53StartFragment");
        } else {
            transaction.add(id.fragment_container, bigBottomSettingFragment, "BigBottomSettingP3P5Fragment");
            transaction.add(id.fragment_container, filterIndicatorsFragment, "FilterIndicatorsFragment");
            transaction.add(id.fragment_container, this.filterResultFragment, "FilterResultP3P53StartFragment");
        }
        // This commit runs even when nothing was added. Committed transactions run in order, so
        // the adds happen before the hide and show calls below.
        transaction.commit();

        // Sets the starting visibility so that only filterIndicatorsFragment is shown, whether the
        // fragments were just added or restored.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction2 = TextRenderer.beginTransaction(manager, manager);
        transaction2.hide(bigBottomSettingFragment);
        transaction2.hide(filterResultFragment);
        transaction2.show(filterIndicatorsFragment);
        transaction2.commit();
    }

    /**
     * Read from the msg_Code extra in onCreate before initTitle runs, so the title choice and the
     * settings intent see it; the default is 0.
     */
    int msgCode;

    @Override
    public void initTitle() {
        super.initTitle();


        // Any value other than these three, including the default 0, leaves the title as
        // super.initTitle set it.
        if (msgCode == 10001) {
            mTitle.setText("P3/P5三星缩水工具");
        } else if (msgCode == 10002) {
            mTitle.setText("PK10三星缩水工具");
        } else if (msgCode == 10003) {
            mTitle.setText("11选5三星缩水工具");
        }

        // The filter underline's isShown() serves as the current-tab flag. isShown() is also false
        // if the view or an ancestor is not visible.
        mBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (P3_Tools_Activity.this.tabs_radio_fillter_line.isShown()) {
                    P3_Tools_Activity.this.finish();
                    return;
                }
                // If the button was not already checked, setChecked also fires the group listener,
                // which performs the same switch. The explicit steps below make the switch happen
                // either way.
                P3_Tools_Activity.this.tabs_radio_fillter.setChecked(true);
                P3_Tools_Activity.this.tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                P3_Tools_Activity.this.tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                P3_Tools_Activity.this.mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                fragmentTransaction.hide(getBigBottomSettingFragment(P3_Tools_Activity.this));
                fragmentTransaction.hide(getFilterResultFragment(P3_Tools_Activity.this));
                fragmentTransaction.show(getFilterIndicatorsFragment(P3_Tools_Activity.this));
                fragmentTransaction.commit();
            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("设置");
        iv_Btn_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(P3_Tools_Activity.this, Setting_Three_Activity.class);
                // msgCode is forwarded so the settings screen receives the same mode value; 111 is
                // the request code.
                intent.putExtra("msg_Code", msgCode);

                startActivityForResult(intent, 111);

            }
        });
    }



    // 来自setting的requestCode == 111的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any return, including a cancel via back,
        // selects the filter tab and refreshes the indicators.
        super.onActivityResult(requestCode, resultCode, data);
        tabs_radio_fillter.setChecked(true);
        filterIndicatorsFragment.refresh_layout();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initData.
        setContentView(AppResources.layout.p2_tools_layout);
        // Registered before any event can arrive and unregistered in onDestroy. initTitle runs
        // before initData, which is fine because its listeners only read the views that initData
        // assigns when clicked.
        EventBus.getDefault().register(this);
        msgCode = getIntent().getIntExtra("msg_Code", 0);

        initTitle();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按返回键,不在过滤页时先切回过滤页,否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!tabs_radio_fillter_line.isShown()) {
                tabs_radio_fillter.setChecked(true);
                tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
                fragmentTransaction.hide(bigBottomSettingFragment);
                fragmentTransaction.hide(filterResultFragment);
                fragmentTransaction.show(filterIndicatorsFragment);
                fragmentTransaction.commit();
                // Consuming the key keeps the activity open while it switches back to the filter
                // tab.
                return true;
            }
            // After finish() the key event still goes on to super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收过滤数据,切换到结果页并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyMessageEvent(Map<String, List<PreferenceEntry>> codeMapY) {
        SettingsStore loginSettings = AppMain.loginSettings;
        // The map is stored in the static field before refresh_layout is called below, so it is
        // already in place when the result fragment refreshes.
        SettingsStore.codeMapY = codeMapY;
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
        mainTabs_radio_square_line.setVisibility(View.VISIBLE);
        mainTabs_radio_square.setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = TextRenderer.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.hide(bigBottomSettingFragment);
        fragmentTransaction.hide(filterIndicatorsFragment);
        fragmentTransaction.show(filterResultFragment);
        fragmentTransaction.commit();
        // The fragment is looked up by the tag added in initData. After that method it is the same
        // instance as filterResultFragment.
        FilterResultP3P53StartFragment filterResultP3P53StartFragment = (FilterResultP3P53StartFragment) getSupportFragmentManager().findFragmentByTag("FilterResultP3P53StartFragment");
        filterResultP3P53StartFragment.refresh_layout();
    }

    /**
     * String events posted on the default EventBus are received here and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String massage) {

    }

}
