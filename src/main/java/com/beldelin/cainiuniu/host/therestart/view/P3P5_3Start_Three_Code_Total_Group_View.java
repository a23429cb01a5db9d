/*
 * Builds two rows of ten check boxes, one row per code position, and turns the checked values of
 * both rows into unordered two-digit pairs. Each check box writes its state into the
 * PreferenceEntry at the same index, and getUnion and the get*Checked methods read those entry
 * lists. The add button runs getUnion, shows the pairs and then unchecks both rows.
 * element_Code_Result keeps growing across adds until clear() empties it. getCode_Total hands
 * those pairs out under a fixed key and records in un_all_check whether any existed.
 */
package com.beldelin.cainiuniu.host.therestart.view;

import app.model.PreferenceEntry;

import app.util.ToastUtil;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class P3P5_3Start_Three_Code_Total_Group_View extends LinearLayout {
    private Context mContext;
    private TextView all1_tv, clear1_tv,clear2_tv,add_tv;
    TextView left_title;
    private RadioGroup kd_rg;
    private TextView two_code_group_Tv;
    /**
     * Check boxes of the first row, where box i matches entry i of element_List_kua_du. all() and
     * clear() walk all four lists using this list's size, so the lists must stay the same length.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();
    private boolean isDsCode=false;

    /**
     * Pairs collected by getUnion. They are kept across add clicks and only emptied by clear(), so
     * each add shows the earlier pairs plus the new ones.
     */
    List<String> element_Code_Result = new ArrayList<>();


    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is cast to an Integer position, so every box given this listener must carry
            // its list index as its tag; a missing or non-Integer tag throws here.
            int position = (Integer) buttonView.getTag();
            element_List_kua_du.get(position).enabled = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (Integer) buttonView.getTag();
            element_List_kua_du1.get(position).enabled = isChecked;
        }
    };
/**
 * Lock for getUnion, so two calls cannot interleave their appends to element_Code_Result or its
 * reassignment.
 */
