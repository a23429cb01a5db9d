/*
 * Builds a vertical panel whose row of ten checkboxes is created in code, one per entry made by
 * initData(), and keeps each entry's enabled flag matching its box. The shared change listener,
 * all() and clear() write those flags. getCode_Total() gathers the enabled entries under a key of
 * the title text with "1" appended and records whether none were chosen. A radio group sets a
 * boolean flag reported by isDsCode(). Each constructor sets the context and then calls init().
 */
package com.beldelin.cainiuniu.host.therestart.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;

import com.beldelin.cainiuniu.R;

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

public class P3P5_3Start_Three_Two_Code_Total_View extends LinearLayout {

    private Context mContext;
    TextView left_title;
    /**
     * Ten entries from initData(); position i pairs with the box created in loop pass i.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    private boolean isDsCode = false;
    private TextView all1_tv, clear1_tv;
    private RadioGroup kd_rg;

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // the tag holds the index of the entry this checkbox stands for
            int tag;
            tag = (Integer) buttonView.getTag();
            // A tag outside the entry list's range would make get throw.
            element_List_kua_du.get(tag).enabled = isChecked;


        }
    };

    public static void setDsCode(P3P5_3Start_Three_Two_Code_Total_View view, boolean ds) {
        view.isDsCode = ds;
    }

    /**
     * The entry flag is set directly too, so it matches the box even when setChecked fires no
     * change event.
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

    public boolean un_all_check = true;

    /**
     * Example: title "X" with boxes 2 and 7 checked gives {"X1": [entry2, entry7]} and
     * un_all_check false; with nothing checked it gives an empty map and un_all_check true.
     */
    public Map getCode_Total() {
        Map<String, List<PreferenceEntry>> data = new HashMap<String, List<PreferenceEntry>>();
        List<PreferenceEntry> kuadu = getKuaDuChecked();
        if (kuadu.size() > 0) {
            data.put(left_title.getText().toString() + "1", kuadu);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return data;
    }

    /**
     * 获取关于跨度的选中
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        // Keeps entry order and returns the view's own entry objects, or an empty list.
        List<PreferenceEntry> data = new ArrayList<>();
        for (PreferenceEntry item : element_List_kua_du) {
            if (item.enabled) {
                data.add(item);
            }
        }
        return data;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        View v = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_three_two_code_total_layout, this);
        // initData() must run before the loop below, because the loop's length is the entry count;
        // without it no boxes would be built.
        initData();
        LinearLayout kua_du_ll = (LinearLayout) v.findViewById(R.id.kua_du_ll);
        left_title = ((TextView) v.findViewById(R.id.left_title));
        all1_tv = ((TextView) v.findViewById(R.id.all1_tv));
        clear1_tv = ((TextView) v.findViewById(R.id.clear1_tv));
        kd_rg = (RadioGroup) v.findViewById(R.id.kd_rg);
        // 27 dp is converted to pixels for the current display and used for both width and height,
        // so every box is square; setMargins takes pixels, so the 7 is not scaled.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        // This one params object is shared by all ten boxes.
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(width, width);
        l.gravity = Gravity.CENTER_HORIZONTAL;
        l.setMargins(7, 0, 0, 0);
        for (int i = 0; i < element_List_kua_du.size(); i++) {

            // Inflated without a root so the box is attached only by addView below, with the
            // shared params.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox, i, "");
            // The listener is attached separately after the index is bound, and its tag lookup
            // relies on that index i.
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox, l);
            element_List_kua_du_checkbox.add(checkBox);
        }
        all1_tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                all();
            }
        });
        clear1_tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                clear();
            }
        });

        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (id == R.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });
    }

    public void initData() {
        element_List_kua_du.clear();
        // Clearing first keeps a repeated call at ten entries; each entry for i from 0 to 9 is
        // labelled through TextRenderer.concat and starts with false.
        for (int i = 0; i < 10; i++) {
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }

    public boolean isDsCode() {
        return isDsCode;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Skipped when the layout has no title view; the title text forms the key in getCode_Total().
     */
    public void setLeft_title(String title) {
        if (left_title != null) {
            left_title.setText(title);
        }
    }

    public P3P5_3Start_Three_Two_Code_Total_View(Context context) {
        super(context);
        // mContext must be set before init(), which inflates the layout and the boxes through it.
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Two_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Two_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Two_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

}
