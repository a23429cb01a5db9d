/*
 * Builds a row of ten checkboxes at runtime, one for each entry made by initData, and keeps each
 * entry's enabled flag in step with its box. A shared listener uses a box's tag as the entry
 * index. all and clear set every box and entry together. getCode_Total returns the enabled entries
 * under a key formed from the title text followed by "1", and records in un_all_check whether none
 * was chosen. A radio group separately switches isDsCode.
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

public class P3P5_3Start_Five_Two_Code_Total_View extends LinearLayout {
    private Context mContext;


    TextView left_title;
    /**
     * Filled by initData with ten entries. Index i matches position i in the checkbox list and the
     * tag on box i.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<CheckBox>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    /**
     * Starts false; only the radio group listener in init changes it, through setDsCode.
     */
    private boolean isDsCode = false;

    public static void setDsCode(P3P5_3Start_Five_Two_Code_Total_View o, boolean b) {
        o.isDsCode = b;
    }


    public boolean isDsCode() {
        return isDsCode;
    }

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is unboxed as an Integer index into element_List_kua_du, so each runtime box
            // must carry a tag from 0 to 9.
            int id = (Integer) buttonView.getTag();
            element_List_kua_du.get(id).enabled = isChecked;
        }
    };


    public P3P5_3Start_Five_Two_Code_Total_View(Context context) {
        super(context);
        this.mContext = context;
        init();

    }


    public P3P5_3Start_Five_Two_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    public P3P5_3Start_Five_Two_Code_Total_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Two_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public void all() {

        // The loop uses the checkbox count as its bound and indexes the entries with the same i.
        // The flag is also set directly because setChecked fires the listener only when the state
        // changes.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox cb = element_List_kua_du_checkbox.get(i);
            cb.setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }

    }


    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox cb = element_List_kua_du_checkbox.get(i);
            cb.setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * Starts true and is updated only by getCode_Total, so it shows the selection as of that call.
     */
    public boolean un_all_check = true;

    /**
     * Example: if the title reads T and boxes 3 and 7 are checked, the map holds the key T1 mapped
     * to the entries at indices 3 and 7, and un_all_check becomes false. With nothing checked, the
     * map is empty and the flag becomes true.
     */
    public Map getCode_Total() {
        Map mmp = new HashMap();

        List<PreferenceEntry> mCode_Total = getKuaDuChecked();
        if (mCode_Total.size() > 0) {
            mmp.put(left_title.getText().toString() + "1", mCode_Total);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return mmp;
    }

    /**
     * Returns a new list of the enabled entries in index order. It is empty when nothing is
     * checked.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> mBeanList = new ArrayList<PreferenceEntry>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled) {
                mBeanList.add(preferenceEntry);
            }
        }
        return mBeanList;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View selectLotteryLayout = mLayoutInflater.inflate(AppResources.layout.p3p5_2start_three_two_code_total_layout, this);

        // initData must run before the loop below, because the loop builds one box per entry and
        // so takes its count from the entry list.
        initData();
        element_List_kua_du_checkbox.clear();
        LinearLayout kua_du_ll_new = (LinearLayout) selectLotteryLayout.findViewById(AppResources.id.kua_du_ll);
        left_title = (TextView) selectLotteryLayout.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.clear1_tv);
        kd_rg = (RadioGroup) selectLotteryLayout.findViewById(AppResources.id.kd_rg);

        // Converts 27 dp to pixels for the current screen density, so each box is a square of that
        // size. The left margin of 7 is passed to setMargins as raw pixels.
        int p_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(p_3, p_3);
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLayoutParams.setMargins(7, 0, 0, 0);
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            // Inflated with a null root, so only the LayoutParams given to addView size the box.
            CheckBox button = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            // The listener reads each box's tag as its entry index, so this binding must leave tag
            // i on box i.
            TextRenderer.bindCheckBox(i, button, i, "");
            // The listener is attached after binding, so no checked-state change made during
            // binding reaches the entries.
            button.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            // Every box shares the same LayoutParams object, so changing it changes the spacing of
            // all ten.
            kua_du_ll_new.addView(button, mLayoutParams);
            element_List_kua_du_checkbox.add(button);
        }

        all1_tv.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        all();
                    }
                });
        clear1_tv.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clear();
                    }
                });
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only these two radio ids change isDsCode; any other id leaves it unchanged.
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    setDsCode(P3P5_3Start_Five_Two_Code_Total_View.this, true);
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    setDsCode(P3P5_3Start_Five_Two_Code_Total_View.this, false);
                }
            }
        });

    }

    /**
     * Rebuilds ten disabled entries, indices 0 to 9, labelled by TextRenderer.concat. Clearing first
     * keeps the count at ten on repeat calls.
     */
    public void initData() {

        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            String code = TextRenderer.concat("", i);
            element_List_kua_du.add(new PreferenceEntry(code, false));
        }
    }


    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Does nothing when the inflated layout had no left_title view.
     */
    public void setLeft_title(String str) {
        if (left_title != null) {
            left_title.setText(str);
        }
    }
}
