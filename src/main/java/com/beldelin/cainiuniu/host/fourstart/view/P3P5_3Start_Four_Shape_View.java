/*
 * Builds a vertical panel of six fixed checkboxes and reports which ones are ticked. Each checkbox
 * is paired by index with a PreferenceEntry whose code list comes from AppMain.loginSettings. init
 * inflates the layout, binds the boxes and the entries in the same order, and wires the select-all
 * control, the clear control and the radio group. Ticking a box flips the enabled flag of the
 * entry at the same index. getShape collects the enabled entries under the title text and records
 * in un_all_check whether none were selected, so isUn_all_check reflects the latest getShape call.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.main.AppMain;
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

public class P3P5_3Start_Four_Shape_View extends LinearLayout {

    private TextView all1_tv;
    private TextView clear1_tv;
    TextView left_title;
    private RadioGroup kd_rg;

    /**
     * Entries in box order. Index i here must describe the checkbox at index i of
     * element_List_kua_du_checkbox, because the listener, all() and clear() address both lists by
     * position.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private boolean isDsCode = false;


    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();

    /**
     * This one listener is shared by every box. It reads the box's tag as an Integer index and
     * copies the new checked state into the entry at that index. A box with no tag fails here with
     * a NullPointerException on unboxing.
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
     * Starts true and is rewritten only by getShape, so before the first getShape call it reads as
     * nothing selected.
     */
    public boolean un_all_check = true;


    public P3P5_3Start_Four_Shape_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    /**
     * Ticks every box and also sets each entry's flag directly. This keeps the entries in step
     * even for boxes that were already checked, which fire no change event. The loop runs over the
     * checkbox count, so the entry list must be at least as long.
     */
    public void all() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    /**
     * Mirror of all(): unticks every box and forces every flag to false, including for boxes that
     * were already unticked.
     */
    public void clear() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }

    }

    /**
     * Returns a new list of the entries whose flag is set, in box order. The list is empty when
     * nothing is ticked.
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
     * Example: with boxes 0 and 3 ticked, the map holds one pair, title text mapped to [entry 0,
     * entry 3], and un_all_check becomes false. With none ticked, the map is empty and
     * un_all_check becomes true. Callers that read isUn_all_check must call this first.
     */
    public Map getShape() {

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
     * Uses mContext for the inflater, so every constructor assigns it before calling this.
     */
    public void init() {
        this.setOrientation(VERTICAL);
        // Removing existing children and clearing both lists lets init run again without stacking
        // a second layout or doubling the lists.
        this.removeAllViews();
        element_List_kua_du_checkbox.clear();
        element_List_kua_du.clear();
        LayoutInflater flaterInflater = LayoutInflater.from(mContext);
        // With a non-null root and attach set to true, inflate adds the layout to this panel and
        // returns the panel. The lookups below therefore search the freshly added children.
        View view = flaterInflater.inflate(
                AppResources.layout.p3p5_shape_layout, this);

        left_title = (TextView) view.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) view.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) view.findViewById(AppResources.id.clear1_tv);

        CheckBox all_big_cb = (CheckBox) view.findViewById(AppResources.id.all_big_cb);
        CheckBox all_small_cb = (CheckBox) view.findViewById(AppResources.id.all_small_cb);
        CheckBox all_even_cb = (CheckBox) view.findViewById(AppResources.id.all_even_cb);
        CheckBox all_odd_cb = (CheckBox) view.findViewById(AppResources.id.all_odd_cb);
        CheckBox prime_cb = (CheckBox) view.findViewById(AppResources.id.prime_ch);
        CheckBox combine_cb = (CheckBox) view.findViewById(AppResources.id.combine_ch);
        kd_rg = (RadioGroup) view.findViewById(AppResources.id.kd_rg);
        // The trailing numbers are the positions these boxes take in both lists below. Keep them
        // in step when adding or moving a box.
        TextRenderer.bindCheckBox(all_big_cb, zhongchu1_onCheckedChangeListener , 0);
        TextRenderer.bindCheckBox(all_small_cb, zhongchu1_onCheckedChangeListener , 1);
        TextRenderer.bindCheckBox(all_even_cb, zhongchu1_onCheckedChangeListener , 2);
        TextRenderer.bindCheckBox(all_odd_cb, zhongchu1_onCheckedChangeListener , 3);
        TextRenderer.bindCheckBox(prime_cb, zhongchu1_onCheckedChangeListener , 4);
        TextRenderer.bindCheckBox(combine_cb, zhongchu1_onCheckedChangeListener , 5);

        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(all_big_cb);
        element_List_kua_du_checkbox.add(all_small_cb);
        element_List_kua_du_checkbox.add(all_even_cb);
        element_List_kua_du_checkbox.add(all_odd_cb);
        element_List_kua_du_checkbox.add(prime_cb);
        element_List_kua_du_checkbox.add(combine_cb);

        // Added in the same order as the boxes, so entries 0 to 5 pair with the boxes bound to 0
        // to 5 above.
        element_List_kua_du.add(new PreferenceEntry("全大",
                AppMain.loginSettings.codeListM0));
        element_List_kua_du.add(new PreferenceEntry("全小",
                AppMain.loginSettings.codeListN0));
        element_List_kua_du.add(new PreferenceEntry("全偶",
                AppMain.loginSettings.codeListP0));
        element_List_kua_du.add(new PreferenceEntry("全奇",
                AppMain.loginSettings.codeListO0));
        element_List_kua_du.add(new PreferenceEntry("全质",
                AppMain.loginSettings.codeListQ0));
        element_List_kua_du.add(new PreferenceEntry("全合",
                AppMain.loginSettings.codeListR0));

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
                // Any other checked id leaves isDsCode as it was; it starts false.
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
     * Does nothing if the title view was not found. Otherwise its text becomes the map key that
     * getShape uses.
     */
    public void setLeft_title(String name ) {
        if (left_title != null) left_title.setText(name);
    }

    public P3P5_3Start_Four_Shape_View(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Shape_View(Context context, AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Four_Shape_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

}
