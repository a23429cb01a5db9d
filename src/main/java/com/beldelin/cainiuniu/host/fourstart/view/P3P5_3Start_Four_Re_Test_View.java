/*
 * Shows four rows of ten digit checkboxes, one row for each character position of a four-digit
 * code, and turns the ticked digits into a filtered selection from
 * AppMain.loginSettings.fourDigitCodes. init inflates the layout, builds the four PreferenceEntry
 * lists through initData, and creates one checkbox per entry. Each checkbox's listener copies its
 * checked state into the entry at the same index. getReTestSign reads those entries back and picks
 * a matching rule from the text of left_title, while a radio group toggles isDsCode between
 * keeping the codes that match and keeping the codes that do not. The un_all_check flag records
 * whether the last getReTestSign call found no digit ticked at all.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.model.PreferenceEntry;
import app.main.AppMain;
import app.util.TextRenderer;
import com.beldelin.cainiuniu.AppResources;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class P3P5_3Start_Four_Re_Test_View extends LinearLayout {
    private Context mContext;
    /**
     * Each checkbox list runs in parallel with the PreferenceEntry list below it: the box at index
     * i drives entry i, and both hold ten items after init. The Qian pair filters the first
     * character of a code, bai the second, kua_du the third and kua_du1 the fourth.
     */
    List<CheckBox> element_List_Qian_checkbox = new ArrayList();
    List<PreferenceEntry> element_List_Qian_du = new ArrayList();
    List<CheckBox> element_List_bai_checkbox = new ArrayList();
    List<PreferenceEntry> element_List_bai_du = new ArrayList();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList();
    List<PreferenceEntry> element_List_kua_du = new ArrayList();
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList();
    private TextView all1_tv, clear1_tv;
    private RadioGroup kd_rg;
    TextView left_title;
    /**
     * Chooses which side of the match getReTestSign returns: true keeps the matching codes and
     * false keeps the rest. It stays false until the radio group reports a change.
     */
    private boolean isDsCode = false;
    /**
     * All four listeners read the box's tag as an Integer index, so every box must carry its
     * position in its row as the tag, or the cast or the get call fails.
     */
    CompoundButton.OnCheckedChangeListener qian_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = (int) compoundButton.getTag();
            element_List_Qian_du.get(position).enabled = b;
        }
    };
    CompoundButton.OnCheckedChangeListener bai_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = (int) compoundButton.getTag();
            element_List_bai_du.get(position).enabled = b;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = (int) compoundButton.getTag();
            element_List_kua_du.get(position).enabled = b;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int position = (int) compoundButton.getTag();
            element_List_kua_du1.get(position).enabled = b;
        }
    };

    /**
     * Every constructor stores the context before calling init, because init inflates its views
     * through mContext.
     */
    public P3P5_3Start_Four_Re_Test_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Re_Test_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Loops over the size of element_List_kua_du_checkbox and indexes the other seven lists with
     * the same i, so all eight must be at least that long; after init each holds ten. Entries are
     * also set directly, so the model does not depend on the checkbox listeners firing.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
            element_List_bai_checkbox.get(i).setChecked(true);
            element_List_bai_du.get(i).enabled = true;
            element_List_Qian_checkbox.get(i).setChecked(true);
            element_List_Qian_du.get(i).enabled = true;
        }
    }

    /**
     * Mirrors all(), unticking every box and disabling every entry under the same length rule.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
            element_List_bai_checkbox.get(i).setChecked(false);
            element_List_bai_du.get(i).enabled = false;
            element_List_Qian_checkbox.get(i).setChecked(false);
            element_List_Qian_du.get(i).enabled = false;
        }
    }

    /**
     * Returns the keys of the ticked entries in the kua_du row, in index order; an empty list
     * means nothing in that row is ticked. getKuaDuChecked0, getKuaDuQChecked0 and
     * get_KuaDu2_Checked do the same for the bai, Qian and kua_du1 rows.
     */
    public List<String> getKuaDuChecked() {
        List<String> map = new ArrayList<>();
        for (PreferenceEntry bean : element_List_kua_du) {
            if (bean.enabled) {
                map.add(bean.key);
            }
        }
        return map;
    }

    public List<String> getKuaDuChecked0() {
        List<String> map = new ArrayList<>();
        for (PreferenceEntry bean : element_List_bai_du) {
            if (bean.enabled) {
                map.add(bean.key);
            }
        }
        return map;
    }

    public List<String> getKuaDuQChecked0() {
        List<String> map = new ArrayList<>();
        for (PreferenceEntry bean : element_List_Qian_du) {
            if (bean.enabled) {
                map.add(bean.key);
            }
        }
        return map;
    }


    /**
     * Builds a map with at most one key, the current title text, whose value is a list filled
     * through TextRenderer.addEntry. The map stays empty when no digit is ticked, when the 复试
     * title is missing a tick in some row, or when the title is neither of the two handled values.
     */
    public Map getReTestSign() {
        Map<String, List<String>> codeMap = new HashMap<>();
        List<String> qian_kuadu = getKuaDuQChecked0();
        List<String> bai_kuadu = getKuaDuChecked0();
        List<String> kuadu = getKuaDuChecked();
        List<String> kuadu1 = get_KuaDu2_Checked();
        // With no digit ticked in any row, the flag is raised and an empty map is returned before
        // the title is read, so callers can tell an empty selection apart from a selection that
        // matched nothing.
        if (qian_kuadu.size() == 0 && bai_kuadu.size() == 0 && kuadu.size() == 0 && kuadu1.size() == 0) {
            un_all_check = true;
            return codeMap;
        }
        un_all_check = false;
        String string = left_title.getText().toString();
        // Every branch scans this whole list, and each code must have at least four characters or
        // charAt throws.
        List<String> list = AppMain.loginSettings.fourDigitCodes;
        if (string.equals("复试")) {
            // This branch needs at least one tick in every row; if any row is empty, nothing is
            // put in the map, even though un_all_check is already false.
            if (bai_kuadu.size() > 0 && kuadu.size() > 0 && kuadu1.size() > 0 && qian_kuadu.size() > 0) {
                List<String> match_codes = new ArrayList<>();
                for (String code : list) {
                    int wan_ge, shi_wei, bai_wei, qian_wei;
                    // Subtracting 48, the character code of '0', turns a digit character into its
                    // value, so "3071" gives 3, 0, 7 and 1 for the four positions.
                    wan_ge = code.charAt(0) - 48;
                    shi_wei = code.charAt(1) - 48;
                    bai_wei = code.charAt(2) - 48;
                    qian_wei = code.charAt(3) - 48;
                    // A code is kept only when each of its four digits passes the check against
                    // its own row. For example, rows {3}, {0,5}, {7}, {1,2} keep "3071" but not
                    // "3171".
                    if (TextRenderer.contains("", qian_kuadu, wan_ge)) {
                        if (TextRenderer.contains("", bai_kuadu, shi_wei)) {
                            if (TextRenderer.contains("", kuadu, bai_wei)) {
                                if (TextRenderer.contains("", kuadu1, qian_wei)) {
                                    match_codes.add(code);
                                }
                            }
                        }
                    }
                }
                if (isDsCode) {//单式取匹配出来的号码为复试结果，复式取未匹配出来的号码为复试结果
                    List contains = new ArrayList<>();
                    for (String code : match_codes) {
                        TextRenderer.addEntry(code, true, contains);
                    }
                    codeMap.put(string, contains);
                } else {
                    // 全部号码与匹配号码合并计数，只出现一次的即未匹配的号码
                    List<String> re_test_codes = Stream.concat(list.stream(), match_codes.stream())
                            .collect(Collectors.groupingBy(code -> code, Collectors.counting())).entrySet().stream()
                            .filter(value -> value.getValue().longValue() == 1L)
                            .map(Map.Entry::getKey).collect(Collectors.toList());

                    // In the counting above, each match appears once in each stream, so only codes
                    // that did not match are left with a count of 1. A code that appears twice in
                    // the source list has a count of at least 2 and is left out either way, and
                    // the grouping map gives no fixed order.
                    List contains = new ArrayList<>();
                    for (String code : re_test_codes) {
                        TextRenderer.addEntry(code, true, contains);
                    }
                    codeMap.put(string, contains);
                }
            }
        } else if (string.equals("定位")) {
            // For this title each ticked row is tested on its own: each of the four lists collects
            // the codes whose digit at that row's position is ticked, and the lists of rows with
            // nothing ticked stay empty.
            List<String> itemList_0_ = new ArrayList<>();
            List<String> itemList_1_ = new ArrayList<>();
            List<String> itemList_2_ = new ArrayList<>();
            List<String> itemList_3_ = new ArrayList<>();
            for (String code : list) {
                int wan_ge, shi_wei, bai_wei, qian_wei;
                wan_ge = code.charAt(0) - 48;
                shi_wei = code.charAt(1) - 48;
                bai_wei = code.charAt(2) - 48;
                qian_wei = code.charAt(3) - 48;
                if (qian_kuadu.size() > 0 && TextRenderer.contains("", qian_kuadu, wan_ge)) {
                    itemList_0_.add(code);
                }
                if (bai_kuadu.size() > 0 && TextRenderer.contains("", bai_kuadu, shi_wei)) {
                    itemList_1_.add(code);
                }
                if (kuadu.size() > 0 && TextRenderer.contains("", kuadu, bai_wei)) {
                    itemList_2_.add(code);
                }
                if (kuadu1.size() > 0 && TextRenderer.contains("", kuadu1, qian_wei)) {
                    itemList_3_.add(code);
                }
            }
            // If a row has ticks but no code matched it, the result is empty at once. Otherwise
            // getIntersection skips the empty lists of unticked rows, leaving the codes that pass
            // every ticked row. For example, with only Qian {1} and kua_du {5} ticked, "1250" is
            // in lists 0 and 2 and is kept, while "1200" is only in list 0 and is dropped.
            List<String> list5 = (qian_kuadu.size() > 0 && itemList_0_.isEmpty()) || (bai_kuadu.size() > 0 && itemList_1_.isEmpty())
                    || (kuadu.size() > 0 && itemList_2_.isEmpty()) || (kuadu1.size() > 0 && itemList_3_.isEmpty())
                    ? new ArrayList<>() : getIntersection(itemList_0_, itemList_1_, itemList_2_, itemList_3_);
            if (isDsCode) {
                List contains = new ArrayList<>();
                for (String code : list5) {
                    TextRenderer.addEntry(code, true, contains);
                }
                codeMap.put(string, contains);
            } else {
                // 复式取在所选各位上均未命中的号码
                itemList_0_.clear();
                itemList_1_.clear();
                itemList_2_.clear();
                itemList_3_.clear();
                // Refills the cleared lists with the opposite test, so each one holds the codes
                // whose digit at that row's position is not ticked.
                for (String code : list) {
                    int wan_ge, shi_wei, bai_wei, qian_wei;
                    wan_ge = code.charAt(0) - 48;
                    shi_wei = code.charAt(1) - 48;
                    bai_wei = code.charAt(2) - 48;
                    qian_wei = code.charAt(3) - 48;
                    if (qian_kuadu.size() > 0 && !TextRenderer.contains("", qian_kuadu, wan_ge)) {
                        itemList_0_.add(code);
                    }
                    if (bai_kuadu.size() > 0 && !TextRenderer.contains("", bai_kuadu, shi_wei)) {
                        itemList_1_.add(code);
                    }
                    if (kuadu.size() > 0 && !TextRenderer.contains("", kuadu, bai_wei)) {
                        itemList_2_.add(code);
                    }
                    if (kuadu1.size() > 0 && !TextRenderer.contains("", kuadu1, qian_wei)) {
                        itemList_3_.add(code);
                    }
                }
                // Uses the same guard and intersection as list5, so the result is the codes that
                // miss every ticked row. With only Qian {1} ticked, "2345" is kept and "1345" is
                // not.
                List<String> list6 = (qian_kuadu.size() > 0 && itemList_0_.isEmpty()) || (bai_kuadu.size() > 0 && itemList_1_.isEmpty())
                        || (kuadu.size() > 0 && itemList_2_.isEmpty()) || (kuadu1.size() > 0 && itemList_3_.isEmpty())
                        ? new ArrayList<>() : getIntersection(itemList_0_, itemList_1_, itemList_2_, itemList_3_);
                List contains = new ArrayList<>();
                for (String code : list6) {
                    TextRenderer.addEntry(code, true, contains);
                }
                codeMap.put(string, contains);
            }
        }
        return codeMap;
    }


    /**
     * Intersects the given lists as sets, ignoring null or empty arguments so that an unused row
     * does not empty the result. For [a,b], [], [b,c] the middle list is dropped and the answer is
     * [b]; if no list is non-empty, the answer is empty. Duplicates collapse, and the order comes
     * from a HashSet, so it is not fixed.
     */
    public static List<String> getIntersection(List<String>... coll) {
        List<List<String>> lists = Arrays.stream(coll)
                .filter(strings -> strings != null && !strings.isEmpty())
                .collect(Collectors.toList());
        if (lists.isEmpty()) {
            return new ArrayList();
        }
        Set<String> result = new HashSet<>(lists.get(0));
        for (int i = 1; i < lists.size(); i++) {
            result.retainAll(new HashSet<>(lists.get(i)));
        }
        return new ArrayList<>(result);
    }

    public List<String> get_KuaDu2_Checked() {
        List<String> map = new ArrayList<>();
        for (PreferenceEntry bean : element_List_kua_du1) {
            if (bean.enabled) {
                map.add(bean.key);
            }
        }
        return map;
    }

    /**
     * Runs from every constructor. It must call initData before the checkbox loop, because the
     * loop length comes from element_List_kua_du.size(). Inflating with this as the root attaches
     * the layout to this view, so view refers to this.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();

        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_four_re_test_layout, this);
        initData();

        LinearLayout qian_du_ll = view.findViewById(AppResources.id.qian_du_ll);
        LinearLayout bai_du_ll = view.findViewById(AppResources.id.bai_du_ll);
        LinearLayout kua_du_ll = view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du_ll1 = view.findViewById(AppResources.id.kua_du1_ll);
        left_title = view.findViewById(AppResources.id.left_title);
        all1_tv = view.findViewById(AppResources.id.all1_tv);
        clear1_tv = view.findViewById(AppResources.id.clear1_tv);
        kd_rg = view.findViewById(AppResources.id.kd_rg);
        // Converts 27 dp to pixels for the current display to give each box its width and height.
        // setMargins takes pixels, so the left margin of 7 is not scaled. One LayoutParams object
        // is shared by all forty boxes.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams((int) size, (int) size);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(7, 0, 0, 0);


        // Each pass builds the box at index i in all four rows, so the tags, listeners and list
        // positions line up with entry i in each PreferenceEntry list.
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox, i, "");
            checkBox.setOnCheckedChangeListener(qian_onCheckedChangeListener);
            qian_du_ll.addView(checkBox, lp);
            element_List_Qian_checkbox.add(checkBox);
            CheckBox checkBox1 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox1, i, "");
            checkBox1.setOnCheckedChangeListener(bai_onCheckedChangeListener);
            bai_du_ll.addView(checkBox1, lp);
            element_List_bai_checkbox.add(checkBox1);
            CheckBox checkBox2 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox2, i, "");
            checkBox2.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox2, lp);
            element_List_kua_du_checkbox.add(checkBox2);
            CheckBox checkBox4 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox4, i, "");
            checkBox4.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du_ll1.addView(checkBox4, lp);
            element_List_kua_du_checkbox1.add(checkBox4);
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

        // Only the two known radio ids change isDsCode; any other id leaves its previous value in
        // place.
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
     * Rebuilds each row as ten unticked entries for indexes 0 to 9, with keys made by
     * TextRenderer.concat from the index. These keys are what the getters return and what
     * getReTestSign compares against the digits of each code.
     */
    public void initData() {
        element_List_Qian_du.clear();
        for (int ii = 0; ii < 10; ii++) {
            PreferenceEntry kuadu_Bean = new PreferenceEntry(TextRenderer.concat("",ii), false);
            element_List_Qian_du.add(kuadu_Bean);
        }
        element_List_bai_du.clear();
        for (int ii = 0; ii < 10; ii++) {
            PreferenceEntry kuadu_Bean = new PreferenceEntry(TextRenderer.concat("",ii), false);
            element_List_bai_du.add(kuadu_Bean);
        }
        element_List_kua_du.clear();
        for (int ii = 0; ii < 10; ii++) {
            PreferenceEntry kuadu_Bean = new PreferenceEntry(TextRenderer.concat("",ii), false);
            element_List_kua_du.add(kuadu_Bean);
        }
        element_List_kua_du1.clear();
        for (int ii = 0; ii < 10; ii++) {
            PreferenceEntry kuadu_Bean = new PreferenceEntry(TextRenderer.concat("",ii), false);
            element_List_kua_du1.add(kuadu_Bean);
        }
    }

    public boolean isDsCode() {
        return this.isDsCode;
    }

    /**
     * Reflects only the most recent getReTestSign call; before any call it reads true, the field's
     * initial value.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

    public boolean un_all_check = true;

    /**
     * The title text selects the branch in getReTestSign, so it should be one of the two handled
     * values for that call to produce entries. The update is skipped while left_title is null.
     */
    public void setLeft_title(String title) {
        if (this.left_title != null) {
            this.left_title.setText(title);
        }
    }
}
