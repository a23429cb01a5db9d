/*
 * Builds a panel of five rows of five checkboxes and turns the ticked boxes into a set of
 * four-digit codes. Each row is paired with one digit list from AppMain.loginSettings. Ticking the
 * box with key k in a row selects the codes from fourDigitCodes that have exactly k character
 * matches against that row's list. getShapeCount intersects the code lists of the rows that
 * produced codes and returns them keyed by the text of shape_count_TV. The checkbox listeners,
 * all() and clear() keep the enabled flags of the PreferenceEntry lists in step with the boxes,
 * and getShapeCount reads only those flags.
 */
package com.beldelin.cainiuniu.host.fourstart.view;

import app.main.AppMain;
import app.model.PreferenceEntry;
import app.util.TextRenderer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class P3P5_3Start_Four_Shape_Count_View extends LinearLayout {
    /**
     * Taken from the inflated layout in init(); the current text of shape_count_TV becomes the
     * single key of the map getShapeCount returns.
     */
    private TextView all1_tv, clear1_tv,shape_count_TV;
    private Context mContext;

    /**
     * One list per row, each filled by initData with five disabled entries. The entry at index i
     * belongs to the i-th checkbox of the same row, and its enabled flag is what getKuaDuChecked
     * and its siblings read.
     */
    List<PreferenceEntry> element_List_1 = new ArrayList<>();
    List<PreferenceEntry> element_List_2 = new ArrayList<>();
    List<PreferenceEntry> element_List_3 = new ArrayList<>();
    List<PreferenceEntry> element_List_4 = new ArrayList<>();
    List<PreferenceEntry> element_List_5 = new ArrayList<>();

    /**
     * Checkboxes in the same order as the matching element_List_N; all() and clear() reach a box
     * and its entry by the same index, so each pair of lists must keep the same length.
     */
    List<CheckBox> element_List1_checkbox = new ArrayList<>();
    List<CheckBox> element_List2_checkbox = new ArrayList<>();
    List<CheckBox> element_List3_checkbox = new ArrayList<>();
    List<CheckBox> element_List4_checkbox = new ArrayList<>();
    List<CheckBox> element_List5_checkbox = new ArrayList<>();

    /**
     * This stays true until getShapeCount finds a non-empty intersection. getShapeCount sets it
     * back to true whenever the intersection is empty, unless a checked group met no code.
     */
    public boolean un_all_check = true;

    /**
     * Every constructor ends in init(), so the rows, boxes and listeners exist as soon as the
     * panel is created.
     */
    public P3P5_3Start_Four_Shape_Count_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Shape_Count_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public P3P5_3Start_Four_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }


    /**
     * Shared by every box in row 1. The tag is cast to an Integer index into element_List_1, so a
     * box whose tag is null or not an Integer throws here. The next four listeners do the same for
     * rows 2 to 5.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            element_List_1.get(position).enabled = isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            element_List_2.get(position).enabled = isChecked;
        }
    };


    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            element_List_3.get(position).enabled = isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu4_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            element_List_4.get(position).enabled = isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu5_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (int) buttonView.getTag();
            element_List_5.get(position).enabled = isChecked;
        }
    };

    /**
     * Public wrapper so getIntersection can use it as a method reference; null and empty lists
     * both count as empty.
     */
    public static boolean isNonEmpty(List<?> array) {
        return isNonEmptyList(array);
    }

    /**
     * Only the non-empty lists take part. If none are accepted, the result
     * is empty. Otherwise the result is the codes found in every accepted list, with duplicates
     * removed and no order kept.
     */
    public static List<String> getIntersection(List<String> ... datalist){
        List<List<String>> collect1 = Arrays.stream(datalist).filter(P3P5_3Start_Four_Shape_Count_View::isNonEmpty).collect(Collectors.toList());
        if (collect1.isEmpty()){
            return new ArrayList<>();
        }
        // Seeds the set from the first accepted list and narrows it with retainAll. For example,
        // [1234, 5678, 1234] and [1234, 9999] leave {1234}. A single accepted list comes back with
        // its duplicates removed.
        Set<String> result = new HashSet<>(collect1.get(0));
        for (int i = 1; i < collect1.size(); i++) {
            Set<String> set = new HashSet<>(collect1.get(i));
            result.retainAll(set);
        }
        return new ArrayList<>(result);
    }

    /**
     * Adds one to the count for every pair of a code character and a list entry where the
     * character's value from TextRenderer.charToInt equals the entry, and accepts the code only
     * when that count is exactly 4. A repeated digit in the code counts once per occurrence, and a
     * repeated list entry counts once per copy: for list [1, 3], 1231 gives 3; for list [1, 1],
     * 1000 gives 2. The length of the code is not checked.
     */
    private boolean isValidNumberFour(String fourDigit, List<Integer> excludeNumbers) {
        char[] charArray = fourDigit.toCharArray();
        int cont  = 0;
        for (char c : charArray) {
            for (int i = 0; i < excludeNumbers.size(); i++) {
                Integer excludeNumber = excludeNumbers.get(i);
                int intValue = TextRenderer.charToInt(c, "");;
                if (intValue == excludeNumber){
                    cont = cont + 1;
                }
            }
        }
        return cont == 4;
    }

    /**
     * Same count as isValidNumberFour, but it accepts exactly one match: for list [5], 5123 passes
     * and 5523 does not.
     */
    private boolean isValidNumberOne(String fourDigit, List<Integer> excludeNumbers) {
        char[] charArray = fourDigit.toCharArray();
        int cont  = 0;
        for (char c : charArray) {
            for (int i = 0; i < excludeNumbers.size(); i++) {
                Integer excludeNumber = excludeNumbers.get(i);
                int intValue = TextRenderer.charToInt(c, "");;
                if (intValue == excludeNumber){
                    cont = cont + 1;
                }
            }
        }
        return cont == 1;
    }
    /**
     * Accepts exactly three matches; for list [2, 4], 2420 passes because 2, 4 and 2 match and 0
     * does not.
     */
    private boolean isValidNumberThree(String fourDigit, List<Integer> excludeNumbers) {
        char[] charArray = fourDigit.toCharArray();
        int cont  = 0;
        for (char c : charArray) {
            for (int i = 0; i < excludeNumbers.size(); i++) {
                Integer excludeNumber = excludeNumbers.get(i);
                int intValue = TextRenderer.charToInt(c, "");;
                if (intValue == excludeNumber){
                    cont = cont + 1;
                }
            }
        }
        return cont == 3;
    }
    /**
     * Accepts a code with no matching character at all. An empty list makes every code pass, since
     * the count stays 0, while the other four checks reject every code.
     */
    private boolean isValidNumberZero(String fourDigit, List<Integer> excludeNumbers) {
        char[] charArray = fourDigit.toCharArray();
        int cont  = 0;
        for (char c : charArray) {
            for (int i = 0; i < excludeNumbers.size(); i++) {
                Integer excludeNumber = excludeNumbers.get(i);
                int intValue = TextRenderer.charToInt(c, "");;
                if (intValue == excludeNumber){
                    cont = cont + 1;
                }
            }
        }
        return cont == 0;
    }

    /**
     * Accepts exactly two matches; for list [0, 9], 9012 passes and 9009, with four matches, does
     * not.
     */
    private boolean isValidNumbertwo(String fourDigit, List<Integer> excludeNumbers) {
        char[] charArray = fourDigit.toCharArray();
        int cont  = 0;
        for (char c : charArray) {
            for (int i = 0; i < excludeNumbers.size(); i++) {
                Integer excludeNumber = excludeNumbers.get(i);
                int intValue = TextRenderer.charToInt(c, "");;
                if (intValue == excludeNumber){
                    cont = cont + 1;
                }
            }
        }
        return cont == 2;
    }

    /**
     * Treats null the same as an empty list, so results can be passed in without a separate null
     * check.
     */
    private static boolean isNonEmptyList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Detects a row whose ticked keys selected no codes: true only when result is null or empty
     * and at least one entry of the row is enabled. A row with nothing ticked also yields an empty
     * result but returns false, which lets getShapeCount tell an unused row from one that rules
     * out every code.
     */
    private static boolean isCheckedButEmpty(List<PreferenceEntry> entries, List<String> result) {
        if (isNonEmptyList(result)) {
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
     * 全选
     */
    public void all(){
        // Walks by the size of element_List_1 and uses the same index in all ten lists, which
        // relies on initData and init giving every row the same five entries and boxes.
        for (int i = 0; i < element_List_1.size(); i++) {
            element_List1_checkbox.get(i).setChecked(true);
            // Setting enabled directly keeps the entry correct even when the box was already
            // ticked, because setChecked then changes nothing and the listener does not fire.
            element_List_1.get(i).enabled = true;

            element_List2_checkbox.get(i).setChecked(true);
            element_List_2.get(i).enabled = true;

            element_List3_checkbox.get(i).setChecked(true);
            element_List_3.get(i).enabled = true;

            element_List4_checkbox.get(i).setChecked(true);
            element_List_4.get(i).enabled = true;

            element_List5_checkbox.get(i).setChecked(true);
            element_List_5.get(i).enabled = true;
        }
    }

    /**
     * 清空
     */
    public void clear(){
        // Mirror of all(). Afterwards each getKuaDuChecked variant returns an empty list, and
        // getShapeCount returns an empty map with un_all_check true.
        for (int i = 0; i < element_List_1.size(); i++) {
            element_List1_checkbox.get(i).setChecked(false);
            element_List_1.get(i).enabled = false;

            element_List2_checkbox.get(i).setChecked(false);
            element_List_2.get(i).enabled = false;

            element_List3_checkbox.get(i).setChecked(false);
            element_List_3.get(i).enabled = false;

            element_List4_checkbox.get(i).setChecked(false);
            element_List_4.get(i).enabled = false;

            element_List5_checkbox.get(i).setChecked(false);
            element_List_5.get(i).enabled = false;
        }
    }


    /**
     * True only for a two-character string whose first character is a digit and in which exactly
     * one of the two characters is 1, 4 or 7. For example, 15 and 71 pass, 14 and 55 fail, and
     * null, three-character input or a non-digit first character return false. The second
     * character need not be a digit, so 1a passes.
     */
    public boolean containsOneOf147(String input) {
        if (input != null && input.length() == 2 && Character.isDigit(input.charAt(0))) {
            char a = input.charAt(0);
            char b = input.charAt(1);

            boolean isAOneOf147 = a == '1' || a == '4' || a == '7';
            boolean isBOneOf147 = b == '1' || b == '4' || b == '7';

            return (isAOneOf147 && !isBOneOf147) || (!isAOneOf147 && isBOneOf147);
        } else {
            return false;
        }
    }

    /**
     * 获取形态组合列表
     */
    public List<String> getKuaDuChecked() {
        List<PreferenceEntry> element_List_1_checked = new ArrayList<>();
        List<String> element_List_1_checked_result = new ArrayList<>();
        // Row 1 filters the shared fourDigitCodes against AppMain.loginSettings.codeListS0. The
        // sibling methods differ only in the row they read and the digit list they use:
        // codeListT0, U0, V0 and W0 for rows 2 to 5.
        List<String> codeListS0 = AppMain.loginSettings.fourDigitCodes;
        List<Integer> codeListS = AppMain.loginSettings.codeListS0;
        for (PreferenceEntry preferenceEntry : element_List_1) {
            if (preferenceEntry.enabled){
                element_List_1_checked.add(preferenceEntry);
            }
        }


        // Each ticked key picks the codes whose match count equals that key, and the picks are
        // appended in the order of the ticked entries; keys outside 0 to 4 add nothing. With
        // codeListS0 = [3] and key 2 ticked, 3356 is picked and 1234 is not. A code has only one
        // match count, so duplicates come only from duplicates in fourDigitCodes.
        if (element_List_1_checked.size() != 0){
            for (int i = 0; i < element_List_1_checked.size(); i++) {
                List<String> stat_number_list = new ArrayList<>();
                if (element_List_1_checked.get(i).key.equals("0")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberZero(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                } else if (element_List_1_checked.get(i).key.equals("1")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberOne(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("2")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumbertwo(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("3")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberThree(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("4")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberFour(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }
                element_List_1_checked_result.addAll(stat_number_list);
            }
        }
        // An empty list means either nothing was ticked in this row or the ticked keys matched no
        // code; isCheckedButEmpty tells these two cases apart.
        return element_List_1_checked_result;
    }




    /**
     * 获取形态组合列表
     */
    public List<String> getKuaDuChecked1() {
        List<PreferenceEntry> element_List_1_checked = new ArrayList<>();
        List<String> element_List_1_checked_result = new ArrayList<>();
        List<String> codeListS0 = AppMain.loginSettings.fourDigitCodes;
        // Row 2's digit list. Apart from this list and element_List_2, the body works as in
        // getKuaDuChecked.
        List<Integer> codeListS = AppMain.loginSettings.codeListT0;

        for (PreferenceEntry preferenceEntry : element_List_2) {
            if (preferenceEntry.enabled){
                element_List_1_checked.add(preferenceEntry);
            }
        }


        if (element_List_1_checked.size() != 0){
            for (int i = 0; i < element_List_1_checked.size(); i++) {
                List<String> stat_number_list = new ArrayList<>();
                if (element_List_1_checked.get(i).key.equals("0")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberZero(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                } else if (element_List_1_checked.get(i).key.equals("1")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberOne(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("2")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumbertwo(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("3")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberThree(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("4")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberFour(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }
                element_List_1_checked_result.addAll(stat_number_list);
            }
        }
        return element_List_1_checked_result;
    }



    /**
     * 获取形态组合列表
     */
    public List<String> getKuaDuChecked2() {
        List<PreferenceEntry> element_List_1_checked = new ArrayList<>();
        List<String> element_List_1_checked_result = new ArrayList<>();
        List<String> codeListS0 = AppMain.loginSettings.fourDigitCodes;
        // Row 3 uses codeListU0 with element_List_3, and otherwise follows the same steps.
        List<Integer> codeListS = AppMain.loginSettings.codeListU0;

        for (PreferenceEntry preferenceEntry : element_List_3) {
            if (preferenceEntry.enabled){
                element_List_1_checked.add(preferenceEntry);
            }
        }


        if (element_List_1_checked.size() != 0){
            for (int i = 0; i < element_List_1_checked.size(); i++) {
                List<String> stat_number_list = new ArrayList<>();
                if (element_List_1_checked.get(i).key.equals("0")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberZero(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                } else if (element_List_1_checked.get(i).key.equals("1")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberOne(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("2")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumbertwo(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("3")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberThree(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("4")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberFour(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }
                element_List_1_checked_result.addAll(stat_number_list);
            }
        }
        return element_List_1_checked_result;
    }

    /**
     * 获取形态组合列表
     */
    public List<String> getKuaDuChecked4() {
        List<PreferenceEntry> element_List_1_checked = new ArrayList<>();
        List<String> element_List_1_checked_result = new ArrayList<>();
        List<String> codeListS0 = AppMain.loginSettings.fourDigitCodes;
        // Row 4 uses codeListV0 with element_List_4.
        List<Integer> codeListS = AppMain.loginSettings.codeListV0;

        for (PreferenceEntry preferenceEntry : element_List_4) {
            if (preferenceEntry.enabled){
                element_List_1_checked.add(preferenceEntry);
            }
        }


        if (element_List_1_checked.size() != 0){
            for (int i = 0; i < element_List_1_checked.size(); i++) {
                List<String> stat_number_list = new ArrayList<>();
                if (element_List_1_checked.get(i).key.equals("0")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberZero(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                } else if (element_List_1_checked.get(i).key.equals("1")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberOne(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("2")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumbertwo(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("3")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberThree(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("4")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberFour(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }
                element_List_1_checked_result.addAll(stat_number_list);
            }
        }
        return element_List_1_checked_result;
    }

    /**
     * 获取形态组合列表
     */
    public List<String> getKuaDuChecked5() {
        List<PreferenceEntry> element_List_1_checked = new ArrayList<>();
        List<String> element_List_1_checked_result = new ArrayList<>();
        List<String> codeListS0 = AppMain.loginSettings.fourDigitCodes;
        // Row 5 uses codeListW0 with element_List_5.
        List<Integer> codeListS = AppMain.loginSettings.codeListW0;

        for (PreferenceEntry preferenceEntry : element_List_5) {
            if (preferenceEntry.enabled){
                element_List_1_checked.add(preferenceEntry);
            }
        }


        if (element_List_1_checked.size() != 0){
            for (int i = 0; i < element_List_1_checked.size(); i++) {
                List<String> stat_number_list = new ArrayList<>();
                if (element_List_1_checked.get(i).key.equals("0")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberZero(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                } else if (element_List_1_checked.get(i).key.equals("1")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberOne(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("2")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumbertwo(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("3")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberThree(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }else if (element_List_1_checked.get(i).key.equals("4")){
                    for (String codeS0 : codeListS0) {
                        if (isValidNumberFour(codeS0, codeListS)) {
                            stat_number_list.add(codeS0);
                        }
                    }
                }
                element_List_1_checked_result.addAll(stat_number_list);
            }
        }
        return element_List_1_checked_result;
    }

    /**
     * 获取形态组合统计注数
     */
    public Map getShapeCount() {
        Map mapx = new HashMap();
        // All five rows are evaluated in full on every call, and each one scans all of
        // fourDigitCodes once per ticked key.
        List<String> key_value = getKuaDuChecked();
        List<String> key_value1 = getKuaDuChecked1();
        List<String> key_value2 = getKuaDuChecked2();
        List<String> key_value4 = getKuaDuChecked4();
        List<String> key_value5 = getKuaDuChecked5();
        // Only codes that pass every checked group survive.
        boolean checkedButEmpty = isCheckedButEmpty(element_List_1, key_value) || isCheckedButEmpty(element_List_2, key_value1)
                || isCheckedButEmpty(element_List_3, key_value2) || isCheckedButEmpty(element_List_4, key_value4)
                || isCheckedButEmpty(element_List_5, key_value5);
        // Unticked rows return empty lists, and getIntersection skips empty lists, so they place
        // no limit. For example, key 2 ticked in row 1 and key 0 in row 3 give the codes with
        // exactly two matches against codeListS0 and none against codeListU0. If a ticked row came
        // back empty, skipping it would let through codes that row rules out, so the intersection
        // is replaced by an empty list.
        List<String> list_k = checkedButEmpty ? new ArrayList<>() : getIntersection(key_value, key_value1, key_value2, key_value4, key_value5);
        if (list_k.size() > 0){
            // The text shown in shape_count_TV at call time becomes the map's only key, so the map
            // holds at most one entry.
            String count = shape_count_TV.getText().toString();
            // Raw list filled by one TextRenderer.addEntry call per surviving code, in the order
            // getIntersection's HashSet produced.
            ArrayList Strings = new ArrayList();
            for (String key : list_k) {
                TextRenderer.addEntry(key, true, Strings);
            }
            mapx.put(count, Strings);
            un_all_check = false;
        } else {
            // An empty intersection returns an empty map and marks the panel as having no usable
            // selection, unless a checked group met no code, which leaves no code at all.
            un_all_check = !checkedButEmpty;
        }
        // With an empty map, un_all_check is true when nothing was ticked, or when every ticked
        // row found codes but no code is shared. It is false when some ticked row found none. For
        // example, rows giving {1234} and {5678} leave it true.
        return mapx;
    }


    /** 初始化视图 */
    public void init(){
        // removeAllViews drops any earlier children before the layout is inflated again into this
        // vertical panel.
        setOrientation(VERTICAL);
        removeAllViews();
        // initData must fill the entry lists first, because element_List_1.size() below sets how
        // many boxes each row gets.
        initData();
        // Passing this as the root attaches the layout's contents to the panel, so the returned
        // view is the panel itself and findViewById searches within it.
        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_shape_count_layout,this);
        all1_tv = view.findViewById(AppResources.id.all1_tv);
        clear1_tv = view.findViewById(AppResources.id.clear1_tv);
        shape_count_TV = view.findViewById(AppResources.id.shape_count_TV);
        // The five row containers in order: zhongchu0_ll holds row 1 (element_List_1),
        // zhongchu1_ll row 2, zhongchu2_ll row 3, big_num_ll row 4 and qi_num_ll row 5, matching
        // the listeners attached below.
        LinearLayout zhongchu0_ll = view.findViewById(AppResources.id.zhongchu0_ll);
        LinearLayout zhongchu1_ll = view.findViewById(AppResources.id.zhongchu1_ll);
        LinearLayout zhongchu2_ll = view.findViewById(AppResources.id.zhongchu2_ll);
        LinearLayout big_num_ll = view.findViewById(AppResources.id.big_num_ll);
        LinearLayout qi_num_ll = view.findViewById(AppResources.id.qi_num_ll);

        // 27 dp converted to pixels for the current screen, e.g. 81 px at density 3.0, used as
        // both the width and the height of every box.
        int widthDp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LayoutParams layoutParams = new LayoutParams(widthDp15, widthDp15);
        // setMarginStart takes pixels, so this gap stays 7 px on every screen; all 25 boxes share
        // this one LayoutParams object.
        layoutParams.setMarginStart(7);

        for (int i = 0; i < element_List_1.size(); i++) {
            // Each box is inflated without a parent and then added with the shared params.
            // bindCheckBox is given index i, and the row's listener needs the box's tag to hold
            // that same index.
            CheckBox element_checkbox_post_1 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, element_checkbox_post_1, i, "");
            element_checkbox_post_1.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            zhongchu0_ll.addView(element_checkbox_post_1, layoutParams);
            element_List1_checkbox.add(element_checkbox_post_1);


            CheckBox element_checkbox_post_2 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, element_checkbox_post_2, i, "");
            element_checkbox_post_2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            zhongchu1_ll.addView(element_checkbox_post_2, layoutParams);
            element_List2_checkbox.add(element_checkbox_post_2);


            CheckBox element_checkbox_post_3 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, element_checkbox_post_3, i, "");
            element_checkbox_post_3.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            zhongchu2_ll.addView(element_checkbox_post_3, layoutParams);
            element_List3_checkbox.add(element_checkbox_post_3);

            CheckBox element_checkbox_post_4 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, element_checkbox_post_4, i, "");
            element_checkbox_post_4.setOnCheckedChangeListener(zhongchu4_onCheckedChangeListener);
            big_num_ll.addView(element_checkbox_post_4, layoutParams);
            element_List4_checkbox.add(element_checkbox_post_4);

            CheckBox element_checkbox_post_5 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, element_checkbox_post_5, i, "");
            element_checkbox_post_5.setOnCheckedChangeListener(zhongchu5_onCheckedChangeListener);
            qi_num_ll.addView(element_checkbox_post_5, layoutParams);
            element_List5_checkbox.add(element_checkbox_post_5);

        }


        // The two text views act as buttons that tick or clear all 25 boxes at once.
        all1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                all();
            }
        });

        clear1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });

    }

    /**
     * Rebuilds every row as five disabled entries whose keys come from TextRenderer.concat with
     * the indices 0 to 4. getKuaDuChecked and its siblings compare keys against the strings 0 to
     * 4, and a key that matches none of them selects no code.
     */
    public void initData(){
        element_List_1.clear();
        element_List_2.clear();
        element_List_3.clear();
        element_List_4.clear();
        element_List_5.clear();

        for (int i = 0; i < 5; i++) {
            element_List_1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_2.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_3.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_4.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_5.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }
    }

    /**
     * Meaningful only after getShapeCount has run; before that it keeps its initial value, true.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }
}
