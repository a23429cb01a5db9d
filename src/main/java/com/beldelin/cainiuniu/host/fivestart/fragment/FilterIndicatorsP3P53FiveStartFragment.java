/*
 * A filter settings screen that shows up to thirteen indicator panels and a min/max pair, then
 * saves and broadcasts the user's choices. initView inflates the layout, and initData binds the
 * views, fills the pick lists, wires the listeners and finally calls refresh_layout.
 * refresh_layout reads the saved layout JSON, seeding five default titles when it is empty, shows
 * only the panels whose titles it lists and clears the hidden ones. The eleven and twelve views
 * share one ListPicker and one callback, and the flag field tells that callback which view to
 * fill. Confirm copies each panel's flags into AppMain.loginSettings, saves them, then posts every
 * panel's selections merged into one map.
 */
package com.beldelin.cainiuniu.host.fivestart.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.main.AppMain;
import app.model.PreferenceEntry;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Code_Total_Group_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Code_Total_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_DanMa_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Dan_Group_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_KuaDu_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Re_Test_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Shape_Count_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Shape_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Special_Sign_View;
import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Two_Code_Total_View;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import app.util.ListPicker;

import app.listeners.ChoicePropertyListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter settings screen with thirteen indicator panels, a min/max pair picked from lists, and
 * reset and confirm buttons. Confirm saves each panel's flags into AppMain.loginSettings and posts
 * the merged selections through EventBus.
 */
public class FilterIndicatorsP3P53FiveStartFragment extends BaseFragment {
    public static final String TAG = "FilterIndicatorsP3P53FiveStartFragment";
    /**
     * Holds the chosen minimum. It must hold an integer string when twelve is tapped, because
     * showTwelveChoices passes this text to Integer.parseInt, which throws NumberFormatException
     * otherwise.
     */
    TextView eleven;
    /**
     * Holds the chosen maximum, picked from a list built from the current minimum.
     */
    TextView twelve;
    /**
     * Each panel field is bound in initData and starts GONE in refresh_layout; it only becomes
     * visible if its title appears in the saved layout.
     */
    private P3P5_3Start_Five_DanMa_View danma_dv;//胆码
    private P3P5_3Start_Five_KuaDu_View KuaDu_dv;//跨度
    /**
     * Uses the same view class as KuaDu_dv; only the left title set in initData tells the two
     * apart on screen.
     */
    private P3P5_3Start_Five_KuaDu_View he_wei_dv;//和尾
    private P3P5_3Start_Five_KuaDu_View code_distance_dv;//两码差
    private P3P5_3Start_Five_Two_Code_Total_View code_total_dv;//两码合
    private P3P5_3Start_Five_Code_Total_Group_View code_total_group;//两码组合
    private P3P5_3Start_Five_Shape_View shapeView;//形态
    private P3P5_3Start_Five_Special_Sign_View special_sign;//特殊号
    private P3P5_3Start_Five_Code_Total_View code_total_value_dv;//和值
    private P3P5_3Start_Five_Re_Test_View re_test;//复试
    /**
     * Uses the same view class as re_test and differs only by the title "定位" set in initData.
     */
    private P3P5_3Start_Five_Re_Test_View position;//定位
    private P3P5_3Start_Five_Shape_Count_View shape_Count;//形态个数
    private P3P5_3Start_Five_Dan_Group_View dan_group;//胆组
    private Button reset_button;//重置
    private Button confirm_button;//确定

