/*
 * Builds a vertical panel of five rows with four check boxes each and turns the checked options
 * into a filtered list of number codes. initData creates one PreferenceEntry per box, and init
 * inflates the layout plus one check box per entry. The row listeners, all() and clear() keep each
 * entry's enabled flag in step with its box. getShapeCount asks each row's getKuaDuChecked method
 * for the codes from codeListX that its checked options allow, intersects the five results, and
 * passes the survivors to TextRenderer in a map keyed by shape_count_TV's text. Every constructor
 * runs init, which must happen before getShapeCount.
 */
package com.beldelin.cainiuniu.host.therestart.view;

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
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

//五组 0~3 个数选项，按各组选中的个数筛选号码并取交集
public class P3P5_3Start_Three_Shape_Count_View extends LinearLayout {

    /**
     * Five groups of four options each, where option i keeps the codes in which exactly i digits
     * fall in that group's digit list. getShapeCount intersects the groups, and a group with
     * nothing checked places no restriction on the result.
     */
    private Context mContext;

    /**
     * Assigned in init from the inflated layout; their click listeners call all() and clear().
     */
    private TextView all1_tv, clear1_tv;

    /**
     * Model for the first row: four entries whose key names a digit count and whose enabled flag
     * mirrors the matching check box. Index i here pairs with index i in element_List1_checkbox,
     * and getKuaDuChecked reads this list against codeListS0.
     */
    List<PreferenceEntry> element_List_1 = new ArrayList<>();
    /**
     * Second-row model, read by getKuaDuChecked1 against codeListT0.
     */
    List<PreferenceEntry> element_List_2 = new ArrayList<>();
    /**
     * Third-row model, read by getKuaDuChecked2 against codeListU0.
     */
    List<PreferenceEntry> element_List_3 = new ArrayList<>();
    /**
     * Fourth-row model, read by getKuaDuChecked4 against codeListV0.
     */
    List<PreferenceEntry> element_List_4 = new ArrayList<>();
    /**
     * Fifth-row model, read by getKuaDuChecked5 against codeListW0.
     */
    List<PreferenceEntry> element_List_5 = new ArrayList<>();
    /**
     * Check boxes of the first row in creation order, so position i is the view for
     * element_List_1.get(i). all() and clear() rely on this pairing and on all ten lists having
     * the same length.
     */
    List<CheckBox> element_List1_checkbox = new ArrayList<>();
    List<CheckBox> element_List2_checkbox = new ArrayList<>();
    List<CheckBox> element_List3_checkbox = new ArrayList<>();
    List<CheckBox> element_List4_checkbox = new ArrayList<>();
    List<CheckBox> element_List5_checkbox = new ArrayList<>();
    /**
     * Stays true until getShapeCount finds at least one code in the intersection. It becomes true
     * again whenever a later call finds none, unless a checked group met no code.
     */
    public boolean un_all_check = true;

    /**
     * Its text becomes the single key of the map that getShapeCount returns.
     */
    private TextView shape_count_TV;

    /**
     * Reports whatever the most recent getShapeCount call left in un_all_check, or true if it has
     * not been called.
     */
    public boolean isUn_all_check() {
        return  un_all_check;
    }

