/*
 * Builds a two-row checkbox picker from p3p5_2start_dan_group_layout: the first row holds digit
 * groups built in initData, the second holds the count keys 0组 to 7组. Each checkbox's tag is its
 * index into the matching PreferenceEntry list, and its listener copies the checked state into
 * entry.enabled. So the entries, not the widgets, are what getKuaDuChecked, get_KuaDu2_Checked and
 * getCode_Total read. Every check change posts to handler, which redraws two_code_group_Tv with
 * the digits of the checked groups. getResult runs the filter over
 * AppMain.loginSettings.fiveDigitCodes and records in un_all_check whether any code survived.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import app.util.TextRenderer;
import app.main.AppMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two rows of checkboxes. The first picks digit groups, and the second picks how many of those
 * groups ("N组") a code must hit. getCode_Total filters AppMain.loginSettings.fiveDigitCodes using both
 * rows.
 */
public class P3P5_3Start_Five_Dan_Group_View extends LinearLayout {
    /**
     * Last output of getCode_Total, refreshed on each getResult call; it stays null until the
     * first such call.
     */
    List<String> codeTotalResult;
    /**
     * Its text is read at getResult time and becomes the single key of the returned map.
     */
    TextView left_title;
    /**
     * Each constructor sets this before calling init, because init inflates the layout and every
     * checkbox through it.
     */
    private Context mContext;

    public P3P5_3Start_Five_Dan_Group_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Dan_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * 中出1
     */
    List<CheckBox> element_List_kua_du_checkbox=new ArrayList<CheckBox>();
    /**
     * Group entries, one per first-row checkbox at the same index; each entry's items are the
     * digit strings that isValidNumberZ compares against a code's characters.
     */
    List<PreferenceEntry> element_List_kua_du=new ArrayList<PreferenceEntry>();

    /**
     * 中出2
     */
    List<CheckBox> element_List_kua_du_checkbox1=new ArrayList<CheckBox>();
    /**
     * Count entries that getCode_Total matches hit counts against; only entries whose enabled flag
     * is set take part.
     */
    List<PreferenceEntry> element_List_kua_du1=new ArrayList<PreferenceEntry>();
    /**
     * Reads the box index from the tag set in init, copies the new state into that group entry,
     * then posts a message so handler redraws the summary text.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener =new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=((Integer) buttonView.getTag()).intValue();
            PreferenceEntry entry =element_List_kua_du.get(position);
            boolean b =isChecked ;
            entry.enabled=b;
            handler.sendEmptyMessage(0);
        }
    };


    /**
     * Same as the first-row listener but for the count row; handler redraws from the first row
     * only, so a change here rewrites the same summary text.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener =new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=((Integer) buttonView.getTag()).intValue();
            PreferenceEntry entry =element_List_kua_du1.get(position);
            boolean b =isChecked ;
            entry.enabled=b;

            handler.sendEmptyMessage(0);
        }
    };




    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the view. Each message rebuilds the summary from scratch. Example: with checked
     * groups whose items are [5,6,7] and [1,3], the text becomes "567 13 ", each group's items
     * joined with no separator and followed by one space.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<PreferenceEntry> selectedList=getKuaDuChecked();
            List<PreferenceEntry> selectedList2=get_KuaDu2_Checked();
            StringBuilder string=new StringBuilder();
            for (PreferenceEntry entry : selectedList) {
                StringBuilder b=new StringBuilder();
                for (Object c : entry.items) {
                    b.append((CharSequence) c);
                }
                string.append(b.toString()+" ");
            }
            two_code_group_Tv.setText(string.toString());

        }
    };

    /*--------------------方法---------------------*/
    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Starts true and is rewritten only by getResult: true when no code passed the filters, false
     * otherwise.
     */
    public boolean un_all_check=true;
    private TextView all1_tv;
    private TextView clear1_tv;
    /**
     * Shows the items of the checked groups; handler writes it and clear blanks it.
     */
    private TextView two_code_group_Tv;

