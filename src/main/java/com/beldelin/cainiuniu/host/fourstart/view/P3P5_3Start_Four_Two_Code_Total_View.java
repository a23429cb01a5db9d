/*
 * Builds a vertical panel with a row of ten generated checkboxes, one per PreferenceEntry made by
 * initData, and reports which ones are ticked. init inflates the layout and fills the entries
 * first. It then inflates one checkbox per entry into kua_du_ll, so both lists share positions.
 * Ticking a box updates the enabled flag of the entry at its index. getCode_Total returns the
 * enabled entries keyed by the title text plus "1" and records whether none were ticked in
 * un_all_check.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;
import com.beldelin.cainiuniu.AppResources;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Four_Two_Code_Total_View extends LinearLayout {

    private TextView all1_tv;
    private TextView clear1_tv;
    TextView left_title;
    private RadioGroup kd_rg;

    /**
     * Filled by initData with ten entries. Position i pairs with the checkbox at position i of the
     * list below.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<CheckBox>();
    private boolean isDsCode = false;

    /**
     * Shared by every generated box. It reads the box tag as an Integer and writes the checked
     * state to the entry at that position, failing on unboxing if a box has no tag.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton cb, boolean isC) {

            int position = (Integer) cb.getTag();
            element_List_kua_du.get(position).enabled = isC;
        }

    };


    private Context mContext;

    /**
     * Starts true and is rewritten only by getCode_Total.
     */
    public boolean un_all_check = true;


    public P3P5_3Start_Four_Two_Code_Total_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    /**
     * Ticks each box and also sets its flag directly, so boxes that were already checked, which
     * fire no change event, stay in step. The loop is bounded by the checkbox count.
     */
    public void all() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    public void clear() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }

    }

    /**
     * Example: with boxes 2 and 7 ticked and a title of T, the map holds "T1" mapped to [entry 2,
     * entry 7] and un_all_check becomes false. With nothing ticked, the map is empty and
     * un_all_check becomes true.
     */
    public Map getCode_Total() {

        Map map = new HashMap();
        List<PreferenceEntry> element_code_total_checked = getKuaDuChecked();
        if (element_code_total_checked.size() > 0) {
            map.put(left_title.getText().toString() + "1", element_code_total_checked);
            un_all_check = false;
        } else {
            un_all_check = true;
        }

        return map;


    }

    public List<PreferenceEntry> getKuaDuChecked() {

        List<PreferenceEntry> selected_element = new ArrayList<PreferenceEntry>();

        for (PreferenceEntry e : element_List_kua_du) {
            if (e.enabled) {
                selected_element.add(e);
            }
        }
        return selected_element;
    }

    public void init() {
        this.setOrientation(VERTICAL);
        // Removing existing children stops a repeated init from stacking a second copy of the
        // layout.
        this.removeAllViews();
        LayoutInflater flaterInflater = LayoutInflater.from(mContext);
        View view = flaterInflater.inflate(
                AppResources.layout.p3p5_2start_three_two_code_total_layout, this);
        // Runs before the box loop, because the loop creates exactly one checkbox per entry.
        initData();

        LinearLayout kua_du_ll = (LinearLayout) view
                .findViewById(AppResources.id.kua_du_ll);
        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);

        kd_rg = (RadioGroup) view.findViewById(AppResources.id.kd_rg);
        // Converts 27 dp to pixels for the current screen. For example, at density 2.0 this gives
        // 54, and the cast drops any fraction. Each box is a w_h by w_h square.
        int w_h = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                w_h, w_h);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // setMargins takes raw pixels, so this 7-pixel left gap is not scaled by density the way
        // the box size is.
        params.setMargins(7, 0, 0, 0);

        // Index i is passed to bindCheckBox and is the position the box gets in
        // element_List_kua_du_checkbox, which keeps the box, the listener lookup and the entry
        // aligned.
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            // Inflated with no parent, so the square params passed to addView decide the box's
            // size.
            CheckBox cb = (CheckBox) flaterInflater.inflate(
                    AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i , cb , i , "");
            cb.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(cb, params);
            element_List_kua_du_checkbox.add(cb);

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

        // Only these two ids change isDsCode. Any other id leaves it as it was, and it starts
        // false.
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
     * Clears the list before filling it, so the count stays at ten even if this runs again. Each
     * entry is built from the loop index and starts unselected.
     */
    public void initData() {

        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {

            PreferenceEntry preferenceEntry = new PreferenceEntry(
                    TextRenderer.concat(  "" , i), false);
            element_List_kua_du.add(preferenceEntry);
        }


    }

    public boolean isDsCode() {
        return isDsCode;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Does nothing if the title view was not found. Otherwise its text, with "1" appended, becomes
     * the map key in getCode_Total.
     */
    public void setLeft_title(String name ) {
        if (left_title != null) left_title.setText(name);
    }

    /**
     * Every constructor stores the context before init, because init inflates through it.
     */
    public P3P5_3Start_Four_Two_Code_Total_View(Context context, AttributeSet attrs,
                                                int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Two_Code_Total_View(Context context, AttributeSet attrs,
                                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Two_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

}
