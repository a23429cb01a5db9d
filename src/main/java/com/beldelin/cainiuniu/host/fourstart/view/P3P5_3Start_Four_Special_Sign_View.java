/*
 * Builds a vertical panel of thirteen fixed checkboxes, each paired by index with a
 * PreferenceEntry that carries one label, and reports which ones are ticked. init inflates the
 * layout, binds every box to the shared listener with its index, lists the boxes, and adds the
 * labelled entries in the same order. Ticking a box flips the enabled flag of the entry at that
 * index, while the select-all and clear controls set every box and flag at once. getSpecialSign
 * returns the enabled entries keyed by the title text and records in un_all_check whether none
 * were chosen.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;
import com.beldelin.cainiuniu.AppResources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Four_Special_Sign_View extends LinearLayout {

    private TextView all1_tv;
    private TextView clear1_tv;
    TextView left_title;
    private RadioGroup kd_rg;

    /**
     * Holds entries in the same order as the boxes. Position n must describe the box bound with
     * index n, because the listener, all() and clear() index this list by box position.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    private boolean isDsCode = false;

    /**
     * Kept private here; all() and clear() walk it to tick or untick every box.
     */
    private List<CheckBox> element_List_kua_du_checkbox = new ArrayList<CheckBox>();

    /**
     * Shared by all thirteen boxes. It reads the box tag as an Integer position and stores the
     * checked state in the entry at that position. A box with no tag fails with a
     * NullPointerException on unboxing.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton cb, boolean isC) {

            int position = (Integer) cb.getTag();
            element_List_kua_du.get(position).enabled = isC;

        }

    };


    private Context mContext;

    /**
     * Set only by getSpecialSign. Until that method runs it stays true, meaning nothing is
     * selected.
     */
    public boolean un_all_check = true;


    public P3P5_3Start_Four_Special_Sign_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Sets each box and its entry together. Writing the flag directly covers boxes that were
     * already checked, since setChecked fires no change event for them. The loop is bounded by the
     * checkbox count, so the entry list must hold at least that many items.
     */
    public void all() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    /**
     * Same walk as all(), with every box and flag forced to false.
     */
    public void clear() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }

    }

    /**
     * Returns a fresh list of enabled entries in box order. It is empty when no box is ticked.
     */
    public List<PreferenceEntry> getKuaDuChecked() {

        List<PreferenceEntry> selected_element = new ArrayList<PreferenceEntry>();

        for (PreferenceEntry e : element_List_kua_du) {
            if (e.enabled) {
                selected_element.add(e);
            }
        }
        return selected_element;
    }

    /**
     * Example: with boxes 1 and 9 ticked, the result maps the title text to [entry 1, entry 9] and
     * un_all_check becomes false. With no boxes ticked, the map is empty and un_all_check becomes
     * true. isUn_all_check is only current after this call.
     */
    public Map getSpecialSign() {

        Map map = new HashMap();
        List<PreferenceEntry> element_kuadu_checked = getKuaDuChecked();
        if (element_kuadu_checked.size() > 0) {
            map.put(left_title.getText().toString(), element_kuadu_checked);
            un_all_check = false;
        } else {
            un_all_check = true;
        }

        return map;

    }

    /**
     * Relies on mContext for the inflater, so each constructor stores the context before calling
     * this.
     */
    public void init() {
        this.setOrientation(VERTICAL);
        // Removing existing children first keeps a repeated init from stacking a second copy of
        // the layout.
        this.removeAllViews();
        element_List_kua_du_checkbox.clear();
        LayoutInflater flaterInflater = LayoutInflater.from(mContext);
        // With a non-null root and attach set to true, inflate adds the layout to this panel and
        // returns the panel, so the findViewById calls below search those new children.
        View view = flaterInflater.inflate(
                AppResources.layout.p3p5_four_special_sign_layout, this);

        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);

        kd_rg = (RadioGroup) view.findViewById(AppResources.id.kd_rg);

        CheckBox fanHao_cb = (CheckBox) view.findViewById(AppResources.id.fanHao_cb);
        CheckBox one_pair_cb = (CheckBox) view.findViewById(AppResources.id.pair_number_cb);
        CheckBox two_pair_cb = (CheckBox) view.findViewById(AppResources.id.two_pair_number_cb);
        CheckBox three_number_cb = (CheckBox) view.findViewById(AppResources.id.three_number_cb);
        CheckBox four_number_cb = (CheckBox) view.findViewById(AppResources.id.four_number_cb);

        CheckBox no_union_cb = (CheckBox) view.findViewById(AppResources.id.no_union_cb);
        CheckBox two_union_cb = (CheckBox) view.findViewById(AppResources.id.two_union_cb);
        CheckBox three_union_cb = (CheckBox) view.findViewById(AppResources.id.three_union_cb);
        CheckBox four_union_cb = (CheckBox) view.findViewById(AppResources.id.four_union_cb);

        CheckBox up_cb = (CheckBox) view.findViewById(AppResources.id.up_cb);
        CheckBox down_cb = (CheckBox) view.findViewById(AppResources.id.down_cb);
        CheckBox ao_cb = (CheckBox) view.findViewById(AppResources.id.ao_shape_cb);
        CheckBox tu_cb = (CheckBox) view.findViewById(AppResources.id.tu_shape_cb);

        // The numbers 0 to 12 are the positions each box holds in both lists. The listener uses
        // them to find the matching entry, so keep them in step when a box is added, removed or
        // reordered.
        TextRenderer.bindCheckBox(fanHao_cb, zhongchu1_onCheckedChangeListener , 0);
        TextRenderer.bindCheckBox(one_pair_cb, zhongchu1_onCheckedChangeListener , 1);
        TextRenderer.bindCheckBox(two_pair_cb, zhongchu1_onCheckedChangeListener , 2);
        TextRenderer.bindCheckBox(three_number_cb, zhongchu1_onCheckedChangeListener , 3);
        TextRenderer.bindCheckBox(four_number_cb, zhongchu1_onCheckedChangeListener , 4);
        TextRenderer.bindCheckBox(no_union_cb, zhongchu1_onCheckedChangeListener , 5);
        TextRenderer.bindCheckBox(two_union_cb, zhongchu1_onCheckedChangeListener , 6);
        TextRenderer.bindCheckBox(three_union_cb, zhongchu1_onCheckedChangeListener , 7);
        TextRenderer.bindCheckBox(four_union_cb, zhongchu1_onCheckedChangeListener , 8);
        TextRenderer.bindCheckBox(up_cb, zhongchu1_onCheckedChangeListener , 9);
        TextRenderer.bindCheckBox(down_cb, zhongchu1_onCheckedChangeListener , 10);
        TextRenderer.bindCheckBox(ao_cb, zhongchu1_onCheckedChangeListener , 11);
        TextRenderer.bindCheckBox(tu_cb, zhongchu1_onCheckedChangeListener , 12);

        // Rebuilt in the same order as the indices above, so position n holds the box bound with
        // index n.
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(fanHao_cb);
        element_List_kua_du_checkbox.add(one_pair_cb);
        element_List_kua_du_checkbox.add(two_pair_cb);
        element_List_kua_du_checkbox.add(three_number_cb);
        element_List_kua_du_checkbox.add(four_number_cb);
        element_List_kua_du_checkbox.add(no_union_cb);
        element_List_kua_du_checkbox.add(two_union_cb);
        element_List_kua_du_checkbox.add(three_union_cb);
        element_List_kua_du_checkbox.add(four_union_cb);
        element_List_kua_du_checkbox.add(up_cb);
        element_List_kua_du_checkbox.add(down_cb);
        element_List_kua_du_checkbox.add(ao_cb);
        element_List_kua_du_checkbox.add(tu_cb);

        // These labels must be added in the same order as the boxes, because position n is the
        // entry that box n updates. All of them start unselected.
        TextRenderer.addEntry("散号" , false , element_List_kua_du);
        TextRenderer.addEntry("对子号" , false , element_List_kua_du);
        TextRenderer.addEntry("2个对子" , false , element_List_kua_du);
        TextRenderer.addEntry("3同号" , false , element_List_kua_du);
        TextRenderer.addEntry("4同号" , false , element_List_kua_du);
        TextRenderer.addEntry("不连" , false , element_List_kua_du);
        TextRenderer.addEntry("二连" , false , element_List_kua_du);
        TextRenderer.addEntry("三连" , false , element_List_kua_du);
        TextRenderer.addEntry("四连" , false , element_List_kua_du);
        TextRenderer.addEntry("上山" , false , element_List_kua_du);
        TextRenderer.addEntry("下山" , false , element_List_kua_du);
        TextRenderer.addEntry("凹型" , false , element_List_kua_du);
        TextRenderer.addEntry("凸型" , false , element_List_kua_du);

        // Both controls act on every box at once through all() and clear().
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
                // Only these two ids change isDsCode. Any other checked id leaves it as it was,
                // and it starts false.
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });


    }

    public boolean isDsCode() {
        return isDsCode;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Does nothing if the title view was not found. Otherwise the text set here becomes the map
     * key in getSpecialSign.
     */
    public void setLeft_title(String name) {
        if (left_title != null) left_title.setText(name);
    }

    /**
     * Every constructor stores the context before init, because init inflates through it.
     */
    public P3P5_3Start_Four_Special_Sign_View(Context context, AttributeSet attrs,
                                              int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Special_Sign_View(Context context, AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Special_Sign_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

}
