/*
 * Shows 28 check boxes, indexed 0 to 27 and laid out in three rows, and reports which ones are
 * checked. Each box's listener writes its state into the PreferenceEntry at the same index.
 * getKuaDuChecked and getCode_Total read those entries. getCode_Total returns the checked entries
 * keyed by the current title text and records in un_all_check whether anything was checked.
 */
package com.beldelin.cainiuniu.host.therestart.view;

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

public class P3P5_3Start_Three_Code_Total_View extends LinearLayout {
    private Context mContext;
    private TextView all1_tv, clear1_tv;
    TextView left_title;
    private RadioGroup kd_rg;
    /**
     * One entry per check box, so entry i holds the state of box i in
     * element_List_kua_du_checkbox.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du2 = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox2 = new ArrayList<>();
    private boolean isDsCode=false;

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is cast to an Integer index into element_List_kua_du, so each box must carry
            // its position as its tag or this line throws.
            int position = (Integer) buttonView.getTag();
            element_List_kua_du.get(position).enabled = isChecked;
        }
    };

    /**
     * Sets each box and its entry together, so the entries are right even when a box was already
     * in that state and no listener fires.
     */
    public void all(){
        for (int i=0;i<element_List_kua_du_checkbox.size();i++){
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled=true;
        }
    }
    public void clear(){
        for (int i=0;i<element_List_kua_du_checkbox.size();i++){
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled=false;
        }

    }

    public P3P5_3Start_Three_Code_Total_View(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    public P3P5_3Start_Three_Code_Total_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }


    /**
     * The key is left_title's text at the time of the call, so setLeft_title changes which key
     * callers see. The value is a new list, but it holds the same entry objects that the boxes
     * keep updating. un_all_check is set as a side effect, so isUn_all_check reflects only the
     * last call.
     */
    public Map getCode_Total() {
        Map map = new HashMap();
        List<PreferenceEntry> check_kuaDu = getKuaDuChecked();
        if (check_kuaDu.size() > 0) {
            map.put(left_title.getText().toString(), check_kuaDu);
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
     * Inflates a layout with three row containers. initData runs first because the loop's bound is
     * the entry count. Clearing the check box list, together with removeAllViews, keeps a second
     * call from adding a duplicate set of boxes.
     */
    public void init() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();
        View v= LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_three_code_total_layout, this);
        initData();
        element_List_kua_du_checkbox.clear();
        LinearLayout kua_du_ll =  v.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du_ll2 =  v.findViewById(AppResources.id.kua_du2_ll);
        LinearLayout kua_du_ll3 =  v.findViewById(AppResources.id.kua_du3_ll);
      left_title=v.findViewById(AppResources.id.left_title);
        all1_tv=v.findViewById(AppResources.id.all1_tv);
        clear1_tv=v.findViewById(AppResources.id.clear1_tv);
        kd_rg=v.findViewById(AppResources.id.kd_rg);

        // The box size is 27 dp converted to pixels, the margin of 7 is raw pixels, and one
        // LayoutParams object is shared by all boxes and padding cells.
        int size =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,27.0f,getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(size,size);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7,0,0,0);
        for (int i=0; i<element_List_kua_du.size(); i++){
            CheckBox checkBox=(CheckBox)LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item,null);
            TextRenderer.bindCheckBox(i,checkBox,i,"");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            // Indices 0 to 9 fill the first row and 10 to 19 the second. The remaining indices, 20
            // to 27, go to the third row, which therefore holds 8 boxes.
            if (i<10) {
                kua_du_ll.addView(checkBox,layoutParams);
            }else if (i>=10 && i<=19) {
                kua_du_ll2.addView(checkBox,layoutParams);
            }else{
                kua_du_ll3.addView(checkBox,layoutParams);
            }
            element_List_kua_du_checkbox.add(checkBox);
        }
        // Two empty cells pad out the last row
        TextView emply1_tv=(TextView)LayoutInflater.from(mContext).inflate(AppResources.layout.emply_layout_item,null);
        // With these two cells the third row reaches ten cells, eight boxes plus two blanks,
        // matching the width of the other rows.
        kua_du_ll3.addView(emply1_tv,layoutParams);
        TextView emply2_tv=(TextView)LayoutInflater.from(mContext).inflate(AppResources.layout.emply_layout_item,null);
        kua_du_ll3.addView(emply2_tv,layoutParams);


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
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves isDsCode unchanged from its starting value of false.
                if (checkedId==AppResources.id.mainTabs_radio_home){
                    isDsCode=true;
                }else if (checkedId==AppResources.id.mainTabs_radio_square){
                    isDsCode=false;
                }
            }
        });

    }



    /**
     * Creates 28 disabled entries, one per box. Changing this count changes how many boxes init
     * builds and how they spread over the three rows.
     */
    public void initData() {
        element_List_kua_du.clear();
        for(int i=0;i<28;i++){
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("",i),false));
        }

    }

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * Starts true, and stays true until a getCode_Total call sees a checked entry.
     */
    public boolean un_all_check=true;
    public boolean isUn_all_check() {
        return un_all_check;
    }

    public P3P5_3Start_Three_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        init();
    }


    public P3P5_3Start_Three_Code_Total_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
