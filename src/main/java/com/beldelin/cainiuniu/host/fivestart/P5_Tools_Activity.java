/*
 * Hosts three fragments in one container and switches between them through a three-tab radio
 * group, where each tab has an underline view and only the selected tab's underline and fragment
 * are visible. The filter-indicators tab is the starting tab. The back key and the title back
 * arrow return to it, and they close the screen only when its underline is already showing. The
 * title's right button clears the result fragment and opens Setting_Five_Activity; on return, the
 * filter tab is reselected and refreshed. A Map event posted on EventBus is stored in
 * AppMain.loginSettings.codeMapA and switches the screen to the result tab.
 */
package com.beldelin.cainiuniu.host.fivestart;

import app.main.AppMain;
import app.model.PreferenceEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.fivestart.fragment.BigBottomSettingP3P5FiveStartFragment;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterIndicatorsP3P53FiveStartFragment;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultP3P53FiveStartFragment;
import com.beldelin.parent.base.BaseActivity;

import app.util.TextRenderer;

import java.util.List;
import java.util.Map;

public class P5_Tools_Activity extends BaseActivity  {
    /**
     * The three fragments are created with the activity. initData swaps them for the fragment
     * manager's restored copies when those already exist, so these fields always point at the
     * attached instances.
     */
    private FilterIndicatorsP3P53FiveStartFragment filterIndicatorsFragment =new FilterIndicatorsP3P53FiveStartFragment();
    private BigBottomSettingP3P5FiveStartFragment bigBottomSettingFragment =new BigBottomSettingP3P5FiveStartFragment();
    private FilterResultP3P53FiveStartFragment filterResultFragment =new FilterResultP3P53FiveStartFragment();

    RadioGroup main_radio;
    RadioButton tabs_radio_fillter;
    RadioButton mainTabs_radio_square;
    View tabs_radio_setting_line;
    View tabs_radio_fillter_line;
    View mainTabs_radio_square_line;

    /**
     * Read from the "msg_Code" intent extra, defaulting to 0. Only 10001, 10002 and 10003 change
     * the title; any other value leaves the title set by the base class.
     */
    int msgCode;
    /**
     * These static accessors return the current field values, so the anonymous listeners see the
     * restored fragments after initData has reassigned the fields.
     */
    public static BigBottomSettingP3P5FiveStartFragment getBigBottomSettingFragment(P5_Tools_Activity tools_activity) {
        return tools_activity.bigBottomSettingFragment;
    }
    public static FilterIndicatorsP3P53FiveStartFragment getFilterIndicatorsFragment(P5_Tools_Activity tools_activity) {
        return tools_activity.filterIndicatorsFragment;
    }

    public static FilterResultP3P53FiveStartFragment getFilterResultFragment(P5_Tools_Activity tools_activity) {
        return tools_activity.filterResultFragment;
    }