    /**
     * Fixed choices for eleven, filled by initChoiceData.
     */
    private List<String> stringList11 = new ArrayList<>();
    /**
     * Rebuilt by showTwelveChoices on every tap of twelve, so its contents always start at the
     * current minimum.
     */
    private List<String> stringList12 = new ArrayList<>();
    /**
     * Routes the shared picker's result: 1 means eleven opened the picker, and any other value
     * means twelve did. It is 0 until the first tap.
     */
    private int flag = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        // Passes false for attachToRoot because the fragment returns the view and the framework
        // attaches it to the container.
        return inflater.inflate(AppResources.layout.filter_indicators_fragment_5start_p3p5layout, container, false);
    }

    @Override
    public void initData(View v) {
        super.initData(v);
        Log.d(TAG, "initData");
        eleven = v.findViewById(AppResources.id.eleven);
        twelve = v.findViewById(AppResources.id.twelve);
        danma_dv = v.findViewById(AppResources.id.danma_dv);
        KuaDu_dv = v.findViewById(AppResources.id.KuaDu_dv);
        he_wei_dv = v.findViewById(AppResources.id.he_wei_dv);
        code_distance_dv = v.findViewById(AppResources.id.code_distance_dv);
        code_total_dv = v.findViewById(AppResources.id.code_total_dv);
        code_total_group = v.findViewById(AppResources.id.code_total_group);
        shapeView = v.findViewById(AppResources.id.shape_View);
        special_sign = v.findViewById(AppResources.id.special_sign);
        code_total_value_dv = v.findViewById(AppResources.id.code_total_value_dv);
        re_test = v.findViewById(AppResources.id.re_test);
        position = v.findViewById(AppResources.id.position);
        reset_button = v.findViewById(AppResources.id.reset_button);
        confirm_button = v.findViewById(AppResources.id.confirm_button);
        shape_Count = v.findViewById(AppResources.id.shape_Count);
        dan_group = v.findViewById(AppResources.id.dan_group);
        // These four panels reuse view classes shared with other panels, so the title is what
        // distinguishes them for the user.
        he_wei_dv.setLeft_title("和尾");
        code_distance_dv.setLeft_title("两码差");
        code_total_value_dv.setLeft_title("和值");
        position.setLeft_title("定位");

        // Runs before the click listeners are set, so stringList11 is filled before the eleven
        // picker can show it.
        initChoiceData();
        eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created lazily on the first tap of either eleven or twelve, and
                // both paths then reuse the same instance.
                if (popChoiceProperty == null) {
                    popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
                }
                // The flag is set before show so that the callback writes the chosen value into
                // eleven.
                flag = 1;
                popChoiceProperty.show(eleven, stringList11);
            }
        });
        // Taps on twelve go through the inner listener class to showTwelveChoices, which rebuilds
        // the choice list first.
        twelve.setOnClickListener(new FilterIndicatorsP3P53FiveStartFragment.FilterIndicatorClickListener());
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears all thirteen panels whether or not they are visible. It leaves the
                // min/max text and the saved settings unchanged until confirm is pressed.
                danma_dv.clear();
                KuaDu_dv.clear();
                he_wei_dv.clear();
                code_distance_dv.clear();
                code_total_dv.clear();
                code_total_group.clear();
                shapeView.clear();
                special_sign.clear();
                code_total_value_dv.clear();
                position.clear();
                re_test.clear();
                shape_Count.clear();
                dan_group.clear();
            }
        });
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two picker texts are stored as they are shown, as strings.
                String min_ = eleven.getText().toString();
                String max_ = twelve.getText().toString();
                AppMain.loginSettings.elevenStrFive = min_;
                AppMain.loginSettings.twelveStrFive = max_;
                // Each panel below follows the same pattern: read its selection map, read its keep
                // flag (isDsCode or getIsDsCode) into a p3p5Five* field, then read isUn_all_check
                // into a ready* field.
                Map<String, List<PreferenceEntry>> result = new HashMap<>();
                Map<String, List<PreferenceEntry>> dan_ma_dv = danma_dv.getDanMa();//box_0
                AppMain.loginSettings.readyV = danma_dv.isUn_all_check();
                Map<String, List<PreferenceEntry>> kua_du_dv = KuaDu_dv.getKuaDu();//box_1
                AppMain.loginSettings.p3p5FiveKuaDu = KuaDu_dv.getIsDsCode();
                AppMain.loginSettings.readyW = KuaDu_dv.isUn_all_check();
                // The locals here shadow the fields of the same name, so the panel itself has to
                // be reached through FilterIndicatorsP3P53FiveStartFragment.this, while the bare
                // name means the local map.
                Map<String, List<PreferenceEntry>> he_wei_dv = FilterIndicatorsP3P53FiveStartFragment.this.he_wei_dv.getKuaDu();//box_2
                AppMain.loginSettings.p3p5FiveHeWei = FilterIndicatorsP3P53FiveStartFragment.this.he_wei_dv.getIsDsCode();
                AppMain.loginSettings.readyX = FilterIndicatorsP3P53FiveStartFragment.this.he_wei_dv.isUn_all_check();
                Map<String, List<PreferenceEntry>> code_distance_dv = FilterIndicatorsP3P53FiveStartFragment.this.code_distance_dv.getKuaDu();//box_3
                AppMain.loginSettings.p3p5FiveCodeDistance = FilterIndicatorsP3P53FiveStartFragment.this.code_distance_dv.getIsDsCode();
                AppMain.loginSettings.readyY = FilterIndicatorsP3P53FiveStartFragment.this.code_distance_dv.isUn_all_check();
                Map<String, List<PreferenceEntry>> code_total_dv = FilterIndicatorsP3P53FiveStartFragment.this.code_total_dv.getCode_Total();//box_4
                AppMain.loginSettings.p3p5FiveCodeTotal = FilterIndicatorsP3P53FiveStartFragment.this.code_total_dv.isDsCode();
                AppMain.loginSettings.readyZ = FilterIndicatorsP3P53FiveStartFragment.this.code_total_dv.isUn_all_check();
                Map<String, List<PreferenceEntry>> code_total_group = FilterIndicatorsP3P53FiveStartFragment.this.code_total_group.getCode_Total();//box_5
                AppMain.loginSettings.p3p5FiveCodeGroupTotal = FilterIndicatorsP3P53FiveStartFragment.this.code_total_group.isDsCode();
                AppMain.loginSettings.readyA0 = FilterIndicatorsP3P53FiveStartFragment.this.code_total_group.isUn_all_check();
                Map<String, List<PreferenceEntry>> shape = shapeView.getShape();//box_6
                AppMain.loginSettings.p3p5FiveCodeShape = shapeView.isDsCode();
                AppMain.loginSettings.readyB0 = shapeView.isUn_all_check();
                Map<String, List<PreferenceEntry>> special_sign = FilterIndicatorsP3P53FiveStartFragment.this.special_sign.getSpecialSign();//box_7
                AppMain.loginSettings.p3p5FiveSpecialCode = FilterIndicatorsP3P53FiveStartFragment.this.special_sign.isDsCode();
                AppMain.loginSettings.readyC0 = FilterIndicatorsP3P53FiveStartFragment.this.special_sign.isUn_all_check();
                Map<String, List<PreferenceEntry>> code_total_value_dv = FilterIndicatorsP3P53FiveStartFragment.this.code_total_value_dv.getCode_Total();//box_8
                AppMain.loginSettings.p3p5FiveTotalValue = FilterIndicatorsP3P53FiveStartFragment.this.code_total_value_dv.isDsCode();
                AppMain.loginSettings.readyF0 = FilterIndicatorsP3P53FiveStartFragment.this.code_total_value_dv.isUn_all_check();
                Map<String, List<PreferenceEntry>> position = FilterIndicatorsP3P53FiveStartFragment.this.position.getReTestSign();//box_9
                AppMain.loginSettings.p3p5FivePosition = FilterIndicatorsP3P53FiveStartFragment.this.position.isDsCode();
                AppMain.loginSettings.readyE0 = FilterIndicatorsP3P53FiveStartFragment.this.position.isUn_all_check();
                Map<String, List<PreferenceEntry>> re_test = FilterIndicatorsP3P53FiveStartFragment.this.re_test.getReTestSign();//box_10
                AppMain.loginSettings.p3p5FiveReTest = FilterIndicatorsP3P53FiveStartFragment.this.re_test.isDsCode();
                AppMain.loginSettings.readyD0 = FilterIndicatorsP3P53FiveStartFragment.this.re_test.isUn_all_check();
                // shape_Count and dan_group set only their readyG0 and readyH0 flags. They
                // have no keep flag.
                Map<String, List<PreferenceEntry>> shape_Count = FilterIndicatorsP3P53FiveStartFragment.this.shape_Count.getShapeCount();
                AppMain.loginSettings.readyG0 = FilterIndicatorsP3P53FiveStartFragment.this.shape_Count.isUn_all_check();
                Map<String, List<PreferenceEntry>> dan_group = FilterIndicatorsP3P53FiveStartFragment.this.dan_group.getResult();
                AppMain.loginSettings.readyH0 = FilterIndicatorsP3P53FiveStartFragment.this.dan_group.isUn_all_check();
                // The maps are merged in a fixed order, and putAll replaces an existing key. If
                // danma_dv and dan_group both returned the key "k", the list from dan_group would
                // be the one kept.
                result.putAll(dan_ma_dv);
                result.putAll(kua_du_dv);
                result.putAll(he_wei_dv);
                result.putAll(code_distance_dv);
                result.putAll(code_total_dv);
                result.putAll(code_total_group);
                result.putAll(shape);
                result.putAll(special_sign);
                result.putAll(code_total_value_dv);
                result.putAll(position);
                result.putAll(re_test);
                result.putAll(shape_Count);
                result.putAll(dan_group);
                // Settings are written before the post, so the saved flags are already in place
                // when the event is delivered.
                AppMain.loginSettings.saveSettings();
                // Publishes the merged HashMap on the default EventBus.
                EventBus.getDefault().post(result);
            }
        });
        // Runs last because it changes the visibility of, and clears, the panels bound above.
        refresh_layout();
    }

    //选择数据初始化
    public void initChoiceData() {
        Log.d(TAG, "initChoiceData");
        // Clearing first keeps a repeated call from adding the entries twice.
        stringList11.clear();
        stringList12.clear();
        // The minimum can be chosen from 0 through 11, twelve entries in all.
        stringList11.add("0");
        stringList11.add("1");
        stringList11.add("2");
        stringList11.add("3");
        stringList11.add("4");
        stringList11.add("5");
        stringList11.add("6");
        stringList11.add("7");
        stringList11.add("8");
        stringList11.add("9");
        stringList11.add("10");
        stringList11.add("11");


        // Starts as 0 through 12, but showTwelveChoices replaces this content before any list is
        // shown for twelve.
        stringList12.add("0");
        stringList12.add("1");
        stringList12.add("2");
        stringList12.add("3");
        stringList12.add("4");
        stringList12.add("5");
        stringList12.add("6");
        stringList12.add("7");
        stringList12.add("8");
        stringList12.add("9");
        stringList12.add("10");
        stringList12.add("11");
        stringList12.add("12");
    }

    /**
     * The single picker shared by eleven and twelve; it stays null until one of them is first
     * tapped.
     */
    ListPicker popChoiceProperty;
    /**
     * Receives the picked string s; the position index is not used. The flag decides which view
     * gets the text.
     */
    ChoicePropertyListener choicePropertyListener = new ChoicePropertyListener() {
        @Override
        public void getDate(String s, int position) {
            if (flag == 1) {
                eleven.setText(s);
            } else {
                twelve.setText(s);
            }
        }
    };

    /**
     * Delegates to showTwelveChoices so the maximum list is rebuilt from the current minimum on
     * each tap.
     */
    private class FilterIndicatorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showTwelveChoices(view);
        }
    }

    /**
     * Builds the maximum choices from the minimum up to a cap. For min "0" the cap is 9, giving
     * 0..9 (ten items). For min "3" the cap is 10, giving 3..10 (eight items). For min "11" the
     * loop never runs and the picker gets an empty list.
     */
    private void showTwelveChoices(View view) {
        if (popChoiceProperty == null) {
            popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
        }
        // Setting 2 makes the shared callback write into twelve.
        flag = 2;
        String min = eleven.getText().toString();
        stringList12.clear();
        int temp = Integer.parseInt(min);
        int maxFlag;
        // The cap is 9 only when the minimum is 0; any other minimum uses 10.
        if (temp==0){
            maxFlag = 9;
        }else{
            maxFlag = 10;
        }
        // Starting at the minimum keeps every offered maximum at or above it.
        for (int i = temp; i <= maxFlag; i++) {
            stringList12.add(i+"");
        }
        popChoiceProperty.show(twelve, stringList12);
    }

    /**
     * This override and the lifecycle overrides below only call super, and most also log their
     * name.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    public void refresh_layout() {
        Log.d(TAG, "refresh_layout");
        // Every panel starts GONE, so a panel whose title is missing from the saved list, or
        // matches no branch below, stays hidden.
        danma_dv.setVisibility(View.GONE);
        KuaDu_dv.setVisibility(View.GONE);
        he_wei_dv.setVisibility(View.GONE);
        code_distance_dv.setVisibility(View.GONE);
        code_total_dv.setVisibility(View.GONE);
        code_total_group.setVisibility(View.GONE);
        shapeView.setVisibility(View.GONE);
        special_sign.setVisibility(View.GONE);
        code_total_value_dv.setVisibility(View.GONE);
        position.setVisibility(View.GONE);
        re_test.setVisibility(View.GONE);
        shape_Count.setVisibility(View.GONE);
        dan_group.setVisibility(View.GONE);
        // Reloads settings so p3p5FiveStartSetting reflects the last save rather than the in-memory copy.
        AppMain.loginSettings.loadSettings();
        Log.d(TAG,AppMain.loginSettings.p3p5FiveStartSetting);
        // An empty string means no layout has been saved yet, so a default list of five items is
        // built and saved before it is parsed below.
        if (AppMain.loginSettings.p3p5FiveStartSetting.length()==0){
            List<Setting_Item> top_listData = new ArrayList<>();
            // p3p5FiveStartSetting is still empty at this point, so get_State_by_Title uses its built-in title
            // set, and all five calls return true.
            top_listData.add(new Setting_Item(10001, AppResources.mipmap.danma, "胆码", get_State_by_Title("胆码"), 14));
            top_listData.add(new Setting_Item(10002, AppResources.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 13));
            top_listData.add(new Setting_Item(10003, AppResources.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 12));
            top_listData.add(new Setting_Item(10008, AppResources.mipmap.sign, "特殊号", get_State_by_Title("特殊号"), 7));
            top_listData.add(new Setting_Item(10010, AppResources.mipmap.position, "定位", get_State_by_Title("定位"), 5));
            // The default list is serialized with Gson into the same JSON form that is parsed a
            // few lines below.
            String top_item = new Gson().toJson(top_listData);
            AppMain.loginSettings.p3p5FiveStartSetting = top_item;
            AppMain.loginSettings.saveSettings();
        }
        // The anonymous TypeToken subclass keeps the generic type List<Setting_Item>, so Gson
        // builds Setting_Item objects rather than untyped maps.
        Type listType1 = new TypeToken<List<Setting_Item>>() {
        }.getType();
        List<Setting_Item> top_listData = gson.fromJson(AppMain.loginSettings.p3p5FiveStartSetting, listType1);
        // With a null or empty list, neither the show loop nor the clear loop runs, so all panels
        // stay hidden and keep whatever they held.
        if (top_listData != null && !top_listData.isEmpty()){
            for (Setting_Item setting_item : top_listData){
                // Titles are matched exactly. Each item can make at most one panel visible, and
                // duplicate titles simply set the same panel visible again.
                if (setting_item.getTitle().equals("胆码")){
                    danma_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("跨度")){
                    KuaDu_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("和尾")){
                    he_wei_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("和值")){
                    code_total_value_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("复试")){
                    re_test.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("定位")){
                    position.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("两码差")){
                    code_distance_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("两码合")){
                    code_total_dv.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("两码组合")){
                    code_total_group.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("特殊号")){
                    special_sign.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("形态")){
                    shapeView.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("形态个数")){
                    shape_Count.setVisibility(View.VISIBLE);
                }
                if (setting_item.getTitle().equals("胆组")){
                    dan_group.setVisibility(View.VISIBLE);
                }
            }
            // Hidden panels are cleared so that a panel removed from the layout drops any earlier
            // selection before confirm reads it.
            if (danma_dv.getVisibility() != View.VISIBLE) danma_dv.clear();
            if (KuaDu_dv.getVisibility() != View.VISIBLE) KuaDu_dv.clear();
            if (he_wei_dv.getVisibility() != View.VISIBLE) he_wei_dv.clear();
            if (code_total_value_dv.getVisibility() != View.VISIBLE) code_total_value_dv.clear();
            if (re_test.getVisibility() != View.VISIBLE) re_test.clear();
            if (position.getVisibility() != View.VISIBLE) position.clear();
            if (code_distance_dv.getVisibility() != View.VISIBLE) code_distance_dv.clear();
            if (code_total_dv.getVisibility() != View.VISIBLE) code_total_dv.clear();
            if (code_total_group.getVisibility() != View.VISIBLE) code_total_group.clear();
            if (special_sign.getVisibility() != View.VISIBLE) special_sign.clear();
            if (shapeView.getVisibility() != View.VISIBLE) shapeView.clear();
            if (shape_Count.getVisibility() != View.VISIBLE) shape_Count.clear();
            if (dan_group.getVisibility() != View.VISIBLE) dan_group.clear();
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reports whether a title is in the saved layout. Once p3p5FiveStartSetting holds more than 5 characters
     * it is parsed and searched. Shorter text falls back to a fixed set of six titles.
     */
    public boolean get_State_by_Title(String tile){
        // The cutoff is length, not content. An empty list serialized as "[]" has 2 characters, so
        // it uses the built-in titles instead of being parsed.
        if (AppMain.loginSettings.p3p5FiveStartSetting.length()>5) {
            Type listType1 = new TypeToken<List<Setting_Item>>() {
            }.getType();
            // Uses the shared gson field and the same list type as refresh_layout.
            List<Setting_Item> top_listData1 = gson.fromJson(AppMain.loginSettings.p3p5FiveStartSetting, listType1);
            // Returns true at the first matching title; the loop reaches the false below only if
            // no item matches.
            for (int j = 0; j < top_listData1.size(); j++) {
                if (tile.equals(top_listData1.get(j).getTitle())) {
                    return true;
                }
            }
        }else{
            // The built-in set has six titles, including "形态", which is not among the five items
            // refresh_layout seeds.
            if (tile.equals("胆码")){
                return true;
            }
            if (tile.equals("跨度")){
                return true;
            }
            if (tile.equals("和尾")){
                return true;
            }
            if (tile.equals("形态")){
                return true;
            }
            if (tile.equals("定位")){
                return true;
            }
            if (tile.equals("特殊号")){
                return true;
            }
        }
        // Reached when the title is missing from the parsed list or from the built-in set.
        return false;
    }

    /**
     * Instance field initializers run during construction whatever their position in the class, so
     * this instance is ready before initData calls refresh_layout or get_State_by_Title.
     */
    Gson gson = new Gson();
}
