/*
 * Builds a vertical panel of checkbox rows: three rows of ten boxes and three rows of four boxes.
 * Each box is bound by index to a PreferenceEntry, and per-row listeners keep the entry's enabled
 * flag in step with the box's checked state. Every constructor stores the context and then calls
 * init, which rebuilds the entry lists through initData, inflates the layout and creates one box
 * per entry in the matching row. getDanMa later reads the entry flags rather than the boxes,
 * returns only non-empty selections, and records in un_all_check whether all three ten-box rows
 * were empty. A separate checkbox sets the jicong flag and saves it in AppMain.loginSettings as
 * jiThreeCong, and clear unchecks every box and entry.
 */
package com.beldelin.cainiuniu.host.therestart.view;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.model.SettingsStore;
import app.util.TextRenderer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.beldelin.cainiuniu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Three_DanMa_View extends LinearLayout {
    /**
     * Entries and boxes for the first ten-box row; index i in one list matches index i in the
     * other, and the row listener uses the box's tag as that index.
     */
    List<PreferenceEntry> element_List_danma1 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox1 = new ArrayList<>();
    /**
     * First four-box row, paired index-for-index with its box list in the same way; the second and
     * third groups below follow the same layout.
     */
    List<PreferenceEntry> element_List_center1 = new ArrayList<>();
    List<CheckBox> element_List_center1_CheckBox1 = new ArrayList<>();
    
    List<PreferenceEntry> element_List_danma2 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox2 = new ArrayList<>();
    List<PreferenceEntry> element_List_center2 = new ArrayList<>();
    List<CheckBox> element_List_center2_CheckBox1 = new ArrayList<>();
    
    List<PreferenceEntry> element_List_danma3 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox3 = new ArrayList<>();
    List<PreferenceEntry> element_List_center3 = new ArrayList<>();
    List<CheckBox> element_List_center3_CheckBox1 = new ArrayList<>();
    
    /**
     * Changed only through setJicong from the ji_cong_cb listener, so it stays false until that
     * box reports a checked state.
     */
    private boolean jicong = false;
    
    /**
     * Field initializers, including the lists and listeners declared further down, run after
     * super(context) and before this body, so they exist when init runs; mContext must be assigned
     * first because init inflates from it.
     */
    public P3P5_3Start_Three_DanMa_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    
    /**
     * Casts the tag to int, so every box served by this listener must carry its Integer index as
     * tag; a missing tag fails the unboxing with a NullPointerException. Writing isChecked
     * straight into the entry makes the entries, not the boxes, what the getters read.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_center1.get(idx).enabled = isChecked;
            }
        };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_center2.get(idx).enabled = isChecked;
            }
        };
    
    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_center3.get(idx).enabled = isChecked;
            }
        };
    
    /**
     * Loops over danma1's size but indexes all three ten-box groups, and over center1's size for
     * all three four-box groups, relying on initData giving each group equal lengths (10 and 4).
     * setChecked fires the listener only when the state changes, so the explicit enabled = false
     * also covers an entry whose box is already unchecked.
     */
    public void clear(){
        for(int i= 0;i<element_List_danma1.size();i++){
            element_List_dan_ma_CheckBox1.get(i).setChecked(false);
            element_List_danma1.get(i).enabled = false;
            
            element_List_danma2.get(i).enabled = false;
            element_List_dan_ma_CheckBox2.get(i).setChecked(false);
            
            element_List_danma3.get(i).enabled = false;
            element_List_dan_ma_CheckBox3.get(i).setChecked(false);
        }
        
        for(int i = 0 ;i<element_List_center1.size();i++){
            element_List_center1.get(i).enabled = false;
            element_List_center1_CheckBox1.get(i).setChecked(false);
            
            element_List_center2.get(i).enabled = false;
            element_List_center2_CheckBox1.get(i).setChecked(false);
    
            element_List_center3.get(i).enabled = false;
            element_List_center3_CheckBox1.get(i).setChecked(false);
        }
    }
    
    /**
     * Same index-from-tag pattern as the center listeners, applied to the three ten-box rows.
     */
    CompoundButton.OnCheckedChangeListener danma1_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_danma1.get(idx).enabled = isChecked;
            }
        };
    CompoundButton.OnCheckedChangeListener danma2_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_danma2.get(idx).enabled = isChecked;
            }
        };
    CompoundButton.OnCheckedChangeListener danma3_onCheckedChangeListener =
        new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int idx = (int) buttonView.getTag();
                element_List_danma3.get(idx).enabled = isChecked;
            }
        };
    
    /**
     * Returns a raw map from key to the list of enabled entries. For example, with only digit 5
     * checked in the second ten-box row and no center box checked, the result holds "danma2" with
     * one entry plus the three center keys with their fallback lists.
     */
    public Map getDanMa() {
        Map map = new HashMap();
        List<PreferenceEntry> danma1 = getDanMa1Checked();
        if (danma1.size() > 0) {
            map.put("danma1", danma1);
        }
    
        List<PreferenceEntry> danma2 = getDanMa2Checked();
        if (danma2.size() > 0) {
            map.put("danma2", danma2);
        }
    
    
        List<PreferenceEntry> danma3 = getDanMa3Checked();
        if (danma3.size() > 0) {
            map.put("danma3", danma3);
        }
    
        // Decided before any center key is added, so it reflects only the ten-box rows; the field
        // starts at true and is stale until getDanMa has run.
        if(map.size()==0){
            un_all_check = true;
        }else{
            un_all_check = false;
        }
        
        // These puts always happen, because each center getter returns at least two fallback
        // entries when nothing is checked.
        List<PreferenceEntry> center1 = getList_center1_Checked();
        List<PreferenceEntry> center2 = getList_center2_Checked();
        List<PreferenceEntry> center3 = getList_center3_Checked();
        if (center1.size() > 0) {
            map.put("listCenter1", center1);
        }
        if (center2.size() > 0) {
            map.put("listCenter2", center2);
        }
        if (center3.size() > 0) {
            map.put("listCenter3", center3);
        }
    
        return map;
    }
    
    /**
     * Collects enabled entries in index order; the list holds the same PreferenceEntry objects, so
     * later box changes show through in a list already returned.
     */
    public List<PreferenceEntry> getDanMa1Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_danma1) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        return list;
    }
    
    public List<PreferenceEntry> getDanMa2Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_danma2) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        return list;
    }
    
    public List<PreferenceEntry> getDanMa3Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_danma3) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        return list;
    }
    
    /**
     * Unlike the ten-box getters, this never returns an empty list; the fallback entries are new
     * objects made on each call, already enabled and linked to no box.
     */
    public List<PreferenceEntry> getList_center1_Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_center1) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        // nothing selected: fall back to 1, 2 and 3
        if (list.size() == 0) {
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            TextRenderer.addEntry("3", true, list);
        }
        return list;
    }
    
    /**
     * Same non-empty fallback as the first center list.
     */
    public List<PreferenceEntry> getList_center2_Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_center2) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        if (list.size() == 0) {
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            TextRenderer.addEntry("3", true, list);
        }
        return list;
    }
    
    /**
     * Same non-empty fallback as the first center list.
     */
    public List<PreferenceEntry> getList_center3_Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry rank : element_List_center3) {
            if (rank.enabled) {
                list.add(rank);
            }
        }
        if (list.size() == 0) {
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            TextRenderer.addEntry("3", true, list);
        }
        return list;
    }
    
    /**
     * Safe to call again: removeAllViews and the six box-list clears stop a second call from
     * stacking duplicate rows, and initData replaces the entries so every flag returns to false.
     */
    public void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();
        element_List_dan_ma_CheckBox1.clear();
        element_List_dan_ma_CheckBox2.clear();
        element_List_dan_ma_CheckBox3.clear();
        element_List_center1_CheckBox1.clear();
        element_List_center2_CheckBox1.clear();
        element_List_center3_CheckBox1.clear();
        // Passing this as root attaches the inflated layout to this view and returns this, so the
        // findViewById calls below search this view's children.
        View v = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_danma_layout, this);
        // Must precede the row loops, which size themselves from the entry lists.
        initData();
        LinearLayout dan_ma_ll;
        LinearLayout zhongchu_ll;
        LinearLayout dan_ma2_ll;
        LinearLayout zhongchu2_ll;
    
        LinearLayout dan_ma3_ll;
        LinearLayout zhongchu3_ll;
        CheckBox ji_cong_cb;
        dan_ma_ll = v.findViewById(R.id.dan_ma_ll);
        zhongchu_ll = v.findViewById(R.id.zhongchu_ll);
        dan_ma2_ll = v.findViewById(R.id.dan_ma2_ll);
        zhongchu2_ll = v.findViewById(R.id.zhongchu2_ll);
        dan_ma3_ll = v.findViewById(R.id.dan_ma3_ll);
        zhongchu3_ll = v.findViewById(R.id.zhongchu3_ll);
    
    
        ji_cong_cb = v.findViewById(R.id.ji_cong_cb);
        // Updates this view's flag and immediately saves the choice to the shared settings object.
        ji_cong_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setJicong(P3P5_3Start_Three_DanMa_View.this,isChecked);
                SettingsStore appSettings = AppMain.loginSettings;
                appSettings.jiThreeCong = isChecked;
                appSettings.saveSettings();
            }
        });
        // The listener is attached before setChecked, so restoring a saved value that differs from
        // the box's inflated state runs the listener, which sets jicong and saves settings again.
        AppMain.loginSettings.loadSettings();
        boolean jiThreeCong = AppMain.loginSettings.jiThreeCong;
        ji_cong_cb.setChecked(jiThreeCong);
    
        // 27 dp converted to pixels; on a density of 2.0 this gives 54, truncated by the int cast.
        // The 7 margin is in raw pixels, and this one params object is shared by every box.
        float size_f = 27f;
        int size_i = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size_f,
            getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size_i,size_i);
        layoutParams.setMarginStart(7);
        
        for (int i = 0; i < element_List_danma1.size(); i++) {
            // Inflated with a null parent, so the item's own root layout params are dropped and
            // its size comes from layoutParams in addView.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox, i,"");
            checkBox.setOnCheckedChangeListener(danma1_onCheckedChangeListener);
            dan_ma_ll.addView(checkBox, layoutParams);
            element_List_dan_ma_CheckBox1.add(checkBox);
    
    
            CheckBox checkBox2 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox2, i,"");
            checkBox2.setOnCheckedChangeListener(danma2_onCheckedChangeListener);
            dan_ma2_ll.addView(checkBox2, layoutParams);
            element_List_dan_ma_CheckBox2.add(checkBox2);
            
            CheckBox checkBox3 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox3, i,"");
            checkBox3.setOnCheckedChangeListener(danma3_onCheckedChangeListener);
            dan_ma3_ll.addView(checkBox3, layoutParams);
            element_List_dan_ma_CheckBox3.add(checkBox3);
        }
    
        // Loops over center1's size for all three four-box rows, which initData makes equal at
        // four.
        for (int i = 0; i < element_List_center1.size(); i++) {
            CheckBox checkBox1 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox1, i,"");
            checkBox1.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            zhongchu_ll.addView(checkBox1, layoutParams);
            element_List_center1_CheckBox1.add(checkBox1);
            
            CheckBox checkBox2 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox2, i,"");
            checkBox2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            zhongchu2_ll.addView(checkBox2, layoutParams);
            element_List_center2_CheckBox1.add(checkBox2);
            
            CheckBox checkBox3 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            // Unlike the other rows, this row sets its tag and text here; the tag is the Integer
            // index its listener reads.
            checkBox3.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            checkBox3.setTag(i);
            checkBox3.setText("" + i);
            zhongchu3_ll.addView(checkBox3, layoutParams);
            element_List_center3_CheckBox1.add(checkBox3);
        }
    }
    
    /**
     * Creates ten entries per ten-box group and four per center group, each built from index i via
     * TextRenderer.concat and starting disabled; clear assumes the lists in each group have equal
     * length.
     */
    public void initData() {
        element_List_danma1.clear();
        element_List_danma2.clear();
        element_List_danma3.clear();
        
        element_List_center1.clear();
        element_List_center2.clear();
        element_List_center3.clear();
        for (int i = 0; i < 10; i++) {
            element_List_danma1.add(new PreferenceEntry(TextRenderer.concat("",i), false));
            element_List_danma2.add(new PreferenceEntry(TextRenderer.concat("",i), false));
            element_List_danma3.add(new PreferenceEntry(TextRenderer.concat("",i), false));
        }
        
        for (int i = 0; i < 4; i++) {
            element_List_center1.add(new PreferenceEntry(TextRenderer.concat("",i), false));
            element_List_center2.add(new PreferenceEntry(TextRenderer.concat("",i), false));
            element_List_center3.add(new PreferenceEntry(TextRenderer.concat("",i), false));
        }
    }
    
    /**
     * Static, but it writes only the flag of the instance passed in; the checkbox listener passes
     * the enclosing view.
     */
    public static void setJicong(P3P5_3Start_Three_DanMa_View instance,boolean flag){
        instance.jicong = flag;
    }
    
    public boolean isJicong(){
        return jicong;
    }
    private Context mContext;
    
    /**
     * Meaningful only after getDanMa has run; before the first call it reads true.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }
    
    public boolean un_all_check = true;
    
    /**
     * Inflation constructor; like the others, it stores the context before init inflates from it.
     */
    public P3P5_3Start_Three_DanMa_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    
    public P3P5_3Start_Three_DanMa_View(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }
    
    public P3P5_3Start_Three_DanMa_View(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }
}
