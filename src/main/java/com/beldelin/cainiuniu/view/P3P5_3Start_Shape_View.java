/*
 * Builds a vertical panel of six shape checkboxes from an inflated layout and keeps a parallel
 * list of PreferenceEntry objects whose enabled flags mirror those boxes. The change listener, the
 * select-all link and the clear link all write those flags by position. So position i in
 * element_List_kua_du_checkbox and position i in element_List_kua_du must describe the same
 * option. getShape later gathers the enabled entries under the panel's title and records in
 * un_all_check whether none were chosen. A radio group switches isDsCode between true and false.
 */
package com.beldelin.cainiuniu.view;

import app.model.PreferenceEntry;
import app.main.AppMain;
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

public class P3P5_3Start_Shape_View extends LinearLayout {

    TextView left_title;
    /**
     * Filled by init in the same order as element_List_kua_du_checkbox; each entry's enabled flag,
     * not the checkbox state, is what getKuaDuChecked reads.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    private boolean isDsCode = false;
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    //中出1选中监听
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        // Casts the box's tag to an Integer and uses it as a position in element_List_kua_du; a
        // tag that is missing or not an Integer fails at the cast, and a position past the list's
        // end throws IndexOutOfBoundsException.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {

            int index = (Integer) buttonView.getTag();
            element_List_kua_du.get(index).enabled = isChecked;

        }
    };
    /**
     * mContext is set before init because init builds its LayoutInflater from it; the list fields
     * already exist here since field initialisers run right after super returns.
     */
    public P3P5_3Start_Shape_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Used by the radio group listener; it changes only the flag that isDsCode returns and touches
     * no view.
     */
    public static void setDsCode(P3P5_3Start_Shape_View view, boolean dsCode) {
        view.isDsCode = dsCode;
    }

    /**
     * Walks by checkbox position and writes the entry at the same position, so element_List_kua_du
     * must be at least as long as the checkbox list. setChecked fires the change listener only
     * when a box's state actually changes, so the direct assignment also covers boxes that were
     * already ticked.
     */
    public void all() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;//设置元素的值表示这个选项是否选中启用禁用
        }

    }

    /**
     * Mirror of all with false; afterwards getKuaDuChecked returns an empty list, and the next
     * getShape sets un_all_check to true.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;//设置元素的值表示这个选项是否选中启用禁用
        }
    }

    /**
     * Builds a new list on each call with the enabled entries in list order. For example, with the
     * first and fourth boxes ticked it returns those two entries; with none ticked it returns an
     * empty list, never null.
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
    public Map getShape() {
        // Returns an untyped map with the current title text as its one key and the enabled
        // entries as the value, or an empty map when none are enabled. It also updates
        // un_all_check, so isUn_all_check reflects the latest call rather than the live
        // checkboxes.
        Map shapeMap = new HashMap();
        List<PreferenceEntry> getShaoeChecked = getKuaDuChecked();
        if (getShaoeChecked.size() > 0) {
            String k = left_title.getText().toString();
            shapeMap.put(k, getShaoeChecked);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return shapeMap;

    }

    /**
     * Rebuilds the panel from scratch; removeAllViews and the list clears stop a repeated call
     * from stacking a second copy of the layout or of the list items.
     */
    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With this view as root, the inflated layout is attached here and inflate returns this
        // view, so the lookups below search the new children.
        View _view = inflater.inflate(R.layout.p3p5_shape_layout, this);
        left_title = (TextView) _view.findViewById(R.id.left_title);
        all1_tv = (TextView) _view.findViewById(R.id.all1_tv);
        clear1_tv = (TextView) _view.findViewById(R.id.clear1_tv);
        CheckBox all1_big_cb = (CheckBox) _view.findViewById(R.id.all_big_cb);
        CheckBox all1_small_cb = (CheckBox) _view.findViewById(R.id.all_small_cb);
        CheckBox all1_even_cb = (CheckBox) _view.findViewById(R.id.all_even_cb);
        CheckBox all1_odd_cb = (CheckBox) _view.findViewById(R.id.all_odd_cb);
        CheckBox all1_prime_cb = (CheckBox) _view.findViewById(R.id.prime_ch);
        CheckBox all1_combine_cb = (CheckBox) _view.findViewById(R.id.combine_ch);

        kd_rg = (RadioGroup) _view.findViewById(R.id.kd_rg);
        TextRenderer.bindCheckBox(all1_big_cb, zhongchu1_onCheckedChangeListener, 0);
        TextRenderer.bindCheckBox(all1_small_cb, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(all1_even_cb, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(all1_odd_cb, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(all1_prime_cb, zhongchu1_onCheckedChangeListener, 4);
        TextRenderer.bindCheckBox(all1_combine_cb, zhongchu1_onCheckedChangeListener, 5);
        element_List_kua_du_checkbox.clear();
        // The add order fixes the positions that all and clear pair with element_List_kua_du.
        element_List_kua_du_checkbox.add(all1_big_cb);
        element_List_kua_du_checkbox.add(all1_small_cb);
        element_List_kua_du_checkbox.add(all1_even_cb);
        element_List_kua_du_checkbox.add(all1_odd_cb);
        element_List_kua_du_checkbox.add(all1_prime_cb);
        element_List_kua_du_checkbox.add(all1_combine_cb);

        // Each entry carries its shape's digits from loginSettings. The order of these entries must
        // match the bound indices.
        element_List_kua_du.clear();
        element_List_kua_du.add(new PreferenceEntry("全大", AppMain.loginSettings.codeListM0));
        element_List_kua_du.add(new PreferenceEntry("全小", AppMain.loginSettings.codeListN0));
        element_List_kua_du.add(new PreferenceEntry("全偶", AppMain.loginSettings.codeListP0));
        element_List_kua_du.add(new PreferenceEntry("全奇", AppMain.loginSettings.codeListO0));
        element_List_kua_du.add(new PreferenceEntry("全质", AppMain.loginSettings.codeListQ0));
        element_List_kua_du.add(new PreferenceEntry("全合", AppMain.loginSettings.codeListR0));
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

        // Only the two ids below change isDsCode; any other checked id, including -1 when the
        // group is cleared, leaves it as it was.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mainTabs_radio_home) {
                    setDsCode(P3P5_3Start_Shape_View.this, true);
                } else if (checkedId == R.id.mainTabs_radio_square) {
                    setDsCode(P3P5_3Start_Shape_View.this, false);
                }
            }
        });
    }

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * Stays at its initial true until getShape finds at least one enabled entry.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * left_title is assigned in init, which every constructor runs, so it is null only if the
     * layout lacks that id.
     */
    public void setLeft_title(String strr) {
        if (left_title != null)
            left_title.setText(strr);
    }

    /**
     * Starts true, so a panel that getShape has never read reports that nothing is selected.
     */
    public boolean un_all_check = true;


    private Context mContext;

    /**
     * Inflation constructor; like the others it assigns mContext before calling init.
     */
    public P3P5_3Start_Shape_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Shape_View(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public P3P5_3Start_Shape_View(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }


}
