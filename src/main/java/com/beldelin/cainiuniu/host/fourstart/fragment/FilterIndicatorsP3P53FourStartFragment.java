/*
 * Builds a panel of thirteen custom filter views, two number pickers and reset/confirm buttons,
 * all looked up in initData. initData ends with refresh_layout, so every view exists before its
 * visibility is set. refresh_layout reloads the shared AppMain.loginSettings, seeds a default JSON
 * list of five titles when the stored string is empty, and shows the views whose titles that list
 * holds. get_State_by_Title reports whether a title is enabled, using the same JSON or a fixed
 * default set. The eleven and twelve text views share one lazily built ListPicker, and flag tells
 * its single callback which text view receives the pick.
 */
package com.beldelin.cainiuniu.host.fourstart.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Code_Total_Group_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Code_Total_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_DanMa_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Dan_Group_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_KuaDu_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Re_Test_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Shape_Count_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Shape_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Special_Sign_View;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Two_Code_Total_View;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseFragment;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.util.ListPicker;
import app.listeners.ChoicePropertyListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * P3/P5 四星筛选条件
 */
public class FilterIndicatorsP3P53FourStartFragment extends BaseFragment{

    /**
     * This fragment shows the P3/P5 four-star filter conditions. Which filter views are shown
     * comes from the JSON list in p3p5FourStartSetting. On confirm, the choices are saved to
     * AppMain.loginSettings and the merged result is posted through EventBus.
     */
    public static final String TAG = "FilterIndicatorsFragment";
    /**
     * KuaDu_dv, he_wei_dv and code_distance_dv share one view class. initData gives the latter two
     * the left titles 和尾 and 两码差, and confirm reads all three through getKuaDu and getIsDsCode.
     */
    private P3P5_3Start_Four_KuaDu_View KuaDu_dv;
    private P3P5_3Start_Four_KuaDu_View he_wei_dv;
    private P3P5_3Start_Four_KuaDu_View code_distance_dv;
    private P3P5_3Start_Four_Two_Code_Total_View code_total_dv;
    private P3P5_3Start_Four_Code_Total_Group_View code_total_group;
    private P3P5_3Start_Four_Code_Total_View code_total_value_dv;
    /**
     * position and re_test share one view class. Only position gets a left title in initData, and
     * both are read through getReTestSign on confirm.
     */
    private P3P5_3Start_Four_Re_Test_View position;
    private P3P5_3Start_Four_Re_Test_View re_test;//复试标记
    private P3P5_3Start_Four_DanMa_View danma_dv;
    private P3P5_3Start_Four_Dan_Group_View dan_group;
    private Button reset_button;//重置按钮
    private Button confirm_button;//确认按钮
    private P3P5_3Start_Four_Shape_Count_View shape_Count;
    private P3P5_3Start_Four_Shape_View shapeView;
    private P3P5_3Start_Four_Special_Sign_View special_sign;

    /**
     * stringList11 holds the choices for eleven and is filled by initChoiceData. stringList12 is
     * filled there too, but openTwelveChoices clears and rebuilds it from eleven's value before
     * every twelve picker is shown.
     */
    private List<String> stringList11 = new ArrayList<>();
    private List<String> stringList12 = new ArrayList<>();
    /**
     * Stays null until the first click on eleven or twelve. The same instance then serves both
     * text views.
     */
    ListPicker popChoiceProperty;
    TextView eleven;
    TextView twelve;
    private int flag = 0;//1: 选择eleven的值，2: 选择twelve的值
    /**
     * Reused to parse p3p5FourStartSetting in get_State_by_Title and refresh_layout. The seeding
     * branch of refresh_layout serializes with its own local Gson.
     */
    Gson gson = new Gson();

