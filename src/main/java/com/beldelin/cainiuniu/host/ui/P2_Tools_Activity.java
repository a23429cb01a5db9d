/*
 * Hosts a three-tab screen in which each tab shows one of three fragments in a shared container.
 * Switching tabs hides the other two fragments and shows one, all in a single transaction.
 * onCreate reads msgCode from the launching intent, then builds the title bar (initTitle), then
 * binds views and installs the fragments (initData). The underline views also record which tab is
 * active: the back button, the hardware back key and the result handlers all read the filter
 * underline's visibility. Results from the settings screen and Map events delivered through
 * EventBus switch tabs and tell a fragment to refresh.
 */
package com.beldelin.cainiuniu.host.ui;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.model.SettingsStore;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.util.TextRenderer;


import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fragment.BigBottomSettingP3P5Fragment;
import com.beldelin.cainiuniu.host.fragment.FilterIndicatorsP3P5Fragment;
import com.beldelin.cainiuniu.host.fragment.FilterResultP3P5Fragment;
import com.beldelin.cainiuniu.models.SharedViewModel;
import com.beldelin.parent.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class P2_Tools_Activity extends BaseActivity {


    /**
     * Static accessors let the anonymous listeners below reach the activity's fragment fields.
     * They read the field at call time, so they see the instances that initData may swap in from
     * the FragmentManager.
     */
    public static BigBottomSettingP3P5Fragment getBigBottomSettingFragment(P2_Tools_Activity activity) {
        return activity.bigBottomSettingFragment;
    }

    public static FilterIndicatorsP3P5Fragment getFilterIndicatorsFragment(P2_Tools_Activity activity) {
        return activity.filterIndicatorsFragment;
    }

    public static FilterResultP3P5Fragment getFilterResultFragment(P2_Tools_Activity activity) {
        return activity.filterResultFragment;
    }

    /**
     * Screen variant passed in under the "msg_Code" extra, or 0 when the extra is absent. It picks
     * the title and is forwarded to the settings screen.
     */
    int msgCode;
    RadioGroup main_radio;
    RadioButton tabs_radio_fillter, mainTabs_radio_square;
    /**
     * Tab underlines. Every tab switch in this class makes exactly one of them VISIBLE. The filter
     * underline's visibility is what back handling tests to tell whether the filter tab is active.
     */
    View tabs_radio_setting_line, tabs_radio_fillter_line, mainTabs_radio_square_line;


    @Override
    public void initData() {
        super.initData();
        tabs_radio_setting_line = findViewById(AppResources.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(AppResources.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(AppResources.id.mainTabs_radio_square_line);
        main_radio = findViewById(AppResources.id.main_radio);
        tabs_radio_fillter = findViewById(AppResources.id.tabs_radio_fillter);
        mainTabs_radio_square = findViewById(AppResources.id.mainTabs_radio_square);
        tabs_radio_setting_line = findViewById(AppResources.id.tabs_radio_setting_line);
        tabs_radio_fillter_line = findViewById(AppResources.id.tabs_radio_fillter_line);
        mainTabs_radio_square_line = findViewById(AppResources.id.mainTabs_radio_square_line);
        // Every checked-tab change lands here, whether it comes from a tap or from the setChecked
        // calls elsewhere in this class. Ids other than the three tabs fall through with nothing
        // changed.
        main_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (checkedId == AppResources.id.tabs_radio_setting) {
                    tabs_radio_setting_line.setVisibility(View.VISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);
                    FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                    // Each branch hides two fragments and shows one in one committed transaction,
                    // so after it runs only the chosen fragment of the three is visible.
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

                    transaction.hide(getFilterResultFragment(P2_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P2_Tools_Activity.this));
                    transaction.show(getBigBottomSettingFragment(P2_Tools_Activity.this));
                    transaction.commit();


                } else if (checkedId == AppResources.id.tabs_radio_fillter) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

                    FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

                    transaction.hide(getBigBottomSettingFragment(P2_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P2_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P2_Tools_Activity.this));
                    transaction.commit();
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.VISIBLE);


                    FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

                    transaction.hide(getBigBottomSettingFragment(P2_Tools_Activity.this));
                    transaction.hide(getFilterIndicatorsFragment(P2_Tools_Activity.this));
                    transaction.show(getFilterResultFragment(P2_Tools_Activity.this));
                    transaction.commit();
                }
            }
        });


        // The filter tab is the starting tab, but only its underline and fragments are set up
        // here. The radio group's checked button is not touched, so the change listener does not
        // run.
        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.VISIBLE);
        mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

        FragmentManager fm = (FragmentManager) getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

        // When the activity is recreated, the FragmentManager restores fragments under their tags.
        // An existing fragment then replaces the field's fresh instance instead of a duplicate
        // being added. These tags must match the one looked up in onStickyMessageEvent.
        if (fm.findFragmentByTag("BigBottomSettingP3P5Fragment") != null) {
            bigBottomSettingFragment = (BigBottomSettingP3P5Fragment) fm.findFragmentByTag("BigBottomSettingP3P5Fragment");
        } else {
            transaction.add(AppResources.id.fragment_container, bigBottomSettingFragment, "BigBottomSettingP3P5Fragment");
        }
        if (fm.findFragmentByTag("FilterIndicatorsFragment") != null) {
            filterIndicatorsFragment = (FilterIndicatorsP3P5Fragment) fm.findFragmentByTag("FilterIndicatorsFragment");
        } else {
            transaction.add(AppResources.id.fragment_container, filterIndicatorsFragment, "FilterIndicatorsFragment");
        }

        if (fm.findFragmentByTag("FilterResultP3P5Fragment") != null) {
            filterResultFragment = (FilterResultP3P5Fragment) fm.findFragmentByTag("FilterResultP3P5Fragment");
        } else {
            transaction.add(AppResources.id.fragment_container, filterResultFragment, "FilterResultP3P5Fragment");
        }

        // All adds go into one transaction, and commit schedules it rather than running it
        // immediately.
        transaction.commit();


        // A second transaction sets the initial visibility using the field instances, which by now
        // refer to either the restored or the newly added fragments.
        FragmentManager fmc = (FragmentManager) getSupportFragmentManager();
        FragmentTransaction transactionC = TextRenderer.beginTransaction(fmc, fmc);

        transactionC.hide(bigBottomSettingFragment);
        transactionC.hide(filterResultFragment);
        transactionC.show(filterIndicatorsFragment);
        transactionC.commit();

    }


    @Override
    public void initTitle() {
        super.initTitle();

        // The title text depends on msgCode. Any other value, including the default 0, leaves
        // mTitle unchanged here.
        if (msgCode == 10001) {
            mTitle.setText("P3/P5二星缩水工具");

        } else if (msgCode == 10002) {
            mTitle.setText("PK10二星缩水工具");

        } else if (msgCode == 10003) {
            mTitle.setText("11选5二星缩水工具");
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isShown is true only if the filter underline and all its ancestors are visible,
                // so this tests whether the filter tab is active. On that tab, back closes the
                // screen; on any other tab, it returns to the filter tab.
                if (tabs_radio_fillter_line.isShown()) {
                    finish();
                } else {
                    // setChecked also fires the change listener when the checked button actually
                    // changes, which repeats the same hide and show. The explicit steps below
                    // still perform the switch when no change event fires.
                    tabs_radio_fillter.setChecked(true);
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

                    FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

                    transaction.hide(getBigBottomSettingFragment(P2_Tools_Activity.this));
                    transaction.hide(getFilterResultFragment(P2_Tools_Activity.this));
                    transaction.show(getFilterIndicatorsFragment(P2_Tools_Activity.this));
                    transaction.commit();
                }

            }
        });
        iv_Btn_right.setVisibility(View.VISIBLE);
        iv_Btn_right.setText("设置");
        iv_Btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(P2_Tools_Activity.this, Setting_Activity.class);
                intent.putExtra("msg_Code", msgCode);
                // Request code 111 is not checked when the result arrives, because
                // onActivityResult reacts to any returned activity.
                startActivityForResult(intent, 111);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Regardless of request or result code, this returns to the filter tab (through the
        // listener, if the check changes) and has the indicators fragment redraw.
        tabs_radio_fillter.setChecked(true);
        filterIndicatorsFragment.refresh_layout();
    }

    /**
     * These instances are created when the activity object is constructed, so they exist before
     * onCreate. initData either adds them or swaps in restored ones.
     */
    private FilterIndicatorsP3P5Fragment filterIndicatorsFragment = new FilterIndicatorsP3P5Fragment();
    private BigBottomSettingP3P5Fragment bigBottomSettingFragment = new BigBottomSettingP3P5Fragment();
    private FilterResultP3P5Fragment filterResultFragment = new FilterResultP3P5Fragment();
    private SharedViewModel sharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData's findViewById calls.
        setContentView(AppResources.layout.p2_tools_layout);
        // This registration pairs with the unregister call in onDestroy; between the two, matching
        // EventBus posts reach the @Subscribe methods.
        EventBus.getDefault().register(this);

        ViewModelStore viewModelStore = getViewModelStore();
        // Shared factory instance
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
        sharedViewModel = new ViewModelProvider(viewModelStore, factory).get(SharedViewModel.class);

        // msgCode must be read before initTitle, which uses it to pick the title. initTitle's
        // click listeners reference views bound later by initData, which works because the
        // listeners only run after both calls.
        msgCode = getIntent().getIntExtra("msg_Code", 0);
        initTitle();
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {

    }

    /**
     * Receives any posted Map of String to PreferenceEntry lists on the main thread, which the
     * view and fragment calls require. It stores the map in the static SettingsStore.codeMapX and
     * switches to the result tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyMessageEvent(Map<String,  List<PreferenceEntry>> data) {

        SettingsStore loginSettings = AppMain.loginSettings;
        SettingsStore.codeMapX = data;

        tabs_radio_setting_line.setVisibility(View.INVISIBLE);
        tabs_radio_fillter_line.setVisibility(View.INVISIBLE);
        mainTabs_radio_square_line.setVisibility(View.VISIBLE);

        // Checking the result tab also triggers the change listener, which performs the same hide
        // and show.
        mainTabs_radio_square.setChecked(true);

        FragmentManager fm = (FragmentManager) getSupportFragmentManager();
        FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

        transaction.hide(bigBottomSettingFragment);
        transaction.hide(filterIndicatorsFragment);
        transaction.show(filterResultFragment);
        transaction.commit();

        // The result fragment is fetched by the tag used in initData rather than through the
        // field. This local shadows the field of the same name.
        FilterResultP3P5Fragment filterResultFragment = (FilterResultP3P5Fragment) getSupportFragmentManager().findFragmentByTag("FilterResultP3P5Fragment");
        filterResultFragment.refresh_layout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back on a non-filter tab moves to the filter tab and returns true to consume the
                // key. On the filter tab, it finishes the activity and still falls through to
                // super.
                if (!tabs_radio_fillter_line.isShown()) {
                    tabs_radio_fillter.setChecked(true);
                    tabs_radio_setting_line.setVisibility(View.INVISIBLE);
                    tabs_radio_fillter_line.setVisibility(View.VISIBLE);
                    mainTabs_radio_square_line.setVisibility(View.INVISIBLE);

                    FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                    FragmentTransaction transaction = TextRenderer.beginTransaction(fm, fm);

                    transaction.hide(bigBottomSettingFragment);
                    transaction.hide(filterResultFragment);
                    transaction.show(filterIndicatorsFragment);
                    transaction.commit();

                    return true;
                } else {
                    finish();
                }

                break;
            default:
                break;
        }
        // Keys other than back, and back on the filter tab, reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
