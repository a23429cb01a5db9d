/*
 * Presents fourteen special-pattern checkboxes and keeps a list of PreferenceEntry objects whose
 * enabled flags follow them. init inflates the layout and tags each box with an index. It then
 * rebuilds the labelled entry list in the same index order and wires one shared listener that
 * writes a box's checked state into the entry with that index. all and clear set every box and
 * entry at once. getSpecialSign gathers the enabled entries under the title text and sets
 * un_all_check, and isUn_all_check reads that flag back. A radio group switches isDsCode, and
 * hasExactlyOneZeroAndOneNine is a separate string test that uses no view state.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 五星 特殊号码
 */
public class P3P5_3Start_Five_Special_Sign_View extends LinearLayout {
    private Context mContext;
    TextView left_title;
    /**
     * After init this holds fourteen entries. Index i pairs with position i in the checkbox list
     * and with the box tagged i.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<PreferenceEntry>();
    private TextView all1_tv;
    private TextView clear1_tv;
    private RadioGroup kd_rg;
    /**
     * Starts false; only the radio group listener in init changes it, through setDsCode.
     */
    private boolean isDsCode = false;

    public static void setDsCode(P3P5_3Start_Five_Special_Sign_View o, boolean b) {
        o.isDsCode = b;
    }


    public boolean isDsCode() {
        return isDsCode;
    }

