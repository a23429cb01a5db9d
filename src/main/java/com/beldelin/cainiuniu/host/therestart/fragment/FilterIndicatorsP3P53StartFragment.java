/*
 * Builds a filter panel of thirteen custom indicator views plus two number fields, shows only the
 * indicators named in a JSON setting string on AppMain.loginSettings, and on confirm merges every
 * view's selections into one map posted on the default EventBus. refresh_layout, run at the end of
 * initData, hides all views, reloads settings, seeds five default titles when the string is empty,
 * then reveals views whose titles appear and clears the rest. The two number fields share one
 * lazily created ListPicker, and the flag field records which field opened it so the shared
 * listener writes the pick back to the right one. Confirm copies each view's flags into
 * loginSettings fields and saves them before posting, while reset clears every view and leaves
 * settings and the number fields alone.
 */
package com.beldelin.cainiuniu.host.therestart.fragment;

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
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Code_Total_Group_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Code_Total_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_DanMa_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Dan_Group_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_KuaDu_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Re_Test_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Shape_Count_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Shape_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Special_Sign_View;
import com.beldelin.cainiuniu.host.therestart.view.P3P5_3Start_Three_Two_Code_Total_View;
import com.beldelin.cainiuniu.models.Setting_Item;
import com.beldelin.parent.base.BaseFragment;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.listeners.ChoicePropertyListener;
import app.util.ListPicker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterIndicatorsP3P53StartFragment extends BaseFragment
{
    public static final String TAG = "FilterIndicatorsFragment";

    /**
     * Hold the lower and upper picked values; confirm stores their text in elevenStrThree and
     * twelveStrThree, and twelve's choices are derived from eleven's text.
     */
    TextView eleven, twelve;
    /**
     * Created on the first tap of either number field and reused afterwards; it reports the picked
     * value to choicePropertyListener.
     */
    ListPicker popChoiceProperty;

    private Button reset_button, confirm_button;
    private P3P5_3Start_Three_DanMa_View danma_dv;
    /**
     * Three instances of one view type, told apart on screen by the titles set in initData.
     */
    private P3P5_3Start_Three_KuaDu_View KuaDu_dv,he_wei_dv,code_distance_dv;
    private P3P5_3Start_Three_Two_Code_Total_View code_total_dv;
    private P3P5_3Start_Three_Code_Total_Group_View code_total_group;
    private P3P5_3Start_Three_Code_Total_View code_total_value_dv;
    private P3P5_3Start_Three_Re_Test_View re_test,position;
    private P3P5_3Start_Three_Shape_View shapeView;
    private P3P5_3Start_Three_Special_Sign_View special_sign;
    private P3P5_3Start_Three_Shape_Count_View shape_Count;
    private P3P5_3Start_Three_Dan_Group_View dan_group;

    /**
     * Choices for eleven, filled with "0" to "11" by initChoiceData.
     */
    private List<String> stringList11 = new ArrayList<String>();
    /**
     * Filled with "0" to "12" by initChoiceData, but every tap on twelve rebuilds it from eleven's
     * current text.
     */
    private List<String> stringList12 = new ArrayList<String>();

    /**
     * 0 before any tap, 1 after eleven is tapped, 2 after twelve is tapped; choicePropertyListener
     * reads it to choose the target field.
     */
    private int flag = 0;
    /**
     * Shared by get_State_by_Title and refresh_layout to parse the stored setting string.
     */
    Gson gson = new Gson();

    ChoicePropertyListener choicePropertyListener = new ChoicePropertyListener() {
        @Override
        public void getDate(String val, int pos) {
            // Any flag other than 1, including the initial 0, sends the value to twelve; pos is
            // not used.
            if(flag == 1) {
                eleven.setText(val);
            }
            else {
                twelve.setText(val);
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        // attachToRoot is false, so the returned root is not added to container here.
        View ret = inflater.inflate(R.layout.filter_indicators_fragment_3start_p3p5layout, container, false);
        return ret;
    }

    /**
     * Returns whether a title counts as enabled. A stored setting longer than five characters is
     * parsed as a JSON list of Setting_Item, and the answer is whether any item has exactly that
     * title; shorter strings, empty included, fall back to a fixed set of six titles. Example:
     * with an empty setting, "胆码" gives true and "和值" gives false.
     */
    public boolean get_State_by_Title(String title)
    {
        if (AppMain.loginSettings.p3p5ThreeStartSetting.length() > 5)
        {
            Type listType = new TypeToken<List<Setting_Item>>() {}.getType();
            List<Setting_Item> items = gson.fromJson(AppMain.loginSettings.p3p5ThreeStartSetting, listType);

            for(int i=0; i<items.size(); i++)
            {
                // title is the receiver, so an item with a null title just fails to match, while a
                // null title argument would throw.
                if (title.equals(items.get(i).getTitle()))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            if (title.equals("胆码"))  return true;
            if (title.equals("跨度")) return true;
            if (title.equals("和尾")) return true;
            if (title.equals("形态")) return true;
            if (title.equals("定位")) return true;
            if (title.equals("特殊号")) return true;

            return false;
        }

    }
    /**
     * Both lists are cleared first so repeated calls refill them instead of appending duplicates.
     */
    public void initChoiceData()
    {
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
        stringList12.add("11");
        stringList12.add("12");
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        Log.d(TAG, "initData");
        // All views are bound before any listener is wired, and refresh_layout runs last because
        // it reads and changes the visibility of every one of them.
        eleven = (TextView) view.findViewById(R.id.eleven);
        twelve = (TextView) view.findViewById(R.id.twelve);
        danma_dv = (P3P5_3Start_Three_DanMa_View) view.findViewById(R.id.danma_dv);
        KuaDu_dv = (P3P5_3Start_Three_KuaDu_View) view.findViewById(R.id.KuaDu_dv);
        he_wei_dv = (P3P5_3Start_Three_KuaDu_View)view.findViewById(R.id.he_wei_dv);
        code_distance_dv = (P3P5_3Start_Three_KuaDu_View)view.findViewById(R.id.code_distance_dv);
        code_total_dv = (P3P5_3Start_Three_Two_Code_Total_View)view.findViewById(R.id.code_total_dv);
        code_total_group = (P3P5_3Start_Three_Code_Total_Group_View)view.findViewById(R.id.code_total_group);
        shapeView = (P3P5_3Start_Three_Shape_View)view.findViewById(R.id.shape_View);
        special_sign = (P3P5_3Start_Three_Special_Sign_View)view.findViewById(R.id.special_sign);
        code_total_value_dv = (P3P5_3Start_Three_Code_Total_View)view.findViewById(R.id.code_total_value_dv);
        re_test = (P3P5_3Start_Three_Re_Test_View)view.findViewById(R.id.re_test);
        position = (P3P5_3Start_Three_Re_Test_View)view.findViewById(R.id.position);
        reset_button = (Button)view.findViewById(R.id.reset_button);
        confirm_button = (Button)view.findViewById(R.id.confirm_button);
        shape_Count = (P3P5_3Start_Three_Shape_Count_View) view.findViewById(R.id.shape_Count);
        dan_group = (P3P5_3Start_Three_Dan_Group_View)view.findViewById(R.id.dan_group);
        // he_wei_dv and code_distance_dv reuse the KuaDu view type and position reuses the Re_Test
        // type, so these titles are what distinguish them.
        he_wei_dv.setLeft_title("和尾");
        code_distance_dv.setLeft_title("两码差");
        code_total_value_dv.setLeft_title("和值");
        position.setLeft_title("定位");
        initChoiceData();
        eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popChoiceProperty == null) {
                    popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
                }
                // Set before show so the shared listener writes the pick into eleven rather than
                // twelve.
                flag = 1;
                popChoiceProperty.show(eleven,stringList11);
            }
        });
        twelve.setOnClickListener(v -> {
            if (popChoiceProperty == null) {
                popChoiceProperty = new ListPicker(getActivity(), choicePropertyListener);
            }
            flag = 2;
            // eleven's text must parse as an integer, otherwise parseInt throws
            // NumberFormatException before the picker appears.
            String str = eleven.getText().toString();
            stringList12.clear();
            // Choices start at the first value and end at 9 (first value 0) or 10
            int start = Integer.parseInt(str);
            int end = start == 0 ? 9 : 10;
            // Example: eleven "3" gives end 10 and choices "3" to "10", eight entries; "0" gives
            // "0" to "9"; "11", which stringList11 offers, starts above end and leaves the list
            // empty.
            for (; start <= end; start++) {
                stringList12.add("" + start);
            }
            popChoiceProperty.show(twelve, stringList12);
        });
        // Clears all thirteen indicator views; the number fields, loginSettings and view
        // visibility are left as they are.
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Each block below reads one view's selection map and copies its flags into
                // loginSettings; hidden views are read too, and refresh_layout cleared those.
                String str1 = eleven.getText().toString();
                String str2 = twelve.getText().toString();
                AppMain.loginSettings.elevenStrThree = str1;
                AppMain.loginSettings.twelveStrThree = str2;

                // Raw-typed so maps from views with different declared value types can all be
                // merged with putAll.
                Map MyMap = new HashMap();

                Map Dan_Ma = danma_dv.getDanMa();
                // Each view's isUn_all_check result goes to its own ready field, readyV through
                // readyH0.
                AppMain.loginSettings.readyV = danma_dv.isUn_all_check();

                Map<String, List<PreferenceEntry>> Kua_Du = KuaDu_dv.getKuaDu();
                boolean value = KuaDu_dv.getIsDsCode();
                AppMain.loginSettings.p3p5ThreeKuaDu = value;
                AppMain.loginSettings.readyW = KuaDu_dv.isUn_all_check();

                Map<String, List<PreferenceEntry>> Kua_Du_He_Dan = he_wei_dv.getKuaDu();
                boolean value_he = he_wei_dv.getIsDsCode();
                AppMain.loginSettings.p3p5ThreeHeWei = value_he;
                AppMain.loginSettings.readyX = he_wei_dv.isUn_all_check();

                Map<String, List<PreferenceEntry>> Code_Distance_Kua_Du = code_distance_dv.getKuaDu();
                AppMain.loginSettings.p3p5ThreeCodeDistance = code_distance_dv.getIsDsCode();
                AppMain.loginSettings.readyY = code_distance_dv.isUn_all_check();

                Map Code_Total = code_total_dv.getCode_Total();
                AppMain.loginSettings.p3p5ThreeCodeTotal = code_total_dv.isDsCode();
                AppMain.loginSettings.readyZ = code_total_dv.isUn_all_check();

                Map Code_Total_Group = code_total_group.getCode_Total();
                AppMain.loginSettings.p3p5ThreeCodeGroupTotal = code_total_group.isDsCode();
                AppMain.loginSettings.readyA0 = code_total_group.isUn_all_check();

                Map Code_Shape = shapeView.getShape();
                AppMain.loginSettings.p3p5ThreeCodeShape = shapeView.isDsCode();
                AppMain.loginSettings.readyB0 = shapeView.isUn_all_check();

                Map Special_Code = special_sign.getSpecialSign();
                AppMain.loginSettings.p3p5ThreeSpecialCode = special_sign.isDsCode();
                AppMain.loginSettings.readyC0 = special_sign.isUn_all_check();

                Map Code_Total_Value = code_total_value_dv.getCode_Total();
                AppMain.loginSettings.p3p5ThreeTotalValue = code_total_value_dv.isDsCode();
                AppMain.loginSettings.readyF0 = code_total_value_dv.isUn_all_check();

                Map Code_Position = position.getReTestSign();
                AppMain.loginSettings.p3p5ThreePosition = position.isDsCode();
                AppMain.loginSettings.readyE0 = position.isUn_all_check();

                Map Code_ReTest = re_test.getReTestSign();
                AppMain.loginSettings.p3p5ThreeReTest = re_test.isDsCode();
                AppMain.loginSettings.readyD0 = re_test.isUn_all_check();

                Map Shape_Count = shape_Count.getShapeCount();
                AppMain.loginSettings.readyG0 = shape_Count.isUn_all_check();

                Map Result = dan_group.getResult();
                AppMain.loginSettings.readyH0 = dan_group.isUn_all_check();

                // Merged in this fixed order, so when two views return the same key the later
                // putAll wins and dan_group's entries override all earlier ones.
                MyMap.putAll(Dan_Ma);
                MyMap.putAll(Kua_Du);
                MyMap.putAll(Kua_Du_He_Dan);
                MyMap.putAll(Code_Distance_Kua_Du);
                MyMap.putAll(Code_Total);
                MyMap.putAll(Code_Total_Group);
                MyMap.putAll(Code_Shape);
                MyMap.putAll(Special_Code);
                MyMap.putAll(Code_Total_Value);
                MyMap.putAll(Code_Position);
                MyMap.putAll(Code_ReTest);
                MyMap.putAll(Shape_Count);
                MyMap.putAll(Result);

                // Every loginSettings field set in this handler is saved before the map is posted.
                AppMain.loginSettings.saveSettings();

                // Delivered to subscribers registered on the default EventBus for this map's type.
                EventBus.getDefault().post(MyMap);

            }
        });

        refresh_layout();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }
    /**
     * Safe to call again after the setting changes in the sense that each call starts from all
     * views GONE, so a view shows only if the current setting lists its title.
     */
    public void refresh_layout()
    {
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

        // Settings are reloaded before p3p5ThreeStartSetting is read, so the layout follows the
        // stored value; that field must not be null since its length is read next.
        AppMain.loginSettings.loadSettings();

        Log.d(TAG, AppMain.loginSettings.p3p5ThreeStartSetting);

        // Only an empty string seeds the defaults; a non-empty string of five or fewer characters
        // is parsed as it is below, even though get_State_by_Title treats such a string as unset.
        if (AppMain.loginSettings.p3p5ThreeStartSetting.length() == 0)
        {
            List<Setting_Item> mSet_items = new ArrayList<Setting_Item>();

            // The setting is still empty here, so get_State_by_Title answers from its fixed list,
            // and all five titles added in this block are in it, giving each item a true state.
            mSet_items.add(new Setting_Item(10001, R.mipmap.danma, "胆码", get_State_by_Title("胆码"), 14));
            mSet_items.add(new Setting_Item(10002, R.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 13));
            mSet_items.add(new Setting_Item(10003, R.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 12));

            mSet_items.add(new Setting_Item(10008, R.mipmap.sign, "特殊号", get_State_by_Title("特殊号"), 7));
            mSet_items.add(new Setting_Item(10010, R.mipmap.position, "定位", get_State_by_Title("定位"), 5));
            // Saving the defaults means later calls parse them instead of rebuilding them.
            AppMain.loginSettings.p3p5ThreeStartSetting = new Gson().toJson(mSet_items);

            AppMain.loginSettings.saveSettings();
        }

        Type listType = new TypeToken<List<Setting_Item>>() {}.getType();
        // Parsed with the same list type as get_State_by_Title, whether the string came from
        // storage or was just seeded.
        List<Setting_Item> items = gson.fromJson(AppMain.loginSettings.p3p5ThreeStartSetting, listType);

        // With a null or empty list every view stays GONE and none is cleared.
        if(items != null && items.size()!=0)
        {
            // Only titles decide visibility; the boolean state stored in each item is not read
            // here.
            for (Setting_Item item : items) {
                // Every view starts GONE and becomes VISIBLE only when some item carries its exact
                // title. Titles matching no view are ignored. Views still hidden after the loop
                // are cleared.
                if(item.getTitle().equals("胆码"))
                {
                    danma_dv.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("跨度"))
                {
                    KuaDu_dv.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("和尾"))
                {
                    he_wei_dv.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("和值"))
                {
                    code_total_value_dv.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("复试"))
                {
                    re_test.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("定位"))
                {
                    position.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("两码差"))
                {
                    code_distance_dv.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("两码合"))
                {
                    code_total_dv.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("两码组合"))
                {
                    code_total_group.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("特殊号"))
                {
                    special_sign.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("形态"))
                {
                    shapeView.setVisibility(View.VISIBLE);
                }
                if(item.getTitle().equals("形态个数"))
                {
                    shape_Count.setVisibility(View.VISIBLE);
                }

                if(item.getTitle().equals("胆组"))
                {
                    dan_group.setVisibility(View.VISIBLE);
                }
            }
            // Only views left hidden are cleared, so visible views keep their selections across
            // refreshes.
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


}