    @Override
    public void initData() {
        super.initData();
        tabs_radio_setting_line = findViewById(R.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(R.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(R.id.mainTabs_radio_square_line);
        main_radio=(RadioGroup) findViewById(R.id.main_radio);
        tabs_radio_fillter=(RadioButton)findViewById(R.id.tabs_radio_fillter);
        mainTabs_radio_square=(RadioButton)findViewById(R.id.mainTabs_radio_square);
        tabs_radio_setting_line = findViewById(R.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(R.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(R.id.mainTabs_radio_square_line);

        // Each branch shows one underline and hides the other two, then hides two fragments and
        // shows the matching one in a single transaction. A checked id outside these three does
        // nothing.
        main_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tabs_radio_setting) {
                    tabs_radio_setting_line.setVisibility(View.VISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
                    transaction.hide(getFilterResultFragment(P5_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P5_Tools_Activity.this));
                    transaction.show(getBigBottomSettingFragment(P5_Tools_Activity.this));
                    transaction.commit();

                }else  if (checkedId == R.id.tabs_radio_fillter) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P5_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P5_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P5_Tools_Activity.this));
                    transaction.commit();


                }else if (checkedId == R.id.mainTabs_radio_square) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.VISIBLE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P5_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P5_Tools_Activity.this));
                    transaction.show(getFilterResultFragment(P5_Tools_Activity.this));
                    transaction.commit();

                }
            }
        });

        // Sets the starting state to the filter tab before any fragment is attached.
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.VISIBLE);
        mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
        // The result fragment's tag serves as the sign that all three fragments were restored. If
        // it is present, the other two are looked up by their own tags instead of being added
        // again.
        if (supportFragmentManager.findFragmentByTag("FilterResultP3P53FiveStartFragment") != null) {
            // The fragments were restored from saved state, so the restored copies are reused.
            bigBottomSettingFragment = (BigBottomSettingP3P5FiveStartFragment) supportFragmentManager.findFragmentByTag("BigBottomSettingP3P5FiveStartFragment");
            filterIndicatorsFragment = (FilterIndicatorsP3P53FiveStartFragment) supportFragmentManager.findFragmentByTag("FilterIndicatorsP3P53FiveStartFragment");
            filterResultFragment = (FilterResultP3P53FiveStartFragment) supportFragmentManager.findFragmentByTag("FilterResultP3P53FiveStartFragment");
        } else {
            // Each fragment is added with its class name as a tag, so the restore check above and
            // onStickyMessageEvent can find it later.
            transaction.add(R.id.fragment_container, bigBottomSettingFragment,"BigBottomSettingP3P5FiveStartFragment");
            transaction.add(R.id.fragment_container, filterIndicatorsFragment,"FilterIndicatorsP3P53FiveStartFragment");
            transaction.add(R.id.fragment_container, filterResultFragment,"FilterResultP3P53FiveStartFragment");
        }
        transaction.commit();

        // The visibility is set in a second transaction that uses the fields as reassigned above.
        // Both the newly added and the restored fragments therefore start with only the filter
        // indicators shown.
        FragmentManager supportFragmentManager1 = getSupportFragmentManager();
        FragmentTransaction transaction1 = TextRenderer.beginTransaction(supportFragmentManager1, supportFragmentManager1);
        transaction1.hide(bigBottomSettingFragment);
        transaction1.hide(filterResultFragment);
        transaction1.show(filterIndicatorsFragment);
        transaction1.commit();
    }

    @Override
    public void initTitle() {
        super.initTitle();

        // For example, msgCode 10002 from the launching intent gives the PK10 title. This works
        // because onCreate reads the extra before calling initTitle.
        if (msgCode==10001){
            mTitle.setText("P3/P5五星缩水工具");
        }else if(msgCode==10002){
            mTitle.setText("PK10五星缩水工具");
        }else if(msgCode==10003){
            mTitle.setText("11选5五星缩水工具");
        }
        // Mirrors the back-key handling in onKeyDown: it finishes when the filter tab is active,
        // and otherwise switches back to it.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tabs_radio_fillter_line.isShown()){
                    // 存在
                    finish();
                }else{
                    // 不存在
                    tabs_radio_fillter.setChecked(true);
                    // These explicit steps are needed because setChecked does not fire the group
                    // listener when the radio is already checked. Without them the underline and
                    // fragment state could stay on another tab.
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
                    transaction.hide(getBigBottomSettingFragment(P5_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P5_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P5_Tools_Activity.this));
                    transaction.commit();

                }


            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("设置");
        iv_Btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result fragment's layout is cleared before the settings screen opens,
                // because new settings make the old results stale.
                getFilterResultFragment(P5_Tools_Activity.this).clear_layout();
                Intent intent = new Intent(P5_Tools_Activity.this, Setting_Five_Activity.class);
                startActivityForResult(intent,111);
            }
        });

    }


    /**
     * requestCode and resultCode are not checked, so any returning activity, including a cancelled
     * settings screen, switches to the filter tab and refreshes its indicators.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        tabs_radio_fillter.setChecked(true);
        filterIndicatorsFragment.refresh_layout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up in initData and initTitle, as well as
        // fragment_container.
        setContentView(R.layout.p2_tools_layout);
        // Registration is paired with unregister in onDestroy. The subscriber methods below depend
        // on it.
        EventBus.getDefault().register(this);
        // This must run before initTitle, which picks the title from msgCode.
        msgCode =this.getIntent().getIntExtra("msg_Code",0);

        initTitle();
        initData();
        // Settings are loaded only after the views and fragments have been set up.
        AppMain.loginSettings.loadSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the filter tab is active, the call falls through to super.onKeyDown after finish.
        // Otherwise the key is consumed with true after switching back to the filter tab.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabs_radio_fillter_line.isShown()){
                // 存在
                finish();
            }else{
                // 不存在
                tabs_radio_fillter.setChecked(true);
                tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
                transaction.hide(bigBottomSettingFragment);
                transaction.hide(filterResultFragment);
                transaction.show(filterIndicatorsFragment);
                transaction.commit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * String events are received on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

    }

    /**
     * Runs on the main thread because it changes views and fragments. It replaces the shared
     * codeMapA with the posted map, then brings the result tab forward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyMessageEvent(Map<String, List<PreferenceEntry>> event) {

        AppMain.loginSettings.codeMapA=event;

        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
        mainTabs_radio_square_line.setVisibility(View.VISIBLE);
        // Checking the radio may also fire the group listener, which performs the same hide and
        // show. The transaction below still applies it in case the radio was already checked.
        mainTabs_radio_square.setChecked(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.hide(bigBottomSettingFragment);
        transaction.hide(filterIndicatorsFragment);
        transaction.show(filterResultFragment);
        transaction.commit();

        // The fragment is fetched by tag rather than through the field. Either way this is the
        // instance that initData added or restored.
        FilterResultP3P53FiveStartFragment filterResultP3P5Fragment= ((FilterResultP3P53FiveStartFragment) getSupportFragmentManager().findFragmentByTag("FilterResultP3P53FiveStartFragment"));
        filterResultP3P5Fragment.refresh_layout();

    }

}
