/*
 * Offers ten checkboxes for the values 0 to 9 and a two-option radio group, and reports which
 * values are checked. Each checkbox's tag is read back as an index into element_List_kua_du, and
 * its listener copies the checked state into that entry's enabled flag, while all() and clear()
 * set both sides at once. getKuaDu returns the checked entries under the left title text and
 * records in un_all_check whether none were checked. The radio group only sets isDsCode, which
 * callers read through getIsDsCode.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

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

import com.beldelin.cainiuniu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Four_KuaDu_View extends LinearLayout {
	private TextView all1_tv, clear1_tv;
	TextView left_title;
	 private RadioGroup kd_rg;
	List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
	/**
	 * Parallel to element_List_kua_du by index.
	 */
	List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
	/**
	 * Stays false until the first radio option is chosen.
	 */
	private boolean isDsCode = false;

	public P3P5_3Start_Four_KuaDu_View(Context context) {
		super(context);
		mContext = context;
		init();

	}

	public P3P5_3Start_Four_KuaDu_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public P3P5_3Start_Four_KuaDu_View(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		init();
	}

	public P3P5_3Start_Four_KuaDu_View(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The cast relies on TextRenderer.bindCheckBox having stored the position as the tag,
			// because a missing tag fails when unboxed. Nothing is redrawn here, unlike in the
			// group view.
			int index = (int) buttonView.getTag();
			element_List_kua_du.get(index).enabled = (isChecked);
		}
	};

	private Context mContext;

	public void init() {
		setOrientation(VERTICAL);
		removeAllViews();
		element_List_kua_du_checkbox.clear();
		View root = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_kua_du_layout, this);
		// initData must run before the loop below, because the loop bound is the size of
		// element_List_kua_du.
		initData();
		LinearLayout kua_du_ll = (LinearLayout) root.findViewById(R.id.kua_du_ll);
		left_title = (TextView) root.findViewById(R.id.left_title);
		all1_tv = (TextView) root.findViewById(R.id.all1_tv);
		clear1_tv = (TextView) root.findViewById(R.id.clear1_tv);
		kd_rg = (RadioGroup) root.findViewById(R.id.kd_rg);

		// Converts 27 dp to pixels, while the margin of 7 is raw pixels.
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
				getResources().getDisplayMetrics());
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width);
		param.gravity = Gravity.CENTER_HORIZONTAL;
		param.setMargins(7, 0, 0, 0);
		for (int i = 0; i < this.element_List_kua_du.size(); i++) {
			CheckBox box = (CheckBox) LayoutInflater.from(mContext)
					.inflate(R.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(i, box, i, "");
			box.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
			kua_du_ll.addView(box, param);
			this.element_List_kua_du_checkbox.add(box);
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

				// Any other checked id leaves isDsCode unchanged.
				if (checkedId == R.id.mainTabs_radio_home) {
					setIsDsCode(P3P5_3Start_Four_KuaDu_View.this, true);
				} else if (checkedId == R.id.mainTabs_radio_square) {
					setIsDsCode(P3P5_3Start_Four_KuaDu_View.this, false);

				}
			}

		});
		
	}

	/**
	 * 设置全选
	 */
	public void all() {
		for (int i = 0; i < this.element_List_kua_du_checkbox.size(); i++) {
			element_List_kua_du_checkbox.get(i).setChecked(true);
			element_List_kua_du.get(i).enabled = true;
		}

	}

	/**
	 * 设置清空
	 */
	public void clear() {
		for (int i = 0; i < this.element_List_kua_du_checkbox.size(); i++) {
			element_List_kua_du_checkbox.get(i).setChecked(false);
			element_List_kua_du.get(i).enabled = false;
		}

	}

	public void initData() {
		element_List_kua_du.clear();

		// Creates one entry per value 0 to 9, all unchecked, with keys from TextRenderer.concat
		// with "" and i.
		for (int i = 0; i < 10; i++) {
			element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));

		}

	}

	/**
	 * 获得杀组合合
	 */
	public Map<String, List<PreferenceEntry>> getKuaDu() {
		// Returns the live checked entries, not copies, keyed by the title text; an empty map
		// together with un_all_check true means nothing was checked.
		Map<String, List<PreferenceEntry>> map = new HashMap<>();
		List<PreferenceEntry> result = getKuaDuChecked();
		if (result.size() == 0) {
			un_all_check = true;
			return map;
		}
		String left_title_str = left_title.getText().toString();
		map.put(left_title_str, result);
		un_all_check = false;

		return map;

	}

	public List<PreferenceEntry> getKuaDuChecked() {
		List<PreferenceEntry> list = new ArrayList<>();
		Iterator<PreferenceEntry> iterator = element_List_kua_du.iterator();
		while (iterator.hasNext()) {
			PreferenceEntry param = iterator.next();
			if (param.enabled) {
				list.add(param);
			}
		}
		return list;
	}

	public boolean un_all_check = true;
	public boolean isUn_all_check() {
		
		return un_all_check;
	}

	public void setLeft_title(String text) {
		if(left_title!=null){
			left_title.setText(text);
		}
	}

	   /**
	    * Static setter that takes the view explicitly; the radio listener calls it through the
	    * outer instance.
	    */
	   public static void setIsDsCode(P3P5_3Start_Four_KuaDu_View mthis,boolean isDsCode){  
	    	mthis.isDsCode = isDsCode;
	    }
	    
	    public boolean getIsDsCode(){
	    	return isDsCode;
	    }

}
