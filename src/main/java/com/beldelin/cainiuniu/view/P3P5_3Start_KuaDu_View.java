/*
 * Shows a row of ten checkboxes, each paired by index with a PreferenceEntry whose enabled flag
 * the shared listener keeps in step with the box. all() and clear() set every box and its entry
 * together. A radio group switches the isDsCode flag, which callers read through getIsDsCode.
 * getKuaDu collects the checked entries under the left_title text and records in un_all_check
 * whether anything was selected. Checkbox changes post no message and no summary text is kept.
 */
package com.beldelin.cainiuniu.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;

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

public class P3P5_3Start_KuaDu_View extends LinearLayout {
    TextView left_title;
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    private TextView all1_tv, clear1_tv;
    private RadioGroup kd_rg;
    /**
     * Stays false until a radio button is picked. Only the two known ids change it; any other id
     * leaves the last value.
     */
    private boolean isDsCode = false;
    /**
     * Stays true until getKuaDu finds a checked entry. An empty selection sets it back to true.
     */
    public boolean un_all_check = true;

    private Context mContext;
    /**
     * Reads the tag as the Integer index into element_List_kua_du, so the tag bound in init must
     * be that index. The listener only updates the entry's flag.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            int tag = (Integer) buttonView.getTag();
            element_List_kua_du.get(tag).enabled = isChecked;
        }


    };

    /**
     * Every constructor stores the context before calling init, because init inflates through
     * mContext.
     */
    public P3P5_3Start_KuaDu_View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_KuaDu_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_KuaDu_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_KuaDu_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Each setChecked that changes a box also fires the listener, which writes the same value to
     * the entry again.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    public boolean getIsDsCode() {
        return isDsCode;
    }

    public static void setIsDsCode(P3P5_3Start_KuaDu_View p3P5_3Start_KuaDu_View, boolean isDs) {
        p3P5_3Start_KuaDu_View.isDsCode = isDs;
    }

    /**
     * Returns an empty map when nothing is checked. Otherwise its single key, the title text, maps
     * to the checked entry objects themselves rather than copies.
     */
    public Map<String, List<PreferenceEntry>> getKuaDu() {
        Map<String, List<PreferenceEntry>> map = new HashMap<>();
        List<PreferenceEntry> list = getKuaDuChecked();
        if (list.size() != 0) {
            String key = left_title.getText().toString();
            map.put(key, list);
        }
        if (map.size() == 0) {
            un_all_check = true;
            return map;
        }
        un_all_check = false;
        return map;
    }

    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du
        ) {
            if (preferenceEntry.enabled) {
                list.add(preferenceEntry);
            }
        }
        return list;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_kua_du_layout, this);
        // initData must run first, because the checkbox loop below iterates over the list it
        // fills.
        initData();

        LinearLayout kua_du_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du_ll);
        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);
        kd_rg = (RadioGroup) view.findViewById(AppResources.id.kd_rg);
        // setMargins takes raw pixels, so only the 27dp box size scales with screen density.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layout_param = new LinearLayout.LayoutParams(width, width);
        layout_param.gravity = Gravity.CENTER_HORIZONTAL;
        layout_param.setMargins(7, 0, 0, 0);


        for (int i = 0; i < element_List_kua_du.size(); i++) {

            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            // bindCheckBox receives the index in two arguments, and the listener expects the tag
            // to hold that same index.
            TextRenderer.bindCheckBox(i,checkBox,i,"");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox, layout_param);

            element_List_kua_du_checkbox.add(checkBox);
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
        // Picking mainTabs_radio_home sets the flag and mainTabs_radio_square clears it. No other
        // state is touched.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    setIsDsCode(P3P5_3Start_KuaDu_View.this,true);
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    setIsDsCode(P3P5_3Start_KuaDu_View.this,false);
                }
            }
        });

    }

    public void initData() {
        element_List_kua_du.clear();
        // Creates ten unchecked entries, keyed by TextRenderer.concat of each index, in the order
        // of the checkbox positions.
        for (int i = 0; i < 10; i++) {
            String labelText=TextRenderer.concat("",i);
            PreferenceEntry preferenceEntry = new PreferenceEntry(labelText, false);
            element_List_kua_du.add(preferenceEntry);
        }


    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * left_title is assigned in init, which every constructor runs.
     */
    public void setLeft_title(String check_title) {
        if (left_title != null) {
            left_title.setText(check_title);
        }
    }
}
