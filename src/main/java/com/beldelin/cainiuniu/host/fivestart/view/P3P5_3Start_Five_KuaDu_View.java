/*
 * Shows ten checkboxes in one row, backed by unchecked PreferenceEntry objects keyed by
 * TextRenderer.concat("", i) for i from 0 to 9, plus a radio group that sets isDsCode. Each box's
 * listener copies its state into the entry at the same index. getKuaDu returns the checked entries
 * under the current left title text and records in un_all_check whether any were checked.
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

public class P3P5_3Start_Five_KuaDu_View extends LinearLayout {
    TextView left_title;
    /**
     * Each constructor sets this before calling init, because init inflates through it.
     */
    private Context mContext;

    public P3P5_3Start_Five_KuaDu_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_KuaDu_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * 中出1
     */
    List<PreferenceEntry> element_List_kua_du=new ArrayList<PreferenceEntry>();
    List<CheckBox> element_List_kua_du_checkbox=new ArrayList<CheckBox>();
    /**
     * Reads the box's tag as an index into element_List_kua_du, so each box's tag must be its
     * position. Only that entry's enabled flag changes, and nothing is redrawn.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener =new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=((Integer) buttonView.getTag()).intValue();
            PreferenceEntry entry =element_List_kua_du.get(position);
            boolean b =isChecked ;
            entry.enabled=b;
        }
    };

    /**
     * Stays false until the radio group reports mainTabs_radio_home; callers read it through
     * getIsDsCode.
     */
    private boolean isDsCode=false;

    private RadioGroup kd_rg;

    /*--------------------方法---------------------*/
    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * True until getKuaDu finds a checked entry; each getKuaDu call rewrites it.
     */
    public boolean un_all_check=true;
    private TextView all1_tv;
    private TextView clear1_tv;


    /**
     * Returns the checked entries in 0 to 9 order, in a new list on each call.
     */
    public List<PreferenceEntry> getKuaDuChecked(){
        ArrayList<PreferenceEntry> list=new ArrayList<>();
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            PreferenceEntry entry =element_List_kua_du.get(i);
            boolean enabled = entry.enabled;
            if(enabled){
                list.add(entry);
            }
        }
        return list;
    }


    /**
     * Example: with boxes 2 and 7 checked and title text T, the result is T mapped to those two
     * entries. With nothing checked, the map is empty and un_all_check becomes true.
     */
    public Map<String,List<PreferenceEntry>> getKuaDu() {
        HashMap<String, List<PreferenceEntry>> result = new HashMap<>();

        List<PreferenceEntry> beRadyList=getKuaDuChecked();
        if(beRadyList.size()==0){
            un_all_check=true;
            return result;
        }
        String tabname = left_title.getText().toString();
        result.put(tabname, beRadyList);
        un_all_check=false;
        return result;
    }



    /**
     * setChecked fires the listener only for boxes whose state changes, so enabled is also set
     * here for boxes that were already checked.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled=true;
        }

    }

    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled=false;
        }
    }

    /**
     * Inflates the layout and fills the ten entries, then builds one 27dp square checkbox per
     * entry in order, so box i and entry i share an index.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();

        LayoutInflater li = LayoutInflater.from(mContext);
        View view = li.inflate(AppResources.layout.p3p5_2start_kua_du_layout, this);
        initData();

        LinearLayout kua_du_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du_ll);
        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);
        kd_rg = (RadioGroup) view.findViewById(AppResources.id.kd_rg);
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LayoutParams rp = new LayoutParams((int) v,(int) v);
        rp.gravity= Gravity.CENTER_HORIZONTAL;
        rp.setMargins(7,0,0,0);


        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox box = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, box, i, "");
            box.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(box,rp);
            element_List_kua_du_checkbox.add(box);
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
        // Any checked id other than these two leaves isDsCode unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 if(checkedId==AppResources.id.mainTabs_radio_home){
                   isDsCode=true;
                }else if(checkedId==AppResources.id.mainTabs_radio_square){
                    isDsCode=false;
                }
            }
        });

    }
    public boolean getIsDsCode(){
        return isDsCode;

    }

    public P3P5_3Start_Five_KuaDu_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_KuaDu_View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle ,defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Entries start unchecked, matching the fresh boxes init creates right after this call.
     */
    public void initData() {
        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            PreferenceEntry entry = new PreferenceEntry(TextRenderer.concat("", i), false);
            element_List_kua_du.add(entry);
        }

    }
    /**
     * Skips when the layout had no left_title view.
     */
    public void setLeft_title(String title) {
        if(left_title!=null)
            left_title.setText(title);
    }


}
