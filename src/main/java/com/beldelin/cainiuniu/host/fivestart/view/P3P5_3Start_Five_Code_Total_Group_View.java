/*
 * Lets the user pick digits in two rows of ten checkboxes, turns every first-row and second-row
 * pick into a two-digit pair and collects those pairs for the caller. Each checkbox's change
 * listener copies its state into the enabled flag of the PreferenceEntry at the same index, and
 * the get-checked methods read those flags back. Pressing add calls getUnion, which appends the
 * new pairs to element_Code_Result, drops repeats and shows the whole joined list, then unchecks
 * both rows. getCode_Total later hands the collected pairs to the caller and records in
 * un_all_check whether there were any. initData must run before the checkbox loop in init, since
 * that loop is sized by the entry list.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

import app.util.ToastUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class P3P5_3Start_Five_Code_Total_Group_View extends LinearLayout {
    private Context mContext;
    TextView left_title;
    private TextView all1_tv, clear1_tv, clear2_tv;
    /**
     * First-row checkboxes; box i belongs to entry i in element_List_kua_du, which all and clear
     * rely on.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private RadioGroup kd_rg;
    private TextView add_tv;
    //第二码

    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    /**
     * Second-row entries; initData fills both rows with ten entries, so all and clear can use the
     * first row's size for both.
     */
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();
    private TextView two_code_group_Tv;

    /**
     * Set only by the kd_rg radio group; stays false until one of its two known buttons is picked.
     */
    private boolean isDsCode = false;


    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * Pairs gathered over every successful add; only clear empties it, so a second add extends the
     * earlier pairs instead of replacing them.
     */
    List<String> element_Code_Result = new ArrayList<>();


    /**
     * Apart from all and clear, these two listeners are the only writers of the enabled flags that
     * getUnion reads through the get-checked methods.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            //tag 为该码在列表中的下标
            int index = (int) compoundButton.getTag();
            element_List_kua_du.get(index).enabled = isChecked;
        }

    };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            //tag 为该码在列表中的下标
            int index = (int) compoundButton.getTag();
            element_List_kua_du1.get(index).enabled = isChecked;
        }

    };

    public P3P5_3Start_Five_Code_Total_Group_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Sets each flag directly as well as checking the box, because setChecked calls the listener
     * only when the state changes, and the flag must end up true either way.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;

            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
        }

    }

    /**
     * Unchecks both rows and also discards the collected pairs and their display, so it undoes
     * everything add has built up.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;

            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
        }
        two_code_group_Tv.setText("");
        element_Code_Result.clear();

    }

    /**
     * Updated by each getCode_Total call: true when no pairs were collected at that moment, false
     * otherwise; it starts true.
     */
    public boolean un_all_check = true;

    /**
     * Returns an empty map when there are no pairs; otherwise one entry under the fixed key, whose
     * list is filled by TextRenderer.addEntry from each pair in its current order.
     */
    public Map getCode_Total() {
        Map map = new HashMap();
        if (element_Code_Result.size() > 0) {
            List<String> Code_Total1 = new ArrayList<>();
            for (String s : element_Code_Result) {
                TextRenderer.addEntry(s, true, Code_Total1);
            }
            map.put("两码组合1", Code_Total1);
            un_all_check = false;
            return map;
        }
        un_all_check = true;
        return map;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Returns first-row entries whose flag is set, in index order; they are the same entry objects
     * held in the list.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> kuaDu_list_temp = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled == true) {
                kuaDu_list_temp.add(preferenceEntry);
            }
        }
        return kuaDu_list_temp;
    }

    //第一码与第二码两两组合，小的码在前，去重后以空格连接
    public String getUnion() {
        // The lock field is declared further down, but field initializers run before the
        // constructor calls init, so it exists before any click reaches here. Both rows need a
        // pick; otherwise a toast names the missing row and null tells the add handler to change
        // nothing.
        synchronized (object) {
            List<PreferenceEntry> kuadu1_list = getKuaDuChecked();
            List<PreferenceEntry> kuadu2_list = get_KuaDu2_Checked();
            if (kuadu1_list.isEmpty()) {
                ToastUtil.show(mContext, "请选第一码");
                return null;
            }
            if (kuadu2_list.isEmpty()) {
                ToastUtil.show(mContext, "请选第二码");
                return null;
            }
            for (int i = 0; i < kuadu1_list.size(); i++) {
                for (int j = 0; j < kuadu2_list.size(); j++) {
                    String string = null;
                    // The smaller number goes first, so picks 7 and 2 give 27 in either row order,
                    // and 5 with 5 gives 55. Keys are parsed as integers, so each must be numeric.
                    if (Integer.parseInt(kuadu1_list.get(i).key) < Integer.parseInt(kuadu2_list.get(j).key)) {
                        string = kuadu1_list.get(i).key + kuadu2_list.get(j).key;
                    } else {
                        string = kuadu2_list.get(j).key + kuadu1_list.get(i).key;
                    }
                    element_Code_Result.add(string);
                }
            }
            // Example: an earlier add left 27; first row {2, 3} with second row {7} appends 27 and
            // 37, giving 27 27 37, which becomes 27 37.
            element_Code_Result = removeDuplicates(element_Code_Result);
            return element_Code_Result.stream().collect(Collectors.joining(" "));
        }
    }

    /**
     * Strings with the same sorted characters count as equal, so 27 and 72 collapse into one; the
     * LinkedHashMap keeps the first one seen and the first-seen order.
     */
    public List<String> removeDuplicates(List<String> list) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String item : list) {
            char[] chars = item.toCharArray();
            Arrays.sort(chars);
            String key = new String(chars);
            map.putIfAbsent(key, item);
        }
        return new ArrayList<>(map.values());
    }


    //第二码

    public List<PreferenceEntry> get_KuaDu2_Checked() {
        List<PreferenceEntry> kuaDu_list_temp = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du1) {
            if (preferenceEntry.enabled == true) {
                kuaDu_list_temp.add(preferenceEntry);
            }
        }
        return kuaDu_list_temp;
    }

    Object object = new Object();

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        // Passing this as root attaches the layout to this view and returns this view, so
        // x.findViewById searches the inflated layout.
        View x = LayoutInflater.from(this.mContext).inflate(AppResources.layout.p3p5_2start_code_total_group_layout, this);
        initData();
        LinearLayout kuadu_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kuadu1_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du1_ll);
        left_title = (TextView) x.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) x.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) x.findViewById(AppResources.id.clear1_tv);
        add_tv = (TextView) x.findViewById(AppResources.id.add_tv);
        clear2_tv = (TextView) x.findViewById(AppResources.id.clear2_tv);
        kd_rg = (RadioGroup) x.findViewById(AppResources.id.kd_rg);
        two_code_group_Tv = (TextView) x.findViewById(AppResources.id.two_code_group_Tv);

        // 27dp is converted to pixels for the screen density, for example 54 at density 2, while
        // the margin of 7 is in raw pixels; every checkbox shares this one LayoutParams.
        float k = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams v_layout_params = new LinearLayout.LayoutParams((int) k, (int) k);
        v_layout_params.gravity = Gravity.CENTER_HORIZONTAL;
        v_layout_params.setMargins(7, 0, 0, 0);
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox v = (CheckBox) LayoutInflater.from(this.mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            // The change listeners read the tag as the entry's index, so each box must be bound
            // with i here.
            TextRenderer.bindCheckBox(i, v, i, "");
            v.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kuadu_ll.addView(v, v_layout_params);
            element_List_kua_du_checkbox.add(v);

//          第二码
            {
                CheckBox v2 = (CheckBox) LayoutInflater.from(this.mContext).inflate(AppResources.layout.checkbox_layout_item, null);
                TextRenderer.bindCheckBox(i, v2, i, "");
                v2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
                kuadu1_ll.addView(v2, v_layout_params);
                element_List_kua_du_checkbox1.add(v2);
            }

        }

        all1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                all();
            }
        });
        clear1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        //生成组合并取消所有勾选
        add_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking below fires the change listeners, which clears every entry's enabled
                // flag, so the next Add starts with nothing selected. The saved pairs are kept.
                // When getUnion returns null the display and boxes are left as they are.
                String code_result_s = getUnion();
                if (code_result_s == null) {
                    return;
                }
                two_code_group_Tv.setText(code_result_s);
                for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
                    element_List_kua_du_checkbox1.get(i).setChecked(false);
                }
                for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
                    element_List_kua_du_checkbox.get(i).setChecked(false);
                }
            }
        });
        clear2_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                two_code_group_Tv.setText("");
            }
        });

        // Checked IDs other than these two leave isDsCode unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });

    }

    public void setLeft_title(String title) {
        if (left_title != null) {
            left_title.setText(title);
        }
    }

    /**
     * Resets both rows to ten unchecked entries keyed by the index; getUnion parses these keys as
     * integers.
     */
    public void initData() {
        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
        element_List_kua_du1.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }


}
