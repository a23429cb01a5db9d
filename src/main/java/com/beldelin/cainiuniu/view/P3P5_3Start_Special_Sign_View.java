/*
 * Builds a vertical panel of five special-sign checkboxes and a parallel list of PreferenceEntry
 * objects whose enabled flags the boxes write by position. The select-all and clear links set
 * every box and its entry together. getSpecialSign returns the enabled entries keyed by the title
 * text and records in un_all_check whether none were chosen. Entries are appended through
 * TextRenderer.addEntry with a label and false, and a radio group toggles isDsCode.
 */
package com.beldelin.cainiuniu.view;

import app.model.PreferenceEntry;
import app.util.TextRenderer;

import android.content.Context;
import android.util.AttributeSet;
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
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Special_Sign_View extends LinearLayout {

    TextView left_title;
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    private boolean isDsCode = false;
    private List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    //中出1选中监听
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The tag is cast to an Integer and used as a position in element_List_kua_du, so a
            // missing or non-Integer tag fails at the cast.
            int index = (Integer) buttonView.getTag();
            element_List_kua_du.get(index).enabled = isChecked;
        }
    };
    /**
     * Initial true means nothing is selected until getSpecialSign runs with at least one entry
     * enabled.
     */
    public boolean un_all_check = true;
    /**
     * Assigned in every constructor before init, which needs it to obtain the LayoutInflater.
     */
    private Context mContext;

    public P3P5_3Start_Special_Sign_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public static void setDsCode(P3P5_3Start_Special_Sign_View view, boolean dsCode) {
        view.isDsCode = dsCode;
    }

    /**
     * Pairs checkbox i with entry i for all five positions. The direct assignment keeps the flag
     * right even for boxes already ticked, where setChecked fires no change event.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;//设置元素的值表示这个选项是否选中启用禁用
        }

    }

    /**
     * After this, getKuaDuChecked returns an empty list and the next getSpecialSign sets
     * un_all_check to true.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;//设置元素的值表示这个选项是否选中启用禁用
        }
    }

    /**
     * A new list on each call, in list order. For example, with 对子 and 上山 ticked it holds those
     * two entries, first 对子 then 上山; with nothing ticked it is empty, not null.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> enabled = new ArrayList<>();
        for (PreferenceEntry pe : element_List_kua_du) {
            if (pe.enabled) {
                enabled.add(pe);
            }
        }
        return enabled;
    }

    //选择标记
    public Map getSpecialSign() {
        // The map's single key is the current title text and its value the enabled entries; with
        // none enabled the map is empty. un_all_check is set as a side effect, so isUn_all_check
        // reports the outcome of the latest call.
        Map shapeMap = new HashMap();
        List<PreferenceEntry> getSpecialSignChecked = getKuaDuChecked();
        if (getSpecialSignChecked.size() > 0) {
            String k = left_title.getText().toString();
            shapeMap.put(k, getSpecialSignChecked);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return shapeMap;
    }

    public void init() {
        setOrientation(VERTICAL);
        // Clearing views and the checkbox list first keeps a repeated init from adding a second
        // layout copy or duplicate boxes.
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as root attaches the layout to this view and returns it, so findViewById
        // below searches the new children.
        View _view = inflater.inflate(R.layout.p3p5_special_sign_layout, this);
        left_title = (TextView) _view.findViewById(R.id.left_title);
        all1_tv = (TextView) _view.findViewById(R.id.all1_tv);
        clear1_tv = (TextView) _view.findViewById(R.id.clear1_tv);

        kd_rg = (RadioGroup) _view.findViewById(R.id.kd_rg);
        CheckBox paris_cb = (CheckBox) _view.findViewById(R.id.paris_cb);
        CheckBox clutter_cb = (CheckBox) _view.findViewById(R.id.clutter_cb);
        CheckBox union_cb = (CheckBox) _view.findViewById(R.id.union_cb);
        CheckBox up_cb = (CheckBox) _view.findViewById(R.id.up_cb);
        CheckBox down_cb = (CheckBox) _view.findViewById(R.id.down_cb);

        // Positions 0 to 4 given here are what the listener indexes with, and they line up with
        // the add order of both lists below.
        TextRenderer.bindCheckBox(paris_cb, zhongchu1_onCheckedChangeListener, 0);
        TextRenderer.bindCheckBox(clutter_cb, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(union_cb, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(up_cb, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(down_cb, zhongchu1_onCheckedChangeListener, 4);
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(paris_cb);
        element_List_kua_du_checkbox.add(clutter_cb);
        element_List_kua_du_checkbox.add(union_cb);
        element_List_kua_du_checkbox.add(up_cb);
        element_List_kua_du_checkbox.add(down_cb);
        // The entries are added in the same order as the checkboxes, so entry i is the one box i
        // writes.
        TextRenderer.addEntry("对子", false, element_List_kua_du);
        TextRenderer.addEntry("杂号", false, element_List_kua_du);
        TextRenderer.addEntry("连号", false, element_List_kua_du);
        TextRenderer.addEntry("上山", false, element_List_kua_du);
        TextRenderer.addEntry("下山", false, element_List_kua_du);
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

        // Only the two listed ids change isDsCode; any other id, such as -1 after the group is
        // cleared, leaves it unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mainTabs_radio_home) {
                    setDsCode(P3P5_3Start_Special_Sign_View.this, true);
                } else if (checkedId == R.id.mainTabs_radio_square) {
                    setDsCode(P3P5_3Start_Special_Sign_View.this, false);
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
     * left_title comes from findViewById in init, so it is null only if the layout has no such id.
     */
    public void setLeft_title(String strr) {
        if (left_title != null)
            left_title.setText(strr);
    }
    /**
     * Inflation constructor; like every constructor here, it sets mContext before init.
     */
    public P3P5_3Start_Special_Sign_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Special_Sign_View(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public P3P5_3Start_Special_Sign_View(Context context, AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }


}
