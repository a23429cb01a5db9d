/*
 * Builds a number picker made of three rows of ten checkboxes and three rows of five checkboxes,
 * plus one persisted toggle, and turns the current picks into a map for callers. Each row has a
 * list of PreferenceEntry objects and a matching list of CheckBox views at the same indexes. A
 * box's listener writes its checked state into the entry's enabled flag, so the entries are the
 * state the getters read. The constructors call init, which fills the entry lists through initData
 * before it creates one box per entry. getDanMa then collects the enabled entries of every row,
 * and clear resets the boxes and the entries together.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.util.TextRenderer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical LinearLayout whose children come from inflating one layout resource. The rows of
 * checkboxes are then added into the containers found in that layout.
 */
public class P3P5_3Start_Four_DanMa_View extends LinearLayout {

	/**
	 * Parallel lists: in each entry and CheckBox pair, index i of the entry list belongs to the
	 * box at index i. The three ten-entry rows and the three five-entry rows must keep equal
	 * sizes, because clear walks all three rows of a kind with a single index.
	 */
	List<PreferenceEntry> element_List_danma1 = new ArrayList<>();
	List<CheckBox> element_List_dan_ma_CheckBox1 = new ArrayList<>();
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
     * Mirrors the ji_cong_cb box. The box's listener sets it and also stores the same value in
     * AppMain.loginSettings.jiFourCong.
     */
    private boolean jicong = false;

    private Context mContext;


	public P3P5_3Start_Four_DanMa_View(Context context) {
		super(context);
        mContext = context;
        init();
	}

	public P3P5_3Start_Four_DanMa_View(Context context, AttributeSet attrs) {
		super(context, attrs);
        mContext = context;
        init();
	}

	public P3P5_3Start_Four_DanMa_View(Context context, AttributeSet attrs,
									   int defStyle) {
		super(context, attrs, defStyle);
        mContext = context;
        init();
	}

	public P3P5_3Start_Four_DanMa_View(Context context, AttributeSet attrs,
									   int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        init();
	}

	/**
	 * 返回 ji_cong_cb 的勾选状态
	 */
	public boolean isJicong() {
		return jicong;
	}

	public static void setJicong(P3P5_3Start_Four_DanMa_View p3p5_3Start_DanMa_View, boolean jicong) {
		p3p5_3Start_DanMa_View.jicong = jicong;
	}