    private List<CheckBox> element_List_kua_du_checkbox = new ArrayList<CheckBox>();

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is unboxed as an Integer index, so each box must carry one of the tags 0 to
            // 13 given in init.
            int id = (Integer) buttonView.getTag();
            element_List_kua_du.get(id).enabled = isChecked;
        }
    };

    public P3P5_3Start_Five_Special_Sign_View(Context context) {
        super(context);
        this.mContext = context;
        init();

    }


    public P3P5_3Start_Five_Special_Sign_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    public P3P5_3Start_Five_Special_Sign_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Special_Sign_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    public void all() {

        // The checkbox list's size bounds the loop, and the same i indexes the entry list. The
        // flag is set directly as well because setChecked does not fire the listener when the box
        // is already in that state.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox cb = element_List_kua_du_checkbox.get(i);
            cb.setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }

    }


    /**
     * Same pairing as all, but it unchecks every box and disables every entry.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox cb = element_List_kua_du_checkbox.get(i);
            cb.setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
    }

    /**
     * Returns a new list of the enabled entries in panel order. It is empty when nothing is
     * checked.
     */
    public List<PreferenceEntry> getKuaDuChecked() {
        List<PreferenceEntry> mBeanList = new ArrayList<PreferenceEntry>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du) {
            if (preferenceEntry.enabled) {
                mBeanList.add(preferenceEntry);
            }
        }
        return mBeanList;
    }

    /**
     * Starts true and is updated only inside getSpecialSign, so it can lag behind the live
     * checkboxes.
     */
    public boolean un_all_check = true;

    /**
     * Example: with 散号 and 上山 checked, the map holds one key, the title text, mapped to a
     * two-entry list, and un_all_check becomes false. With none checked, the map is empty and the
     * flag becomes true.
     */
    public Map getSpecialSign() {
        Map mmp = new HashMap();
        List<PreferenceEntry> mmp_cb_shape = getKuaDuChecked();
        if (mmp_cb_shape.size() > 0) {
            mmp.put(left_title.getText().toString(), mmp_cb_shape);
            un_all_check = false;
        } else {
            un_all_check = true;
        }
        return mmp;

    }


    /**
     * Examples: "1092" has one 0 and one 9, so it returns true. "0919" has two nines, so it
     * returns false. "109" fails the length test and "1a09" fails the digit test. Digits other
     * than 0 and 9 do not affect the counts.
     */
    public boolean hasExactlyOneZeroAndOneNine(String input) {
        // 检查输入是否为4个字符
        if (input == null || input.length() != 4) {
            return false;
        }

        // 检查输入是否全部为数字
        if (!input.matches("[0-9]{4}")) {
            return false;
        }

        // 将字符串转换为字符数组
        char[] chars = input.toCharArray();

        // 统计0和9的个数
        int countZeros = 0;
        int countNines = 0;
        // Every character is a digit by this point, so each one either counts as 0, counts as 9,
        // or is ignored.
        for (char c : chars) {
            if (c == '0') {
                countZeros++;
            } else if (c == '9') {
                countNines++;
            }
        }

        // 检查是否恰好有一个0和一个9
        return countZeros == 1 && countNines == 1;
    }


    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // removeAllViews and the list clear let a repeated init start from an empty view and an
        // empty checkbox list.
        removeAllViews();
        element_List_kua_du_checkbox.clear();

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Inflating with this view as the root attaches the layout here, so findViewById on the
        // result finds all fourteen boxes.
        View selectLotteryLayout = mLayoutInflater.inflate(AppResources.layout.p3p5_five_special_sign_layout, this);

        left_title = (TextView) selectLotteryLayout.findViewById(AppResources.id.left_title);
        all1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.all1_tv);
        clear1_tv = (TextView) selectLotteryLayout.findViewById(AppResources.id.clear1_tv);

        kd_rg = (RadioGroup) selectLotteryLayout.findViewById(AppResources.id.kd_rg);

        // 散码
        CheckBox cb_fanHao = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.fanHao_cb);
        CheckBox cb_pair_number = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.pair_number_cb);
        CheckBox cb_two_pair_number = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.two_pair_number_cb);
        CheckBox cb_three_number = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.three_number_cb);
        CheckBox cb_four_number = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.four_number_cb);
        CheckBox cb_four_number_pairs = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.four_number_pairs_cb);
        CheckBox cb_five_number = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.five_number_cb);

        CheckBox cb_no_union = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.no_union_cb);
        CheckBox cb_two_union = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.two_union_cb);
        CheckBox cb_three_union = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.three_union_cb);
        CheckBox cb_four_union = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.four_union_cb);
        CheckBox cb_five_union = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.five_union_cb);

        CheckBox cb_up = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.up_cb);
        CheckBox cb_down = (CheckBox) selectLotteryLayout.findViewById(AppResources.id.down_cb);


        // Tag i selects entry i in the listener, and all/clear pair list position i with entry i.
        // The tag numbers, the add order below and the addEntry order must therefore stay in step.
        TextRenderer.bindCheckBox(cb_fanHao, zhongchu1_onCheckedChangeListener, 0);
        TextRenderer.bindCheckBox(cb_pair_number, zhongchu1_onCheckedChangeListener, 1);
        TextRenderer.bindCheckBox(cb_two_pair_number, zhongchu1_onCheckedChangeListener, 2);
        TextRenderer.bindCheckBox(cb_three_number, zhongchu1_onCheckedChangeListener, 3);
        TextRenderer.bindCheckBox(cb_four_number_pairs, zhongchu1_onCheckedChangeListener, 4);
        TextRenderer.bindCheckBox(cb_four_number, zhongchu1_onCheckedChangeListener, 5);
        TextRenderer.bindCheckBox(cb_five_number, zhongchu1_onCheckedChangeListener, 6);
        TextRenderer.bindCheckBox(cb_no_union, zhongchu1_onCheckedChangeListener, 7);
        TextRenderer.bindCheckBox(cb_two_union, zhongchu1_onCheckedChangeListener, 8);
        TextRenderer.bindCheckBox(cb_three_union, zhongchu1_onCheckedChangeListener, 9);
        TextRenderer.bindCheckBox(cb_four_union, zhongchu1_onCheckedChangeListener, 10);
        TextRenderer.bindCheckBox(cb_five_union, zhongchu1_onCheckedChangeListener, 11);
        TextRenderer.bindCheckBox(cb_up, zhongchu1_onCheckedChangeListener, 12);
        TextRenderer.bindCheckBox(cb_down, zhongchu1_onCheckedChangeListener, 13);
        // Clearing again just before the adds keeps the list at exactly fourteen boxes, in tag
        // order.
        element_List_kua_du_checkbox.clear();
        element_List_kua_du_checkbox.add(cb_fanHao);
        element_List_kua_du_checkbox.add(cb_pair_number);
        element_List_kua_du_checkbox.add(cb_two_pair_number);
        element_List_kua_du_checkbox.add(cb_three_number);
        element_List_kua_du_checkbox.add(cb_four_number_pairs);
        element_List_kua_du_checkbox.add(cb_four_number);
        element_List_kua_du_checkbox.add(cb_five_number);
        element_List_kua_du_checkbox.add(cb_no_union);
        element_List_kua_du_checkbox.add(cb_two_union);
        element_List_kua_du_checkbox.add(cb_three_union);
        element_List_kua_du_checkbox.add(cb_four_union);
        element_List_kua_du_checkbox.add(cb_five_union);
        element_List_kua_du_checkbox.add(cb_up);
        element_List_kua_du_checkbox.add(cb_down);

        // Clearing the entries first stops a repeated init from appending a second set of
        // fourteen.
        element_List_kua_du.clear();
        // Order matters: the i-th entry added here is the one that the box tagged i reads and
        // writes.
        TextRenderer.addEntry("散号", false, element_List_kua_du);
        TextRenderer.addEntry("对子号", false, element_List_kua_du);
        TextRenderer.addEntry("2个对子", false, element_List_kua_du);
        TextRenderer.addEntry("3同号", false, element_List_kua_du);
        TextRenderer.addEntry("3同号+对子", false, element_List_kua_du);
        TextRenderer.addEntry("4同号", false, element_List_kua_du);
        TextRenderer.addEntry("豹子", false, element_List_kua_du);
        TextRenderer.addEntry("不连", false, element_List_kua_du);
        TextRenderer.addEntry("2连", false, element_List_kua_du);
        TextRenderer.addEntry("3连", false, element_List_kua_du);
        TextRenderer.addEntry("4连", false, element_List_kua_du);
        TextRenderer.addEntry("5连", false, element_List_kua_du);
        TextRenderer.addEntry("上山", false, element_List_kua_du);
        TextRenderer.addEntry("下山", false, element_List_kua_du);
        all1_tv.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        all();
                    }
                });
        clear1_tv.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clear();
                    }
                });
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only these two radio ids change isDsCode; any other id leaves it unchanged.
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    setDsCode(P3P5_3Start_Five_Special_Sign_View.this, true);
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    setDsCode(P3P5_3Start_Five_Special_Sign_View.this, false);

                }
            }
        });

    }


    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Does nothing when the inflated layout had no left_title view.
     */
    public void setLeft_title(String str) {
        if (left_title != null) {
            left_title.setText(str);
        }
    }
}
