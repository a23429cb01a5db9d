/*
 * Shows two rows of number checkboxes, one for 0 to 9 and one for 10 to 18, and tracks which
 * numbers are ticked through PreferenceEntry flags. Each row has its own entry list and listener,
 * and a box's tag is its index within its own row, so the second row's tags run 0 to 8 while its
 * numbers run 10 to 18. getCode_Total gathers the ticked entries of each row under keys built from
 * the left title. It also sets un_all_check from whether anything was ticked.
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

import com.beldelin.cainiuniu.R;

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Code_Total_Value_View extends LinearLayout {

    private Context mContext;

    TextView left_title;//左边玩法名
    private TextView all1_tv, clear1_tv;//全选 清除
    private RadioGroup kd_rg;//炒码模式选择框


    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();//跨度class的集合 0-9
    /**
     * Nine entries, keyed 10 to 18, stored at indexes 0 to 8.
     */
    List<PreferenceEntry> element_List_kua_du2 = new ArrayList<>();//跨度class的集合 10-18

    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();//跨度的checkbox集合
    List<CheckBox> element_List_kua_du_checkbox2 = new ArrayList<>();//跨度10-18的checkbox集合

    private boolean isDsCode = false;
    public boolean un_all_check = true;//用于判断没有选择号码 false 选了  true没有 默认是true

    //给checkBox添加可选的标志
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //根据tag找position
            int a = (int) buttonView.getTag();
            // Casting the tag to int and indexing element_List_kua_du requires each first-row box
            // to carry its position 0 to 9 as its tag.
            element_List_kua_du.get(a).enabled = isChecked;
        }
    };
    //给checkBox添加可选的标志
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //根据tag找position
            int a = (int) buttonView.getTag();
            // The tag is an index into element_List_kua_du2, ten below the number shown, so the
            // box for 13 has tag 3 and flips the entry keyed 13.
            element_List_kua_du2.get(a).enabled = isChecked;
        }
    };


    public P3P5_3Start_Code_Total_Value_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Code_Total_Value_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Code_Total_Value_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Code_Total_Value_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }


    public void init() {


        this.setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();

        View view = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_code_total_value_layout, this);

        // initData must run before the first loop, which sizes the first row from
        // element_List_kua_du.
        initData();

        LinearLayout kua_du_ll = view.findViewById(R.id.kua_du_ll);
        LinearLayout kua_du2_ll = view.findViewById(R.id.kua_du2_ll);
        left_title = view.findViewById(R.id.left_title);
        all1_tv = view.findViewById(R.id.all1_tv);
        clear1_tv = view.findViewById(R.id.clear1_tv);
        kd_rg = view.findViewById(R.id.kd_rg);//炒码模式

        int height = 27;
        // 27 dp in pixels for this screen; the margins below stay in raw pixels.
        int shuzhi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());

        // One LayoutParams object is shared by all boxes in both rows and by the filler view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(shuzhi, shuzhi);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7, 0, 0, 0);

        //把 0-9 的投注号码的view展示出来
        for (int a = 0; a < element_List_kua_du.size(); a++) {
             CheckBox   checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);

            TextRenderer.bindCheckBox(a,checkBox,  a, "");
            //给checkBox添加可选的标志
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox, layoutParams);
            element_List_kua_du_checkbox.add(checkBox);
        }

        //把 10-18 的投注号码的view展示出来 tag从0开始
        int tag = 0;
        for (int a = 10; a < 19; a++) {
           CheckBox  checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            // tag counts 0 to 8 while a counts 10 to 18, which keeps the listener's index inside
            // the nine entries of element_List_kua_du2.
            TextRenderer.bindCheckBox(tag,checkBox,  a, "");
            //给checkBox添加可选的标志
            checkBox.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du2_ll.addView(checkBox, layoutParams);
            element_List_kua_du_checkbox2.add(checkBox);
            tag++;
        }

        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.emply_layout_item, null);
        // One extra view of the same size gives the second row ten cells, matching the ten boxes
        // of the first row.
        kua_du2_ll.addView(textView, layoutParams);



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

        // Only the two known radio ids change isDsCode; any other id leaves it unchanged, and it
        // starts as false.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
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
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("",i), false));
        }

        // Keys are built from 10 to 18 in ascending order, matching the tag order of the second
        // row.
        for (int i = 10; i < 19; i++) {
            element_List_kua_du2.add(new PreferenceEntry(TextRenderer.concat("",i), false));
        }

    }


    //全选
    public void all() {

        // Sets the flag directly as well as ticking the box, so entries end up enabled even for
        // boxes that were already ticked and whose listener therefore does not fire.
        for (int a = 0; a < element_List_kua_du_checkbox.size(); a++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(a);
            checkBox.setChecked(true);
            element_List_kua_du.get(a).enabled = true;
        }
        // The fixed bound of 9 matches the nine boxes and entries of the second row; changing the
        // 10 to 18 range means changing it here, in clear and in init.
        for (int a = 0; a < 9; a++) {
            CheckBox checkBox = element_List_kua_du_checkbox2.get(a);
            checkBox.setChecked(true);
            element_List_kua_du2.get(a).enabled = true;
        }
    }

    //点击清空按钮执行的方法
    public void clear() {
        for (int a = 0; a < element_List_kua_du_checkbox.size(); a++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(a);
            checkBox.setChecked(false);
            element_List_kua_du.get(a).enabled = false;
        }
        for (int a = 0; a < 9; a++) {
            CheckBox checkBox = element_List_kua_du_checkbox2.get(a);
            checkBox.setChecked(false);
            element_List_kua_du2.get(a).enabled = false;
        }

    }


    /**
     * If the left title text is T, ticking 3 in the first row and 15 in the second gives {"T1":
     * [entry 3], "T2": [entry 15]}. A row with nothing ticked adds no key, and nothing ticked at
     * all gives an empty map and sets un_all_check to true.
     */
    public Map getCode_Total() {
        Map<String, List<PreferenceEntry>> map_zh = new HashMap<>();
        List<PreferenceEntry> kuaDuChecked = getKuaDuChecked();


        if (kuaDuChecked.size() > 0) {
            // The layout must contain left_title, since its text is read here without a null
            // check.
            map_zh.put(left_title.getText().toString() + "1", kuaDuChecked);
        }
        List<PreferenceEntry> kuaDuChecked1 = getKuaDuChecked1();
        if (kuaDuChecked1.size() > 0) {
            map_zh.put(left_title.getText().toString() + "2", kuaDuChecked1);
        }

        // Only this method refreshes un_all_check, so read it after calling getCode_Total.
        if (map_zh.size() == 0) {
            un_all_check = true;
        } else {
            un_all_check = false;
        }

        return map_zh;
    }

    /**
     * Returns the ticked first-row entries in number order; the list shares entry objects with the
     * view, so later ticks change them.
     */
    public List<PreferenceEntry> getKuaDuChecked() {

        List<PreferenceEntry> selected_List_kuadu = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled) {
                selected_List_kuadu.add(preferenceEntry);
            }
        }
        return selected_List_kuadu;
    }

    ;

    /**
     * Same filter for the second row, numbers 10 to 18.
     */
    public List<PreferenceEntry> getKuaDuChecked1() {

        List<PreferenceEntry> selected_List_kuadu = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du2) {
            if (preferenceEntry.enabled) {
                selected_List_kuadu.add(preferenceEntry);
            }
        }
        return selected_List_kuadu;
    }

    ;


    /**
     * True after mainTabs_radio_home is chosen, false after mainTabs_radio_square or before any
     * choice.
     */
    public boolean isDsCode() {
        return isDsCode;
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
