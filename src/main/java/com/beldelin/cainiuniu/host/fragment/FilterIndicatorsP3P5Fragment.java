/*
 * Builds a screen of thirteen filter views and two range TextViews, where saved settings decide
 * which filters are shown and a confirm button publishes the user's choices. initData binds the
 * views, fills the picker lists, wires the two range pickers and the reset and confirm buttons,
 * and then calls refresh_layout. refresh_layout reloads AppMain.loginSettings, writes a default
 * list of five enabled filters when none is stored, and shows only the views whose titles appear
 * in that list. Confirm copies the range text and each view's flags into AppMain.loginSettings,
 * saves them, merges every view's selection map into one HashMap and posts it on the default
 * EventBus. Both range pickers share one ListPicker and one flag field, and the flag routes each
 * picked value to the right TextView.
 */
package com.beldelin.cainiuniu.host.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.AppMain;
import app.model.PreferenceEntry;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import app.util.ListPicker;
import app.listeners.ChoicePropertyListener;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.cainiuniu.view.P3P5_3Start_Code_Total_Group_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Code_Total_Value_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Code_Total_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_DanMa_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Dan_Group_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_KuaDu_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Re_Test_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Shape_Count_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Shape_View;
import com.beldelin.cainiuniu.view.P3P5_3Start_Special_Sign_View;
import com.beldelin.parent.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterIndicatorsP3P5Fragment extends BaseFragment {

    /**
     * Log tag used by every lifecycle and setup message here; it differs from the class name, so
     * log filters must use this exact string.
     */
    public static final String TAG = "FilterIndicatorsFragment";
    private LinearLayout content_ll;
    /**
     * Filter views bound in initData; refresh_layout hides or shows each one, and the reset and
     * confirm buttons reach them through the static getters at the end of the class.
     */
    private P3P5_3Start_DanMa_View danma_dv;
    private P3P5_3Start_KuaDu_View KuaDu_dv;
    /**
     * he_wei_dv and code_distance_dv reuse KuaDu_dv's view class, so only the left titles set in
     * initData tell them apart on screen.
     */
    private P3P5_3Start_KuaDu_View he_wei_dv;
    private P3P5_3Start_KuaDu_View code_distance_dv;
    private P3P5_3Start_Code_Total_View code_total_dv;
    private P3P5_3Start_Code_Total_Group_View code_total_group;
    private P3P5_3Start_Code_Total_Value_View code_total_value_dv;
    private P3P5_3Start_Re_Test_View re_test;
    /**
     * position reuses re_test's view class; its left title is set in initData.
     */
    private P3P5_3Start_Re_Test_View position;
    private P3P5_3Start_Shape_View shapeView;
    private  P3P5_3Start_Shape_Count_View shape_Count;
    private P3P5_3Start_Dan_Group_View dan_group;
    private P3P5_3Start_Special_Sign_View special_sign;
    private Button reset_button;
    private Button confirm_button;
    /**
     * Single picker shared by both range TextViews, created with the current activity on the first
     * tap of either one and reused after that.
     */
    ListPicker popChoiceProperty;
    /**
     * Range start and end; the start text is parsed as an int when the end picker opens, and both
     * texts are saved unparsed on confirm.
     */
    TextView eleven;
    TextView twelve;
    /**
     * Picker options: stringList11 stays 0..11, while stringList12 is rebuilt from the start value
     * every time the end picker opens.
     */
    private List<String> stringList11 = new ArrayList<>();
    private List<String> stringList12 = new ArrayList<>();
    /**
     * Which TextView the next picker result updates: 1 for eleven, 2 for twelve. It starts at 0,
     * which the listener treats like 2, so a result that arrives before any tap goes to twelve.
     */
    private int flag = 0;
/**
 * Shared Gson that parses the stored settings JSON in get_State_by_Title and refresh_layout.
 */
Gson gson = new Gson();
    private Map<Integer, View> viewMap = new HashMap<>();
LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);


    /**
     * Callback the ListPicker fires with the chosen string; it reads flag when it runs, so the
     * most recent tap decides which TextView changes.
     */
    ChoicePropertyListener choicePropertyListener = new ChoicePropertyListener() {
        @Override
        public void getDate(String str, int choicePosition) {
            // flag 1: the start picker is open, otherwise the end picker
            if (flag == 1) {
                eleven.setText(str);
            } else {
                twelve.setText(str);
            }
        }
    };

    /**
     * Empty public constructor, which Android needs to recreate the fragment.
     */
    public FilterIndicatorsP3P5Fragment() {

    }

    /**
     * Inflates the layout without attaching it to container; the child views are looked up later
     * in initData.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        View view = inflater.inflate(R.layout.filter_indicators_fragment_p3p5layout, container, false);
        return view;
    }

    /**
     * onCreate, onResume, onDestroy and onDetach only log and defer to the superclass; none of
     * them saves or restores any field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    /**
     * Does not call refresh_layout; within this class only initData does, so visibility is decided
     * when the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

    }

    /**
     * setUserVisibleHint and onConfigurationChanged only pass through to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Refills both picker lists from scratch, clearing first so repeated calls do not duplicate
     * entries: stringList11 becomes 0..11 and stringList12 becomes 0..12.
     */
    public void initChoiceData() {
        Log.d(TAG, "initChoiceData");
        stringList11.clear();
        stringList12.clear();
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
        stringList12.add("11");stringList12.add("12");
    }

    /**
     * Reports whether a filter title is enabled. When the stored p3p5TwoStartSetting JSON is
     * longer than five characters, it is parsed and the title counts as enabled if any item
     * carries exactly that title. Otherwise six hard-coded titles return true and every other
     * title returns false. For example, a stored "[]" is only two characters long, so the defaults
     * apply: "胆码" returns true and "两码差" returns false.
     */
    public boolean get_State_by_Title(String title) {
        // refresh_layout calls this only while the stored string has length 0, so those calls
        // always take the default branch.
        if(AppMain.loginSettings.p3p5TwoStartSetting.length()>5) {
            Type type = new TypeToken<List<Setting_Item>>() {
            }.getType();
            List<Setting_Item> list = gson.fromJson(AppMain.loginSettings.p3p5TwoStartSetting, type);
            for (int i = 0; i < list.size(); i++) {
                // Only the item's title is compared, and the match is exact; the item's other
                // fields are not consulted.
                if (title.equals(list.get(i).getTitle())) {
                    return true;
                }
            }
        }else{
            // defaults when no settings have been stored yet
            if (title.equals("胆码")) {
                return true;
            } else if (title.equals("跨度")) {
                return true;
            } else if (title.equals("和尾")) {
                return true;
            }
            else if (title.equals("形态")) {
                return true;
            } else if (title.equals("定位")) {
                return true;
            }
            else if (title.equals("特殊号")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds every view, sets titles on the views that share a class, prepares the picker lists and
     * listeners, and only then calls refresh_layout, because refresh_layout changes visibility on
     * these fields and would throw NullPointerException on unbound ones.
     */
    @Override
    public void initData(View view) {
        super.initData(view);
        Log.d(TAG, "initData");
        eleven = view.findViewById(R.id.eleven);
        twelve = view.findViewById(R.id.twelve);
        danma_dv = view.findViewById(R.id.danma_dv);
        KuaDu_dv = view.findViewById(R.id.KuaDu_dv);
        he_wei_dv = view.findViewById(R.id.he_wei_dv);
        code_distance_dv = view.findViewById(R.id.code_distance_dv);
        code_total_dv = view.findViewById(R.id.code_total_dv);
        code_total_group = view.findViewById(R.id.code_total_group);
        shapeView = view.findViewById(R.id.shape_View);
        special_sign = view.findViewById(R.id.special_sign);
        code_total_value_dv = view.findViewById(R.id.code_total_value_dv);
        re_test = view.findViewById(R.id.re_test);
        position = view.findViewById(R.id.position);
        shape_Count = view.findViewById(R.id.shape_Count);
        dan_group = view.findViewById(R.id.dan_group);

        reset_button = view.findViewById(R.id.reset_button);
        confirm_button = view.findViewById(R.id.confirm_button);
        // he_wei_dv and code_distance_dv share KuaDu_dv's class and position shares re_test's, so
        // these left titles set them apart; code_total_value_dv gets its title here as well.
        he_wei_dv.setLeft_title("和尾");
        code_distance_dv.setLeft_title("两码差");
        code_total_value_dv.setLeft_title("和值");
        position.setLeft_title("定位");
        initChoiceData();
        // Opening the start picker sets flag to 1 before showing the list, so the picked value
        // lands in eleven.
        eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popChoiceProperty == null) {
                    popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
                }
                flag = 1;
                popChoiceProperty.show(eleven, stringList11);
            }
        });
        // The end picker builds its options from the current start value; see showTwelveChoices.
        twelve.setOnClickListener(this::showTwelveChoices);
        // Reset clears all thirteen views, shown or hidden; it leaves the range text and
        // loginSettings untouched, so nothing is written until confirm is pressed.
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDanmaDv(FilterIndicatorsP3P5Fragment.this).clear();
                getKuaDuDv(FilterIndicatorsP3P5Fragment.this).clear();
                getHeWeiDv(FilterIndicatorsP3P5Fragment.this).clear();
                getCodeDistanceDv(FilterIndicatorsP3P5Fragment.this).clear();
                getCodeTotalDv(FilterIndicatorsP3P5Fragment.this).clear();
                getCodeTotalGroup(FilterIndicatorsP3P5Fragment.this).clear();
                getShapeView(FilterIndicatorsP3P5Fragment.this).clear();
                getSpecialSign4(FilterIndicatorsP3P5Fragment.this).clear();
                getCodeTotalValueDv(FilterIndicatorsP3P5Fragment.this).clear();
                getPosition(FilterIndicatorsP3P5Fragment.this).clear();
                getReTest(FilterIndicatorsP3P5Fragment.this).clear();
                getShapeCount4(FilterIndicatorsP3P5Fragment.this).clear();
                getDanGroup(FilterIndicatorsP3P5Fragment.this).clear();
            }
        });
        // Writes the range and each view's flags into loginSettings. It then merges every view's
        // selection map into one map and posts it through EventBus.
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range text is stored exactly as the TextViews show it, without any parsing
                // or check that start is not above end.
                String start = eleven.getText().toString();
                String end = twelve.getText().toString();
                AppMain.loginSettings.elevenStrTwo= start;
                AppMain.loginSettings.twelveStrTwo= end;
                // Raw map that receives every view's selections; each view's flags go to their own
                // loginSettings fields as that view is read.
                Map result = new HashMap<>();
