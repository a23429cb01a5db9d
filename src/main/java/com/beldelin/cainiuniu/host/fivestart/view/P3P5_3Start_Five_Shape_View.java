/*
 * Presents six shape-filter checkboxes and keeps a list of PreferenceEntry objects whose enabled
 * flags follow them. init inflates the layout and gives each box an index. It wires one shared
 * listener that copies a box's checked state into the entry at that index. all and clear set every
 * box and entry together. getShape later gathers the enabled entries under the title text and
 * records in un_all_check whether nothing was chosen; isUn_all_check reports that flag. A radio
 * group separately switches the isDsCode flag.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

import android.content.Context;
import android.util.AttributeSet;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 形态
 *
 */
public class P3P5_3Start_Five_Shape_View extends LinearLayout {
    private Context mContext;
    TextView left_title;
    /**
     * Entries are in a fixed order. Position i must match position i in
     * element_List_kua_du_checkbox and the tag i given to that box, because the listener and
     * all/clear both look entries up by that index.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    /**
     * Starts false and changes only through setDsCode, which the radio group listener in init
     * calls.
     */
    private boolean isDsCode = false;

    public static void setDsCode(P3P5_3Start_Five_Shape_View o, boolean b) {
        o.isDsCode = b;
    }


    public boolean isDsCode() {
        return isDsCode;
    }

    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<CheckBox>();

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is unboxed as an Integer and used as an index into element_List_kua_du, so
            // each box must carry one of the tags 0 to 5 set in init.
            int id = (Integer) buttonView.getTag();
            element_List_kua_du.get(id).enabled = isChecked;
        }
    };

    public P3P5_3Start_Five_Shape_View(Context context) {
        super(context);
        this.mContext = context;
        init();

    }


    public P3P5_3Start_Five_Shape_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    public P3P5_3Start_Five_Shape_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Shape_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public void all() {

        // The loop runs to the checkbox list's size and uses the same i on the entry list, so both
        // lists must be the same length. The enabled flag is also set directly because setChecked
        // fires the listener only when the box's state actually changes.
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
     * Builds a new list of the enabled entries in panel order. It is empty when no box is checked.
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

    /**
     * Starts true and is rewritten only by getShape, so it shows the selection as of the last
     * getShape call, not the live boxes.
     */
    public boolean un_all_check = true;

    /**
     * Example: with 全大 and 全奇 checked, the map has one key, the title text, mapped to a two-entry
     * list, and un_all_check becomes false. With nothing checked, the map is empty and the flag
     * becomes true. Call this before isUn_all_check.
     */
    public Map getShape() {
        Map mmp = new HashMap();
        List<PreferenceEntry> mmp_cb_shape = getKuaDuChecked();
        if (mmp_cb_shape.size() > 0) {
            mmp.put(left_title.getText().toString(), mmp_cb_shape);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return mmp;

    }


    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Removing the child views and clearing the checkbox list stop a repeated init from
        // keeping the old children or boxes.
        removeAllViews();
        element_List_kua_du_checkbox.clear();

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Using this view as the inflate root attaches the layout directly, and findViewById on
        // the result then finds the boxes inside it.
        View selectLotteryLayout = mLayoutInflater.inflate(AppResources.layout.p3p5_shape_layout, this);

        left_title = (TextView) selectLotteryLayout.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.clear1_tv);
        CheckBox cb_all_big = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.all_big_cb);
        CheckBox cb_all_small = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.all_small_cb);
        CheckBox cb_all_even = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.all_even_cb);
        CheckBox cb_all_odd = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.all_odd_cb);

        CheckBox cb_prime_ch = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.prime_ch);
        CheckBox cb_combine_ch = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.combine_ch);

        kd_rg = (RadioGroup) selectLotteryLayout.findViewById(AppResources.id.kd_rg);
        // Tags 0 to 5 tie each box to the entry at the same position in element_List_kua_du, which
        // is filled below in the same order.
        TextRenderer.bindCheckBox(cb_all_big, zhongchu1_onCheckedChangeListener, 0);
        TextRenderer.bindCheckBox(cb_all_small, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(cb_all_even, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(cb_all_odd, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(cb_prime_ch, zhongchu1_onCheckedChangeListener, 4);
        TextRenderer.bindCheckBox(cb_combine_ch, zhongchu1_onCheckedChangeListener, 5);

        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(cb_all_big);
        element_List_kua_du_checkbox.add(cb_all_small);
        element_List_kua_du_checkbox.add(cb_all_even);
        element_List_kua_du_checkbox.add(cb_all_odd);
        element_List_kua_du_checkbox.add(cb_prime_ch);
        element_List_kua_du_checkbox.add(cb_combine_ch);

        // Each entry carries its digit list from AppMain.loginSettings and starts disabled.
        element_List_kua_du.add(new PreferenceEntry("全大", AppMain.loginSettings.codeListM0));
        element_List_kua_du.add(new PreferenceEntry("全小", AppMain.loginSettings.codeListN0));
        element_List_kua_du.add(new PreferenceEntry("全偶", AppMain.loginSettings.codeListP0));
        element_List_kua_du.add(new PreferenceEntry("全奇", AppMain.loginSettings.codeListO0));
        element_List_kua_du.add(new PreferenceEntry("全质", AppMain.loginSettings.codeListQ0));
        element_List_kua_du.add(new PreferenceEntry("全合", AppMain.loginSettings.codeListR0));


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
                    setDsCode(P3P5_3Start_Five_Shape_View.this, true);
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    setDsCode(P3P5_3Start_Five_Shape_View.this, false);

                }
            }
        });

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
