/*
 * Builds a vertical panel of ten checkboxes, each paired by position with a PreferenceEntry
 * created by TextRenderer.addEntry, and keeps each entry's enabled flag matching its box. The
 * shared change listener, all() and clear() write those flags. getSpecialSign() gathers the
 * enabled entries under the title text and records whether none were chosen. A radio group sets a
 * boolean flag reported by isDsCode(). Every constructor stores the context and then runs init(),
 * which clears both lists, inflates the layout and wires the listeners.
 */
package com.beldelin.cainiuniu.host.therestart.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;

import com.beldelin.cainiuniu.R;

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

public class P3P5_3Start_Three_Special_Sign_View extends LinearLayout {

    private Context mContext;
    TextView left_title;
    /**
     * Entries in checkbox order; the listener, all() and clear() all rely on position i matching
     * the box bound with index i.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    private boolean isDsCode = false;
    private TextView all1_tv, clear1_tv;
    private RadioGroup kd_rg;
    public boolean un_all_check = true;
    /**
     * The ten boxes in the same order as the entries, so one index walks both lists.
     */
    private List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // the tag holds the index of the entry this checkbox stands for
            int tag;
            tag = (Integer) buttonView.getTag();
            // A tag outside the entry list's range would make get throw.
            element_List_kua_du.get(tag).enabled = isChecked;


        }
    };

    /**
     * Sets the flag without touching the radio group; a later radio change overwrites it.
     */
    public static void setDsCode(P3P5_3Start_Three_Special_Sign_View view, boolean ds) {
        view.isDsCode = ds;
    }

    public void all() {
        // Sets the entry flag as well as the box, so both agree even when setChecked finds the box
        // already checked and fires no change event.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    public void clear() {
        // Same as all() with false: each box is unchecked and its entry disabled.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * 获取关于跨度的选中
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        // Returns the view's own entry objects in checkbox order; the list is empty when no entry
        // is enabled.
        List<PreferenceEntry> data = new ArrayList<>();
        for (PreferenceEntry item : element_List_kua_du) {
            if (item.enabled) {
                data.add(item);
            }
        }
        return data;
    }

    /**
     * Returns at most one key. Example: title "B" with boxes 1 and 9 checked gives {"B": [entry1,
     * entry9]} and un_all_check false; with nothing checked it gives an empty map and un_all_check
     * true, so isUn_all_check() only reflects the latest call.
     */
    public Map getSpecialSign() {
        Map<String, List<PreferenceEntry>> data = new HashMap<String, List<PreferenceEntry>>();
        List<PreferenceEntry> kuadu = getKuaDuChecked();
        if (kuadu.size() > 0) {
            data.put(left_title.getText().toString(), kuadu);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return data;
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing views and both lists first means a repeated init starts from ten fresh boxes
        // and ten fresh entries instead of adding to the old ones.
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        element_List_kua_du.clear();
        // Inflating with this view as root attaches the layout here, so the lookups through v find
        // this panel's views.
        View v = LayoutInflater.from(mContext).inflate(R.layout.p3p5_three_special_sign_layout, this);
        left_title = ((TextView) v.findViewById(R.id.left_title));
        all1_tv = ((TextView) v.findViewById(R.id.all1_tv));
        clear1_tv = ((TextView) v.findViewById(R.id.clear1_tv));
        kd_rg = (RadioGroup) v.findViewById(R.id.kd_rg);

        CheckBox par = ((CheckBox) v.findViewById(R.id.paris_cb));
        CheckBox group_three = ((CheckBox) v.findViewById(R.id.group_three_cb));
        CheckBox group_six = ((CheckBox) v.findViewById(R.id.group_six_cb));
        CheckBox not_union = ((CheckBox) v.findViewById(R.id.not_union_cb));
        CheckBox two_union_cb = ((CheckBox) v.findViewById(R.id.two_union_cb));
        CheckBox up_pb = ((CheckBox) v.findViewById(R.id.up_cb));
        CheckBox down_cb = ((CheckBox) v.findViewById(R.id.down_cb));
        CheckBox tu_shape_cb = ((CheckBox) v.findViewById(R.id.tu_shape_cb));
        CheckBox ou_shape_union_cb = ((CheckBox) v.findViewById(R.id.ou_shape_union_cb));
        CheckBox three_cb = ((CheckBox) v.findViewById(R.id.three_cb));
        // Indexes 0 to 9 must follow the same order as the add calls below and the addEntry calls,
        // since the listener uses the tag as a list position.
        TextRenderer.bindCheckBox(par, zhongchu1_onCheckedChangeListener, 0);
        TextRenderer.bindCheckBox(group_three, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(group_six, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(not_union, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(two_union_cb, zhongchu1_onCheckedChangeListener, 4);
        TextRenderer.bindCheckBox(up_pb, zhongchu1_onCheckedChangeListener, 5);
        TextRenderer.bindCheckBox(down_cb, zhongchu1_onCheckedChangeListener, 6);
        TextRenderer.bindCheckBox(tu_shape_cb, zhongchu1_onCheckedChangeListener, 7);
        TextRenderer.bindCheckBox(ou_shape_union_cb, zhongchu1_onCheckedChangeListener, 8);
        TextRenderer.bindCheckBox(three_cb, zhongchu1_onCheckedChangeListener, 9);
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(par);
        element_List_kua_du_checkbox.add(group_three);
        element_List_kua_du_checkbox.add(group_six);
        element_List_kua_du_checkbox.add(not_union);
        element_List_kua_du_checkbox.add(two_union_cb);
        element_List_kua_du_checkbox.add(up_pb);
        element_List_kua_du_checkbox.add(down_cb);
        element_List_kua_du_checkbox.add(tu_shape_cb);
        element_List_kua_du_checkbox.add(ou_shape_union_cb);
        element_List_kua_du_checkbox.add(three_cb);
        // The ten calls fill the entry list in tag order, each passing false as the starting
        // state; reordering them would pair boxes with the wrong entries.
        TextRenderer.addEntry("豹子", false, element_List_kua_du);
        TextRenderer.addEntry("组三", false, element_List_kua_du);
        TextRenderer.addEntry("组六", false, element_List_kua_du);

        TextRenderer.addEntry("不连", false, element_List_kua_du);

        TextRenderer.addEntry("二连", false, element_List_kua_du);

        TextRenderer.addEntry("上山", false, element_List_kua_du);

        TextRenderer.addEntry("下山", false, element_List_kua_du);

        TextRenderer.addEntry("凸性", false, element_List_kua_du);
        TextRenderer.addEntry("凹型", false, element_List_kua_du);
        TextRenderer.addEntry("三连", false, element_List_kua_du);


        // Tapping either text view runs all() or clear(), which change every box and entry
        // together.
        all1_tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                all();
            }
        });
        clear1_tv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                clear();
            }
        });
        // Only the two named ids change the flag; any other checked id leaves it unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (id == R.id.mainTabs_radio_square) {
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
     * Skipped when the layout has no title view; the title text is the key used by
     * getSpecialSign().
     */
    public void setLeft_title(String title) {
        if (left_title != null) {
            left_title.setText(title);
        }
    }

    public P3P5_3Start_Three_Special_Sign_View(Context context) {
        super(context);
        // mContext must be set before init(), which inflates the layout through it.
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Special_Sign_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Special_Sign_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Special_Sign_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
}
