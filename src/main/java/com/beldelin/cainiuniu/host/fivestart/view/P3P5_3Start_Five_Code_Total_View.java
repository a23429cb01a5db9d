/*
 * Shows 46 numbered checkboxes in five rows and reports which are checked. Each box's change
 * listener copies its state into the enabled flag of the PreferenceEntry at the same index, all
 * and clear set boxes and flags together, and getKuaDuChecked reads the flags back. getCode_Total
 * returns the checked entries under the current title text and records in un_all_check whether any
 * were checked. init relies on initData running first, because the checkbox loop is sized by the
 * entry list.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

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

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Five_Code_Total_View extends LinearLayout {
    private Context mContext;
    TextView left_title;

    private TextView all1_tv, clear1_tv;
    /**
     * Forty-six entries from initData; entry i belongs to checkbox i in
     * element_List_kua_du_checkbox.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    private RadioGroup kd_rg;

    /**
     * Changed only by kd_rg; false until one of its two known buttons is chosen.
     */
    private boolean isDsCode = false;

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * Apart from all and clear, this listener is the only writer of the enabled flags that
     * getKuaDuChecked reads.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            //tag 为该码在列表中的下标
            int index = (int) compoundButton.getTag();
            element_List_kua_du.get(index).enabled = isChecked;
        }

    };

    public P3P5_3Start_Five_Code_Total_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Writes the flag as well as the box, because setChecked calls the listener only when the
     * state actually changes.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }

    }

    /**
     * Leaves every flag false, even for boxes that were already unchecked, for the same reason as
     * all.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * Reflects the last getCode_Total call: true when nothing was checked then; it starts true.
     */
    public boolean un_all_check = true;

    /**
     * With picks 3 and 12 under title T, returns a map from T to a list holding entries 3 and 12
     * in index order; with no picks it returns an empty map. The list holds the entry objects
     * themselves, so later clicks change their flags.
     */
    public Map getCode_Total() {
        List<PreferenceEntry> Code_Total1 = getKuaDuChecked();
        if (Code_Total1.size() > 0) {
            Map map = new HashMap();
            // The key is whatever the title shows at call time, so changing the title with
            // setLeft_title changes the key.
            map.put(left_title.getText().toString(), Code_Total1);
            un_all_check = false;
            return map;
        }
        un_all_check = true;
        return new HashMap();
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> kuaDu_list_temp = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled == true) {
                kuaDu_list_temp.add(preferenceEntry);
            }
        }
        return kuaDu_list_temp;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        // Passing this as root attaches the layout and returns this view, so x is this view
        // itself.
        View x = LayoutInflater.from(this.mContext).inflate(AppResources.layout.p3p5_2start_five_code_total_layout, this);
        initData();
        LinearLayout kuadu_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kuadu1_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du2_ll);
        LinearLayout kuadu2_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du3_ll);
        LinearLayout kuadu3_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du4_ll);
        LinearLayout kuadu4_ll = (LinearLayout) x.findViewById(AppResources.id.kua_du5_ll);
        left_title = (TextView) x.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) x.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) x.findViewById(AppResources.id.clear1_tv);
        kd_rg = (RadioGroup) x.findViewById(AppResources.id.kd_rg);

        // 27dp is converted to pixels for the screen density, for example 81 at density 3; the
        // margin of 7 is in pixels, and every box shares this one LayoutParams.
        float k = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams v_layout_params = new LinearLayout.LayoutParams((int) k, (int) k);
        v_layout_params.gravity = Gravity.CENTER_HORIZONTAL;
        v_layout_params.setMargins(7, 0, 0, 0);
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox v = (CheckBox) LayoutInflater.from(this.mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, v, i, "");
            v.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            // Ten boxes per row: 0 to 9, 10 to 19, 20 to 29, 30 to 39, and the rest in the fifth
            // row; with 46 entries that row gets 40 to 45, six boxes, and the four empty cells
            // added below fill it to ten.
            if (i < 10) {
                kuadu_ll.addView(v, v_layout_params);
            } else if (i >= 10 && i <= 19) {
                kuadu1_ll.addView(v, v_layout_params);
            } else if (i >= 20 && i <= 29) {
                kuadu2_ll.addView(v, v_layout_params);
            } else if (i >= 30 && i <= 39) {
                kuadu3_ll.addView(v, v_layout_params);
            } else {
                kuadu4_ll.addView(v, v_layout_params);
            }
            element_List_kua_du_checkbox.add(v);
        }
        //最后一行补充4个空位
        kuadu4_ll.addView((TextView) LayoutInflater.from(this.mContext).inflate(AppResources.layout.emply_layout_item, null), v_layout_params);
        kuadu4_ll.addView((TextView) LayoutInflater.from(this.mContext).inflate(AppResources.layout.emply_layout_item, null), v_layout_params);
        kuadu4_ll.addView((TextView) LayoutInflater.from(this.mContext).inflate(AppResources.layout.emply_layout_item, null), v_layout_params);
        kuadu4_ll.addView((TextView) LayoutInflater.from(this.mContext).inflate(AppResources.layout.emply_layout_item, null), v_layout_params);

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
        // Checked IDs other than these two leave isDsCode as it was.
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

    public void initData() {
        element_List_kua_du.clear();
        // Indices 0 to 45, all unchecked; the row split and the four padding cells in init match
        // this count.
        for (int i = 0; i < 46; i++) {
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }


}