    private boolean isValidNumber(String code, List<String> validnumberlist,int weishu) {
        char[] p = code.toCharArray();
        int count=0;
        for (int i=0;i<p.length;i++) {
            char qi_Huo_Number_indexStr = p[i];
            for( int j=0;j<validnumberlist.size();j++){
                int qi_Huo_Number_index = Integer.parseInt(validnumberlist.get(j));
                int codeNum = TextRenderer.charToInt(qi_Huo_Number_indexStr, "");
                if (codeNum == qi_Huo_Number_index) {
                    count++;
                }
            }
        }
        return count==weishu;
    }
    /**
     * True as soon as any character of code, read through TextRenderer.charToInt, equals any
     * number in the list; "258" against ["5","6"] is true. Every list element must parse as an
     * int, or Integer.parseInt throws. An empty code or empty list gives false.
     */
    private boolean isValidNumberZ(String code, List<String> validnumberlist) {
        char[] p = code.toCharArray();
        for (int i=0;i<p.length;i++) {
            char qi_Huo_Number_indexStr = p[i];
            for( int j=0;j<validnumberlist.size();j++){
                int qi_Huo_Number_index = Integer.parseInt(validnumberlist.get(j));
                int codeNum = TextRenderer.charToInt(qi_Huo_Number_indexStr, "");
                if (codeNum == qi_Huo_Number_index) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns the checked groups in display order, in a new list on each call.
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
     * Same as getKuaDuChecked for the count row, returned in 0组 to 7组 order.
     */
    public List<PreferenceEntry> get_KuaDu2_Checked(){
        ArrayList<PreferenceEntry> list=new ArrayList<>();
        for (int i = 0; i < element_List_kua_du1.size(); i++) {
            PreferenceEntry entry =element_List_kua_du1.get(i);
            boolean enabled = entry.enabled;
            if(enabled){
                list.add(entry);
            }
        }
        return list;
    }



    /**
     * Returns an empty map and sets un_all_check when no code survives the filters. Otherwise
     * there is one key, the current left title, mapped to the codes as passed through
     * TextRenderer.addEntry. The filtered list is also kept in codeTotalResult.
     */
    public Map getResult() {
        HashMap<String, ArrayList<String>> result = new HashMap<>();
        ArrayList<String> chooseArrayList = new ArrayList<>();
        codeTotalResult = getCode_Total();

        if(codeTotalResult==null||codeTotalResult.size()==0){
            un_all_check=true;
            return result;
        }
        // Read at call time, so a later setLeft_title changes the key of later results.
        String tabname = left_title.getText().toString();
        for(int i=0;i<codeTotalResult.size();i++){
            String numberStr = codeTotalResult.get(i);
            TextRenderer.addEntry(numberStr, true,chooseArrayList);
        }
        result.put(tabname, chooseArrayList);
        un_all_check=false;
        return result;
    }
    // For each checked "N组", keeps the codes that hit exactly N of the checked groups
    public List<String> getCode_Total(){
        ArrayList<String> dan_easy_List=new ArrayList<>();
        // The code list is read on every call rather than cached by this view.
        List<String> stringArrayList= AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> beReadyList=getKuaDuChecked();
        // With no group checked, or no count checked, the result is empty. This holds even for 0组,
        // which would otherwise keep every code.
        if(beReadyList.size()==0){
            return dan_easy_List;
        }
        List<PreferenceEntry> beReadyList2=get_KuaDu2_Checked();
        if(beReadyList2.size()==0){
            return dan_easy_List;
        }
        // A code hits a fixed number of groups, so it can match at most one "N组" key. Checking
        // several keys concatenates disjoint sets in check order, each set in fiveDigitCodes order.
        for (int k1 = 0; k1 < beReadyList2.size(); k1++) {
            PreferenceEntry entry=beReadyList2.get(k1);
            String key = entry.key;

            // 0组 keeps codes that hit none of the checked groups; beReadyList is non-empty here,
            // so this branch filters.
            if(key.equals("0组")){
                for(String code:stringArrayList){
                    int count=0;
                    for (int j = 0; j < beReadyList.size(); j++) {
                        // A group counts once per code however many of its digits appear, since
                        // isValidNumberZ stops at the first match.
                        boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                        if(entry3)count++;
                    }
                    if(count==0){
                        dan_easy_List.add(code);
                    }
                }
            }else if(key.equals("1组")){
                // The size guard skips the scan when fewer groups are checked than N, because no
                // code could then reach N hits.
                if (beReadyList.size()>=1) {
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==1){
                            dan_easy_List.add(code);
                        }
                    }
                }
            }else if(key.equals("2组")){
                // Example: groups with items [5,6] and [1,3] are checked under key 2组. Code
                // "12568" hits both groups, count 2, and is kept. Code "12479" hits only the
                // second group, count 1, and is dropped.
                if (beReadyList.size()>=2) {
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==2){
                            dan_easy_List.add(code);
                        }
                    }
                }
            }else if(key.equals("3组")){
                if (beReadyList.size()>=3) {
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==3){
                            dan_easy_List.add(code);
                        }
                    }
                }

            }else if(key.equals("4组")){
                if (beReadyList.size()>=4) {
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==4){
                            dan_easy_List.add(code);
                        }
                    }
                }

            }else if(key.equals("5组")){
                if(beReadyList.size()>=5){
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==5){
                            dan_easy_List.add(code);
                        }
                    }
                }
            }else if(key.equals("6组")){
                if(beReadyList.size()>=6){
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==6){
                            dan_easy_List.add(code);
                        }
                    }
                }

            }else if(key.equals("7组")){
                // 7组 is the highest key initData creates, so this is the last branch any count
                // entry reaches.
                if(beReadyList.size()>=7){
                    for(String code:stringArrayList){
                        int count=0;
                        for (int j = 0; j < beReadyList.size(); j++) {
                            boolean entry3 = isValidNumberZ(code, beReadyList.get(j).items);
                            if(entry3)count++;
                        }
                        if(count==7){
                            dan_easy_List.add(code);
                        }
                    }
                }

            }
        }


        return dan_easy_List;
    }
    /**
     * Checks every box in both rows. Each setChecked that changes a box fires its listener, which
     * also sets enabled and posts a refresh, so the summary updates after this returns. The
     * explicit enabled assignment covers boxes that were already checked.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled=true;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(true);
            element_List_kua_du1.get(i).enabled=true;
        }

    }

    /**
     * Unchecks both rows and blanks the summary at once. Refresh messages posted by the listeners
     * arrive later and also produce an empty string, since no group is left checked.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled=false;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox checkBox =  element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(false);
            element_List_kua_du1.get(i).enabled=false;
        }
        two_code_group_Tv.setText("");
    }

    /**
     * Inflates the layout into this view and fills the entry lists through initData, then creates
     * one checkbox per entry with its index as tag. initData must run before the checkbox loops,
     * since those loops iterate the entry lists.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // removeAllViews and clearing the first checkbox list mean a repeated init does not stack
        // a second layout or keep stale first-row boxes.
        removeAllViews();
        element_List_kua_du_checkbox.clear();

        LayoutInflater li = LayoutInflater.from(mContext);
        View view = li.inflate(AppResources.layout.p3p5_2start_dan_group_layout, this);
        initData();

        LinearLayout kua_du_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du1_ll= (LinearLayout) view.findViewById(AppResources.id.kua_du1_ll);
        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);
        two_code_group_Tv = (TextView) view.findViewById(AppResources.id.two_code_group_Tv);
        // Each box is 27dp square, converted to pixels for this display; setMargins takes its left
        // margin of 7 as raw pixels.
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LayoutParams rp = new LayoutParams((int) v,(int) v);
        rp.gravity= Gravity.CENTER_HORIZONTAL;
        rp.setMargins(7,0,0,0);


        for (int i = 0; i < element_List_kua_du.size(); i++) {
            CheckBox box = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            PreferenceEntry entry = element_List_kua_du.get(i);
            // This tag is the position the listeners use to find the box's entry.
            box.setTag(i);
            box.setText("" + entry.key);
            box.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(box,rp);
            element_List_kua_du_checkbox.add(box);
        }

        for (int i = 0; i < element_List_kua_du1.size(); i++) {
            CheckBox box = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            PreferenceEntry entry = element_List_kua_du1.get(i);
            box.setTag(i);
            box.setText("" + entry.key);
            box.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(box,rp);
            element_List_kua_du_checkbox1.add(box);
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
    }


    public P3P5_3Start_Five_Dan_Group_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Dan_Group_View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle ,defStyleRes);
        this.mContext = context;
        init();
    }
    /**
     * Fills the group row through chained TextRenderer.buildGroup calls. Each call is given the
     * list the previous call returned, and the 2路 entry is added directly at the end.
     */
    public void initData() {
        element_List_kua_du.clear();
        ArrayList<String> daList=new ArrayList<>();
        daList.add("5");
        daList.add("6");
        daList.add("7");
        daList.add("8");
        daList.add("9");
        // Each call adds an entry for the given list and starts the next group's list
        ArrayList<String> daliList = TextRenderer.buildGroup("大", daList, element_List_kua_du, "0","1");
        TextRenderer.addItems(daliList, "2", "3", "4");
        ArrayList<String> xiaoliList = TextRenderer.buildGroup("小", daliList, element_List_kua_du, "1","3");
        TextRenderer.addItems(xiaoliList, "5", "7", "9");
        ArrayList<String> jiliList = TextRenderer.buildGroup("奇", xiaoliList, element_List_kua_du, "0","2");
        TextRenderer.addItems(jiliList, "4", "6", "8");
        ArrayList<String> oulist = TextRenderer.buildGroup("偶", jiliList, element_List_kua_du, "0","1");
        TextRenderer.addItems(oulist, "7", "8", "9");
        ArrayList<String> biliList = TextRenderer.buildGroup("边", oulist, element_List_kua_du, "2","3");
        TextRenderer.addItems(biliList, "4", "5", "6");
        ArrayList<String> zhonglist = TextRenderer.buildGroup("中", biliList, element_List_kua_du, "0","3");
        zhonglist.add("6");
        zhonglist.add("9");
        ArrayList<String> zhiLuList = TextRenderer.buildGroup("0路", zhonglist, element_List_kua_du, "1","4");
        zhiLuList.add("7");
        ArrayList<String> hehuaList = TextRenderer.buildGroup("1路", zhiLuList, element_List_kua_du, "2","5");
        hehuaList.add("8");
        element_List_kua_du.add(new PreferenceEntry("2路", hehuaList));

        // Adds the count entries 0组 to 7groups, all unchecked; their keys must match the string
        // branches in getCode_Total.
        for (int j = 0; j < 8; j++) {
            element_List_kua_du1.add(new PreferenceEntry(j + "组", false));
        }
    }
    /**
     * Does nothing if the layout had no left_title view, in which case findViewById left the field
     * null.
     */
    public void setLeft_title(String title) {
        if(left_title!=null)
            left_title.setText(title);
    }


}
