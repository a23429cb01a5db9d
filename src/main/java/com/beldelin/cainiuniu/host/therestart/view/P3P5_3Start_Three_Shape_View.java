/*
 * Builds a vertical panel of six checkboxes, each paired by position with a PreferenceEntry whose
 * digit list is read from AppMain.loginSettings, and keeps every entry's enabled flag in step with
 * its box. The shared change listener, all() and clear() write those flags. getShape() later
 * collects the enabled entries under the title text and records whether none were chosen. A radio
 * group sets a boolean flag that isDsCode() reports. Each constructor stores the context before
 * calling init(), which inflates the layout and wires all listeners.
 */
package com.beldelin.cainiuniu.host.therestart.view;

import app.model.PreferenceEntry;
import app.main.AppMain;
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

public class P3P5_3Start_Three_Shape_View extends LinearLayout {
    private Context mContext;
    TextView left_title;
    /**
     * Entries in checkbox order: position i belongs to the box bound with index i and to position
     * i of the checkbox list.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private boolean isDsCode = false;
    private TextView all1_tv, clear1_tv;
    private RadioGroup kd_rg;
    public boolean un_all_check = true;
    /**
     * Holds the same six boxes in the same order as the entries, so all() and clear() can walk
     * both lists with one index.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // the tag holds the index of the entry this checkbox stands for
            int tag;
            tag = (Integer) buttonView.getTag();
            // Only the matching entry changes; a tag outside the entry list's range would make get
            // throw.
            element_List_kua_du.get(tag).enabled = isChecked;


        }
    };

    /**
     * Writes the flag directly; a later change in the radio group overwrites it.
     */
    public static void setDsCode(P3P5_3Start_Three_Shape_View view, boolean ds) {
        view.isDsCode = ds;
    }

    public void all() {
        // The entry flag is also set directly, so entries match the boxes even when setChecked
        // finds the box already in that state and no change event fires.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
    }

    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * 获取关于跨度的选中
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        // Keeps checkbox order and returns the same entry objects held by the view, or an empty
        // list when nothing is enabled.
        List<PreferenceEntry> data = new ArrayList<>();
        for (PreferenceEntry item : element_List_kua_du) {
            if (item.enabled) {
                data.add(item);
            }
        }
        return data;
    }

    /**
     * Returns at most one key. Example: title "A" with boxes 0 and 4 checked gives {"A": [entry0,
     * entry4]} and un_all_check false; with none checked it gives an empty map and un_all_check
     * true, so isUn_all_check() reflects only the latest call here.
     */
    public Map getShape() {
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
        // Removing old children and clearing the box list first lets init rebuild the panel from a
        // fresh layout.
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        // Inflating with this view as root attaches the layout here, so the lookups through v
        // search this panel.
        View v = LayoutInflater.from(mContext).inflate(R.layout.p3p5_shape_layout, this);
        left_title = ((TextView) v.findViewById(R.id.left_title));
        all1_tv = ((TextView) v.findViewById(R.id.all1_tv));
        clear1_tv = ((TextView) v.findViewById(R.id.clear1_tv));

        CheckBox allBig = ((CheckBox) v.findViewById(R.id.all_big_cb));

        CheckBox allSmall = ((CheckBox) v.findViewById(R.id.all_small_cb));
        CheckBox allEven = ((CheckBox) v.findViewById(R.id.all_even_cb));
        CheckBox allOdd = ((CheckBox) v.findViewById(R.id.all_odd_cb));
        CheckBox Prime = ((CheckBox) v.findViewById(R.id.prime_ch));
        CheckBox combine = ((CheckBox) v.findViewById(R.id.combine_ch));
        kd_rg = (RadioGroup) v.findViewById(R.id.kd_rg);


        // The indexes 0 to 5 must match the order of the add calls below and of the entries,
        // because the listener treats the tag as a list position.
        TextRenderer.bindCheckBox(allBig, zhongchu1_onCheckedChangeListener, 0);

        TextRenderer.bindCheckBox(allSmall, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(allEven, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(allOdd, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(Prime, zhongchu1_onCheckedChangeListener, 4);
        TextRenderer.bindCheckBox(combine, zhongchu1_onCheckedChangeListener, 5);
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(allBig);
        element_List_kua_du_checkbox.add(allSmall);
        element_List_kua_du_checkbox.add(allEven);
        element_List_kua_du_checkbox.add(allOdd);
        element_List_kua_du_checkbox.add(Prime);
        element_List_kua_du_checkbox.add(combine);

        // Each entry's digit list comes from login settings, in checkbox order.
        element_List_kua_du.add(new PreferenceEntry("全大", AppMain.loginSettings.codeListM0));

        element_List_kua_du.add(new PreferenceEntry("全小", AppMain.loginSettings.codeListN0));

        element_List_kua_du.add(new PreferenceEntry("全偶", AppMain.loginSettings.codeListP0));

        element_List_kua_du.add(new PreferenceEntry("全奇", AppMain.loginSettings.codeListO0));

        element_List_kua_du.add(new PreferenceEntry("全质", AppMain.loginSettings.codeListQ0));

        element_List_kua_du.add(new PreferenceEntry("全合", AppMain.loginSettings.codeListR0));


        // Tapping either text view runs all() or clear(), which set every box and entry together.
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
        // Only the two named ids change the flag; any other checked id leaves it as it was.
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
     * Skipped when the layout has no title view; the title text is the map key used by getShape().
     */
    public void setLeft_title(String title) {
        if (left_title != null) {
            left_title.setText(title);
        }
    }

    public P3P5_3Start_Three_Shape_View(Context context) {
        super(context);
        // mContext must be set before init(), which inflates the layout through it.
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

}
