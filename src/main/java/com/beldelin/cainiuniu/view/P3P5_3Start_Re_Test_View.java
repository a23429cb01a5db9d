/*
 * Shows two rows of ten digit checkboxes and turns the checked digits into a map of two-digit
 * codes, keyed by the title text. Each checkbox writes its state into a parallel PreferenceEntry
 * list through a shared listener, and all() and clear() set both rows together. getReTestSign
 * reads the enabled entries. Depending on whether the title reads "复试" or "定位", it either pairs
 * the two rows' digits or filters AppMain.loginSettings.twoDigitCodesU by the digit at each
 * position. A radio group sets isDsCode, which chooses between two result forms in each branch.
 */
package com.beldelin.cainiuniu.view;

import app.model.PreferenceEntry;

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

import app.main.AppMain;
import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 杀组复试
 */

public class P3P5_3Start_Re_Test_View extends LinearLayout {
    /**
     * First row: checkbox i and entry i stand for the same digit. All four lists must keep the
     * same length, because all() and clear() index every list by the first list's size.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();//收数code

    /**
     * Second row, kept index-aligned with its own entry list in the same way as the first row.
     */
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();

    private RadioGroup kd_rg;
    private TextView all1_tv;
    private TextView clear1_tv;
    TextView left_title;
    private Context mContext;

