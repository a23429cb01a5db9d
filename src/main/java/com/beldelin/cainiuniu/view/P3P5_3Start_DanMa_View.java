/*
 * Builds a vertical panel with three rows of ten checkboxes (danma1 to danma3) and three rows of
 * three checkboxes (center1 to center3). Each row is backed by a PreferenceEntry list whose
 * enabled flags follow the boxes by index. init inflates the layout and calls initData. It then
 * restores the ji_cong checkbox from AppMain.loginSettings and creates one checkbox per entry,
 * with a per-row listener that writes the matching entry's flag. getDanMa gathers the enabled
 * entries of every row into a map and sets un_all_check from the danma rows alone. clear() resets
 * all six rows, and the jicong flag is saved to loginSettings each time its box is toggled.
 */
package com.beldelin.cainiuniu.view;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.model.SettingsStore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.beldelin.cainiuniu.R;
import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_DanMa_View extends LinearLayout {
	private Context mContext;

	/**
	 * Ten entries for the first digit row, paired by index with element_List_dan_ma_CheckBox1; the
	 * danma2 and danma3 pairs below follow the same rule.
	 */
	List<PreferenceEntry> element_List_danma1=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_dan_ma_CheckBox1=new ArrayList<CheckBox>();
	/**
	 * Three entries, indexes 0 to 2, for the first center row, paired by index with
	 * element_List_center1_CheckBox1; the center2 and center3 pairs follow the same rule.
	 */
	List<PreferenceEntry> element_List_center1=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_center1_CheckBox1=new ArrayList<CheckBox>();

	List<PreferenceEntry> element_List_danma2=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_dan_ma_CheckBox2=new ArrayList<CheckBox>();
	List<PreferenceEntry> element_List_center2=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_center2_CheckBox1=new ArrayList<CheckBox>();

	List<PreferenceEntry> element_List_danma3=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_dan_ma_CheckBox3=new ArrayList<CheckBox>();
	List<PreferenceEntry> element_List_center3=new ArrayList<PreferenceEntry>();
	List<CheckBox> element_List_center3_CheckBox1=new ArrayList<CheckBox>();
	/**
	 * Follows ji_cong_cb: it is set through setJicong from that box's listener and read through
	 * isJicong.
	 */
	private boolean jicong = false;
	
	/**
	 * Recomputed only in getDanMa: true when no entry in any of the three danma rows is enabled.
	 * The center rows never affect it.
	 */
	public boolean un_all_check=true;

	public P3P5_3Start_DanMa_View(Context context) {
		super(context);
		mContext=context;
		init();
	}
	
	public static void setJicong(P3P5_3Start_DanMa_View thiss, boolean tmpJicong) {
		thiss.jicong = tmpJicong;
	}

	/**
	 * The first loop uses danma1's size for all three danma rows, and the second uses center1's
	 * size for all three center rows. This holds because initData gives each group equal lengths
	 * (10 and 3). The direct enabled=false covers boxes that were already unchecked and so fire no
	 * listener.
	 */
	public void clear() {
		for (int i = 0; i < element_List_danma1.size(); i++) {
			element_List_dan_ma_CheckBox1.get(i).setChecked(false);
			element_List_danma1.get(i).enabled=false;
			element_List_danma2.get(i).enabled=false;
			element_List_dan_ma_CheckBox2.get(i).setChecked(false);
			element_List_danma3.get(i).enabled=false;
			element_List_dan_ma_CheckBox3.get(i).setChecked(false);
		}
		for (int i = 0; i < element_List_center1.size(); i++) {
			element_List_center1.get(i).enabled=false;
			element_List_center1_CheckBox1.get(i).setChecked(false);
			element_List_center2.get(i).enabled = false;
			element_List_center2_CheckBox1.get(i).setChecked(false);
			element_List_center3.get(i).enabled = false;
			element_List_center3_CheckBox1.get(i).setChecked(false);
		}
	}

	public P3P5_3Start_DanMa_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		init();
	}
	public P3P5_3Start_DanMa_View(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		init();
	}
	
	public P3P5_3Start_DanMa_View(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext=context;
		init();
	}
	/**
	 * Adds the danma1, danma2 and danma3 keys only for rows with at least one enabled entry.
	 * un_all_check is decided before the center rows are added, because the center getters never
	 * return empty lists and would always make the map non-empty. Example: with only digit 5
	 * checked in row 2, the map has keys danma2, listCenter1, listCenter2 and listCenter3, and
	 * un_all_check is false.
	 */
	public Map getDanMa(){
		Map map=new HashMap();
		List tempList = getDanMa1Checked();
		if(tempList.size()>0){
			map.put("danma1", tempList);
		}
		tempList = getDanMa2Checked();
		if(tempList.size()>0){
			map.put("danma2", tempList);
		}
		tempList = getDanMa3Checked();
		if(tempList.size()>0){
			map.put("danma3", tempList);
		}
		if(map.size()==0){
			un_all_check=true;
		}else {
			un_all_check=false;
		}
		
		List list_center1_Checked = getList_center1_Checked();
		List list_center2_Checked = getList_center2_Checked();
		List list_center3_Checked = getList_center3_Checked();
		if(list_center1_Checked.size()>0){
			map.put("listCenter1", list_center1_Checked);
		}
		if(list_center2_Checked.size()>0){
			map.put("listCenter2", list_center2_Checked);
		}
		if(list_center3_Checked.size()>0){
			map.put("listCenter3", list_center3_Checked);
		}
		
		return map;		
	}
	/**
	 * Returns entries in index order; they are the same objects held in element_List_danma1, and
	 * the same holds for the danma2 and danma3 getters below.
	 */
	public List<PreferenceEntry> getDanMa1Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_danma1) {
			if(i.enabled){
				list.add(i);
			}
		}
		return list;
	}
	public List<PreferenceEntry> getDanMa2Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_danma2) {
			if(i.enabled){
				list.add(i);
			}
		}
		return list;
	}
	public List<PreferenceEntry> getDanMa3Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_danma3) {
			if(i.enabled){
				list.add(i);
			}
		}
		return list;
	}
	/**
	 * Unlike the danma getters, this never returns an empty list. The fallback entries are new
	 * objects built with true as the second argument and are not in element_List_center1, so they
	 * are tied to no checkbox.
	 */
	public List<PreferenceEntry> getList_center1_Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_center1) {
			if(i.enabled){
				list.add(i);
			}
		}
		// nothing selected: fall back to "1" and "2"
		if(list.size()==0){
			PreferenceEntry pe=new PreferenceEntry("1", true);
			list.add(pe);
			PreferenceEntry pe2=new PreferenceEntry("2", true);
			list.add(pe2);
		}
		return list;
	}
	/**
	 * Same selection and fallback as getList_center1_Checked, applied to element_List_center2.
	 * With center boxes 0 and 2 checked it returns those two entries; with none checked it returns
	 * the fallback entries for "1" and "2".
	 */
	public List<PreferenceEntry> getList_center2_Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_center2) {
			if(i.enabled){
				list.add(i);
			}
		}
		if(list.size()==0){
			PreferenceEntry pe=new PreferenceEntry("1", true);
			list.add(pe);
			PreferenceEntry pe2=new PreferenceEntry("2", true);
			list.add(pe2);
		}
		return list;
	}
	/**
	 * Same selection and fallback as the other two center getters, applied to
	 * element_List_center3.
	 */
	public List<PreferenceEntry> getList_center3_Checked(){
		List list = new ArrayList();
		for (PreferenceEntry  i : element_List_center3) {
			if(i.enabled){
				list.add(i);
			}
		}
		if(list.size()==0){
			PreferenceEntry pe=new PreferenceEntry("1", true);
			list.add(pe);
			PreferenceEntry pe2=new PreferenceEntry("2", true);
			list.add(pe2);
		}
		return list;
	}
	
	/**
	 * Each of the six listeners below casts the checkbox tag to Integer and uses it as an index
	 * into its own row's list, so a box's tag must equal its position in that row.
	 */
	CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_center1.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_center2.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_center3.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener danma1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_danma1.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener danma2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// 改变当前选择的投注号码状态
			int tag=(Integer) arg0.getTag();
			element_List_danma2.get(tag).enabled=arg1;
		}
	};
	CompoundButton.OnCheckedChangeListener danma3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// 改变当前选择的投注号码状态
				int tag=(Integer) arg0.getTag();
				element_List_danma3.get(tag).enabled=arg1;
			}
		};
	/**
	 * initData rebuilds the entry lists before any checkbox is created, because both loops take
	 * their sizes from those lists.
	 */
	public void init(){
		this.setOrientation(LinearLayout.VERTICAL);
		removeAllViews();		
		View views=LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_danma_layout, this);
		initData();		
		
		LinearLayout  	dan_ma_ll=(LinearLayout) views.findViewById(R.id.dan_ma_ll);
		LinearLayout  	zhongchu_ll=(LinearLayout) views.findViewById(R.id.zhongchu_ll);
		LinearLayout  	dan_ma2_ll=(LinearLayout) views.findViewById(R.id.dan_ma2_ll);
		LinearLayout  	zhongchu2_ll=(LinearLayout) views.findViewById(R.id.zhongchu2_ll);
		LinearLayout  	dan_ma3_ll=(LinearLayout) views.findViewById(R.id.dan_ma3_ll);
		LinearLayout  	zhongchu3_ll=(LinearLayout) views.findViewById(R.id.zhongchu3_ll);
		final CheckBox  	ji_cong_cb = (CheckBox) views.findViewById(R.id.ji_cong_cb);
		
		// Each toggle updates the jicong field and writes jiCong into the shared settings object,
		// then saves it.
		ji_cong_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				P3P5_3Start_DanMa_View.setJicong(P3P5_3Start_DanMa_View.this, arg1);
				
				SettingsStore loginSettings = AppMain.loginSettings;
				loginSettings.jiCong=arg1;
				loginSettings.saveSettings();
			}
		});
		// The listener is attached before setChecked, so jicong picks up the restored value only
		// when setChecked actually changes the box's state and fires the listener.
		AppMain.loginSettings.loadSettings();
		ji_cong_cb.setChecked(AppMain.loginSettings.jiCong);

		// Converts 27dp to pixels, e.g. 40 px at density 1.5 after truncating 40.5. The same
		// LayoutParams object is passed to every addView in both loops.
		int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
		MarginLayoutParams ly = new LinearLayout.LayoutParams(wh, wh);
		ly.setMarginStart(7);
		
		// Each iteration adds box i to all three digit rows, so danma2 and danma3 must be at least
		// as long as danma1.
		for (int i = 0; i < element_List_danma1.size(); i++) {
			CheckBox a = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, a, i,"");
			a.setOnCheckedChangeListener(danma1_onCheckedChangeListener);
			dan_ma_ll.addView(a, ly);
			element_List_dan_ma_CheckBox1.add(a);
			
			CheckBox b = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, b, i,"");
			b.setOnCheckedChangeListener(danma2_onCheckedChangeListener);
			dan_ma2_ll.addView(b, ly);
			element_List_dan_ma_CheckBox2.add(b);
			
			CheckBox b3 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, b3, i,"");
			b3.setOnCheckedChangeListener(danma3_onCheckedChangeListener);
			dan_ma3_ll.addView(b3, ly);
			element_List_dan_ma_CheckBox3.add(b3);
		}
		
		// Same pattern for the three center rows, sized by element_List_center1. For the third
		// row, the box's tag is set to i and its text to the digit directly.
		for (int i = 0; i < element_List_center1.size(); i++) {
			CheckBox a = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, a, i,"");
			a.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
			zhongchu_ll.addView(a, ly);
			element_List_center1_CheckBox1.add(a);
			
			CheckBox b = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, b, i,"");
			b.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
			zhongchu2_ll.addView(b, ly);
			element_List_center2_CheckBox1.add(b);

			CheckBox c = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
			c.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
			c.setTag(i);
			c.setText(i+"");
			zhongchu3_ll.addView(c, ly);
			element_List_center3_CheckBox1.add(c);
			
		}
	}
	
	/**
	 * Clears all six lists first so entries are not appended twice, then fills ten entries per
	 * danma row and three per center row, each built with false. Each row gets its own objects, so
	 * enabling digit 3 in row 1 leaves digit 3 in row 2 untouched.
	 */
	public void initData(){
		element_List_danma1.clear();
		element_List_danma2.clear();
		element_List_danma3.clear();
		element_List_center1.clear();
		element_List_center2.clear();
		element_List_center3.clear();
		for(int i=0;i<10;i++){
			PreferenceEntry pe=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_danma1.add(pe);
			PreferenceEntry pe2=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_danma2.add(pe2);
			PreferenceEntry pe3=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_danma3.add(pe3);
		}
		for(int i=0;i<3;i++){
			PreferenceEntry pe=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_center1.add(pe);
			PreferenceEntry pe2=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_center2.add(pe2);
			PreferenceEntry pe3=new PreferenceEntry(TextRenderer.concat("", i), false);
			element_List_center3.add(pe3);
		}
	}
	public boolean isJicong() {
		return jicong;
	}
	public boolean isUn_all_check() {
		return un_all_check;
	}
}
