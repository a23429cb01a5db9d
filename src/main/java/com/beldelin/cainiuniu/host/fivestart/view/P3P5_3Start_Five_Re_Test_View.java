/*
 * A vertical panel of five rows of ten checkboxes lets the user pick digits for the five positions
 * of a five-character code, then filters the shared list AppMain.loginSettings.fiveDigitCodes
 * against those picks. init inflates the layout and has initData build one PreferenceEntry list
 * per row, then creates a checkbox per entry whose listener copies its checked state into the
 * entry at the box's tag index. all and clear drive every box and entry together, and the five
 * getters read back the keys of enabled entries per row. getReTestSign combines those picks with
 * the left title text and the radio-driven isDsCode flag to choose a filter, uses getIntersection
 * to merge per-position results, and records in un_all_check whether nothing was picked.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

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

import com.beldelin.cainiuniu.AppResources;
import app.main.AppMain;
import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class P3P5_3Start_Five_Re_Test_View extends LinearLayout {

    /**
     * Checkbox and entry lists come in pairs, one pair per row; index i of a checkbox list and
     * index i of its entry list stand for the same digit slot, and the listeners, all and clear
     * rely on that alignment.
     */
    List<CheckBox> element_List_Wan_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_Wan_du = new ArrayList<>();
    List<CheckBox> element_List_Qian_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_Qian_du = new ArrayList<>();

    List<CheckBox> element_List_bai_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_bai_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();

    private Context mContext;
    TextView left_title;
    private TextView clear1_tv;
    private TextView all1_tv;
    private RadioGroup kd_rg;
    //是否是定数
    private boolean isDsCode=false;

    /**
     * Copies the box's checked state into the Wan entry at the index held in the box's tag; the
     * tag must be an Integer that is a valid index into element_List_Wan_du, or the cast or get
     * throws.
     */
    CompoundButton.OnCheckedChangeListener wan_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            PreferenceEntry secondBetInfItem = element_List_Wan_du.get(position);
            secondBetInfItem.enabled = isChecked;
        }
    };

    /**
     * Same as the Wan listener, but writes into element_List_Qian_du.
     */
    CompoundButton.OnCheckedChangeListener qian_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            PreferenceEntry secondBetInfItem = element_List_Qian_du.get(position);
            secondBetInfItem.enabled = isChecked;
        }
    };
    /**
     * Same as the Wan listener, but writes into element_List_bai_du.
     */
    CompoundButton.OnCheckedChangeListener bai_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            PreferenceEntry secondBetInfItem = element_List_bai_du.get(position);
            secondBetInfItem.enabled = isChecked;
        }
    };
    /**
     * Same as the Wan listener, but writes into element_List_kua_du.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            PreferenceEntry secondBetInfItem = element_List_kua_du.get(position);
            secondBetInfItem.enabled = isChecked;
        }
    };
    /**
     * Same as the Wan listener, but writes into element_List_kua_du1.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            PreferenceEntry secondBetInfItem = element_List_kua_du1.get(position);
            secondBetInfItem.enabled = isChecked;
        }
    };

    /**
     * Every constructor stores the context and calls init, so the child views, entries and
     * checkbox lists exist right after construction.
     */
    public P3P5_3Start_Five_Re_Test_View(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Re_Test_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Five_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Walks indices by the size of element_List_kua_du_checkbox, so every other checkbox and entry
     * list must be at least as long; after init each holds ten items. setChecked fires a box's
     * listener only when its state actually changes, so each entry's enabled flag is also set
     * directly to keep entries and boxes in step.
     */
    public void all() {

        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
            element_List_bai_checkbox.get(i).setChecked(true);
            element_List_bai_du.get(i).enabled = true;
            element_List_Qian_checkbox.get(i).setChecked(true);
            element_List_Qian_du.get(i).enabled = true;
            element_List_Wan_checkbox.get(i).setChecked(true);
            element_List_Wan_du.get(i).enabled = true;
        }
    }

    /**
     * Mirror of all: unchecks every box and disables every entry in all five rows, under the same
     * length assumption.
     */
    public void clear() {
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
            element_List_bai_checkbox.get(i).setChecked(false);
            element_List_bai_du.get(i).enabled = false;
            element_List_Qian_checkbox.get(i).setChecked(false);
            element_List_Qian_du.get(i).enabled = false;
            element_List_Wan_checkbox.get(i).setChecked(false);
            element_List_Wan_du.get(i).enabled = false;
        }
    }


    /**
     * Returns the keys of enabled entries from element_List_kua_du in row order, as a new list
     * each call and empty when nothing is picked; getReTestSign matches it against the fourth
     * character.
     */
    public List<String> getKuaDuChecked() {
        List<String> element_List = new ArrayList<>();
        for (PreferenceEntry item : element_List_kua_du) {
            if (item.enabled) {
                element_List.add(item.key);
            }
        }
        return element_List;
    }

    /**
     * Despite its name, this reads element_List_bai_du, which getReTestSign matches against the
     * third character.
     */
    public List<String> getKuaDuChecked0() {
        List<String> element_List = new ArrayList<>();
        for (PreferenceEntry item : element_List_bai_du) {
            if (item.enabled) {
                element_List.add(item.key);
            }
        }
        return element_List;
    }

    /**
     * Reads element_List_Qian_du; getReTestSign matches it against the second character.
     */
    public List<String> getKuaDuQChecked0() {
        List<String> element_List = new ArrayList<>();
        for (PreferenceEntry item : element_List_Qian_du) {
            if (item.enabled) {
                element_List.add(item.key);
            }
        }
        return element_List;
    }

    /**
     * Reads element_List_Wan_du; getReTestSign matches it against the first character.
     */
    public List<String> getKuaDuWChecked0() {
        List<String> element_List = new ArrayList<>();
        for (PreferenceEntry item : element_List_Wan_du) {
            if (item.enabled) {
                element_List.add(item.key);
            }
        }
        return element_List;
    }
    /**
     * 根据左侧标题（复试/定位）和各位选号过滤开奖号码，结果以标题为键放入Map
     * 复试：万、千、百、中除、中除二都有选号时才计算
     * 定位：只按已选号的位置过滤，各位结果取交集
     */
    public Map getReTestSign() {
        // Raw map: it stays empty on the early return and when the 复试 branch skips its work,
        // otherwise it holds one entry keyed by the title with the list built through
        // TextRenderer.addEntry.
        Map reSult = new HashMap();

        //万位
        List<String> kuaDuWChecked0 = getKuaDuWChecked0();
        //千位
        List<String> kuaDuQChecked0 = getKuaDuQChecked0();
        //百位
        List<String> kuaDuChecked0 = getKuaDuChecked0();
        //中除
        List<String> kuaDuChecked = getKuaDuChecked();
        //中除2
        List<String> kuaDuChecked1 = get_KuaDu2_Checked();


        // When no row has a pick, un_all_check becomes true and an empty map is returned, so
        // callers can tell nothing selected from selected-but-no-match by reading isUn_all_check
        // after this call.
        if (kuaDuWChecked0.size() == 0 && kuaDuQChecked0.size() == 0 && kuaDuChecked0.size() == 0 && kuaDuChecked.size() == 0 && kuaDuChecked1.size() == 0) {
            un_all_check = true;
            return reSult;
        } else {
            un_all_check = false;
        }

        // The branch is chosen by exact match of the title text against 复试 or 定位; any other title
        // skips both branches and returns an empty map with un_all_check false.
        String title = left_title.getText().toString();
        // Only read here; the concat stream below does not change it. Every code must have at
        // least five characters, since charAt(0) through charAt(4) are read.
        ArrayList<String> openList = AppMain.loginSettings.fiveDigitCodes;
        ArrayList<String> resultList = new ArrayList<String>();
        ArrayList<String> boundList = new ArrayList<String>();
        // In 复试 mode all five rows need at least one pick; otherwise nothing is put into the map
        // and an empty map comes back even though un_all_check is false.
        if (title.equals("复试")) {
            //各个位置都需要有选号
            if (kuaDuWChecked0.size() > 0 && kuaDuQChecked0.size() > 0 && kuaDuChecked0.size() > 0 && kuaDuChecked.size() > 0 && kuaDuChecked1.size() > 0) {
                for (String openCode : openList) {
                    // Subtracting 48, the char code of '0', turns a digit character into its value
                    // 0 to 9; position 0 is tested against the Wan row, 1 Qian, 2 bai, 3 kua_du
                    // and 4 kua_du1.
                    int k0 = (int) openCode.charAt(0) - 48;
                    int k1 = (int) openCode.charAt(1) - 48;
                    int k2 = (int) openCode.charAt(2) - 48;
                    int k3 = (int) openCode.charAt(3) - 48;
                    int k4 = (int) openCode.charAt(4) - 48;
                    //万千百以及中除、中除二都命中
                    if (TextRenderer.contains("",kuaDuWChecked0, k0) && TextRenderer.contains("",kuaDuQChecked0, k1) && TextRenderer.contains("",kuaDuChecked0, k2) && TextRenderer.contains("",kuaDuChecked, k3) && TextRenderer.contains("",kuaDuChecked1, k4)) {
                        // boundList receives each code whose every character passed its row's
                        // test.
                        boundList.add(openCode);
                    }
                }

                //定数：直接返回各位都命中的号码
                if (isDsCode){
                    // With isDsCode set, the result is exactly the fully matching codes, in
                    // openList order.
                    for (String code:boundList){
                        TextRenderer.addEntry(code, true, resultList);
                    }
                    reSult.put(title, resultList);
                    return reSult;
                }



                //集合相加
                Stream<String> of = Stream.concat(openList.stream(), boundList.stream());
                //分组计算
                Map<String,Long> classify = of.collect(Collectors.groupingBy(code -> code, Collectors.counting()));

                //保留只出现一次的号码
                Stream<Map.Entry<String, Long>> reStream = classify.entrySet().stream().filter(entry -> entry.getValue() == 1L);

                // Concatenating openList with boundList and keeping codes counted once yields the
                // codes of openList that did not fully match. Example: openList [12345, 67890] and
                // boundList [12345] give counts 12345→2 and 67890→1, so only 67890 is kept. A code
                // listed twice in openList also counts at least 2 and is dropped, and the HashMap
                // grouping gives no fixed order.
                List<String> pt = reStream
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
                for (String code : pt) {
                    TextRenderer.addEntry(code, true, resultList);
                }
                reSult.put(title, resultList);
            }
        } else if (title.equals("定位")) {
            // Per-row lists: openList1_4_5 for the first character, openList2 the second,
            // openList3 the third, openList0 the fourth, openList7 the fifth; a row with no pick
            // leaves its list empty so getIntersection ignores it.
            List<String> openList1_4_5 = new ArrayList<String>();
            List<String> openList2 = new ArrayList<String>();
            List<String> openList3 = new ArrayList<String>();
            List<String> openList0 = new ArrayList<String>();
            List<String> openList7 = new ArrayList<String>();
            List<String> bound = new ArrayList<String>();

            //定数：各位保留命中的开奖号码
            if (isDsCode) {

                // In 定位 with isDsCode, each picked row collects the codes whose character at that
                // row's position passes the row's test.
                for (String openCode : openList) {
                    int k0 = (int) openCode.charAt(0) - 48;
                    int k1 = (int) openCode.charAt(1) - 48;
                    int k2 = (int) openCode.charAt(2) - 48;
                    int k3 = (int) openCode.charAt(3) - 48;
                    int k4 = (int) openCode.charAt(4) - 48;
                    if (kuaDuWChecked0.size() > 0) {
                        if (TextRenderer.contains("",kuaDuWChecked0, k0)) {
                            openList1_4_5.add(openCode);
                        }
                    }
                    if (kuaDuQChecked0.size() > 0) {
                        if (TextRenderer.contains("",kuaDuQChecked0, k1)) {
                            openList2.add(openCode);
                        }
                    }

                    if (kuaDuChecked0.size() > 0) {
                        if (TextRenderer.contains("",kuaDuChecked0, k2)) {
                            openList3.add(openCode);
                        }
                    }
                    if (kuaDuChecked.size() > 0) {
                        if (TextRenderer.contains("",kuaDuChecked, k3)) {
                            openList0.add(openCode);
                        }
                    }
                    if (kuaDuChecked1.size() > 0) {
                        if (TextRenderer.contains("",kuaDuChecked1, k4)) {
                            openList7.add(openCode);
                        }
                    }
                }
                // If a row has picks but no code matched it, the result must be empty, yet
                // getIntersection would skip that empty list; this guard leaves bound empty
                // instead. Example: first row picks 1 and no code starts with 1, so the result is
                // empty rather than the other rows' matches.
                if (!(kuaDuWChecked0.size() > 0 && openList1_4_5.isEmpty()) && !(kuaDuQChecked0.size() > 0 && openList2.isEmpty())
                        && !(kuaDuChecked0.size() > 0 && openList3.isEmpty()) && !(kuaDuChecked.size() > 0 && openList0.isEmpty())
                        && !(kuaDuChecked1.size() > 0 && openList7.isEmpty())) {
                    // Any empty lists left here belong only to rows without picks, so the
                    // intersection covers exactly the picked rows and yields codes matching all of
                    // them.
                    bound = getIntersection(openList1_4_5, openList2, openList3, openList0, openList7);
                }
                for (String code:bound){
                    TextRenderer.addEntry(code, true, resultList);
                }
                // Returning here keeps the non-isDsCode pass below from running.
                reSult.put(title, resultList);
                return reSult;
            }


            //非定数：各位保留未命中的开奖号码，没有选号的位置不参与
            for (String openCode : openList) {
                // Without isDsCode the test is inverted: each picked row collects the codes whose
                // character fails its row's test.
                int k0 = (int) openCode.charAt(0) - 48;
                int k1 = (int) openCode.charAt(1) - 48;
                int k2 = (int) openCode.charAt(2) - 48;
                int k3 = (int) openCode.charAt(3) - 48;
                int k4 = (int) openCode.charAt(4) - 48;
                if (kuaDuWChecked0.size() > 0) {
                    if (!TextRenderer.contains("",kuaDuWChecked0, k0)) {
                        openList1_4_5.add(openCode);
                    }
                }
                if (kuaDuQChecked0.size() > 0) {
                    if (!TextRenderer.contains("",kuaDuQChecked0, k1)) {
                        openList2.add(openCode);
                    }
                }

                if (kuaDuChecked0.size() > 0) {
                    if (!TextRenderer.contains("",kuaDuChecked0, k2)) {
                        openList3.add(openCode);
                    }
                }
                //中除
                if (kuaDuChecked.size() > 0) {
                    if (!TextRenderer.contains("",kuaDuChecked, k3)) {
                        openList0.add(openCode);
                    }
                }
                //中除二
                if (kuaDuChecked1.size() > 0) {
                    if (!TextRenderer.contains("",kuaDuChecked1, k4)) {
                        openList7.add(openCode);
                    }
                }

            }

            // Same guard as above: a picked row with no failing code makes the result empty.
            // Otherwise the intersection gives codes that fail every picked row. Example: only the
            // first row picks 1; from [12345, 67890] openList1_4_5 becomes [67890], so the result
            // is [67890].
            if (!(kuaDuWChecked0.size() > 0 && openList1_4_5.isEmpty()) && !(kuaDuQChecked0.size() > 0 && openList2.isEmpty())
                    && !(kuaDuChecked0.size() > 0 && openList3.isEmpty()) && !(kuaDuChecked.size() > 0 && openList0.isEmpty())
                    && !(kuaDuChecked1.size() > 0 && openList7.isEmpty())) {
                bound = getIntersection(openList1_4_5, openList2, openList3, openList0, openList7);
            }

            for (String code:bound){
                TextRenderer.addEntry(code, true, resultList);
            }
            // Unlike 复试, this branch always puts its list, possibly empty, under the title.
            reSult.put(title, resultList);
        }
        return reSult;
    }

    /**
     * 多个List的交集，空的List不参与
     *
     * @param lists 任意个list
     */
    public static List<String> getIntersection(List<String>... lists) {
        //过滤空值
        List<List<String>> filters = Arrays.stream(lists)
                .filter(P3P5_3Start_Five_Re_Test_View::isNonEmptyList)
                .collect(Collectors.toList());

        //判空处理，直接返回
        if (filters.isEmpty()) {
            // With no non-empty input, including a call with no lists at all, the result is an
            // empty list.
            return new ArrayList<>();
        }

        // Starts from the first non-empty list and keeps only strings present in each later one;
        // the HashSet drops duplicates and the returned order is not tied to input order.
        Set<String> intersectionSet = new HashSet<>(filters.get(0));
        for (int i = 1; i < filters.size(); i++) {
            intersectionSet.retainAll(new HashSet<>(filters.get(i)));
        }

        return new ArrayList<>(intersectionSet);
    }

    /**
     * Treats null lists like empty ones so getIntersection skips both.
     */
    private static boolean isNonEmptyList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Reads element_List_kua_du1, which getReTestSign matches against the fifth character.
     */
    public List<String> get_KuaDu2_Checked() {
        List<String> element_List = new ArrayList<>();
        for (PreferenceEntry item : element_List_kua_du1) {
            if (item.enabled) {
                element_List.add(item.key);
            }
        }
        return element_List;
    }

    /**
     * Inflating with this as root attaches the layout to this view and returns this view, so the
     * lookups below search its children. initData must run before the loop, whose count comes from
     * element_List_kua_du.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Removes previous children before inflating so a repeated init does not stack a second
        // layout on the first.
        removeAllViews();
        element_List_kua_du_checkbox.clear();
        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_five_re_test_layout, this);
        initData();
        LinearLayout wan_du_ll = (LinearLayout) view.findViewById(AppResources.id.wan_du_ll);
        LinearLayout qian_du_ll = (LinearLayout) view.findViewById(AppResources.id.qian_du_ll);
        LinearLayout bai_du_ll = (LinearLayout) view.findViewById(AppResources.id.bai_du_ll);
        LinearLayout kua_du_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du_ll);
        LinearLayout kua_du1_ll = (LinearLayout) view.findViewById(AppResources.id.kua_du1_ll);
        left_title = view.findViewById(AppResources.id.left_title);
        all1_tv = view.findViewById(AppResources.id.all1_tv);
        clear1_tv = view.findViewById(AppResources.id.clear1_tv);
        kd_rg = view.findViewById(AppResources.id.kd_rg);

        CheckBox checkbox;
        // 27 dip converted to pixels for the current screen density, used as both width and height
        // of each box; at density 2.0 this gives 54 px. The left margin set below is in raw
        // pixels.
        int px2dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        // One LayoutParams instance is shared by all fifty boxes.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(px2dp, px2dp);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        param.setMargins(7, 0, 0, 0);
        int positions = 0;
        // Each pass creates one box per row for slot i, binds it through TextRenderer.bindCheckBox
        // with i as its position, attaches that row's listener and stores it, so index i in each
        // checkbox list matches index i in its entry list.
        for (int i = 0; i < element_List_kua_du.size(); i++) {
            positions = i;
            checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkbox, positions, "");
            checkbox.setOnCheckedChangeListener(wan_onCheckedChangeListener);
            wan_du_ll.addView(checkbox, param);
            element_List_Wan_checkbox.add(checkbox);

            CheckBox qCheckbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, qCheckbox, positions, "");
            qCheckbox.setOnCheckedChangeListener(qian_onCheckedChangeListener);
            qian_du_ll.addView(qCheckbox, param);
            element_List_Qian_checkbox.add(qCheckbox);

            CheckBox baiCheckbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, baiCheckbox, positions, "");
            baiCheckbox.setOnCheckedChangeListener(bai_onCheckedChangeListener);
            bai_du_ll.addView(baiCheckbox, param);
            element_List_bai_checkbox.add(baiCheckbox);

            CheckBox kCheckbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, kCheckbox, positions, "");
            kCheckbox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(kCheckbox, param);
            element_List_kua_du_checkbox.add(kCheckbox);


            CheckBox kCheckbox1 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, kCheckbox1, positions, "");
            kCheckbox1.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(kCheckbox1, param);
            element_List_kua_du_checkbox1.add(kCheckbox1);
        }


        // The all and clear text views act on every row at once.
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

        //定数选号，的{全部选号|定位选号单选事件}
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two radio ids change isDsCode; any other checked id keeps the
                // previous value, which starts false.
                if (checkedId == AppResources.id.mainTabs_radio_home) {
                    isDsCode = true;
                } else if (checkedId == AppResources.id.mainTabs_radio_square) {
                    isDsCode = false;
                }
            }
        });
    }


    /**
     * Rebuilds each entry list with ten disabled entries whose keys come from TextRenderer.concat
     * with the index; clearing first keeps each list at ten if this runs again.
     */
    public void initData() {
        element_List_Wan_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_Wan_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
        element_List_Qian_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_Qian_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
        element_List_bai_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_bai_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
        element_List_kua_du.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
        element_List_kua_du1.clear();
        for (int i = 0; i < 10; i++) {
            element_List_kua_du1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }

    /**
     * Starts true, so it reports nothing selected until getReTestSign has run with a pick; only
     * getReTestSign changes it.
     */
    public boolean un_all_check = true;

    /**
     * Reflects the radio group's last recognised choice; getReTestSign branches on it in both
     * title modes.
     */
    public boolean isDsCode() {
        return isDsCode;
    }

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Setting the title changes which branch getReTestSign takes; the null check guards a call
     * made before init has looked up left_title.
     */
    public void setLeft_title(String title) {
        if (left_title != null) {
            this.left_title.setText(title);
        }
    }
}