    /**
     * The six listeners each cast the clicked box's tag to an int and use it as an index into
     * their own entry list. Every box must therefore carry its list index as an Integer tag, or
     * the cast or the get fails.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int tag = (int) buttonView.getTag();
            element_List_center1.get(tag).enabled = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int tag = (int) buttonView.getTag();
            element_List_center2.get(tag).enabled = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int tag = (int) buttonView.getTag();
            element_List_center3.get(tag).enabled = isChecked;
        }
    };

	/**
	 * The ten-box rows use the same tag-to-index scheme as the five-box rows.
	 */
	CompoundButton.OnCheckedChangeListener danma1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			int tag = (int) buttonView.getTag();
			element_List_danma1.get(tag).enabled = isChecked;
		}
	};
	CompoundButton.OnCheckedChangeListener danma2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			int tag = (int) buttonView.getTag();
			element_List_danma2.get(tag).enabled = isChecked;
		}
	};

	CompoundButton.OnCheckedChangeListener danma3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			int tag = (int) buttonView.getTag();
			element_List_danma3.get(tag).enabled = isChecked;
		}
	};

    /**
     * Starts true and is only recomputed inside getDanMa. Before the first getDanMa call it reads
     * true whatever the boxes show.
     */
    public boolean un_all_check =true;

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * setChecked(false) fires the row listener only when a box was checked, and that listener
     * already clears enabled. The direct assignments also reset entries whose flag disagrees with
     * their box. The first loop is sized by the first ten-box row and indexes the other two rows
     * with the same i.
     */
    public void clear(){
		for (int i = 0;i < element_List_danma1.size(); i++){
			element_List_dan_ma_CheckBox1.get(i).setChecked(false);
			element_List_danma1.get(i).enabled =false;
			element_List_danma2.get(i).enabled = false;
			element_List_dan_ma_CheckBox2.get(i).setChecked(false);
			element_List_danma3.get(i).enabled =false;
			element_List_dan_ma_CheckBox3.get(i).setChecked(false);
		}

		// Same reset for the three five-box rows, sized by the first of them.
		for (int i = 0; i< element_List_center1.size();i++){
            element_List_center1.get(i).enabled =false;
            element_List_center1_CheckBox1.get(i).setChecked(false);

            element_List_center2.get(i).enabled =false;
            element_List_center2_CheckBox1.get(i).setChecked(false);

            element_List_center3.get(i).enabled =false;
            element_List_center3_CheckBox1.get(i).setChecked(false);
        }
    }

	/**
	 * Raw Map from String keys to lists of checked entries. Keys "danma1" to "danma3" appear only
	 * when that row has at least one checked box. The listCenter keys are always added, because
	 * their getters never return an empty list.
	 */
	public Map getDanMa() {
		Map map = new HashMap();
        List<PreferenceEntry> list_center1_Checked = getList_center1_Checked();
        List<PreferenceEntry> list_center2_Checked = getList_center2_Checked();
        List<PreferenceEntry> list_center3_Checked = getList_center3_Checked();

        List<PreferenceEntry> danMa1Checked = getDanMa1Checked();
		if (danMa1Checked.size() >0)
			map.put("danma1", danMa1Checked);
        List<PreferenceEntry> danMa2Checked = getDanMa2Checked();
		if (danMa2Checked.size() >0)
			map.put("danma2", danMa2Checked);
        List<PreferenceEntry> danMa3Checked = getDanMa3Checked();
		if (danMa3Checked.size() >0)
			map.put("danma3", danMa3Checked);
        // Tested before any listCenter key is added, so un_all_check reflects only the three
        // ten-box rows. Example: boxes 3 and 7 checked in the second row and nothing else gives a
        // map with danma2 (two entries) plus listCenter1 to listCenter3. Each listCenter list
        // holds four default entries, and un_all_check becomes false.
        if(map.size() == 0){
            un_all_check =true;
        }else {
            un_all_check =false;
        }
        if(list_center1_Checked.size() > 0){
            map.put("listCenter1",list_center1_Checked);
        }

        if(list_center2_Checked.size() > 0){
            map.put("listCenter2",list_center2_Checked);
        }

        if(list_center3_Checked.size() > 0){
            map.put("listCenter3",list_center3_Checked);
        }

		return map;
	}

	/**
	 * Returns a new list of the enabled entries in list order, possibly empty. The returned
	 * entries are the same objects the boxes update.
	 */
	public List<PreferenceEntry> getDanMa1Checked(){
		List<PreferenceEntry> list = new ArrayList<>();
		for (PreferenceEntry e :element_List_danma1){
			if(e.enabled){
				list.add(e);
			}
		}

		return list;
	}	public List<PreferenceEntry> getDanMa2Checked(){
		List<PreferenceEntry> list = new ArrayList<>();
		for (PreferenceEntry e :element_List_danma2){
			if(e.enabled){
				list.add(e);
			}
		}

		return list;
	}	public List<PreferenceEntry> getDanMa3Checked(){
		List<PreferenceEntry> list = new ArrayList<>();
		for (PreferenceEntry e :element_List_danma3){
			if(e.enabled){
				list.add(e);
			}
		}

		return list;
	}

	/**
	 * When no box in this row is checked, the result is four new enabled entries named "1" to "4"
	 * rather than an empty list. The three five-box getters share this default.
	 */
	public List<PreferenceEntry> getList_center1_Checked(){
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry e :element_List_center1){
            if(e.enabled){
                list.add(e);
            }
        }

        if(list.size() == 0){
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            list.add(new PreferenceEntry("3",true));
            list.add(new PreferenceEntry("4",true));
        }

        return list;
    }	public List<PreferenceEntry> getList_center2_Checked(){
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry e :element_List_center2){
            if(e.enabled){
                list.add(e);
            }
        }

        if(list.size() == 0){
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            list.add(new PreferenceEntry("3",true));
            list.add(new PreferenceEntry("4",true));
        }

        return list;
    }	public List<PreferenceEntry> getList_center3_Checked(){
        List<PreferenceEntry> list = new ArrayList<>();
        for (PreferenceEntry e :element_List_center3){
            if(e.enabled){
                list.add(e);
            }
        }

        if(list.size() == 0){
            list.add(new PreferenceEntry("1",true));
            list.add(new PreferenceEntry("2",true));
            list.add(new PreferenceEntry("3",true));
            list.add(new PreferenceEntry("4",true));
        }

        return list;
    }

	/**
	 * The entry lists are filled first by initData, and each loop below creates as many boxes as
	 * its list holds. Box creation therefore depends on that order.
	 */
	public void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflating with this as the root attaches the layout's views to this view. The returned
		// view is this layout itself, so the findViewById lookups search its children.
		removeAllViews();
		View view = LayoutInflater.from(mContext).inflate(
				AppResources.layout.p3p5_2start_danma_layout, this);
		initData();
		LinearLayout dan_ma_ll = (LinearLayout) view
				.findViewById(AppResources.id.dan_ma_ll);
		LinearLayout zhongchu_ll = (LinearLayout) view
				.findViewById(AppResources.id.zhongchu_ll);
		LinearLayout dan_ma_ll2 = (LinearLayout) view
				.findViewById(AppResources.id.dan_ma2_ll);
		LinearLayout zhongchu_ll2 = (LinearLayout) view
				.findViewById(AppResources.id.zhongchu2_ll);
		LinearLayout dan_ma_ll3 = (LinearLayout) view
				.findViewById(AppResources.id.dan_ma3_ll);
		LinearLayout zhongchu_ll3 = (LinearLayout) view
				.findViewById(AppResources.id.zhongchu3_ll);
		final CheckBox ji_cong_cb = (CheckBox) view
				.findViewById(AppResources.id.ji_cong_cb);
		// Every change of the toggle is written to the shared settings object and saved at once.
		ji_cong_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setJicong(P3P5_3Start_Four_DanMa_View.this , isChecked);
                AppMain.loginSettings.jiFourCong =isChecked;
                AppMain.loginSettings.saveSettings();
            }
        });
        // The listener is registered before setChecked. When the loaded value differs from the
        // box's current state, the listener runs, which updates jicong and saves the settings
        // again. When they match, no callback runs and jicong keeps its field default of false.
        AppMain.loginSettings.loadSettings();
        ji_cong_cb.setChecked(AppMain.loginSettings.jiFourCong);
        // Converts 27 dp to pixels for the current screen density, giving each box a square of
        // that size. The one LayoutParams object is passed to every addView below.
        int size =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(size,size);
        // setMarginStart takes pixels, so this is 7 px and is not scaled by density like the size
        // is.
        layoutParams.setMarginStart(7);
        // 单码
		for (int j = 0; j < element_List_danma1.size(); j++) {
            final CheckBox checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(
                    AppResources.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(j, checkbox,j,"");
			checkbox.setOnCheckedChangeListener(danma1_onCheckedChangeListener);
			dan_ma_ll.addView(checkbox, layoutParams);
			element_List_dan_ma_CheckBox1.add(checkbox);

            final CheckBox checkbox2 = (CheckBox) LayoutInflater.from(mContext).inflate(
					AppResources.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(j, checkbox2,j,"");
			checkbox2.setOnCheckedChangeListener(danma2_onCheckedChangeListener);
			dan_ma_ll2.addView(checkbox2, layoutParams);
			element_List_dan_ma_CheckBox2.add(checkbox2);

			final CheckBox checkbox3 = (CheckBox) LayoutInflater.from(mContext).inflate(
					AppResources.layout.checkbox_layout_item, null);
			TextRenderer.bindCheckBox(j, checkbox3,j,"");
			checkbox3.setOnCheckedChangeListener(danma3_onCheckedChangeListener);
			dan_ma_ll3.addView(checkbox3, layoutParams);
			element_List_dan_ma_CheckBox3.add(checkbox3);
        }

        // Builds the three five-box rows the same way, each box wired to its row's zhongchu
        // listener.
        for (int j = 0; j < element_List_center1.size(); j++) {
            final CheckBox checkbox = (CheckBox) LayoutInflater.from(mContext)
                    .inflate(
                            AppResources.layout.checkbox_layout_item,
                            null);
			TextRenderer.bindCheckBox(j, checkbox,j,"");
            checkbox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            zhongchu_ll.addView(checkbox, layoutParams);
            element_List_center1_CheckBox1.add(checkbox);

            final CheckBox checkbox2 = (CheckBox) LayoutInflater.from(mContext)
                    .inflate(
                            AppResources.layout.checkbox_layout_item,
                            null);
			TextRenderer.bindCheckBox(j, checkbox2,j,"");
            checkbox2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            zhongchu_ll2.addView(checkbox2, layoutParams);
            element_List_center2_CheckBox1.add(checkbox2);

            // The third row's box is labelled and tagged directly. The tag j is what
            // zhongchu3_onCheckedChangeListener casts back to an index into element_List_center3.
            final CheckBox checkbox3 = (CheckBox) LayoutInflater.from(mContext)
					.inflate(
							AppResources.layout.checkbox_layout_item,
							null);
            checkbox3.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            checkbox3.setTag(j);
            checkbox3.setText(""+j);
            zhongchu_ll3.addView(checkbox3, layoutParams);
            element_List_center3_CheckBox1.add(checkbox3);
        }
    }

    /**
     * Clears and rebuilds the entry lists with every enabled flag false. Names come from
     * TextRenderer.concat applied to the loop index.
     */
    public void initData() {
        element_List_danma1.clear();
        element_List_danma2.clear();
        element_List_danma3.clear();

        element_List_center1.clear();
        element_List_center2.clear();
        element_List_center3.clear();
        // Ten entries per ten-box row, indexes 0 to 9.
        for (int i = 0; i < 10; i++) {
            element_List_danma1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_danma2.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_danma3.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }

        // Five entries per five-box row, indexes 0 to 4.
        for (int i = 0; i < 5; i++) {
            element_List_center1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_center2.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_center3.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }
}
