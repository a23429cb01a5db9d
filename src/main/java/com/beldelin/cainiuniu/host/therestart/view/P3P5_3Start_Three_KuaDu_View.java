/*
 * Shows ten span checkboxes for 0 to 9, All and Clear controls, and a radio group that switches a
 * flag. The constructors call init, which fills the entries through initData before it makes one
 * checkbox per entry, using the index as the tag. The checkbox listener copies the checked state
 * into the entry's enabled field with no other refresh. getKuaDu returns the checked entries under
 * the left title text and records whether any were checked in un_all_check. getIsDsCode reports
 * the radio choice.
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

/**
 * 跨度第二步布局
 */
public class P3P5_3Start_Three_KuaDu_View extends LinearLayout {

    private  TextView all1_tv;
    private  TextView clear1_tv;
    private   RadioGroup kd_rg;
    private   Context  mContext;
    TextView    left_title; //左侧标题

    /**
     * Index-aligned with element_List_kua_du, so all() and clear() can update a checkbox and its
     * entry together.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();

    /**
     * Starts false. The radio with id mainTabs_radio_home sets it true, mainTabs_radio_square sets
     * it false, and any other id leaves it as it is.
     */
    private  boolean  isDsCode = false ;


    /**
     * 跨度改变监听
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener casts the tag to Integer and uses it as an index, so the checkbox
            // binding in init must leave the tag as the list position.
            int position = (Integer) buttonView.getTag();
            PreferenceEntry preferenceEntry = element_List_kua_du.get(position);
            preferenceEntry.enabled = isChecked ;
        }
    };
    public void all(){
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox.get(i);
            // The listener also sets enabled when the state changes; the direct assignment keeps
            // the entry right when the box was already checked.
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled = true ;
        }
    }
    public void clear(){
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled = false ;
        }
    }

    public boolean getIsDsCode() {
        return isDsCode;
    }

    /**
     * Returns an empty map and sets un_all_check to true when no span is checked. Otherwise the
     * left title text is the single key, with the checked entries in order 0 to 9 as its value.
     */
    public  Map<String,List<PreferenceEntry>> getKuaDu(){
        Map<String,List<PreferenceEntry>>  map = new HashMap<>();
        List<PreferenceEntry>  checkedPlayers = getKuaDuChecked();
        if( checkedPlayers.size() == 0){
            un_all_check = true ;
            return  map ;
        }
        String k = left_title.getText().toString();
        map.put(k,checkedPlayers);
        un_all_check = false ;
        return  map ;
    }

    public  boolean un_all_check = true ;
    /**
     * 获取选中的 每几重的 ，投注内容
     */
    public List<PreferenceEntry> getKuaDuChecked(){
        // Returns the entry objects themselves, not copies, so callers share this view's state.
        List<PreferenceEntry> checkedPlayers = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if(preferenceEntry.enabled){
                checkedPlayers.add(preferenceEntry);
            }
        }
        return  checkedPlayers ;
    }

    public  boolean isUn_all_check(){
        return un_all_check;
    }

    /**
     * 设置标题  ，
     */
    public void setLeft_title(String title){
        if(left_title!= null ){
            left_title.setText(title);
        }
    }


    public P3P5_3Start_Three_KuaDu_View(Context context) {
        super(context);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_KuaDu_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_KuaDu_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_KuaDu_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context ;
        init();
    }


    public void  init(){

        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view with attachToRoot true, so the old children are
        // removed first; initData then refills the entries before the checkbox loop reads their
        // count.
        this.removeAllViews();

        element_List_kua_du_checkbox.clear();

        View  mContentView = LayoutInflater.from(mContext).inflate( AppResources.layout.p3p5_2start_kua_du_layout,this,true);
        initData();

        final LinearLayout  kua_du_ll = (LinearLayout) mContentView.findViewById(AppResources.id.kua_du_ll);
        this.left_title = mContentView.findViewById(AppResources.id.left_title);
        this.all1_tv = mContentView.findViewById(AppResources.id.all1_tv);
        this.clear1_tv = mContentView.findViewById(AppResources.id.clear1_tv);
        this.kd_rg  = mContentView.findViewById(AppResources.id.kd_rg);


        // 27dp is converted to pixels for the square checkbox size; the margin of 7 is in pixels,
        // and one params object is shared by all ten boxes.
        float pixValues = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LayoutParams((int) pixValues, (int) pixValues);  //单个按钮的布局
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7,0, 0,  0);

        for (int i = 0; i < element_List_kua_du.size(); i++) { //跨度  按钮
            CheckBox btn_edit = (CheckBox) LayoutInflater.from(mContext).inflate( AppResources.layout.checkbox_layout_item,null);
            TextRenderer.bindCheckBox(i, btn_edit, i, "");
            btn_edit.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(btn_edit,layoutParams);
            element_List_kua_du_checkbox.add(btn_edit);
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

        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    P3P5_3Start_Three_KuaDu_View.this.isDsCode = true ;
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    P3P5_3Start_Three_KuaDu_View.this.isDsCode = false ;
                }
            }
        });

    }


    public void  initData(){
        element_List_kua_du.clear();
        // Makes ten unchecked entries whose labels come from TextRenderer.concat("", i) for i from
        // 0 to 9; entry i matches checkbox i.
        for (int i = 0; i < 10; i++) {
            PreferenceEntry  entry = new PreferenceEntry(TextRenderer.concat("",i),false);
            element_List_kua_du.add(entry);
        }
    }
}