Map<String , String > danma_result = getDanmaDv(FilterIndicatorsP3P5Fragment.this).getDanMa();
// The readyV through readyH0 fields each record one view's un_all_check state, one field per view.
AppMain.loginSettings.readyV = getDanmaDv(FilterIndicatorsP3P5Fragment.this).isUn_all_check();

            boolean kuadu_bool;
            // The KuaDu, he_wei and code-distance views share one class, so each of them returns
            // List<PreferenceEntry> values from getKuaDu plus a getIsDsCode flag.
            Map<String , List<PreferenceEntry> > kuadu_result = getKuaDuDv(FilterIndicatorsP3P5Fragment.this).getKuaDu();

            kuadu_bool = getKuaDuDv(FilterIndicatorsP3P5Fragment.this).getIsDsCode();

            AppMain.loginSettings.p3p5KuaDu = kuadu_bool;
            AppMain.loginSettings.readyW = getKuaDuDv(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            boolean he_wei_bool;
            Map<String , List<PreferenceEntry> > he_wei_result = getHeWeiDv(FilterIndicatorsP3P5Fragment.this).getKuaDu();
            he_wei_bool = getHeWeiDv(FilterIndicatorsP3P5Fragment.this).getIsDsCode();

            AppMain.loginSettings.p3p5HeWei = he_wei_bool;
            AppMain.loginSettings.readyX = getHeWeiDv(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            boolean code_distance_bool;
            Map<String , List<PreferenceEntry> > code_distance_result = getCodeDistanceDv(FilterIndicatorsP3P5Fragment.this).getKuaDu();

            code_distance_bool = getCodeDistanceDv(FilterIndicatorsP3P5Fragment.this).getIsDsCode();

            AppMain.loginSettings.p3p5CodeDistance = code_distance_bool;
            AppMain.loginSettings.readyY = getCodeDistanceDv(FilterIndicatorsP3P5Fragment.this).isUn_all_check();

            Map<String , String > code_total_result = getCodeTotalDv(FilterIndicatorsP3P5Fragment.this).getCode_Total();
            AppMain.loginSettings.readyZ = getCodeTotalDv(FilterIndicatorsP3P5Fragment.this).isUn_all_check();

            boolean eight_banker_bool;
            eight_banker_bool = getCodeTotalDv(FilterIndicatorsP3P5Fragment.this).isDsCode();
            // ten_banker_bool is declared here but only gets its value from the code-total-group
            // view below.
            boolean ten_banker_bool;

            AppMain.loginSettings.p3p5CodeTotal = eight_banker_bool;
            Map<String , String > code_Total_group = getCodeTotalGroup(FilterIndicatorsP3P5Fragment.this).getCode_Total();
            ten_banker_bool = getCodeTotalGroup(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5CodeGroupTotal = ten_banker_bool;
            AppMain.loginSettings.readyA0 = getCodeTotalGroup(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            Map<String, String> shape_result = getShapeView(FilterIndicatorsP3P5Fragment.this).getShape();
            boolean shape_bool = getShapeView(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5CodeShape = shape_bool;
            AppMain.loginSettings.readyB0 = getShapeView(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
Map<String, String> special_sign_result = getSpecialSign4(FilterIndicatorsP3P5Fragment.this).getSpecialSign();
    boolean special_sign_bool = getSpecialSign4(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5SpecialCode = special_sign_bool;
            AppMain.loginSettings.readyC0 = getSpecialSign4(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            Map<String , String > code_total_value_few = getCodeTotalValueDv(FilterIndicatorsP3P5Fragment.this).getCode_Total();
            boolean code_total_value_result = getCodeTotalValueDv(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5TotalValue = code_total_value_result;
            // This one view's un_all_check is read as a field, while the other views go through
            // isUn_all_check().
            AppMain.loginSettings.readyF0 = getCodeTotalValueDv(FilterIndicatorsP3P5Fragment.this).un_all_check;
            // This local named position shadows the position field for the rest of the method; it
            // holds the position view's map, not the view.
            Map<String , String > position = getPosition(FilterIndicatorsP3P5Fragment.this).getReTestSign();
            boolean position_result = getPosition(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5Position = position_result;
            AppMain.loginSettings.readyE0 = getPosition(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            Map<String , String > copyQuestion_result = getReTest(FilterIndicatorsP3P5Fragment.this).getReTestSign();
            boolean copyQuestion_result_bool = getReTest(FilterIndicatorsP3P5Fragment.this).isDsCode();
            AppMain.loginSettings.p3p5ReTest = copyQuestion_result_bool;
            AppMain.loginSettings.readyD0 = getReTest(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            Map<String , String > shapeCount_result = getShapeCount4(FilterIndicatorsP3P5Fragment.this).getShapeCount();
            AppMain.loginSettings.readyG0 = getShapeCount4(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            Map<String , String > dan_group_count_result = getDanGroup(FilterIndicatorsP3P5Fragment.this).getResult();
            AppMain.loginSettings.readyH0 = getDanGroup(FilterIndicatorsP3P5Fragment.this).isUn_all_check();
            // putAll runs in this fixed order, so when two views use the same key the later view's
            // value replaces the earlier one; dan_group's map is applied last.
            result.putAll(danma_result);
            result.putAll(kuadu_result);
            result.putAll(he_wei_result);
            result.putAll(code_distance_result);
            result.putAll(code_total_result);
            result.putAll(code_Total_group);
            result.putAll(shape_result);
            result.putAll(special_sign_result);
            result.putAll(code_total_value_few);
            result.putAll(position);
            result.putAll(copyQuestion_result);
            result.putAll(shapeCount_result);
            result.putAll(dan_group_count_result);
            // Every loginSettings field is assigned and saveSettings is called before the post, so
            // the settings already hold this click's values when subscribers get the map.
            AppMain.loginSettings.saveSettings();
            EventBus.getDefault().post(result);

            }
        });
        refresh_layout();

    }

    /**
     * Static accessors that hand out the fragment's private state; each takes the fragment
     * instance and returns the current field.
     */
    public static List getStringList11(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.stringList11;
    }

    /**
     * Returns the routing value for the next picker result: 0 before any tap, 1 for eleven, 2 for
     * twelve.
     */
    public static int getFlag(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.flag;
    }

    /**
     * Sends the next picker result to eleven without opening the picker; it sets the same value
     * the start TextView's click sets.
     */
    public static void setElevenFlag(FilterIndicatorsP3P5Fragment fragment) {
        fragment.flag =1;
    }

    /**
     * Builds end-picker options from the start value up to 10, or up to 9 when start is 0. A start
     * of "3" gives 3..10, "0" gives 0..9, and "11" gives an empty list because the loop never
     * runs. The start text must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    private void showTwelveChoices(View view) {
        if (popChoiceProperty == null) {
            popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
        }
        // flag is set before show, so the callback writes the pick to twelve.
        flag = 2;
        String start = eleven.getText().toString();
        // Clearing drops the 0..12 list from initChoiceData; only the computed range is offered.
        stringList12.clear();
        int eleven_int = Integer.parseInt(start);
        int len = 10;
        if (eleven_int == 0) {
            len = 9;
        }
        for (int i = eleven_int; i <= len; i++) {
            stringList12.add(i + "");
        }
        popChoiceProperty.show(twelve, stringList12);
    }



    /**
     * Hides every view first and then shows only those whose titles are in the stored list, so a
     * filter dropped from the settings disappears on the next call. When the stored string is
     * empty, it first writes and saves a default list of five items, so later calls parse that
     * list instead.
     */
    public void refresh_layout() {
        Log.d(TAG, "refresh_layout");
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
        // loadSettings runs before the string is read, so the length check below uses freshly
        // loaded values.
        AppMain.loginSettings.loadSettings();
        Log.d(TAG , AppMain.loginSettings.p3p5TwoStartSetting);
        if(AppMain.loginSettings.p3p5TwoStartSetting.length() == 0) {
            // Each default item's enabled argument comes from get_State_by_Title, which here takes
            // the default branch because the stored string is empty, so all five items are true.
            List<Setting_Item> list = new ArrayList<>();
            list.add(new Setting_Item(10001, R.mipmap.danma, "胆码", get_State_by_Title("胆码"), 14));
            list.add(new Setting_Item(10002, R.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 13));
            list.add(new Setting_Item(10003, R.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 12));
            list.add(new Setting_Item(10011, R.mipmap.sign, "特殊号", get_State_by_Title("特殊号"), 7));
            list.add(new Setting_Item(10013, R.mipmap.position, "定位", get_State_by_Title("定位"), 5));
            String objectMapper =  new Gson().toJson(list);
            AppMain.loginSettings.p3p5TwoStartSetting = objectMapper;
            AppMain.loginSettings.saveSettings();
        }
        // Stored strings one to five characters long are parsed as they are, not replaced with the
        // defaults.
        Type type = new TypeToken<List<Setting_Item>>() {
        }.getType();
        List<Setting_Item> list = gson.fromJson(AppMain.loginSettings.p3p5TwoStartSetting, type);
        // Sorts by id, highest first. Each title is tested in its own if, so one item shows at
        // most one view and a repeated title only sets VISIBLE again.
        Collections.sort(list, Comparator.comparingInt(Setting_Item::getId).reversed());
        // An empty list, for example parsed from "[]", shows nothing and skips the clear calls
        // below, so the hidden views keep their state.
        if(list.size() != 0) {
            // A view only ever switches to VISIBLE here and never back to GONE, so item order does
            // not change which views show. clear() runs after the loop on each view left hidden.
            for(Setting_Item setting_item : list) {
                if(setting_item.getTitle().equals("胆码")) {
                    danma_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("跨度")) {
                    KuaDu_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("和尾")) {
                    he_wei_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("和值")) {
                    code_total_value_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("复试")) {
                    re_test.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("定位")) {
                    position.setVisibility(View.VISIBLE);
                }

                if(setting_item.getTitle().equals("两码差")) {
                    code_distance_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("两码合")) {
                    code_total_dv.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("两码组合")) {
                    code_total_group.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("特殊号")) {
                    special_sign.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("形态")) {
                    shapeView.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("形态个数")) {
                    shape_Count.setVisibility(View.VISIBLE);
                }
                if(setting_item.getTitle().equals("胆组")) {
                    dan_group.setVisibility(View.VISIBLE);
                }
            }
            // Confirm reads every view, shown or hidden, so a hidden view contributes whatever
            // state clear leaves it in.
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
     * Static view getters return the bound fields, which stay null until initData has run.
     */
    public static P3P5_3Start_KuaDu_View getKuaDuDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.KuaDu_dv;
    }

    public static P3P5_3Start_KuaDu_View getHeWeiDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.he_wei_dv;
    }

    public static P3P5_3Start_DanMa_View getDanmaDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.danma_dv;
    }

    public static P3P5_3Start_KuaDu_View getCodeDistanceDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.code_distance_dv;
    }

    public static P3P5_3Start_Code_Total_View getCodeTotalDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.code_total_dv;
    }

    public static P3P5_3Start_Code_Total_Group_View getCodeTotalGroup(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.code_total_group;
    }

    public static P3P5_3Start_Shape_View getShapeView(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.shapeView;
    }

    public static P3P5_3Start_Code_Total_Value_View getCodeTotalValueDv(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.code_total_value_dv;
    }
    /**
     * Returns the position view itself, unlike the local map named position inside the confirm
     * handler.
     */
    public static P3P5_3Start_Re_Test_View getPosition(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.position;
    }
    public static P3P5_3Start_Re_Test_View getReTest(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.re_test;
    }
    public static P3P5_3Start_Shape_Count_View getShapeCount4(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.shape_Count;
    }
    public static P3P5_3Start_Dan_Group_View getDanGroup(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.dan_group;
    }
    /**
     * Called only by the reset and confirm handlers in this class.
     */
    public static P3P5_3Start_Special_Sign_View getSpecialSign4(FilterIndicatorsP3P5Fragment fragment) {
        return fragment.special_sign;
    }
}
