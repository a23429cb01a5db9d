/*
 * Builds a two-row group filter. The first row has a checkbox for each number group that initData
 * defines, and the second row has a checkbox for each count from 0组 to 7组. Each checkbox is paired
 * by its tag index with a PreferenceEntry, and that entry's enabled flag follows the box. Checkbox
 * changes post a message to the handler, which rewrites two_code_group_Tv with the digits of the
 * checked groups. getCode_Total walks the code list from AppMain.loginSettings and keeps each code
 * that touches exactly N checked groups, for every checked count N. getResult wraps that list
 * under the title text and updates un_all_check.
 */
package com.beldelin.cainiuniu.view;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.util.TextRenderer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Dan_Group_View extends LinearLayout {
    TextView left_title;
    /**
     * Holds the group checkboxes in the same order as element_List_kua_du, so index i in one list
     * matches index i in the other. all() and clear() depend on this pairing.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    /**
     * Holds the group entries filled by initData. Each entry's items are the digit strings of that
     * group, and enabled tracks its checkbox.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private TextView all1_tv, clear1_tv;
    /**
     * Holds the count-row checkboxes, paired by index with element_List_kua_du1 in the same way.
     */
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    /**
     * Holds the count entries 0组 to 7组. Their keys are matched as literal strings in
     * getCode_Total.
     */
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();
    /**
     * Keeps the last code list computed by getResult.
     */
    List<String> codeTotalResult;
    /**
     * Starts true and becomes false only when getResult yields at least one code. An empty result
     * sets it back to true.
     */
    public boolean un_all_check = true;
    private TextView two_code_group_Tv;
    private Context mContext;
    /**
     * Every group checkbox shares this listener. The tag set in init is the entry index, so the
     * cast and get must match that order. It fires only on a real state change, including changes
     * made by all() and clear().
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            int tag = (Integer) buttonView.getTag();
            element_List_kua_du.get(tag).enabled = isChecked;
            // The what value is never read; any message simply triggers a redraw of the summary
            // text.
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * Works the same way for the count row. It also posts a redraw, although the summary text
     * shows only the group row.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            int tag = (Integer) buttonView.getTag();
            element_List_kua_du1.get(tag).enabled = isChecked;
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructed the view. That is the thread allowed to touch two_code_group_Tv here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<PreferenceEntry> kd = getKuaDuChecked();
            get_KuaDu2_Checked();
            StringBuilder sb = new StringBuilder();

            // Each checked group becomes its digits joined with nothing, followed by a space. For
            // example, groups holding 5,6,7,8,9 and 1,3,5,7,9 give "56789 13579 ".
            for (PreferenceEntry preferenceEntry : kd
            ) {
                StringBuilder temp = new StringBuilder();
                Iterator<String> iterator = preferenceEntry.items.iterator();
                while (iterator.hasNext()) {
                    temp.append(iterator.next());
                    if (iterator.hasNext()) {
                        temp.append("");
                    }
                }
                sb.append(temp.toString() + " ");
            }
            two_code_group_Tv.setText(sb.toString());
        }
    };

    /**
     * Every constructor stores the context before calling init, because init inflates through
     * mContext.
     */
    public P3P5_3Start_Dan_Group_View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Dan_Group_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Dan_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Dan_Group_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    //号码中落在列表内的数字个数是否等于 wei
    private boolean isValidNumber(String s, List<String> viewMaps, int wei) {
        char[] charArray = s.toCharArray();
        int count = 0;
        for (char c : charArray
        ) {
            for (int i = 0; i < viewMaps.size(); i++) {
                int number = Integer.parseInt(viewMaps.get(i));
                int mm = TextRenderer.charToInt(c, "");
                if (mm == number) {
                    count++;
                }
            }
        }
        if (count == wei) {
            return true;
        }
        return false;
    }

    //号码中是否有数字落在列表内
    private boolean isValidNumberZ(String s, List<String> viewMaps) {
        // Returns true at the first digit whose charToInt value equals any listed number, so "57"
        // checked against 1,3,5,7,9 stops at '5'. Each item must parse as an integer, or parseInt
        // throws NumberFormatException.
        char[] charArray = s.toCharArray();
        for (char c : charArray
        ) {
            for (int i = 0; i < viewMaps.size(); i++) {
                int number = Integer.parseInt(viewMaps.get(i));
                int mm = TextRenderer.charToInt(c, "");
                if (mm == number) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks every box in both rows and enables its entry. Each setChecked that changes a box also
     * fires its listener and posts a redraw, so the summary text refreshes afterwards.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
        }
    }

    /**
     * Unchecks both rows and blanks the summary at once. Redraw messages posted by the listeners
     * arrive later and, with nothing checked, write an empty string again.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
        }
        two_code_group_Tv.setText("");
    }

    //保留恰好与 N 个所选分组有交集的号码（N 为所选的"N组"）
    public List<String> getCode_Total() {

        // Worked case: say the checked groups are {5,6,7,8,9} and {1,3,5,7,9}. Code "57" touches
        // both groups (pp 2), "13" touches only the second (pp 1), and "24" touches neither (pp
        // 0). With 0组 and 2组 checked, the result keeps "24" and "57" but drops "13".
        List<String> resultList = new ArrayList<>();
        List<String> codes = AppMain.loginSettings.twoDigitCodesU;
        List<PreferenceEntry> kuaDuChecked = getKuaDuChecked();
        // With no group checked, every code would have pp 0. An empty result is returned here
        // instead of letting 0组 keep every code.
        if (kuaDuChecked.size() == 0) {
            return resultList;
        }
        List<PreferenceEntry> kuaDu2Checked = get_KuaDu2_Checked();
        // With no count chosen there is nothing to keep.
        if (kuaDu2Checked.size() == 0) {
            return resultList;
        }
        // A code's pp is the same in every branch, so the code is added by at most one branch.
        // Choosing 1组 and 3组 together gives a union with no duplicates, ordered first by count
        // entry and then by the code list.
        for (int i = 0; i < kuaDu2Checked.size(); i++) {
            PreferenceEntry preferenceEntry = kuaDu2Checked.get(i);
            String key = preferenceEntry.key;
            // An entry whose key matches none of these literals adds nothing.
            if (key.equals("0组")) {
                for (String code : codes
                ) {
                    int pp = 0;
                    // pp counts groups, not digits. isValidNumberZ stops at the first hit, so "55"
                    // checked against a group holding 5 counts once.
                    for (int k = 0; k < kuaDuChecked.size(); k++) {
                        PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                        List<String> viewMaps = preferenceEntry1.items;
                        boolean b1 = isValidNumberZ(code, viewMaps);
                        if (b1) {
                            pp++;
                        }
                    }
                    if (pp == 0) {
                        resultList.add(code);
                    }
                }

            } else if (key.equals("1组")) {
                // pp can never be larger than the number of checked groups. This guard, and the
                // ones below, skip a pass that could not match anything.
                if (kuaDuChecked.size() >= 1) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 1) {
                            resultList.add(code);
                        }
                    }
                }

            } else if (key.equals("2组")) {
                if (kuaDuChecked.size() >= 2) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 2) {
                            resultList.add(code);
                        }
                    }
                }

            } else if (key.equals("3组")) {
                if (kuaDuChecked.size() >= 3) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 3) {
                            resultList.add(code);
                        }
                    }
                }


            } else if (key.equals("4组")) {
                if (kuaDuChecked.size() >= 4) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 4) {
                            resultList.add(code);
                        }
                    }
                }

            } else if (key.equals("5组")) {
                if (kuaDuChecked.size() >= 5) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 5) {
                            resultList.add(code);
                        }
                    }
                }

            } else if (key.equals("6组")) {
                if (kuaDuChecked.size() >= 6) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 6) {
                            resultList.add(code);
                        }
                    }
                }

            } else if (key.equals("7组")) {
                if (kuaDuChecked.size() >= 7) {
                    for (String code : codes
                    ) {
                        int pp = 0;
                        for (int k = 0; k < kuaDuChecked.size(); k++) {
                            PreferenceEntry preferenceEntry1 = kuaDuChecked.get(k);
                            List<String> viewMaps = preferenceEntry1.items;
                            boolean b1 = isValidNumberZ(code, viewMaps);
                            if (b1) {
                                pp++;
                            }
                        }
                        if (pp == 7) {
                            resultList.add(code);
                        }
                    }
                }

            }

        }

        return resultList;
    }

    /**
     * Returns the entry objects themselves, in initData order, keeping only the enabled ones.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du
        ) {
            if (preferenceEntry.enabled) {
                list.add(preferenceEntry);
            }
        }
        return list;
    }

    /**
     * Recomputes the codes from the current selections, passes each through TextRenderer.addEntry
     * into one list, and stores that list under the left_title text. The map therefore has either
     * no key or exactly one.
     */
    public Map getResult() {
        Map map = new HashMap();
        ArrayList<String> list = new ArrayList<>();
        codeTotalResult = getCode_Total();
        // An empty result resets un_all_check to true, so callers can tell that nothing was
        // chosen.
        if (codeTotalResult == null || codeTotalResult.size() == 0) {
            un_all_check = true;
            return map;
        }
        String key = left_title.getText().toString();
        for (String p : codeTotalResult
        ) {
            TextRenderer.addEntry(p, true, list);
        }
        map.put(key, list);
        un_all_check = false;
        return map;
    }

    //----选择单号的组数
    public List<PreferenceEntry> get_KuaDu2_Checked() {
        // Applies the same filter to the count row. getCode_Total walks its result in 0组 to 7组
        // order.
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du1
        ) {
            if (preferenceEntry.enabled) {
                list.add(preferenceEntry);
            }
        }
        return list;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        // Inflating with this view as root attaches the layout to it, so the findViewById calls
        // below search its children.
        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_dan_group_layout, this);
        // initData must run before the checkbox loops, because they iterate over the lists it
        // fills.
        initData();

        LinearLayout kua_du_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du1_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du1_ll);

        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);
        two_code_group_Tv = (TextView) view.findViewById(AppResources.id.two_code_group_Tv);

        // Converts 27dp to pixels for square checkboxes. setMargins takes raw pixels, so the left
        // margin of 7 does not scale with screen density. One params object is shared by every box
        // in both rows.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layout_param = new LinearLayout.LayoutParams(width, width);
        layout_param.gravity = Gravity.CENTER_HORIZONTAL;
        layout_param.setMargins(7, 0, 0, 0);


        for (int i = 0; i < element_List_kua_du.size(); i++) {

            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            PreferenceEntry preferenceEntry = element_List_kua_du.get(i);
            // The tag is the list index the listener uses to find this entry.
            checkBox.setTag(i);
            checkBox.setText("" + preferenceEntry.key);
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox, layout_param);
            element_List_kua_du_checkbox.add(checkBox);
        }
        for (int i = 0; i < element_List_kua_du1.size(); i++) {

            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            PreferenceEntry preferenceEntry = element_List_kua_du1.get(i);
            // The count-row index is what zhongchu2_onCheckedChangeListener reads back.
            checkBox.setTag(i);
            checkBox.setText("" + preferenceEntry.key);
            checkBox.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(checkBox, layout_param);
            element_List_kua_du_checkbox1.add(checkBox);
        }
        // Wires the select-all and clear labels to act on both rows together.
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

    }

    public void initData() {
        element_List_kua_du.clear();
        ArrayList<String> items = new ArrayList<>();
        items.add("5");
        items.add("6");
        items.add("7");
        items.add("8");

        items.add("9");
        // Each buildGroup call gets a label, a digit list, the target entry list and two more
        // digit strings. Its returned list, after addItems or add appends further digits, is
        // passed to the next call. The 2路 entry is added directly from the last list, so this
        // sequence fixes the group order.
        ArrayList<String> resultStringList = TextRenderer.buildGroup("大", items, element_List_kua_du, "0", "1");
        TextRenderer.addItems(resultStringList, "2", "3", "4");

        ArrayList<String> stringList = TextRenderer.buildGroup("小", resultStringList, element_List_kua_du, "1", "3");
        TextRenderer.addItems(stringList, "5", "7", "9");

        ArrayList<String> singleList = TextRenderer.buildGroup("奇", stringList, element_List_kua_du, "0", "2");
        TextRenderer.addItems(singleList, "4", "6", "8");

        ArrayList<String> double_list = TextRenderer.buildGroup("偶", singleList, element_List_kua_du, "0", "1");
        TextRenderer.addItems(double_list, "7", "8", "9");

        ArrayList<String> bian_list = TextRenderer.buildGroup("边", double_list, element_List_kua_du, "2", "3");
        TextRenderer.addItems(bian_list, "4", "5", "6");


        ArrayList<String> zhong_list = TextRenderer.buildGroup("中", bian_list, element_List_kua_du, "0", "3");
        zhong_list.add("6");
        zhong_list.add("9");


        ArrayList<String> _0_list = TextRenderer.buildGroup("0路", zhong_list, element_List_kua_du, "1", "4");
        _0_list.add("7");
        ArrayList<String> _1_list = TextRenderer.buildGroup("1路", _0_list, element_List_kua_du, "2", "5");
        _1_list.add("8");
        element_List_kua_du.add(new PreferenceEntry("2路", _1_list));

        // Creates 0组 to 7组, all unchecked, matching every key that getCode_Total tests.
        for (int i = 0; i < 8; i++) {
            PreferenceEntry preferenceEntry1 = new PreferenceEntry(i + "组", false);
            element_List_kua_du1.add(preferenceEntry1);
        }
    }

    /**
     * Stays true until getResult produces at least one code.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * left_title is assigned in init, which every constructor runs.
     */
    public void setLeft_title(String check_title) {
        if (left_title != null) {
            left_title.setText(check_title);
        }
    }
}
