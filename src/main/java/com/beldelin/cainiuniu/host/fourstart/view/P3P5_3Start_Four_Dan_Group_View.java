/*
 * Shows two rows of checkboxes and turns the selection into a filtered list of four-digit codes.
 * The first row holds the groups built in initData, and the second row holds the counts "0组" to
 * "7组". Each checkbox's tag is its index into the matching PreferenceEntry list, and its listener
 * copies the checked state into that entry's enabled flag. Every checkbox change posts to handler,
 * which redraws two_code_group_Tv from the checked first-row groups. getResult calls
 * getCode_Total, which keeps each code from AppMain.loginSettings.fourDigitCodes touched by
 * exactly N checked groups for each checked "N组", and records in un_all_check whether the result
 * was empty.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.model.PreferenceEntry;

import app.main.AppMain;

import app.util.TextRenderer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.cainiuniu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Four_Dan_Group_View extends LinearLayout {
    private TextView all1_tv, clear1_tv, two_code_group_Tv;
    /**
     * Checkbox i in this list shows entry i of element_List_kua_du; all() and clear() walk both
     * lists by the same index, so they must keep the same length and order.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    /**
     * First-row groups filled by initData; an entry's enabled flag mirrors its checkbox, and its
     * items are the numbers getCode_Total tests each code against.
     */
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();

    /**
     * Parallel to element_List_kua_du1 by index, in the same way as the first row.
     */
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    /**
     * Second-row entries "0组" to "7组"; getCode_Total matches them by key, so a checked "N组" asks
     * for codes touched by exactly N checked first-row groups.
     */
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();

    TextView left_title;
    /**
     * Holds the list built by the latest getResult call and is overwritten on every call.
     */
    List<String> codeTotalResult;

    /**
     * Every constructor stores the context before init(), because init inflates its layout and
     * checkboxes through mContext.
     */
    public P3P5_3Start_Four_Dan_Group_View(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public P3P5_3Start_Four_Dan_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Dan_Group_View(Context context, AttributeSet attrs, int defStyleAttr,
                                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Dan_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The cast and the get assume this checkbox was tagged in init with its position in
            // element_List_kua_du.
            int index = (int) buttonView.getTag();
            element_List_kua_du.get(index).enabled = (isChecked);
            // Only the message's arrival matters; handleMessage never reads the what value 0.
            handler.sendEmptyMessage(0);
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();
            element_List_kua_du1.get(index).enabled = (isChecked);
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Built with the no-argument constructor, this Handler uses the looper of the thread that
     * constructs the view, so the redraw runs after the listener returns, not inside it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<PreferenceEntry> kdlist1 = getKuaDuChecked();
            List<PreferenceEntry> kdlist2 = get_KuaDu2_Checked();
            StringBuilder builder = new StringBuilder();
            for (PreferenceEntry preferenceEntry : kdlist1) {

                // Joins one group's items with an empty separator, and builder then adds a
                // trailing space, so groups with items 1,3 and 5,7 show as "13 57 ".
                Iterator<String> it = preferenceEntry.items.iterator();
                StringBuilder stringBuilder = new StringBuilder();
                if (it.hasNext()) {
                    while (true) {
                        stringBuilder.append(it.next());
                        if (!it.hasNext()) {
                            break;
                        }
                        stringBuilder.append("");
                    }

                }

                builder.append(stringBuilder.toString() + " ");
            }
            two_code_group_Tv.setText(builder.toString());
        }
    };

    private Context mContext;

    /**
     * Run from every constructor: inflates the layout into this view, fills the entry lists, then
     * creates one checkbox per entry so that list positions and tags line up.
     */
    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        View root = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_dan_group_layout, this);
        // initData must run before the loops below, because the loop bounds are the sizes of the
        // entry lists it fills.
        initData();
        LinearLayout kua_du_ll = (LinearLayout) root.findViewById(R.id.kua_du_ll);
        LinearLayout kua_du1_ll = (LinearLayout) root.findViewById(R.id.kua_du1_ll);
        left_title = (TextView) root.findViewById(R.id.left_title);
        all1_tv = (TextView) root.findViewById(R.id.all1_tv);
        clear1_tv = (TextView) root.findViewById(R.id.clear1_tv);
        two_code_group_Tv = (TextView) root.findViewById(R.id.two_code_group_Tv);
        // Converts 27 dp to pixels for the current screen density, so each checkbox is a square of
        // that size, while the 7 passed to setMargins is raw pixels.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        param.setMargins(7, 0, 0, 0);
        for (int i = 0; i < this.element_List_kua_du.size(); i++) {
            CheckBox box = (CheckBox) LayoutInflater.from(mContext)
                    .inflate(R.layout.checkbox_layout_item, null);
            PreferenceEntry text = element_List_kua_du.get(i);
            // The position doubles as the tag that zhongchu1_onCheckedChangeListener reads back.
            box.setTag(i);
            // Appending "" turns the key into the label, so a null key would show as "null".
            box.setText(text.key + "");
            box.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(box, param);
            this.element_List_kua_du_checkbox.add(box);
        }

        for (int i = 0; i < this.element_List_kua_du1.size(); i++) {
            CheckBox box = (CheckBox) LayoutInflater.from(mContext)
                    .inflate(R.layout.checkbox_layout_item, null);
            PreferenceEntry text = element_List_kua_du1.get(i);
            // This tag is read by zhongchu2_onCheckedChangeListener as an index into
            // element_List_kua_du1.
            box.setTag(i);
            box.setText(text.key + "");
            box.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(box, param);
            this.element_List_kua_du_checkbox1.add(box);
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
    }

    /**
     * 设置全选
     */
    public void all() {
        // setChecked fires the row listener only when the state actually changes; setting enabled
        // directly as well keeps the entry in step even when no listener fires.
        for (int i = 0; i < this.element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
        }
        for (int i = 0; i < this.element_List_kua_du_checkbox1.size(); i++) {
            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
        }

    }

    /**
     * 设置清空
     */
    public void clear() {
        // The redraws posted by the listeners run later and find no checked groups, so the text
        // stays empty as set at the end of this method.
        for (int i = 0; i < this.element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
        }
        for (int i = 0; i < this.element_List_kua_du_checkbox1.size(); i++) {
            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
        }
        two_code_group_Tv.setText("");
    }

    /**
     * Builds the first row through a chain of TextRenderer.buildGroup calls. Each call takes a
     * label, the list returned by the previous step, the target entry list and two strings, and
     * its result is extended with addItems or add before it feeds the next call. The chain order
     * fixes the row order, and the last list is wrapped directly as the "2路" entry instead of
     * going through buildGroup.
     */
    public void initData() {
        element_List_kua_du.clear();
        ArrayList<String> containList = new ArrayList<>();
        containList.add("5");
        containList.add("6");
        containList.add("7");
        containList.add("8");
        containList.add("9");

        ArrayList<String> filterList = TextRenderer.buildGroup("大", containList, element_List_kua_du, "0", "1");
        TextRenderer.addItems(filterList, "2", "3", "4");

        filterList = TextRenderer.buildGroup("小", filterList, element_List_kua_du, "1", "3");
        TextRenderer.addItems(filterList, "5", "7", "9");

        filterList = TextRenderer.buildGroup("奇", filterList, element_List_kua_du, "0", "2");
        TextRenderer.addItems(filterList, "4", "6", "8");

        filterList = TextRenderer.buildGroup("偶", filterList, element_List_kua_du, "0", "1");
        TextRenderer.addItems(filterList, "7", "8", "9");

        filterList = TextRenderer.buildGroup("边", filterList, element_List_kua_du, "2", "3");
        TextRenderer.addItems(filterList, "4", "5", "6");

        filterList = TextRenderer.buildGroup("中", filterList, element_List_kua_du, "0", "3");
        filterList.add("6");
        filterList.add("9");

        filterList = TextRenderer.buildGroup("0路", filterList, element_List_kua_du, "1", "4");
        filterList.add("7");

        filterList = TextRenderer.buildGroup("1路", filterList, element_List_kua_du, "2", "5");
        filterList.add("8");
        element_List_kua_du.add(new PreferenceEntry("2路", filterList));


        // Adds the keys "0组" to "7组", all unchecked; getCode_Total compares against exactly these
        // strings, so a key changed here no longer reaches its branch.
        for (int i = 0; i < 8; i++) {

            element_List_kua_du1.add(new PreferenceEntry(i + "组", false));
        }

    }

    /**
     * Static accessor for the text view that handler fills with the checked groups' items.
     */
    public static TextView getTwoCodeGroupTv(P3P5_3Start_Four_Dan_Group_View view) {
        return view.two_code_group_Tv;
    }

    /**
     * Counts every character–item pair that matches, so a repeated character counts once per
     * repeat, and returns true only when the count equals limit. Integer.parseInt throws
     * NumberFormatException for a non-numeric item.
     */
    private boolean isValidNumber(String chk, List<String> containList, int limit) {
        char[] ss = chk.toCharArray();
        int total_valid = 0;
        for (int i = 0; i < ss.length; i++) {
            for (int j = 0; j < containList.size(); j++) {
                int chk_number = Integer.parseInt(containList.get(j));
                if (TextRenderer.charToInt(ss[i], "") == chk_number) {
                    total_valid++;
                }
            }
        }
        if (total_valid == limit) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Stops at the first character of chk that equals any item, so it answers whether the code
     * touches the group at all; an empty chk or empty list gives false.
     */
    private boolean isValidNumberZ(String chk, List<String> containList) {
        char[] ss = chk.toCharArray();
        for (int i = 0; i < ss.length; i++) {
            for (int j = 0; j < containList.size(); j++) {
                int chk_number = Integer.parseInt(containList.get(j));
                if (TextRenderer.charToInt(ss[i], "") == chk_number) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 获得选中相关联的杀组合的号码
     */
    public List<String> getCode_Total() {
        // The method returns this empty list when either row has nothing checked.
        List<String> total = new ArrayList<>();
        // The candidate codes come from the shared AppMain.loginSettings.fourDigitCodes list,
        // which is only read here.
        List<String> all = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> gp_total_group = getKuaDuChecked();
        int total_list_size = gp_total_group.size();
        if (total_list_size == 0) {
            return total;
        }
        List<PreferenceEntry> optionList = get_KuaDu2_Checked();
        if (optionList.size() == 0) {
            return total;
        }
        // Each checked count key is handled on its own and appends to the same total. A code has
        // one hit count, so two different keys never both add it, but a code repeated in all is
        // added once per repeat.
        for (int coll = 0; coll < optionList.size(); coll++) {
            String string = optionList.get(coll).key;
            // For "0组", a code is kept only if no checked group touches it. With hypothetical
            // checked groups A = 5,6,7,8,9 and B = 1,3, code "2400" hits neither and is kept,
            // while "1234" hits only B, counts 1, and belongs to "1组" instead.
            if (string.equals("0组")) {
                for (String chk : all) {
                    int chk_total_valid = 0;
                    for (int i = 0; i < gp_total_group.size(); i++) {

                        boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);

                        if (validNumberZ) {
                            chk_total_valid++;
                        }
                    }
                    if (chk_total_valid == 0) {
                        total.add(chk);
                    }

                }
                continue;
            }
            if (string.equals("1组")) {
                // A count above the number of checked groups can never match, so the scan is
                // skipped. The same guard repeats for "2组" to "7组", each with its own N.
                if (total_list_size >= 1) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 1) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("2组")) {
                if (total_list_size >= 2) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 2) {
                            total.add(chk);
                        }


                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("3组")) {
                if (total_list_size >= 3) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 3) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("4组")) {
                if (total_list_size >= 4) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 4) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("5组")) {
                if (total_list_size >= 5) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 5) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("6组")) {
                if (total_list_size >= 6) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 6) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }
            if (string.equals("7组")) {
                if (total_list_size >= 7) {
                    for (String chk : all) {
                        int chk_total_valid = 0;
                        for (int i = 0; i < gp_total_group.size(); i++) {

                            boolean validNumberZ = isValidNumberZ(chk, gp_total_group.get(i).items);
                            if (validNumberZ) {
                                chk_total_valid++;
                            }
                        }
                        if (chk_total_valid == 7) {
                            total.add(chk);
                        }

                    }
                } else {
                    continue;
                }
                continue;
            }

        }

        return total;
    }

    /**
     * Returns the live entry objects whose enabled flag is set, in row order, so changing them
     * changes this view's state.
     */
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

    /**
     * un_all_check is updated on every call, so isUn_all_check reports the outcome of the latest
     * getResult rather than the current checkbox state.
     */
    public Map getResult() {
        Map map = new HashMap();
        List<String> rs = new ArrayList<>();
        codeTotalResult = getCode_Total();
        if (codeTotalResult == null || codeTotalResult.size() == 0) {
            un_all_check = true;
            return map;
        }
        // The title text at call time becomes the only map key, so setLeft_title has to run first
        // if the caller looks results up by name.
        String left_title_str = left_title.getText().toString();
        for (String str : codeTotalResult) {
            // Each matched code is passed to TextRenderer.addEntry with true, which fills rs.
            TextRenderer.addEntry(str, true, rs);
        }
        map.put(left_title_str, rs);
        un_all_check = false;
        return map;
    }

    /**
     * Same filter as getKuaDuChecked, applied to the second-row count entries.
     */
    public List<PreferenceEntry> get_KuaDu2_Checked() {
        List<PreferenceEntry> list = new ArrayList<>();
        Iterator<PreferenceEntry> iterator = element_List_kua_du1.iterator();
        while (iterator.hasNext()) {
            PreferenceEntry param = iterator.next();
            if (param.enabled) {
                list.add(param);
            }
        }
        return list;
    }

    /**
     * Starts true, so a view that has never been asked for a result reads as having nothing
     * selected.
     */
    public boolean un_all_check = true;

    public boolean isUn_all_check() {
        return un_all_check;
    }

    public void setLeft_title(String text) {
        // The null check only matters if the inflated layout has no left_title view.
        if (left_title != null) {
            left_title.setText(text);
        }
    }

}
