/*
 * Lets the user tick digits in two rows of ten checkboxes and turns each press of the add button
 * into two-digit codes, one for every pairing of a ticked first-row digit with a ticked second-row
 * digit. Each checkbox mirrors a PreferenceEntry in a parallel list, and the check listeners, all
 * and clear keep the two in step. getUnion appends the new pairs to element_Code_Result, drops
 * order-insensitive repeats and shows the whole list, which grows across presses until clear
 * empties it. getCode_Total later turns that list into entries for the caller and records in
 * un_all_check whether anything was there.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class P3P5_3Start_Four_Code_Total_Group_View extends LinearLayout {

    /**
     * First-row boxes, index-aligned with element_List_kua_du; all and clear walk both lists by
     * the same index.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList();
    List<PreferenceEntry> element_List_kua_du = new ArrayList();

    /**
     * Second-row counterparts. all and clear index these with the first row's size, so both rows
     * must hold the same number of boxes, which holds because init builds them in one loop.
     */
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList();
    private TextView all1_tv;
    private TextView clear1_tv;
    private TextView add_tv;
    private TextView clear2_tv;
    private RadioGroup kd_rg;

    /**
     * Set only by the radio group or setDsCode and read through isDsCode; nothing in this view
     * changes what it builds based on it.
     */
    private boolean isDsCode = false;
    private TextView two_code_group_Tv;
    /**
     * Codes from every add press since the last clear; getUnion replaces this list with a
     * de-duplicated copy each time it runs.
     */
    List<String> element_Code_Result = new ArrayList();
    TextView left_title;
    private Context mContext;

    public P3P5_3Start_Four_Code_Total_Group_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Code_Total_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public P3P5_3Start_Four_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The entry is set directly as well, because setChecked notifies the listener only when the
     * state actually changes, so already-ticked boxes would fire nothing.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox check = element_List_kua_du_checkbox.get(i);
            check.setChecked(true);
            element_List_kua_du.get(i).enabled = true;

            CheckBox check1 = element_List_kua_du_checkbox1.get(i);
            check1.setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
        }

    }

    /**
     * Besides unticking both rows, this discards the accumulated codes and their display, so the
     * next add starts from an empty list.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox check = element_List_kua_du_checkbox.get(i);
            check.setChecked(false);
            element_List_kua_du.get(i).enabled = false;

            CheckBox check1 = element_List_kua_du_checkbox1.get(i);
            check1.setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
        }
        two_code_group_Tv.setText("");
        element_Code_Result.clear();
    }

    /**
     * Reads the box position from its tag, so every first-row box must carry an Integer tag equal
     * to its index in element_List_kua_du; a missing tag throws when unboxed to int.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();
            PreferenceEntry entry = element_List_kua_du.get(index);
            entry.enabled = isChecked;
        }
    };
    /**
     * Same as the first-row listener, but writes into element_List_kua_du1.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();
            PreferenceEntry entry = element_List_kua_du1.get(index);
            entry.enabled = isChecked;
        }
    };

    /**
     * Builds one entry per accumulated code through TextRenderer.addEntry under a single fixed
     * key; with no codes the map is empty. It also rewrites un_all_check, so isUn_all_check
     * reflects only the last call of this method.
     */
    public Map getCode_Total() {
        Map map = new HashMap();
        if (element_Code_Result.size() > 0) {
            List<PreferenceEntry> data = new ArrayList<>();
            for (String s : element_Code_Result) {
                app.util.TextRenderer.addEntry(s, true, data);
            }
            map.put("两码组合1", data);
            un_all_check = false;
        } else {
            un_all_check = true;
        }

        return map;
    }

    /**
     * Returns the enabled first-row entries in index order, which sets the outer loop order in
     * getUnion.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> data = new ArrayList<>();
        for (PreferenceEntry entry : element_List_kua_du) {
            if (entry.enabled) {
                data.add(entry);
            }
        }
        return data;
    }

    /**
     * Lock held by getUnion for its whole body while it reads both selections and rebuilds
     * element_Code_Result.
     */
    Object object = new Object();

    // Pairs every checked first digit with every checked second digit, smaller digit first.
    public String getUnion() {
        synchronized (object) {
            List<PreferenceEntry> kd1 = getKuaDuChecked();
            List<PreferenceEntry> kd2 = get_KuaDu2_Checked();
            if (!kd1.isEmpty()) {
                if (!kd2.isEmpty()) {
                    for (int i = 0; i < kd1.size(); i++) {
                        for (int j = 0; j < kd2.size(); j++) {
                            String lhm = "";
                            // Keys are parsed as integers, so they must be decimal text. Example:
                            // first row 1 and 2, second row 1 and 2 gives 11, then 12 from 1 and
                            // 2, then 12 again from 2 and 1 via the else branch, then 22. Equal
                            // digits also take the else branch.
                            if (Integer.parseInt(kd1.get(i).key) < Integer.parseInt(kd2.get(j).key)) {
                                lhm = kd1.get(i).key + kd2.get(j).key;
                            } else {
                                lhm = kd2.get(j).key + kd1.get(i).key;
                            }
                            // Appended to whatever earlier presses left, so repeats across presses
                            // can sit here until removeDuplicates runs below.
                            element_Code_Result.add(lhm);
                        }
                    }
                    // Continuing the example, 11 12 12 22 becomes 11 12 22, which the join returns
                    // as one space-separated string.
                    element_Code_Result = removeDuplicates(element_Code_Result);
                    String result = element_Code_Result.stream().collect(Collectors.joining(" "));
                    return result;
                } else {
                    // Shows a toast and returns null with the results untouched. The first row is
                    // tested first, so when both rows are empty only the first-row message
                    // appears.
                    ToastUtil.show(mContext, "请选第二码");
                    return null;
                }
            } else {
                ToastUtil.show(mContext, "请选第一码");
                return null;
            }
        }
    }

    /**
     * Second-row counterpart of getKuaDuChecked; its order sets the inner loop in getUnion.
     */
    public List<PreferenceEntry> get_KuaDu2_Checked() {
        List<PreferenceEntry> data = new ArrayList<>();
        for (PreferenceEntry entry : element_List_kua_du1) {
            if (entry.enabled) {
                data.add(entry);
            }
        }
        return data;
    }

    /**
     * Builds the whole view and is called from every constructor.
     */
    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();

        element_List_kua_du_checkbox.clear();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookups below search this view's own children.
        View various_code_view = inflater.inflate(AppResources.layout.p3p5_2start_code_total_group_layout, this);
        // Must run before the loop below, whose length is the size of element_List_kua_du.
        initData();
        LinearLayout kua_du_ll = various_code_view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du1_ll = various_code_view.findViewById(AppResources.id.kua_du1_ll);
        left_title = various_code_view.findViewById(AppResources.id.left_title);
        all1_tv = various_code_view.findViewById(AppResources.id.all1_tv);
        clear1_tv = various_code_view.findViewById(AppResources.id.clear1_tv);
        add_tv = various_code_view.findViewById(AppResources.id.add_tv);
        clear2_tv = various_code_view.findViewById(AppResources.id.clear2_tv);
        kd_rg = various_code_view.findViewById(AppResources.id.kd_rg);
        two_code_group_Tv = various_code_view.findViewById(AppResources.id.two_code_group_Tv);

        CheckBox check;
        int count = 27;
        // 27 dp in pixels, truncated by the cast. At density 1.5 that is 40.5, giving 40. The left
        // margin of 7 below is in raw pixels, not dp.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, count, getResources().getDisplayMetrics());
        // This one LayoutParams instance is passed to every checkbox in both rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7, 0, 0, 0);
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            check = (CheckBox) inflater.inflate(AppResources.layout.checkbox_layout_item, null);
            app.util.TextRenderer.bindCheckBox(i, check, i, "");
            check.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(check, layoutParams);
            element_List_kua_du_checkbox.add(check);

            CheckBox check1 = (CheckBox) inflater.inflate(AppResources.layout.checkbox_layout_item, null);
            app.util.TextRenderer.bindCheckBox(i, check1, i, "");
            check1.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(check1, layoutParams);
            element_List_kua_du_checkbox1.add(check1);
        }

        all1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all();
            }
        });

        clear1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when either row has nothing checked; the display and ticks then stay.
                String code = getUnion();
                if (code == null) {
                    return;
                }
                // Shows the full accumulated list, not just the pairs from this press.
                two_code_group_Tv.setText(code);
                // Unticking fires the row listeners, which reset the matching entries to disabled,
                // so the next press pairs only newly ticked digits.
                for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
                    element_List_kua_du_checkbox1.get(i).setChecked(false);
                }
                for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
                    element_List_kua_du_checkbox.get(i).setChecked(false);
                }
            }
        });

        clear2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                two_code_group_Tv.setText("");
            }
        });

        // Checked ids other than these two leave isDsCode as it was.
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

    /**
     * Fills each row with ten disabled entries whose keys are built from 0 to 9 through
     * TextRenderer.concat; getUnion needs these keys to parse as integers.
     */
    public void initData() {
        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            PreferenceEntry preferenceEntry = new PreferenceEntry(app.util.TextRenderer.concat("", i), false);
            element_List_kua_du.add(preferenceEntry);
        }

        element_List_kua_du1.clear();
        for (int i = 0; i < 10; i++) {
            PreferenceEntry preferenceEntry = new PreferenceEntry(app.util.TextRenderer.concat("", i), false);
            element_List_kua_du1.add(preferenceEntry);
        }
    }

    /**
     * False until the radio group or setDsCode sets it.
     */
    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * True until getCode_Total finds accumulated codes; every call of getCode_Total rewrites it.
     */
    public boolean un_all_check = true;

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Returns the live result TextView, so text set on it shows in this view.
     */
    public static TextView getTwoCodeGroupTv(P3P5_3Start_Four_Code_Total_Group_View view) {
        return view.two_code_group_Tv;
    }

    /**
     * Sets the flag without changing the radio group's checked button.
     */
    public static void setDsCode(P3P5_3Start_Four_Code_Total_Group_View view, boolean dsCode) {
        view.isDsCode = dsCode;
    }

    // Keeps the first code for each set of digits, ignoring their order.
    public List<String> removeDuplicates(List<String> list) {
        // Example: 12 and 21 both sort to 12, so whichever arrives first is kept exactly as
        // written. The LinkedHashMap keeps insertion order, so survivors stay in the order they
        // were produced.
        LinkedHashMap<String, String> sortedUnique = new LinkedHashMap();

        for (String str : list) {

            char[] chars = str.toCharArray();
            Arrays.sort(chars);
            String sortedStr = new String(chars);

            sortedUnique.putIfAbsent(sortedStr, str);
        }

        return new ArrayList<>(sortedUnique.values());
    }

    /**
     * findViewById gives null if the layout has no such id, and the text is then dropped.
     */
    public void setLeft_title(String text) {
        if (left_title != null) {
            left_title.setText(text);
        }
    }
}