    /**
     * Returns true when the title is enabled. A stored setting longer than five characters is
     * parsed as a Setting_Item list and searched for the title; a shorter one falls back to a
     * fixed set of six titles. The JSON is parsed again on every call.
     */
    public boolean get_State_by_Title(String title)
    {
        // Strings of length 0 to 5 take the default branch. refresh_layout relies on this: while
        // the stored string is still empty, it calls this method to fill in the states of the
        // seeded items. For example, an empty string gives 胆码 true and 两码差 false.
        if(AppMain.loginSettings.p3p5FourStartSetting.length() > 5)
        {
            // The anonymous TypeToken subclass keeps the generic List<Setting_Item> type, so Gson
            // builds Setting_Item elements rather than generic maps.
            Type type = new TypeToken<List<Setting_Item>>() {
            }.getType();
            List<Setting_Item> data = gson.fromJson(AppMain.loginSettings.p3p5FourStartSetting,type);

            // Case-sensitive exact match; the first matching item returns true, so duplicate
            // titles in the list change nothing.
            for (int i =0; i < data.size(); ++i)
            {
                if(title.equals(data.get(i).getTitle()))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            // Default set: 胆码, 跨度, 和尾, 形态, 定位 and 特殊号. Any other title, such as 两码差 or 和值, falls
            // through to the final return false.
            if (title.equals("胆码")) {
                return true;
            } else if (title.equals("跨度")) {
                return true;
            } else if (title.equals("和尾")) {
                return true;
            } else if (title.equals("形态")) {
                return true;
            } else if (title.equals("定位")) {
                return true;
            } else if (title.equals("特殊号")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置筛选时的下拉列表值
     */
    public void initChoiceData(){
        Log.d(TAG,"initChoiceData");
        // Clearing first keeps repeated calls from appending duplicate choices.
        stringList11.clear();
        stringList12.clear();
        // eleven offers the twelve values "0" through "11".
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

        // Starts as "0" through "12", but the twelve picker always shows the list as rebuilt by
        // openTwelveChoices.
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

    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        Log.d(TAG,"initData");
        eleven = rootView.findViewById(AppResources.id.eleven);
        twelve = rootView.findViewById(AppResources.id.twelve);
        danma_dv = rootView.findViewById(AppResources.id.danma_dv);
        KuaDu_dv = rootView.findViewById(AppResources.id.KuaDu_dv);
        he_wei_dv = rootView.findViewById(AppResources.id.he_wei_dv);
        code_distance_dv = rootView.findViewById(AppResources.id.code_distance_dv);
        code_total_dv = rootView.findViewById(AppResources.id.code_total_dv);
        code_total_group = rootView.findViewById(AppResources.id.code_total_group);
        shapeView = rootView.findViewById(AppResources.id.shape_View);
        special_sign = rootView.findViewById(AppResources.id.special_sign);
        code_total_value_dv = rootView.findViewById(AppResources.id.code_total_value_dv);
        re_test = rootView.findViewById(AppResources.id.re_test);
        position = rootView.findViewById(AppResources.id.position);
        reset_button = rootView.findViewById(AppResources.id.reset_button);
        confirm_button = rootView.findViewById(AppResources.id.confirm_button);
        shape_Count = rootView.findViewById(AppResources.id.shape_Count);
        dan_group = rootView.findViewById(AppResources.id.dan_group);

        // These titles tell apart the views that share a class. KuaDu_dv and re_test get no title
        // here.
        he_wei_dv.setLeft_title("和尾");
        code_distance_dv.setLeft_title("两码差");
        code_total_value_dv.setLeft_title("和值");
        position.setLeft_title("定位");
        // The choice lists must be filled before any picker click can show them.
        initChoiceData();
        eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lazily created on the first click from either text view and then kept for both.
                if (popChoiceProperty == null) {
                    popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
                }

                // flag is set before show, so the shared callback writes the pick into eleven.
                flag = 1;
                popChoiceProperty.show(eleven, stringList11);
            }
        });
        // twelve's choices depend on eleven's current text, so they are rebuilt on every click.
        twelve.setOnClickListener(v -> openTwelveChoices(v));
        //点击重置按钮，清空所有筛选视图中的选择
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the selections. Visibility, loginSettings and storage stay
                // unchanged, and nothing is posted.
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
        //点击确认按钮，保存筛选设置并发送汇总后的筛选条件
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are stored as shown, without parsing or range checks, into
                // elevenStrFour and twelveStrFour.
                String eleven_num = eleven.getText().toString();//选哪个位
                String twelve_num = twelve.getText().toString();//选哪个号
                AppMain.loginSettings.elevenStrFour = eleven_num;
                AppMain.loginSettings.twelveStrFour = twelve_num;
                Map<String,List<PreferenceEntry>> result = new HashMap<>();
                // 1.胆码
                Map preference_1 = danma_dv.getDanMa();
                boolean isAll_1 = danma_dv.isUn_all_check();
                AppMain.loginSettings.readyV = isAll_1;
                // 2.跨度
                Map<String, List<PreferenceEntry>> preference_2 = KuaDu_dv
                        .getKuaDu();
                boolean KuaDuCode = KuaDu_dv.getIsDsCode();
                AppMain.loginSettings.p3p5FourKuaDu = KuaDuCode ;
                boolean isAll_2 = KuaDu_dv.isUn_all_check();
                AppMain.loginSettings.readyW = isAll_2;
                // 3.和尾
                Map<String, List<PreferenceEntry>> preference_3 = he_wei_dv
                        .getKuaDu();
                boolean hewei = he_wei_dv.getIsDsCode();
                AppMain.loginSettings.p3p5FourHeWei = hewei;
                boolean isAll_3 = he_wei_dv.isUn_all_check();
                AppMain.loginSettings.readyX = isAll_3;
                // 4.两码差
                Map<String, List<PreferenceEntry>> preference_4 = code_distance_dv
                        .getKuaDu();
                boolean codeDistance = code_distance_dv.getIsDsCode();
                AppMain.loginSettings.p3p5FourCodeDistance = codeDistance;
                boolean isAll_4 = code_distance_dv.isUn_all_check();
                AppMain.loginSettings.readyY = isAll_4;
                // 5.两码合
                Map preference_5 = code_total_dv
                        .getCode_Total();
                boolean isDs5 = code_total_dv.isDsCode();
                AppMain.loginSettings.p3p5FourCodeTotal = isDs5;
                boolean isAll_5 = code_total_dv.isUn_all_check();
                AppMain.loginSettings.readyZ = isAll_5;
                // 6.两码组合
                Map preference_6 = code_total_group
                        .getCode_Total();
                boolean isDs6 = code_total_group.isDsCode();
                AppMain.loginSettings.p3p5FourCodeGroupTotal = isDs6;
                boolean isAll_6 = code_total_group.isUn_all_check();
                AppMain.loginSettings.readyA0 = isAll_6;
                // 7.形态
                Map preference_7 = shapeView.getShape();
                boolean isDs7 = shapeView.isDsCode();
                AppMain.loginSettings.p3p5FourCodeShape = isDs7;
                boolean isAll_7 = shapeView.isUn_all_check();
                AppMain.loginSettings.readyB0 = isAll_7;
                // 8.特殊号标记
                Map preference_8 = special_sign
                        .getSpecialSign();
                boolean isDs8 = special_sign.isDsCode();
                AppMain.loginSettings.p3p5FourSpecialCode = isDs8;
                boolean isAll_8 = special_sign.isUn_all_check();
                AppMain.loginSettings.readyC0 = isAll_8;
                // 9.和值
                Map preference_9 = code_total_value_dv
                        .getCode_Total();
                boolean isDs9 = code_total_value_dv.isDsCode();
                AppMain.loginSettings.p3p5FourTotalValue = isDs9;
                boolean isAll_9 = code_total_value_dv.isUn_all_check();
                AppMain.loginSettings.readyF0 = isAll_9;
                // 10.定位
                Map preference_10 = position
                        .getReTestSign();
                boolean isDs10 = position.isDsCode();
                AppMain.loginSettings.p3p5FourPosition = isDs10;
                boolean isAll_10 = position.isUn_all_check();
                AppMain.loginSettings.readyE0 = isAll_10;
                // 11.复试标记
                Map preference_11 = re_test
                        .getReTestSign();
                boolean isDs11 = re_test.isDsCode();
                AppMain.loginSettings.p3p5FourReTest = isDs11;
                boolean isAll_11 = re_test.isUn_all_check();
                AppMain.loginSettings.readyD0 = isAll_11;
                // 12.形态个数
                Map preference_12 = shape_Count
                        .getShapeCount();
                boolean isAll_12 = shape_Count.isUn_all_check();
                AppMain.loginSettings.readyG0 = isAll_12;
                // 13.胆组
                Map preference_13 = dan_group
                        .getResult();
                boolean isAll_13 = dan_group.isUn_all_check();
                AppMain.loginSettings.readyH0 = isAll_13;
                // Merged in order 1 to 13 into one HashMap, so a key returned by two views keeps
                // the later value; for example, a key in preference_13 replaces the same key from
                // preference_1. Hidden views are merged too, with whatever selection they still
                // hold.
                result.putAll(preference_1);
                result.putAll(preference_2);
                result.putAll(preference_3);
                result.putAll(preference_4);
                result.putAll(preference_5);
                result.putAll(preference_6);
                result.putAll(preference_7);
                result.putAll(preference_8);
                result.putAll(preference_9);
                result.putAll(preference_10);
                result.putAll(preference_11);
                result.putAll(preference_12);
                result.putAll(preference_13);
                // Persists the picker texts and all flags written above, then the merged map is
                // posted on the default EventBus.
                AppMain.loginSettings.saveSettings();
                EventBus.getDefault().post(result);
            }
        });
        // Must run after every view field above is assigned, since refresh_layout dereferences all
        // thirteen.
        refresh_layout();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"initView");
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // framework attaches the view.
        View view = inflater.inflate(AppResources.layout.filter_indicators_fragment_4start_p3p5layout, container, false);
        return view;
    }


    public void refresh_layout()
    {
        Log.d(TAG, "refresh_layout");
        // All thirteen start hidden. The loop below only ever sets VISIBLE, so a view with no
        // matching title stays GONE.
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

        // Reloads loginSettings before reading p3p5FourStartSetting, so the stored value is the
        // one used.
        AppMain.loginSettings.loadSettings();
        Log.d(TAG, AppMain.loginSettings.p3p5FourStartSetting);
        // Seeding happens only for an exactly empty string.
        if(AppMain.loginSettings.p3p5FourStartSetting.length() == 0)
        {
            List<Setting_Item> data = new ArrayList<>();
            // The string is still empty here, so each state argument comes from
            // get_State_by_Title's default branch, and all five are true. 形态 is in that default
            // set but is not seeded.
            data.add(new Setting_Item(10001, AppResources.mipmap.danma, "胆码", get_State_by_Title("胆码"), 14));
            data.add(new Setting_Item(10002, AppResources.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 13));
            data.add(new Setting_Item(10003, AppResources.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 12));
            data.add(new Setting_Item(10008, AppResources.mipmap.sign, "特殊号", get_State_by_Title("特殊号"),7));
            data.add(new Setting_Item(10010, AppResources.mipmap.position, "定位", get_State_by_Title("定位"),5));
            Gson gson = new Gson();
            String jsondata = gson.toJson(data);
            // The string is now non-empty JSON, so the get_State_by_Title calls below take the
            // JSON branch.
            AppMain.loginSettings.p3p5FourStartSetting = jsondata;
            AppMain.loginSettings.saveSettings();
        }

        Type type = new TypeToken<List<Setting_Item>>() {
        }.getType();
        // The null and empty check that follows skips the loop when nothing was parsed, leaving
        // every view hidden.
        List<Setting_Item> data = gson.fromJson(AppMain.loginSettings.p3p5FourStartSetting,type);

        // Visibility is matched by exact title string. A saved title that is not one of the
        // strings below shows nothing. A view whose title is not in the saved list gets clear()
        // called.
        if(data != null && !data.isEmpty())
        {
            // Each item runs through all thirteen checks, and every non-matching check calls
            // get_State_by_Title, which parses the JSON again. With the seeded five-title list,
            // danma_dv, KuaDu_dv, he_wei_dv, special_sign and position become visible.
            for(Setting_Item item : data)
            {
                if(item.getTitle().equals("胆码"))
                {
                    danma_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("胆码"))
                {
                    danma_dv.clear();
                }

                if (item.getTitle().equals("跨度"))
                {
                    KuaDu_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("跨度"))
                {
                    KuaDu_dv.clear();
                }

                if (item.getTitle().equals("和尾"))
                {
                    he_wei_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("和尾"))
                {
                    he_wei_dv.clear();
                }

                // 和值 and 复试 are neither seeded nor in the default set. With the seeded list,
                // code_total_value_dv and re_test therefore stay hidden and are cleared.
                if (item.getTitle().equals("和值"))
                {
                    code_total_value_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("和值"))
                {
                    code_total_value_dv.clear();
                }

                if (item.getTitle().equals("复试"))
                {
                    re_test.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("复试"))
                {
                    re_test.clear();
                }

                if (item.getTitle().equals("定位"))
                {
                    position.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("定位"))
                {
                    position.clear();
                }

                // The same applies to 两码差, 两码合, 两码组合, 形态个数 and 胆组: their views appear only once a
                // saved list contains that exact title.
                if (item.getTitle().equals("两码差"))
                {
                    code_distance_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("两码差"))
                {
                    code_distance_dv.clear();
                }

                if (item.getTitle().equals("两码合"))
                {
                    code_total_dv.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("两码合"))
                {
                    code_total_dv.clear();
                }
                if (item.getTitle().equals("两码组合"))
                {
                    code_total_group.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("两码组合"))
                {
                    code_total_group.clear();
                }
                if (item.getTitle().equals("特殊号"))
                {
                    special_sign.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("特殊号"))
                {
                    special_sign.clear();
                }
                if (item.getTitle().equals("形态"))
                {
                    shapeView.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("形态"))
                {
                    shapeView.clear();
                }
                if (item.getTitle().equals("形态个数"))
                {
                    shape_Count.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("形态个数"))
                {
                    shape_Count.clear();
                }
                if (item.getTitle().equals("胆组"))
                {
                    dan_group.setVisibility(View.VISIBLE);
                }
                else if (!get_State_by_Title("胆组"))
                {
                    dan_group.clear();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG,"onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Neither orientation case changes anything, so only the superclass handling applies.
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE://横向
                break;
            case Configuration.ORIENTATION_PORTRAIT://纵向
                break;
        }
    }

    ChoicePropertyListener choicePropertyListener = new ChoicePropertyListener() {
        @Override
        public void getDate(String text, int value) {
            // flag 1 routes the pick to eleven. Any other value, including 2 from
            // openTwelveChoices, routes it to twelve.
            if(flag == 1){
                eleven.setText(text);
            }else{
                twelve.setText(text);
            }
        }
    };

    // 以eleven当前的值为起点，生成twelve的可选列表
    private void openTwelveChoices(View view)
    {
        // This picker instance is the same one the eleven click uses.
        if (popChoiceProperty == null) {
            popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
        }

        // flag must be 2 before show, so the callback targets twelve.
        flag = 2;
        String strLev = eleven.getText().toString();
        stringList12.clear();
        // eleven's text must be an integer, or parseInt throws NumberFormatException. The list
        // runs from that value up to 9 when it is 0, and up to 10 otherwise. For example, "3"
        // gives 3 to 10, "0" gives 0 to 9, and "11" gives an empty list because the loop never
        // runs.
        int nLev = Integer.parseInt(strLev);
        int maxLev = nLev == 0? 9 : 10;
        for(int i = nLev;i <= maxLev;i++){
            stringList12.add(i + "");
        }
        popChoiceProperty.show(twelve, stringList12);
    }
}
