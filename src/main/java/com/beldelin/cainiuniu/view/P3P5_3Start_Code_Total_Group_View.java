/*
 * Builds a two-digit pair picker from two rows of checkboxes, one for the first code and one for
 * the second, each covering the digits 0 to 9. Each tick flips the enabled flag of the matching
 * PreferenceEntry through a listener that finds the entry by the checkbox's tag, so entries and
 * boxes must stay index-aligned. Pressing add pairs every ticked first digit with every ticked
 * second digit and folds the new pairs into the accumulated element_Code_Result. It then shows the
 * pairs and unticks both rows. getCode_Total later hands the accumulated pairs to the caller and
 * records in un_all_check whether any exist.
 */
package com.beldelin.cainiuniu.view;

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

import com.beldelin.cainiuniu.R;

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

//两码组合
public class P3P5_3Start_Code_Total_Group_View extends LinearLayout {

        private Context mContext;
        List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();//两码组合的checkbox集合
        List<PreferenceEntry> element_List_kua_du = new ArrayList<>();//两码组合class的集合 第一码
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();//两码组合的checkbox集合
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();//两码组合class的集合 第二码
    private boolean isDsCode = false;
    /**
     * Only getCode_Total updates this flag, so read it after calling getCode_Total, or it still
     * holds the default or an older answer.
     */
    public boolean un_all_check = true;//用于判断两码组合是否没有选择号码 false 选了  true没有 默认是true
    /**
     * Grows across add presses instead of being rebuilt, and only clear empties it; it keeps each
     * pair once, with the smaller digit first.
     */
    List<String> element_Code_Result = new ArrayList<>();//两码组合去除重复代码的集合