    /**
     * Starts false. Only the radio group listener changes it, and getReTestSign reads it to choose
     * the result form.
     */
    private boolean isDsCode = false;

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag must be an Integer equal to the box's position in its row, or the cast or
            // the get fails.
            int index = (int) buttonView.getTag();
            element_List_kua_du.get(index).enabled = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();
            element_List_kua_du1.get(index).enabled = isChecked;
        }
    };
    /**
     * Reports what the last getReTestSign call found: true if neither row had anything checked.
     * Before any call it is true.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

    public boolean un_all_check = true;

    public P3P5_3Start_Re_Test_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Re_Test_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    public P3P5_3Start_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;

        init();
    }

    public P3P5_3Start_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }


    /**
     * Rebuilds the whole view, so it clears the old children and checkbox lists first. Otherwise a
     * second call would stack duplicate rows.
     */
    public void init() {
        this.setOrientation(VERTICAL);
        removeAllViews();

        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox1.clear();

        View mView = LayoutInflater.from(mContext).inflate(
                AppResources.layout.p3p5_2start_re_test_layout, this);

        // Must run before the loop below, because the loop's bound is the entry list's size (ten).
        initData();

        LinearLayout ll1 = mView.findViewById(AppResources.id.kua_du_ll);
        LinearLayout ll2 = mView.findViewById(AppResources.id.kua_du1_ll);
        left_title = mView.findViewById(AppResources.id.left_title);
        all1_tv = mView.findViewById(AppResources.id.all1_tv);
        clear1_tv = mView.findViewById(AppResources.id.clear1_tv);
        kd_rg = mView.findViewById(AppResources.id.kd_rg);

        // Converts 27 dp to pixels for a square checkbox. The left margin below is passed as raw
        // pixels, not dp.
        final int len = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                len, len);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        layoutParams.setMargins(7, 0, 0, 0);

        // One pass builds both rows. The loop index is the tag the listeners read back, so each
        // box updates the entry at the same position.
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox cb = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, cb, i, "");
            cb.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            ll1.addView(cb, layoutParams);
            element_List_kua_du_checkbox.add(cb);

            CheckBox cb1 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, cb1, i, "");
            cb1.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            ll2.addView(cb1, layoutParams);
            element_List_kua_du_checkbox1.add(cb1);
        }

        all1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                all();
            }
        });

        clear1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });

        // Any checked id other than these two leaves isDsCode unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == AppResources.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (i == AppResources.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });
    }

    /**
     * setChecked fires the listener only when the state actually changes. The direct assignment
     * keeps each entry enabled even when its box was already checked.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;

            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
        }

    }

    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;

            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
        }
    }

    /**
     * Returns the keys of the enabled first-row entries, in row order. The list is empty if none
     * are checked.
     */
    public List<String> getKuaDuChecked() {
        List<String> res = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled) {
                res.add(preferenceEntry.key);
            }
        }

        return res;
    }

    //个十，个百，十百，百十个等各种组合
    public Map getReTestSign() {
        // Raw map with at most one key, the current title text. It stays empty if no row is
        // checked, if the "复试" branch lacks a row, or if the title matches neither string.
        Map result = new HashMap<>();

        List<String> ds1_check_list = getKuaDuChecked();
        List<String> ds2_check_list = get_KuaDu2_Checked();
        if (ds1_check_list.size() == 0 && ds2_check_list.size() == 0) {
            // The early return marks the nothing-checked case. Every later path, including empty
            // results, leaves un_all_check false.
            un_all_check = true;
            return result;
        }

        un_all_check = false;
        String all_title = left_title.getText().toString();

        List<String> sum_list = AppMain.loginSettings.twoDigitCodesU;
        if (all_title.equals("复试")) {
            // Pairing needs a digit from each row. With only one row checked the map comes back
            // empty, but un_all_check is still false.
            if (ds1_check_list.size() <= 0 || ds2_check_list.size() <= 0) {
                return result;
            }

            List<PreferenceEntry> des_list = new ArrayList<>();
            List<String> des_list_to_count = new ArrayList<>();
            for (String s : ds1_check_list) {
                for (String s1 : ds2_check_list) {
                        // This is the cross product of the two rows. For example, checks 1,2 and 3
                        // give 13 and 23. The entries and the counting list both use plain
                        // concatenation.
                        des_list.add(new PreferenceEntry(s + s1, true));
                        des_list_to_count.add(s + s1);
                }
            }

            // In this mode the caller gets the PreferenceEntry pairs themselves rather than the
            // filtered code list below.
            if (isDsCode) {
                result.put(all_title, des_list);
                return result;
            }

            // codes that occur exactly once across both lists
            List<String> des_list_t = Stream.concat(sum_list.stream(), des_list_to_count.stream()).collect(Collectors.groupingBy(s -> s, Collectors.counting()))
                    .entrySet().stream().filter(entry -> entry.getValue() == 1L).map(Map.Entry::getKey).collect(Collectors.toList());

            List<Object> res = new ArrayList<>();
            for (String s : des_list_t) {
                TextRenderer.addEntry(s, true, res);
            }

            result.put(all_title, res);
        } else if (all_title.equals("定位")) {
            List<String> first_check_kua_du = getKuaDuChecked();
            List<String> scond_check_fen_du = get_KuaDu2_Checked();

            //杀组剔除
            List<String> kua_du_reclude_list = new ArrayList<>();
            List<String> fen_du_reclude_list = new ArrayList<>();
            List<Object> tmp_path_code = new ArrayList<>();

            // Subtracting 48 turns an ASCII digit character into its value ('3' - 48 = 3). Each
            // path whose first digit equals a checked first-row digit is collected. Every path
            // must have at least two characters, and each key must parse as an int.
            for (String s : first_check_kua_du) {
                for (int i1 = 0; i1 < sum_list.size(); i1++) {
                    String mPath = sum_list.get(i1);
                    char mChar = mPath.charAt(0);
                    char mChar2 = mPath.charAt(1);
                    if ((mChar - 48) == Integer.parseInt(s)) {
                        kua_du_reclude_list.add(mPath);
                    }
                }
            }

            // The same match against the second character. For example, with 3 checked in the
            // first row and 5 in the second, the intersection is just 35, provided it is in
            // sum_list.
            for (String s : scond_check_fen_du) {
                for (int i1 = 0; i1 < sum_list.size(); i1++) {
                    String mPath = sum_list.get(i1);
                    char mChar = mPath.charAt(0);// 跨度
                    char mChar2 = mPath.charAt(1);// 分度
                    if ((mChar2 - 48) == Integer.parseInt(s)) {
                        fen_du_reclude_list.add(mPath);
                    }
                }
            }

            // getIntersection ignores empty lists, so a checked row that matches nothing empties the
            // result here. If only the first row is checked, the result is kua_du_reclude_list.
            List<String> des_list = (first_check_kua_du.size() > 0 && kua_du_reclude_list.isEmpty())
                    || (scond_check_fen_du.size() > 0 && fen_du_reclude_list.isEmpty())
                    ? new ArrayList<>() : getIntersection(kua_du_reclude_list, fen_du_reclude_list);

            if (isDsCode) {
                for (String s : des_list) {
                    TextRenderer.addEntry(s, true, tmp_path_code);
                }
                result.put(all_title, tmp_path_code);

                return result;
            }

            // The lists are reused for the second form. tmp_path_code is still empty here, because
            // the branch that fills it has already returned.
            kua_du_reclude_list.clear();
            fen_du_reclude_list.clear();
            tmp_path_code.clear();
            for (int i1 = 0; i1 < sum_list.size(); i1++) {
                String mPath = sum_list.get(i1);
                char mChar = mPath.charAt(0);// 跨度
                char mChar2 = mPath.charAt(1);// 分度

                // This keeps the paths for which TextRenderer.contains returns false on the first
                // digit.
                if (!TextRenderer.contains("", first_check_kua_du, (mChar - 48))) {
                    kua_du_reclude_list.add(mPath);
                }
            }
            for (int i1 = 0; i1 < sum_list.size(); i1++) {
                String mPath = sum_list.get(i1);
                char mChar = mPath.charAt(0);// 跨度
                char mChar2 = mPath.charAt(1);// 分度

                // The same test on the second digit against the second row's checked keys.
                if (!TextRenderer.contains("", scond_check_fen_du, (mChar2 - 48))) {
                    fen_du_reclude_list.add(mPath);
                }
            }

            // If every path is excluded on one side, that list is empty and so is the result.
            des_list = (first_check_kua_du.size() > 0 && kua_du_reclude_list.isEmpty())
                    || (scond_check_fen_du.size() > 0 && fen_du_reclude_list.isEmpty())
                    ? new ArrayList<>() : getIntersection(kua_du_reclude_list, fen_du_reclude_list);

            for (String s : des_list) {
                TextRenderer.addEntry(s, true, tmp_path_code);
            }
            result.put(all_title, tmp_path_code);
        }

        return result;
    }

    //获取交集
    public static List<String> getIntersection(List<String>... lists) {
        // Null and empty lists are dropped before intersecting. For example, [a, b], [] and [b, c]
        // give [b]. If every list is dropped, the result is a new empty list.
        List<List<String>> lsts = Arrays.stream(lists).filter(s -> s != null && !s.isEmpty()).collect(Collectors.toList());

        if (lsts.isEmpty()){
            return new ArrayList<>();
        } else {
            // The HashSet removes duplicates, so the returned order is not the input order.
            Set<String> set = new HashSet<>(lsts.get(0));
            for (int i = 1; i < lsts.size(); i++) {
                set.retainAll(new HashSet<>(lsts.get(i)));
            }
            return new ArrayList<>(set);
        }
    }

    /**
     * The second-row counterpart of getKuaDuChecked.
     */
    public List<String> get_KuaDu2_Checked() {
        List<String> res = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du1) {
            if (preferenceEntry.enabled) {
                res.add(preferenceEntry.key);
            }
        }

        return res;
    }

    /**
     * Both rows get ten entries, indices 0 through 9, all disabled. The keys come from
     * TextRenderer.concat and must parse as ints for the "定位" branch.
     */
    public void initData() {
        //收数
        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i),false));
        }

        element_List_kua_du1.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du1.add(new PreferenceEntry(TextRenderer.concat("", i),false));
        }
    }

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * left_title is set by init, so the null check only matters if the layout has no view with
     * that id.
     */
    public void setLeft_title(String txt) {
        if (left_title != null){
            left_title.setText(txt);
        }
    }
}
