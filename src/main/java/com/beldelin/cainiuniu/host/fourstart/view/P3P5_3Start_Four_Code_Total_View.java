/*
 * Shows 37 checkboxes at positions 0 to 36 across four rows, with a parallel list of
 * PreferenceEntry objects whose enabled flags follow the boxes. The check listener, all and clear
 * keep each entry in step with its box. getCode_Total returns the ticked entries under the left
 * title's text and records in un_all_check whether any were ticked. A radio group only toggles the
 * isDsCode flag for callers to read.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Four_Code_Total_View extends LinearLayout {

    /**
     * One entry per checkbox at the same index. initData fills this list before the boxes are
     * created.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    private boolean isDsCode = false;
    private Context mContext;
    TextView left_title;

    public P3P5_3Start_Four_Code_Total_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public P3P5_3Start_Four_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The entry is also set directly, because setChecked fires no listener for a box already
     * ticked.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox check = element_List_kua_du_checkbox.get(i);
            check.setChecked(true);
            element_List_kua_du.get(i).enabled = true;

        }

    }

    /**
     * As in all, the direct assignment covers boxes already unticked, for which no listener fires.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox check = element_List_kua_du_checkbox.get(i);
            check.setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * The index comes from the box's tag, so each box must carry an Integer tag equal to its
     * position in element_List_kua_du; a missing tag throws when unboxed.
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
     * The key is the current left title text, so setLeft_title decides it. left_title must have
     * been found in init, since this reads it without a null check. With nothing ticked the map is
     * empty and un_all_check becomes true.
     */
    public Map getCode_Total() {
        Map map = new HashMap();
        List<PreferenceEntry> data = getKuaDuChecked();
        if (data.size() > 0) {
            map.put(left_title.getText().toString(), data);
            un_all_check = false;
        } else {
            un_all_check = true;
        }

        return map;
    }

    /**
     * Returns the ticked entries in index order.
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

    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as root attaches the layout and returns this, so the lookups below search
        // this view's children.
        View various_code_view = inflater.inflate(AppResources.layout.p3p5_2start_four_code_total_layout, this);
        // Must run before the loop, which takes its length from element_List_kua_du.
        initData();
        LinearLayout kua_du_ll = various_code_view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du2_ll = various_code_view.findViewById(AppResources.id.kua_du2_ll);
        LinearLayout kua_du3_ll = various_code_view.findViewById(AppResources.id.kua_du3_ll);
        LinearLayout kua_du4_ll = various_code_view.findViewById(AppResources.id.kua_du4_ll);
        left_title = various_code_view.findViewById(AppResources.id.left_title);
        all1_tv = various_code_view.findViewById(AppResources.id.all1_tv);
        clear1_tv = various_code_view.findViewById(AppResources.id.clear1_tv);
        kd_rg = various_code_view.findViewById(AppResources.id.kd_rg);

        CheckBox check;
        int count = 27;
        // 27 dp in pixels, truncated by the cast. The margin of 7 is in raw pixels, and one params
        // object is shared by every box and filler.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, count, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7, 0, 0, 0);
        // Ten checkboxes per row; the rest go into the fourth row.
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            check = (CheckBox) inflater.inflate(AppResources.layout.checkbox_layout_item, null);
            app.util.TextRenderer.bindCheckBox(i, check, i, "");
            check.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            // Positions 0 to 9 fill the first row, 10 to 19 the second and 20 to 29 the third.
            // With 37 entries the fourth row gets 30 to 36, which is seven boxes.
            if (i < 10) {
                kua_du_ll.addView(check, layoutParams);
            } else if (i >= 10 && i <= 19) {
                kua_du2_ll.addView(check, layoutParams);
            } else if (i >= 20 && i <= 29) {
                kua_du3_ll.addView(check, layoutParams);
            } else {
                kua_du4_ll.addView(check, layoutParams);
            }
            element_List_kua_du_checkbox.add(check);
        }
        // Three blank items pad the fourth row to ten slots (7 + 3), so its boxes line up with the
        // full rows above.
        TextView tv = (TextView) inflater.inflate(AppResources.layout.emply_layout_item, null);
        kua_du4_ll.addView(tv, layoutParams);
        TextView tv1 = (TextView) inflater.inflate(AppResources.layout.emply_layout_item, null);
        kua_du4_ll.addView(tv1, layoutParams);
        TextView tv2 = (TextView) inflater.inflate(AppResources.layout.emply_layout_item, null);
        kua_du4_ll.addView(tv2, layoutParams);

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
        // Checked ids other than these two leave isDsCode unchanged.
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
     * Creates 37 disabled entries with keys built from 0 to 36 through TextRenderer.concat.
     * Changing this count changes how many boxes land in the fourth row, while the padding stays
     * fixed at three.
     */
    public void initData() {
        element_List_kua_du.clear();
        for (int i = 0; i < 37; i++) {
            PreferenceEntry preferenceEntry = new PreferenceEntry(app.util.TextRenderer.concat("", i), false);
            element_List_kua_du.add(preferenceEntry);
        }
    }

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * True until a getCode_Total call finds ticked entries; each call rewrites it.
     */
    public boolean un_all_check = true;

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Sets the flag without moving the radio group's selection.
     */
    public static void setDsCode(P3P5_3Start_Four_Code_Total_View view, boolean dsCode) {
        view.isDsCode = dsCode;
    }

    /**
     * Skips the update if the layout had no left_title view.
     */
    public void setLeft_title(String text) {
        if (left_title != null) {
            left_title.setText(text);
        }
    }
}