    /**
     * Every constructor stores the context before init, because init inflates the layout and the
     * check boxes through mContext.
     */
    public P3P5_3Start_Three_Shape_Count_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_Count_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public P3P5_3Start_Three_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * The tag is unboxed into an index into element_List_1, so it must hold an Integer from 0 to
     * 3; a null tag would throw on unboxing. Only the model flag changes here, and getKuaDuChecked
     * reads it later.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前按钮的值
            int key = (int) buttonView.getTag();
            PreferenceEntry element = element_List_1.get(key);
            element.enabled = isChecked;
        }
    };

    /**
     * Same as the first-row listener, but writes to element_List_2.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前按钮的值
            int key = (int) buttonView.getTag();
            PreferenceEntry element = element_List_2.get(key);
            element.enabled = isChecked;
        }
    };

    /**
     * Same as the first-row listener, but writes to element_List_3.
     */
    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前按钮的值
            int key = (int) buttonView.getTag();
            PreferenceEntry element = element_List_3.get(key);
            element.enabled = isChecked;
        }
    };

    /**
     * Same as the first-row listener, but writes to element_List_4.
     */
    CompoundButton.OnCheckedChangeListener zhongchu4_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前按钮的值
            int key = (int) buttonView.getTag();
            PreferenceEntry element = element_List_4.get(key);
            element.enabled = isChecked;
        }
    };

    /**
     * Same as the first-row listener, but writes to element_List_5.
     */
    CompoundButton.OnCheckedChangeListener zhongchu5_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //获取当前按钮的值
            int key = (int) buttonView.getTag();
            PreferenceEntry element = element_List_5.get(key);
            element.enabled = isChecked;
        }
    };

    /**
     * Treats null the same as empty, so getIntersection can drop both kinds of list with one
     * filter.
     */
    private static boolean nonEmptyList(final List<?> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * Public wrapper so the check can be passed as a method reference in getIntersection.
     */
    public static boolean isNonEmpty(List<?> items) {
        return nonEmptyList(items);
    }

    /**
     * True only when the group's result is empty and at least one of its options is checked. That
     * tells getShapeCount the group matched nothing, as opposed to being left unused. A non-empty
     * result returns false before the entries are scanned.
     */
    private static boolean isCheckedButEmpty(List<PreferenceEntry> entries, List<String> result) {
        if (nonEmptyList(result)) {
            return false;
        }
        for (PreferenceEntry entry : entries) {
            if (entry.enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Intersects only the lists that have at least one element; null and empty lists are skipped
     * rather than treated as empty sets. Example: [123, 456], [], [456, 789] gives [456]. The
     * result is built from a HashSet, so duplicates collapse and input order is lost.
     */
    @SafeVarargs
    public static List<String> getIntersection(List<String>... lists) {
        // 过滤掉为空的列表
        List<List<String>> nonEmptyLists = Arrays.stream(lists)
                .filter(P3P5_3Start_Three_Shape_Count_View::isNonEmpty)
                .collect(Collectors.toList());

        // When every list is empty there is nothing to intersect, so a new empty list is returned.
        if (nonEmptyLists.isEmpty()) {
            return new ArrayList<>();
        }

        // 初始化交集集合为第一个列表的元素集合
        Set<String> intersection = new HashSet<>(nonEmptyLists.get(0));

        // 遍历其余列表，逐个计算交集
        for (int i = 1; i < nonEmptyLists.size(); i++) {
            Set<String> currentSet = new HashSet<>(nonEmptyLists.get(i));
            // retainAll keeps only the codes also present in the current list; once the set is
            // empty it stays empty for the remaining lists.
            intersection.retainAll(currentSet); // 计算交集
        }

        return new ArrayList<>(intersection); // 转换回 List
    }

    /**
     * Checks every option in all five rows. The loop bound comes from element_List_1, so all ten
     * lists must hold the same number of items, four after initData. setChecked fires the row
     * listener only when the state changes, and the direct enabled assignment sets the model to
     * true either way.
     */
    public void all() {
        for (int i = 0; i < element_List_1.size(); i++) {
            CheckBox checkBox = element_List1_checkbox.get(i);
            checkBox.setChecked(true);
            PreferenceEntry element = element_List_1.get(i);
            element.enabled = true;

            CheckBox checkBox2 = element_List2_checkbox.get(i);
            checkBox2.setChecked(true);
            PreferenceEntry element2 = element_List_2.get(i);
            element2.enabled = true;

            CheckBox checkBox3 = element_List3_checkbox.get(i);
            checkBox3.setChecked(true);
            PreferenceEntry element3 = element_List_3.get(i);
            element3.enabled = true;

            CheckBox checkBox4 = element_List4_checkbox.get(i);
            checkBox4.setChecked(true);
            PreferenceEntry element4 = element_List_4.get(i);
            element4.enabled = true;

            CheckBox checkBox5 = element_List5_checkbox.get(i);
            checkBox5.setChecked(true);
            PreferenceEntry element5 = element_List_5.get(i);
            element5.enabled = true;
        }

    }

    /**
     * Mirror of all(): unchecks every box and sets every enabled flag to false, with the same
     * equal-length requirement.
     */
    public void clear() {
        for (int i = 0; i < element_List_1.size(); i++) {
            CheckBox checkBox = element_List1_checkbox.get(i);
            checkBox.setChecked(false);
            PreferenceEntry element = element_List_1.get(i);
            element.enabled = false;

            CheckBox checkBox2 = element_List2_checkbox.get(i);
            checkBox2.setChecked(false);
            PreferenceEntry element2 = element_List_2.get(i);
            element2.enabled = false;

            CheckBox checkBox3 = element_List3_checkbox.get(i);
            checkBox3.setChecked(false);
            PreferenceEntry element3 = element_List_3.get(i);
            element3.enabled = false;

            CheckBox checkBox4 = element_List4_checkbox.get(i);
            checkBox4.setChecked(false);
            PreferenceEntry element4 = element_List_4.get(i);
            element4.enabled = false;

            CheckBox checkBox5 = element_List5_checkbox.get(i);
            checkBox5.setChecked(false);
            PreferenceEntry element5 = element_List_5.get(i);
            element5.enabled = false;
        }
    }
    /**
     * Returns true only when input has exactly two characters, the first is a digit, and exactly
     * one of the two characters is 1, 4 or 7. Examples: "15" gives true, "14" gives false because
     * both characters qualify, and "55" gives false. The second character is not checked for being
     * a digit.
     */
    public boolean containsOneOf147(String input) {
        // 确保输入的字符串有效，且长度为 2
        if (input == null || input.length() != 2 || !Character.isDigit(input.charAt(0))) {
            return false;
        }

        // 获取两个字符
        char firstDigit = input.charAt(0);
        char secondDigit = input.charAt(1);

        // 检查是否包含 1, 4, 7
        boolean containsFirst = (firstDigit == '1' || firstDigit == '4' || firstDigit == '7');
        boolean containsSecond = (secondDigit == '1' || secondDigit == '4' || secondDigit == '7');

        // 恰好一个字符属于 1, 4, 7 时返回 true
        return (containsFirst && !containsSecond) || (!containsFirst && containsSecond);
    }

    /**
     * Collects the codes allowed by the first row's checked options, tested against codeListS0.
     * Each checked option scans all of codeListX and appends its matches. The four count tests
     * exclude each other, so a code passes at most one option. With nothing checked the result is
     * empty, and getIntersection then ignores it.
     */
    public List<String> getKuaDuChecked() {


        List<PreferenceEntry> selectedItems = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();
        // Candidate codes shared by all five rows; each row tests them against its own digit list.
        List<String> allowedValues = AppMain.loginSettings.codeListX;
        List<Integer> codeListTenHundred = AppMain.loginSettings.codeListS0;

        for (PreferenceEntry element : element_List_1)
            if (element.enabled) selectedItems.add(element);

        if (!selectedItems.isEmpty()) {
            for (int t = 0; t < selectedItems.size(); t++) {//选中的值

                List<String> amountList = new ArrayList<>();

                // Keys outside "0" to "3" match no branch and add nothing.
                if (selectedItems.get(t).key.equals("0")) {
                    for (String code : allowedValues) {
                        if (isValidNumberZero(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("1")) {
                    for (String code : allowedValues) {
                        if (isValidNumberOne(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("2")) {
                    for (String code : allowedValues) {
                        if (isValidNumbertwo(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("3")) {
                    for (String code : allowedValues) {
                        if (isValidNumberThree(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                }

                // The result is the union of the checked options, so checking 1 and 2 keeps codes
                // with either one or two matching digits.
                selectedValues.addAll(amountList);
            }
        }
        return selectedValues;
    }

    /**
     * Second-row counterpart of getKuaDuChecked, testing against codeListT0.
     */
    public List<String> getKuaDuChecked1() {


        List<PreferenceEntry> selectedItems = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();
        List<String> allowedValues = AppMain.loginSettings.codeListX;
        List<Integer> codeListTenHundred = AppMain.loginSettings.codeListT0;

        for (PreferenceEntry element : element_List_2)
            if (element.enabled) selectedItems.add(element);

        if (!selectedItems.isEmpty()) {
            for (int t = 0; t < selectedItems.size(); t++) {//选中的值

                List<String> amountList = new ArrayList<>();

                if (selectedItems.get(t).key.equals("0")) {
                    for (String code : allowedValues) {
                        if (isValidNumberZero(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("1")) {
                    for (String code : allowedValues) {
                        if (isValidNumberOne(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("2")) {
                    for (String code : allowedValues) {
                        if (isValidNumbertwo(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("3")) {
                    for (String code : allowedValues) {
                        if (isValidNumberThree(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                }

                selectedValues.addAll(amountList);
            }
        }
        return selectedValues;
    }

    /**
     * Third-row counterpart, testing against codeListU0.
     */
    public List<String> getKuaDuChecked2() {


        List<PreferenceEntry> selectedItems = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();
        List<String> allowedValues = AppMain.loginSettings.codeListX;
        List<Integer> codeListTenHundred = AppMain.loginSettings.codeListU0;

        for (PreferenceEntry element : element_List_3)
            if (element.enabled) selectedItems.add(element);

        if (!selectedItems.isEmpty()) {
            for (int t = 0; t < selectedItems.size(); t++) {//选中的值

                List<String> amountList = new ArrayList<>();

                if (selectedItems.get(t).key.equals("0")) {
                    for (String code : allowedValues) {
                        if (isValidNumberZero(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("1")) {
                    for (String code : allowedValues) {
                        if (isValidNumberOne(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("2")) {
                    for (String code : allowedValues) {
                        if (isValidNumbertwo(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("3")) {
                    for (String code : allowedValues) {
                        if (isValidNumberThree(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                }

                selectedValues.addAll(amountList);
            }
        }
        return selectedValues;
    }

    /**
     * Fourth-row counterpart, testing against codeListV0.
     */
    public List<String> getKuaDuChecked4() {


        List<PreferenceEntry> selectedItems = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();
        List<String> allowedValues = AppMain.loginSettings.codeListX;
        List<Integer> codeListTenHundred = AppMain.loginSettings.codeListV0;

        for (PreferenceEntry element : element_List_4)
            if (element.enabled) selectedItems.add(element);

        if (!selectedItems.isEmpty()) {
            for (int t = 0; t < selectedItems.size(); t++) {//选中的值

                List<String> amountList = new ArrayList<>();

                if (selectedItems.get(t).key.equals("0")) {
                    for (String code : allowedValues) {
                        if (isValidNumberZero(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("1")) {
                    for (String code : allowedValues) {
                        if (isValidNumberOne(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("2")) {
                    for (String code : allowedValues) {
                        if (isValidNumbertwo(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("3")) {
                    for (String code : allowedValues) {
                        if (isValidNumberThree(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                }

                selectedValues.addAll(amountList);
            }
        }
        return selectedValues;
    }

    /**
     * Fifth-row counterpart, testing against codeListW0.
     */
    public List<String> getKuaDuChecked5() {


        List<PreferenceEntry> selectedItems = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();
        List<String> allowedValues = AppMain.loginSettings.codeListX;
        List<Integer> codeListTenHundred = AppMain.loginSettings.codeListW0;

        for (PreferenceEntry element : element_List_5)
            if (element.enabled) selectedItems.add(element);

        if (!selectedItems.isEmpty()) {
            for (int t = 0; t < selectedItems.size(); t++) {//选中的值

                List<String> amountList = new ArrayList<>();

                if (selectedItems.get(t).key.equals("0")) {
                    for (String code : allowedValues) {
                        if (isValidNumberZero(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("1")) {
                    for (String code : allowedValues) {
                        if (isValidNumberOne(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("2")) {
                    for (String code : allowedValues) {
                        if (isValidNumbertwo(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                } else
                if (selectedItems.get(t).key.equals("3")) {
                    for (String code : allowedValues) {
                        if (isValidNumberThree(code, codeListTenHundred)) {
                            amountList.add(code);
                        }
                    }
                }

                selectedValues.addAll(amountList);
            }
        }
        return selectedValues;
    }

    /**
     * Returns a single-entry map from shape_count_TV's text to the rendered codes of the five-way
     * intersection. If the intersection is empty, the map is returned empty and un_all_check is
     * set to true, unless a checked group met no code, which leaves no code at all.
     */
    public Map getShapeCount() {

        // Raw map that stays empty unless the intersection has codes; in that case it holds
        // exactly one entry.
        Map shapeMap = new HashMap();

        // Every row is evaluated in full on each call, reading the current enabled flags and the
        // current lists in AppMain.loginSettings.
        List<String> kuadu_list = getKuaDuChecked();
        List<String> kuadu1_list = getKuaDuChecked1();
        List<String> kuadu2_list = getKuaDuChecked2();
        List<String> kuadu4_list = getKuaDuChecked4();
        List<String> kuadu5_list = getKuaDuChecked5();
        // getIntersection skips groups that yield no codes, so a checked group that met no code
        // empties the result instead.
        boolean checkedButEmpty = isCheckedButEmpty(element_List_1, kuadu_list) || isCheckedButEmpty(element_List_2, kuadu1_list)
                || isCheckedButEmpty(element_List_3, kuadu2_list) || isCheckedButEmpty(element_List_4, kuadu4_list)
                || isCheckedButEmpty(element_List_5, kuadu5_list);
        // Example: rows one and two are checked with results [012, 345] and [345, 678], and rows
        // three to five are unchecked. The empty lists are skipped, so the result is [345]. If row
        // two had been checked but matched nothing, checkedButEmpty would force an empty result.
        List<String> JeGe_list = checkedButEmpty ? new ArrayList<>() : getIntersection(kuadu_list,kuadu1_list,kuadu2_list,kuadu4_list,kuadu5_list);

        if (JeGe_list.size() > 0) {

            List<String> shapeList = new ArrayList<>();

            // Read at call time, so the key follows whatever text the view shows at that moment.
            String uCode = shape_count_TV.getText().toString();

            for (String t : JeGe_list) {
                // Each surviving code goes through TextRenderer.addEntry, which fills shapeList.
                // The order follows getIntersection's HashSet iteration.
                TextRenderer.addEntry(t, true, shapeList);
            }

            shapeMap.put(uCode, shapeList);

            un_all_check = false;
        } else {
            // For an empty result this is true when no row produced codes or when the non-empty
            // rows shared no code. It is false when a checked row matched nothing.
            un_all_check = !checkedButEmpty;
        }
        return shapeMap;
    }


    /**
     * Can run more than once: views and check box lists are cleared and initData rebuilds the
     * models first, so the rows are never doubled. The models must exist before the loop, because
     * the loop sizes every row from element_List_1.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        element_List1_checkbox.clear();
        element_List2_checkbox.clear();
        element_List3_checkbox.clear();
        element_List4_checkbox.clear();
        element_List5_checkbox.clear();
        initData();//初始化数据
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // Inflated with this view as the root, so the layout's children are attached here and
        // found through view.
        View view = layoutInflater.inflate(AppResources.layout.p3p5_2start_shape_count_layout, this);

        all1_tv = view.findViewById(AppResources.id.all1_tv);
        clear1_tv = view.findViewById(AppResources.id.clear1_tv);
        shape_count_TV = view.findViewById(AppResources.id.shape_count_TV);

        // Rows one to five go into these five containers in this order; the fourth and fifth rows
        // use big_num_ll and qi_num_ll.
        LinearLayout zhongchu0_ll = view.findViewById(AppResources.id.zhongchu0_ll);
        LinearLayout zhongchu1_ll = view.findViewById(AppResources.id.zhongchu1_ll);
        LinearLayout zhongchu2_ll = view.findViewById(AppResources.id.zhongchu2_ll);
        LinearLayout zhongchu3_ll = view.findViewById(AppResources.id.big_num_ll);
        LinearLayout zhongchu4_ll = view.findViewById(AppResources.id.qi_num_ll);

        // Converts 27 dp to pixels for the current display; the value is used for both the width
        // and the height of every check box.
        int buttonSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                buttonSize,
                buttonSize
        );

        // setMarginStart takes pixels, so this gap is 7 px rather than 7 dp. The same params
        // object is shared by all twenty boxes.
        layoutParams.setMarginStart(7);
        for (int i = 0; i < element_List_1.size(); i++) {

            // Each box is inflated from its own layout with no parent and then attached with
            // layoutParams. The row listener reads the box's tag as this index i.
            CheckBox zhongchu1_checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, zhongchu1_checkbox, i, "");
            zhongchu1_checkbox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            zhongchu0_ll.addView(zhongchu1_checkbox, layoutParams);
            // Added in the same order as element_List_1, which keeps the index pairing that all()
            // and clear() depend on.
            element_List1_checkbox.add(zhongchu1_checkbox);

            CheckBox zhongchu2_checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, zhongchu2_checkbox, i, "");
            zhongchu2_checkbox.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            zhongchu1_ll.addView(zhongchu2_checkbox, layoutParams);
            element_List2_checkbox.add(zhongchu2_checkbox);

            CheckBox zhongchu3_checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, zhongchu3_checkbox, i, "");
            zhongchu3_checkbox.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            zhongchu2_ll.addView(zhongchu3_checkbox, layoutParams);
            element_List3_checkbox.add(zhongchu3_checkbox);

            CheckBox zhongchu4_checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, zhongchu4_checkbox, i, "");
            zhongchu4_checkbox.setOnCheckedChangeListener(zhongchu4_onCheckedChangeListener);
            zhongchu3_ll.addView(zhongchu4_checkbox, layoutParams);
            element_List4_checkbox.add(zhongchu4_checkbox);

            CheckBox zhongchu5_checkbox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, zhongchu5_checkbox, i, "");
            zhongchu5_checkbox.setOnCheckedChangeListener(zhongchu5_onCheckedChangeListener);
            zhongchu4_ll.addView(zhongchu5_checkbox, layoutParams);
            element_List5_checkbox.add(zhongchu5_checkbox);

        }

        all1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all();
            }
        });

        clear1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

    }

    /**
     * Gives each row four unchecked options, with keys built from 0 to 3. Every row gets its own
     * PreferenceEntry objects, so checking an option in one row leaves the same option in the
     * other rows untouched. Clearing first stops repeated calls from growing the lists.
     */
    public void initData() {

        element_List_1.clear();
        element_List_2.clear();
        element_List_3.clear();
        element_List_4.clear();
        element_List_5.clear();
        for (int i = 0; i < 4; i++) {
            String key = "";
            Boolean enable = false;
            key = TextRenderer.concat(key, i);

            PreferenceEntry element1 = new PreferenceEntry(key, enable);
            element_List_1.add(element1);

            PreferenceEntry element2 = new PreferenceEntry(key, enable);
            element_List_2.add(element2);

            PreferenceEntry element3 = new PreferenceEntry(key, enable);
            element_List_3.add(element3);

            PreferenceEntry element4 = new PreferenceEntry(key, enable);
            element_List_4.add(element4);

            PreferenceEntry element5 = new PreferenceEntry(key, enable);
            element_List_5.add(element5);
        }
    }

    // 验证一个号码是否包含且仅包含一个有效数字
    private boolean isValidNumberOne(String number, List<Integer> codeListTenHundred) {
        // Goes through every character of number and counts how many entries of codeListTenHundred
        // equal its digit value. Each position counts separately, including repeated digits.
        // Example: "113" against [1, 3] counts 3, so this returns false. A list that holds the
        // same digit twice counts it twice.
        char[] chars = number.toCharArray();
        int validDigitsCount = 0; // 计数器，用于记录有效数字的个数
        for (char ch : chars) {
            for (int i = 0; i < codeListTenHundred.size(); i++) {
                Integer amount = codeListTenHundred.get(i); // 获取当前有效数字
                // The conversion sits inside the inner loop, so it repeats once per listed digit
                // for the same character.
                int digitValue = TextRenderer.charToInt(ch, ""); // 将字符转换为对应的数字
                if (digitValue == amount) {

                    validDigitsCount++; // 找到一个有效数字时，计数器增加
                }
            }
        }

        // 只有在有效数字的个数为1时才返回 true
        return validDigitsCount == 1;
    }

    /**
     * Uses the same count as isValidNumberOne and is true only at exactly 3; "147" against [1, 4,
     * 7] passes.
     */
    private boolean isValidNumberThree(String number, List<Integer> codeListTenHundred) {
        char[] chars = number.toCharArray();
        int validDigitsCount = 0; // 计数器，用于记录有效数字的个数
        for (char ch : chars) {
            for (int i = 0; i < codeListTenHundred.size(); i++) {
                Integer amount = codeListTenHundred.get(i); // 获取当前有效数字
                int digitValue = TextRenderer.charToInt(ch, ""); // 将字符转换为对应的数字
                if (digitValue == amount) {

                    validDigitsCount++; // 找到一个有效数字时，计数器增加
                }
            }
        }

        // 只有在有效数字的个数为3时才返回 true
        return validDigitsCount == 3;
    }

    /**
     * Uses the same count and is true when no character matches any listed digit, so an empty
     * digit list lets every code pass.
     */
    private boolean isValidNumberZero(String number, List<Integer> codeListTenHundred) {
        char[] chars = number.toCharArray();
        int validDigitsCount = 0; // 计数器，用于记录有效数字的个数
        for (char ch : chars) {
            for (int i = 0; i < codeListTenHundred.size(); i++) {
                Integer amount = codeListTenHundred.get(i); // 获取当前有效数字
                int digitValue = TextRenderer.charToInt(ch, ""); // 将字符转换为对应的数字
                if (digitValue == amount) {

                    validDigitsCount++; // 找到一个有效数字时，计数器增加
                }
            }
        }

        // 只有在有效数字的个数为0时才返回 true
        return validDigitsCount == 0;
    }

    /**
     * Uses the same count and is true at exactly 2; "122" against [2] passes, and so does "123"
     * against [1, 2].
     */
    private boolean isValidNumbertwo(String number, List<Integer> codeListTenHundred) {
        char[] chars = number.toCharArray();
        int validDigitsCount = 0; // 计数器，用于记录有效数字的个数
        for (char ch : chars) {
            for (int i = 0; i < codeListTenHundred.size(); i++) {
                Integer amount = codeListTenHundred.get(i); // 获取当前有效数字
                int digitValue = TextRenderer.charToInt(ch, ""); // 将字符转换为对应的数字
                if (digitValue == amount) {

                    validDigitsCount++; // 找到一个有效数字时，计数器增加
                }
            }
        }

        // 只有在有效数字的个数为2时才返回 true
        return validDigitsCount == 2;
    }
}
