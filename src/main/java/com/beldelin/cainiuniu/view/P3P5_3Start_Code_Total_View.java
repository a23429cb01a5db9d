/*
 * Builds a vertical panel of ten checkboxes and keeps one PreferenceEntry per checkbox, whose
 * enabled flag mirrors that box's state. init inflates the layout and calls initData to create ten
 * entries for indexes 0 to 9. It then adds one checkbox per entry and wires the all and clear
 * texts and the radio group. The checkbox listener, all() and clear() all write the flags by
 * index, so the entry list and the checkbox list must keep the same length and order.
 * getCode_Total reads the flags back into a map keyed by the title text and updates un_all_check
 * as a side effect.
 */
package com.beldelin.cainiuniu.view;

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

import com.beldelin.cainiuniu.R;
import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Code_Total_View extends LinearLayout {
	private Context mContext;

	/**
	 * Ten entries built by initData; entry i belongs to checkbox i in
	 * element_List_kua_du_checkbox, and its enabled flag is the selection read by getKuaDuChecked.
	 */
	List<PreferenceEntry> element_List_kua_du=new ArrayList<PreferenceEntry>();
	List<PreferenceEntry> element_List_kua_du2=new ArrayList<PreferenceEntry>();
	
	/**
	 * Filled in init in the same order as element_List_kua_du; all() and clear() loop over this
	 * list's size and use the same i to index the entry list.
	 */
	List<CheckBox> element_List_kua_du_checkbox=new ArrayList<CheckBox>();

	List<CheckBox> element_List_kua_du_checkbox2=new ArrayList<CheckBox>();

	private TextView all1_tv;
	private TextView clear1_tv;
	private RadioGroup kd_rg;
	TextView left_title;
	
	/**
	 * Set by the radio group in init: true for mainTabs_radio_home, false for
	 * mainTabs_radio_square. It stays false until one of those is picked.
	 */
	private boolean isDsCode=false;
	
	/**
	 * Starts true and changes only inside getCode_Total, so it reflects the selection at the last
	 * call to that method, not the live checkbox state.
	 */
	public boolean un_all_check=true;

	public P3P5_3Start_Code_Total_View(Context context) {
		super(context);
		mContext=context;
		init();
	}

	/**
	 * Static setter called from the radio group's anonymous listener; writes the flag on the given
	 * instance.
	 */
	public static void setDsCode(P3P5_3Start_Code_Total_View thiss, boolean tmpJicong) {
		thiss.isDsCode = tmpJicong;
	}
	
	/**
	 * setChecked(true) fires zhongchu1_onCheckedChangeListener only for boxes whose state changes.
	 * The direct assignment keeps the entry in step even for boxes that were already checked.
	 */
	public void all() {
		for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
			element_List_kua_du_checkbox.get(i).setChecked(true);
			element_List_kua_du.get(i).enabled=true;
		}
	}

	/**
	 * Mirror of all(): unchecks every box and clears every entry's flag, including boxes that were
	 * already unchecked and so fire no listener.
	 */
	public void clear() {
		for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
			element_List_kua_du_checkbox.get(i).setChecked(false);
			element_List_kua_du.get(i).enabled=false;
		}
	}

	public P3P5_3Start_Code_Total_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		init();
	}
	public P3P5_3Start_Code_Total_View(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		init();
	}
	
	public P3P5_3Start_Code_Total_View(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext=context;
		init();
	}
	/**
	 * Returns an empty map when nothing is checked. Otherwise it returns one key, the title text
	 * plus "1" (a title "X" gives key "X1"), mapped to the list of enabled entries.
	 */
	public Map getCode_Total(){
		Map map=new HashMap();
		List temp_list = getKuaDuChecked();
		if(temp_list.size()>0){
			map.put(left_title.getText().toString()+"1", temp_list);
			un_all_check=false;
		}else {
			un_all_check=true;
		}

		return map;		
	}
	/**
	 * Scans in index order, so checking 7 and then 2 still returns the entry for 2 before the one
	 * for 7. The list holds the same PreferenceEntry objects as element_List_kua_du.
	 */
	public List<PreferenceEntry> getKuaDuChecked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_kua_du) {
			if(i.enabled){
				list.add(i);
			}
		}
		return list;
	}
	
	/**
	 * Casts the checkbox tag to Integer and uses it as the index into element_List_kua_du, so each
	 * box's tag must equal its position in that list.
	 */
	CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_kua_du.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// 改变当前选择的投注号码状态
				int tag=(Integer) arg0.getTag();
				element_List_kua_du2.get(tag).enabled=arg1;
			}
		};
	
	/**
	 * Removes existing children before inflating the layout into this view; inflate returns this
	 * view, so the later findViewById calls search the panel's own children.
	 */
	public void init(){
		this.setOrientation(LinearLayout.VERTICAL);
		removeAllViews();		
		View views=LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_code_total_layout, this);
		// Must run before the checkbox loop, which takes its size from element_List_kua_du.
		initData();		
		
		LinearLayout  	kua_du_ll=(LinearLayout) views.findViewById(R.id.kua_du_ll);
		LinearLayout  	kua_du2_ll=(LinearLayout) views.findViewById(R.id.kua_du2_ll);
		
		left_title=(TextView) views.findViewById(R.id.left_title);
		
		all1_tv=(TextView) views.findViewById(R.id.all1_tv);
		clear1_tv=(TextView) views.findViewById(R.id.clear1_tv);
		kd_rg=(RadioGroup) views.findViewById(R.id.kd_rg);

		// Converts 27dp to pixels for the screen density and uses it as both width and height of
		// each box; at density 1.5 this is 40.5, truncated to 40.
		int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
		LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(wh, wh);
		ly.gravity = Gravity.CENTER_HORIZONTAL;
		ly.setMargins(7, 0, 0, 0);
		
		// One checkbox per entry; the index i ties together the checkbox, its entry and its
		// position in both lists.
		for (int i = 0; i < element_List_kua_du.size(); i++) {
			CheckBox a = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, a, i,"");
			
			a.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
			kua_du_ll.addView(a, ly);
			element_List_kua_du_checkbox.add(a);
		}
		
		all1_tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				all();
			}
		});
		clear1_tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clear();
			}
		});
		kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Any other id leaves isDsCode unchanged.
				if(arg1==R.id.mainTabs_radio_home){
					P3P5_3Start_Code_Total_View.setDsCode(P3P5_3Start_Code_Total_View.this, true);
				}else if(arg1==R.id.mainTabs_radio_square){
					P3P5_3Start_Code_Total_View.setDsCode(P3P5_3Start_Code_Total_View.this, false);
				}
			}
		});
	}
	
	public void initData(){
		element_List_kua_du.clear();
		for(int i=0;i<10;i++){
			PreferenceEntry pe=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_kua_du.add(pe);
		}
	}
	public boolean isDsCode() {
		return isDsCode;
	}
	public boolean isUn_all_check() {
		return un_all_check;
	}
	
	/**
	 * Does nothing if the title view has not been found yet. The text set here becomes the key
	 * prefix used by getCode_Total.
	 */
	public void setLeft_title(String left_title) {
		if(this.left_title!=null){
			this.left_title.setText(left_title);
		}
	}
}