Object object=new Object();

    /**
     * Writes each entry directly as well as checking its box, so the entries end up enabled
     * whether or not a listener fires for that box.
     */
    public void all(){
        for (int i=0;i<element_List_kua_du_checkbox.size();i++){
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled=true;
            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled=true;
        }
    }
    /**
     * Also empties the collected pairs and their text. Unchecking both rows after an add does not
     * do this and leaves the pairs in place.
     */
    public void clear(){
        for (int i=0;i<element_List_kua_du_checkbox.size();i++){
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled=false;
            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled=false;
        }
        two_code_group_Tv.setText("");
        element_Code_Result.clear();
    }

    public P3P5_3Start_Three_Code_Total_Group_View(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    public P3P5_3Start_Three_Code_Total_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }


    /**
     * Returns an empty map when there are no pairs; otherwise it returns one entry under the fixed
     * label, holding whatever TextRenderer.addEntry adds for each pair. As a side effect it sets
     * un_all_check, so isUn_all_check reflects only the most recent call.
     */
    public Map getCode_Total() {
        Map map = new HashMap();
        if (element_Code_Result.size()>0) {
            List codes = new ArrayList<>();
            for (String code : element_Code_Result) {
                TextRenderer.addEntry(code,true,codes);
            }
            map.put("两码组合1", codes);
            un_all_check=false;
        }else{
            un_all_check=true;
        }
        return map;
    }



    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> kua_du_preferenceEntries = new ArrayList<>();

        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled) {
                kua_du_preferenceEntries.add(preferenceEntry);
            }
        }
        return kua_du_preferenceEntries;
    }


    /**
     * Pairs every checked first-row key with every checked second-row key, putting the smaller
     * number first. It appends the pairs to element_Code_Result, merges pairs made of the same
     * digits and returns the whole list joined by spaces. Example: first row {1,2} and second row
     * {1,2} give (1,1)→11, (1,2)→12, (2,1)→12 and (2,2)→22, which become "11 12 22". If either row
     * has nothing checked, it shows a toast and returns null; the first row is checked before the
     * second.
     */
    public String getUnion() {
        synchronized (object) {
            List<PreferenceEntry> kua_du_preferenceEntries = getKuaDuChecked();
            List<PreferenceEntry> kua_du_preferenceEntries2 = get_KuaDu2_Checked();

            if (!kua_du_preferenceEntries.isEmpty()) {
                if (kua_du_preferenceEntries2.isEmpty()) {
                    ToastUtil.show(mContext, "请选第二码");
                    return null;
                } else {

                    for (int i = 0; i < kua_du_preferenceEntries.size(); i++) {
                        for (int j = 0; j < kua_du_preferenceEntries2.size(); j++) {
                            String result;
                            // Keys are compared as integers, so they must be numeric text or
                            // parseInt throws. Equal keys take the else branch, so 3 with 3 gives
                            // "33".
                            if (Integer.parseInt(kua_du_preferenceEntries.get(i).key) < Integer.parseInt(kua_du_preferenceEntries2.get(j).key)) {
                                result = kua_du_preferenceEntries.get(i).key + kua_du_preferenceEntries2.get(j).key;
                            } else {
                                result = kua_du_preferenceEntries2.get(j).key + kua_du_preferenceEntries.get(i).key;
                            }
                            element_Code_Result.add(result);
                        }
                    }
                    // The field now points at a new list, so later appends go to the merged list.
                    element_Code_Result = removeDuplicates(element_Code_Result);
                    return element_Code_Result.stream().collect(Collectors.joining(" "));
                }
            } else {
                ToastUtil.show(mContext, "请选第一码");
            }
        }
        return null;
    }

    public List<PreferenceEntry> get_KuaDu2_Checked() {
        List<PreferenceEntry> kua_du_preferenceEntries = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du1) {
            if (preferenceEntry.enabled) {
                kua_du_preferenceEntries.add(preferenceEntry);
            }
        }
        return kua_du_preferenceEntries;
    }
    /**
     * Rebuilds the whole view. removeAllViews and clearing both check box lists keep a repeated
     * call from stacking extra rows. initData must run before the loop, because the loop's bound
     * is the entry list size.
     */
    public void init() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox1.clear();
        View v= LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_code_total_group_layout, this);
        initData();
        LinearLayout kua_du_ll =  v.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du_ll2 =  v.findViewById(AppResources.id.kua_du1_ll);
      left_title=v.findViewById(AppResources.id.left_title);
        all1_tv=v.findViewById(AppResources.id.all1_tv);
        clear1_tv=v.findViewById(AppResources.id.clear1_tv);
        add_tv=v.findViewById(AppResources.id.add_tv);
        clear2_tv=v.findViewById(AppResources.id.clear2_tv);
        kd_rg=v.findViewById(AppResources.id.kd_rg);
        two_code_group_Tv=v.findViewById(AppResources.id.two_code_group_Tv);

        // The box size is 27 dp converted to pixels, while the left margin of 7 is in raw pixels.
        // One LayoutParams object is shared by every box in both rows.
        int size =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,27.0f,getResources().getDisplayMetrics());

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(size,size);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7,0,0,0);
        for (int i=0; i<element_List_kua_du.size(); i++){
            CheckBox checkBox=(CheckBox)LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item,null);
            // The same index i is used for both rows, so box i in each row maps to entry i of that
            // row's own list.
            TextRenderer.bindCheckBox(i,checkBox,i,"");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(checkBox,layoutParams);
            element_List_kua_du_checkbox.add(checkBox);

            CheckBox checkBox2=(CheckBox)LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item,null);
            TextRenderer.bindCheckBox(i,checkBox2,i,"");
            checkBox2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du_ll2.addView(checkBox2,layoutParams);
            element_List_kua_du_checkbox1.add(checkBox2);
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
        add_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

               // getUnion may return null, which leaves the text view and both rows as they were.
               String code= getUnion();
               if (code == null) {
                   return;
               }
               two_code_group_Tv.setText(code);
                // Both rows are unchecked; the listeners switch the entries off.
                for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
                    element_List_kua_du_checkbox1.get(i).setChecked(false);
                }

                for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
                    element_List_kua_du_checkbox.get(i).setChecked(false);
                }
            }
        });
        clear2_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                two_code_group_Tv.setText("");
            }
        });
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves isDsCode as it was, and it starts out false.
                if (checkedId==AppResources.id.mainTabs_radio_home){
                    isDsCode=true;
                }else if (checkedId==AppResources.id.mainTabs_radio_square){
                    isDsCode=false;
                }
            }
        });

    }



    /**
     * Fills each row with ten disabled entries whose keys are built from 0 to 9. getUnion parses
     * these keys as integers.
     */
    public void initData() {
        element_List_kua_du.clear();
        for(int i=0;i<10;i++){
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("",i),false));
        }

       element_List_kua_du1.clear();
        for(int i=0;i<10;i++){
            element_List_kua_du1.add(new PreferenceEntry(TextRenderer.concat("",i),false));
        }

    }

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * Starts true, and stays true until a getCode_Total call finds pairs.
     */
    public boolean un_all_check=true;
    public boolean isUn_all_check() {
        return un_all_check;
    }


    // Keeps the first code of each group of codes made of the same digits
    public  List<String> removeDuplicates(List<String> list) {
        // Sorting the characters gives one key per set of digits, so "21" and "12" share the key
        // "12". putIfAbsent on a LinkedHashMap keeps the first code for each key, in first-seen
        // order.
        Map<String, String> map = new LinkedHashMap<>();
        for (String str : list) {
            char[] chars = str.toCharArray();
            Arrays.sort(chars);
            String sorted = new String(chars);
            map.putIfAbsent(sorted, str);
        }
        return new ArrayList<>(map.values());
    }

    public P3P5_3Start_Three_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        init();
    }

    public P3P5_3Start_Three_Code_Total_Group_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext=context;
        init();
    }


    public void setLeft_title(String left_title_str) {
        if (left_title!=null){
            left_title.setText(left_title_str);
        }
    }
}