    //给checkBox添加可选的标志
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //根据tag找position
            Integer tag = (Integer) buttonView.getTag();
            // The tag is cast to an Integer and used as the index into element_List_kua_du, so
            // each first-row checkbox must carry its position 0 to 9 as its tag.
            element_List_kua_du.get(tag).enabled = isChecked;
        }
    };
    //给checkBox添加可选的标志
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //根据tag找position
            Integer tag = (Integer) buttonView.getTag();
            // Same lookup for the second row, indexing element_List_kua_du1 instead.
            element_List_kua_du1.get(tag).enabled = isChecked;
        }
    };



        private TextView all1_tv, clear1_tv;//全选 清除
        private TextView add_tv, clear2_tv;//添加 清除
        private TextView two_code_group_Tv;//两码组合显示号码的Tv
        private RadioGroup kd_rg;//炒码模式选择框
    TextView left_title;//玩法名

        public P3P5_3Start_Code_Total_Group_View(Context context) {
            super(context);
            this.mContext = context;
            init();
        }

        public P3P5_3Start_Code_Total_Group_View(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.mContext = context;
            init();
        }

        public P3P5_3Start_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.mContext = context;
            init();
        }

        public P3P5_3Start_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            this.mContext = context;
            init();
        }


        public void init() {
            this.setOrientation(LinearLayout.VERTICAL);
            this.removeAllViews();
            element_List_kua_du_checkbox.clear();

            View view = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_code_total_group_layout, this);
            // initData must run before the loop below, which sizes both checkbox rows from
            // element_List_kua_du.
            initData();

        LinearLayout kua_du_ll = view.findViewById(R.id.kua_du_ll);
        LinearLayout kua_du1_ll = view.findViewById(R.id.kua_du1_ll);

        left_title=view.findViewById(R.id.left_title);
        all1_tv = view.findViewById(R.id.all1_tv);
        clear1_tv = view.findViewById(R.id.clear1_tv);

        add_tv = view.findViewById(R.id.add_tv);
        clear2_tv = view.findViewById(R.id.clear2_tv);

        two_code_group_Tv = view.findViewById(R.id.two_code_group_Tv);
        kd_rg = view.findViewById(R.id.kd_rg);//炒码模式


        int height = 27;
        // Converts 27 dp to pixels for the current screen density, so on a density of 2.0 each
        // checkbox becomes 54 by 54 pixels; setMargins below takes raw pixels, so the 7-pixel left
        // gap does not scale with density.
        int shuzhi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());

        // One LayoutParams object is shared by every checkbox in both rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(shuzhi, shuzhi);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7, 0, 0, 0);

        //把 两码组合显示出来
        for (int a = 0; a < element_List_kua_du.size(); a++) {
            // Both rows are built in the same pass, so the second row gets as many boxes as
            // element_List_kua_du has entries, ten here; the same index a goes to bindCheckBox for
            // both boxes.
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(a,checkBox,  a, "");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox, layoutParams);
            element_List_kua_du_checkbox.add(checkBox);

            final CheckBox checkBox1 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(a,checkBox1,  a, "");
            checkBox1.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(checkBox1, layoutParams);
            element_List_kua_du_checkbox1.add(checkBox1);
        }


        all1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all();
            }
        });

        clear1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });


        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getUnion shows a toast and returns null when either side has nothing ticked.
                // The display and ticks are then left as they are.
                String text = getUnion();
                if (text == null) {
                    return;
                }
                two_code_group_Tv.setText(text);
                //选完第一码和第二码 把checkbox给全部清空
                for (int a = 0; a < element_List_kua_du_checkbox1.size(); a++) {
                    // Unticking fires the change listeners, which set each entry's enabled flag
                    // back to false, so the entry lists reset along with the boxes while the pairs
                    // stay in element_Code_Result.
                    CheckBox checkBox1 = element_List_kua_du_checkbox1.get(a);
                    checkBox1.setChecked(false);
                }
                for (int a = 0; a < element_List_kua_du_checkbox.size(); a++) {
                    CheckBox checkBox = element_List_kua_du_checkbox.get(a);
                    checkBox.setChecked(false);
                }

            }

        });

        clear2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();//清空checkbox的数据
                two_code_group_Tv.setText("");//清空textView的显示
            }
        });
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only these two radio ids change the mode; any other checked id, including -1
                // when the group is cleared, leaves isDsCode as it was, and it starts as false.
                if (i == R.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (i == R.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });

    }

        public void initData() {

            element_List_kua_du.clear();
            for (int i = 0; i < 10; i++) {
                // Keys are built from the digit i; getUnion parses them with Integer.parseInt, so
                // they must remain plain digit strings.
                element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("",i), false));
            }
        element_List_kua_du1.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du1.add(new PreferenceEntry(TextRenderer.concat("",i), false));
        }
        }

        //全选
        public void all() {

            // Indexes both checkbox lists and both entry lists with the same a, which relies on
            // all four holding the same count. Setting the flag directly as well as ticking the
            // box keeps entries right where setChecked(true) fires no listener because the box was
            // already ticked.
            for (int a = 0; a < element_List_kua_du_checkbox.size(); a++) {
                CheckBox checkBox = element_List_kua_du_checkbox.get(a);
                checkBox.setChecked(true);
                element_List_kua_du.get(a).enabled = true;
                CheckBox checkBox1 = element_List_kua_du_checkbox1.get(a);
                checkBox1.setChecked(true);
                element_List_kua_du1.get(a).enabled = true;
            }
        }


        //点击清空按钮执行的方法
        public void clear() {
            for (int a = 0; a < element_List_kua_du_checkbox.size(); a++) {
                CheckBox checkBox = element_List_kua_du_checkbox.get(a);
                checkBox.setChecked(false);
                element_List_kua_du.get(a).enabled = false;
                CheckBox checkBox1 = element_List_kua_du_checkbox1.get(a);
                checkBox1.setChecked(false);
                element_List_kua_du1.get(a).enabled = false;
            }

            // Emptying element_Code_Result here is the only reset of the accumulated pairs, so
            // pressing add after clear starts a fresh set.
            two_code_group_Tv.setText(""); //把两码组合显示号码的textView给清空
            element_Code_Result.clear();// 清空两码组合去除重复的集合
        }

        /**
         * Returns an empty map when no pairs have been added; otherwise it returns a single entry
         * under the fixed key 两码组合1, whose list TextRenderer.addEntry fills from each pair string
         * in the order the pairs were added.
         */
        public Map getCode_Total() {
        Map<String, List> map_zh = new HashMap<>();
        ArrayList codes = new ArrayList<>();

        if (element_Code_Result.size() > 0) {
            for (String s : element_Code_Result) {
                TextRenderer.addEntry(s, true, codes);
            }
            map_zh.put("两码组合1", codes);

            setUn_all_check(false);
        } else {
            setUn_all_check(true);
        }


        return map_zh;
    }

        /**
         * Collects the ticked first-code entries in digit order; the returned list holds the same
         * entry objects as element_List_kua_du, not copies.
         */
        public List<PreferenceEntry> getKuaDuChecked() {

            List<PreferenceEntry> selected_List = new ArrayList<>();

            for (PreferenceEntry preferenceEntry : element_List_kua_du) {
                if (preferenceEntry.enabled) {
                    selected_List.add(preferenceEntry);
                }
            }
            return selected_List;
        }

        ;


    Object object = new Object();

    /**
     * The lock on object keeps two callers of getUnion from building pairs into
     * element_Code_Result at the same time.
     */
    public String getUnion() {
        synchronized (object) {
            List<PreferenceEntry> checked_kuaDu = getKuaDuChecked();
            List<PreferenceEntry> checked_kuaDu2 = get_KuaDu2_Checked();
            String SpliceStr = "";
            if (!checked_kuaDu.isEmpty()) {

                //当第二码没有选择号码的时候 告诉用户要先选第二码
                if (checked_kuaDu2.isEmpty()) {
                    ToastUtil.show(mContext, "请选第二码");
                    return null;
                }


                for (int a = 0; a < checked_kuaDu.size(); a++) {
                    for (int b = 0; b < checked_kuaDu2.size(); b++) {

                        // Each pair is written smaller digit first: first code 3 with second code
                        // 1 fails 3 < 1 and gives "13", and equal digits such as 3 and 3 also take
                        // the else branch and give "33".
                        int DataStr = Integer.parseInt(checked_kuaDu.get(a).key);
                        int DataStr2 = Integer.parseInt(checked_kuaDu2.get(b).key);
                        if (DataStr < DataStr2) {
                            SpliceStr = checked_kuaDu.get(a).key + checked_kuaDu2.get(b).key;
                        } else {
                            SpliceStr = checked_kuaDu2.get(b).key + checked_kuaDu.get(a).key;
                        }

                        // Worked example: first code 1 and 3 with second code 2 and 3 adds 12, 13,
                        // 23 and 33 in that order, after any pairs kept from earlier presses.
                        element_Code_Result.add(SpliceStr);
                    }
                }
                //去除组合 重复的码 按组合去重
                element_Code_Result = removeDuplicates(element_Code_Result);

                //把集合里的多个值变成字符串
                String results = element_Code_Result.stream().collect(Collectors.joining(" "));
                // Returns the whole accumulated set joined by single spaces, such as "12 13 23
                // 33", not only the pairs this call made.
                return results;
            } else {
                ToastUtil.show(mContext, "请选第一码");
                return null;
            }

        }
    }

    /**
     * Two strings count as the same pair when their sorted characters match, and the LinkedHashMap
     * keeps the first string seen for each key in first-seen order. Here it drops pairs repeated
     * within one press, such as first 1 with second 2 and first 2 with second 1 both giving 12, as
     * well as pairs repeated across presses.
     */
    public List<String> removeDuplicates(List<String> inputList) {
        // 使用LinkedHashMap保持插入顺序并去重
        Map<String, String> map = new LinkedHashMap<>();
        for (String str : inputList) {
            char[] chars = str.toCharArray();
            Arrays.sort(chars);
            map.putIfAbsent(new String(chars), str);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * 第二码选中的集合
     */

    public List<PreferenceEntry> get_KuaDu2_Checked() {

        // Same filter as getKuaDuChecked, over the second-code entries.
        List<PreferenceEntry> selected_List = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du1) {
            if (preferenceEntry.enabled) {
                selected_List.add(preferenceEntry);
            }
        }
        return selected_List;
    }


    /**
     * True after mainTabs_radio_home is chosen, false after mainTabs_radio_square or before any
     * choice.
     */
    public boolean isDsCode() {
        return isDsCode;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    public void setUn_all_check(boolean un_all_check) {
        this.un_all_check = un_all_check;
    }


    /**
     * Skips the update when the layout has no left_title view.
     */
    public void setLeft_title(String text) {
        if (left_title != null) {
            left_title.setText(text);
        }
    }

}
