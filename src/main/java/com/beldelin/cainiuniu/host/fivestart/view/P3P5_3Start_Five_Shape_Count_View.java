/*
 * Shows five rows of six checkboxes, indexes 0 to 5, and turns the checked boxes into a filtered
 * list of five-digit codes. Each row has its own listener, which copies a box's state into the
 * enabled flag of the matching PreferenceEntry; all() and clear() set every box and flag at once.
 * getShapeCount builds one code list per row and then intersects the five lists through
 * getIntersection. Each row keeps the codes from AppMain.loginSettings.fiveDigitCodes whose number
 * of matches against that row's code list equals a checked index. The result is returned keyed by
 * the text of shape_count_TV, and un_all_check is rewritten on every call.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

import app.model.PreferenceEntry;

import app.util.TextRenderer;

import app.main.AppMain;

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
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterPredicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class P3P5_3Start_Five_Shape_Count_View extends LinearLayout {

    /**
     * all1_tv and clear1_tv are the tap targets wired to all() and clear(). shape_count_TV's text
     * becomes the single map key in getShapeCount.
     */
    private TextView all1_tv,clear1_tv,shape_count_TV;

    /**
     * One list of PreferenceEntry per row, each filled by initData with six entries. An entry's
     * enabled flag is the only state that getKuaDuChecked and its row siblings read, so it must
     * stay in step with the matching checkbox.
     */
    List<PreferenceEntry> element_List_1 = new ArrayList<>() ;
    List<PreferenceEntry> element_List_2 = new ArrayList<>() ;
    List<PreferenceEntry> element_List_3 = new ArrayList<>() ;
    List<PreferenceEntry> element_List_4 = new ArrayList<>() ;
    List<PreferenceEntry> element_List_5 = new ArrayList<>() ;

    /**
     * Checkbox lists parallel to element_List_1..5. Box i in a row list pairs with entry i of the
     * same row, because init adds box i in the same loop pass that reads entry i.
     */
    List<CheckBox> element_List1_checkbox = new ArrayList<>() ;
    List<CheckBox> element_List2_checkbox = new ArrayList<>() ;
    List<CheckBox> element_List3_checkbox = new ArrayList<>() ;
    List<CheckBox> element_List4_checkbox = new ArrayList<>() ;
    List<CheckBox> element_List5_checkbox = new ArrayList<>() ;
    /**
     * Starts true. getShapeCount sets it to false after a non-empty result or when a checked row
     * met no code, and to true otherwise. It keeps its last value until the next call.
     */
    public boolean un_all_check = true;

    /**
     * Kept so init can build a LayoutInflater. Every constructor sets it before calling init.
     */
    private Context mContext;
    /**
     * Every constructor stores the context first and then runs init, because init reads mContext
     * to inflate the layout.
     */
    public P3P5_3Start_Five_Shape_Count_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Five_Shape_Count_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Five_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    public P3P5_3Start_Five_Shape_Count_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }


    /**
     * Row 1 listener. The other four listeners differ only in the entry list they write to.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag must hold an Integer index from 0 to 5. A null tag makes the unboxing cast
            // throw NullPointerException, and a non-Integer tag throws ClassCastException. init
            // passes the loop index to TextRenderer.bindCheckBox for each box.
            int index = (int) buttonView.getTag();

            // The listener changes only the data flag. Nothing is recomputed here; results appear
            // only on the next getShapeCount call.
            element_List_1.get(index).enabled=isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();

            element_List_2.get(index).enabled=isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();

            element_List_3.get(index).enabled=isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu4_onCheckedChangeListener = new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();

            element_List_4.get(index).enabled=isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu5_onCheckedChangeListener = new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int index = (int) buttonView.getTag();

            element_List_5.get(index).enabled=isChecked;
        }
    };

    /**
     * Checks every box in all five rows and sets every entry flag.
     */
    public void all(){

        // The loop is bounded by row 1 and indexes all ten lists with the same i, so every list
        // must be at least as long as element_List_1. initData and init make each of them six
        // long.
        for(int i=0;i<element_List_1.size();i++) {
            element_List1_checkbox.get(i).setChecked(true);

            // A CompoundButton calls its listener only when the state actually changes. Setting
            // the flag directly keeps it true even when the box was already checked and no
            // listener fired.
            element_List_1.get(i).enabled=true;

            element_List2_checkbox.get(i).setChecked(true);

            element_List_2.get(i).enabled=true;

            element_List3_checkbox.get(i).setChecked(true);

            element_List_3.get(i).enabled=true;

            element_List4_checkbox.get(i).setChecked(true);

            element_List_4.get(i).enabled=true;

            element_List5_checkbox.get(i).setChecked(true);

            element_List_5.get(i).enabled=true;
        }
    }
    /**
     * Mirror of all(). It unchecks every box and clears every flag, under the same length rule and
     * for the same reason the flag is set directly.
     */
    public void clear(){

        for(int i=0;i<element_List_1.size();i++) {
            element_List1_checkbox.get(i).setChecked(false);

            element_List_1.get(i).enabled=false;

            element_List2_checkbox.get(i).setChecked(false);

            element_List_2.get(i).enabled=false;

            element_List3_checkbox.get(i).setChecked(false);

            element_List_3.get(i).enabled=false;

            element_List4_checkbox.get(i).setChecked(false);

            element_List_4.get(i).enabled=false;

            element_List5_checkbox.get(i).setChecked(false);

            element_List_5.get(i).enabled=false;
        }
    }
    /**
     * Returns true only for a two-character string whose first character is a digit and where
     * exactly one of the two characters is '1', '4' or '7'. For example, "15" gives true, "14"
     * gives false because both match, and "25" gives false because neither does. The second
     * character is never checked to be a digit, so "1a" gives true.
     */
    public boolean containsOneOf147(String str)
    {

        // 检查字符串长度是否为2
        if (str == null || str.length() != 2)
        {
            return false; // 字符串长度不为2，返回假
        }

        // 检查第一个字符是否是数字
        if (!Character.isDigit(str.charAt(0)))
        {
            return false; // 第一个字符不是数字，返回假
        }

        char char1 = str.charAt(0); // 获取前面的数字
        char char2 = str.charAt(1); // 获取后面的数字

        // Both flags test the same set {1,4,7}. containsPrimeNumber is simply the flag for the
        // second character.
        boolean containsOneOf147 = (char1 ==  '1' || char1 ==  '4' || char1 ==  '7');
        boolean containsPrimeNumber = (char2 ==  '1' || char2 ==  '4' || char2 ==  '7');

        // The expression is an exclusive or of the two flags.
        return ((containsOneOf147 &&  !containsPrimeNumber) || ( !containsOneOf147 && containsPrimeNumber));
    }
    //第一行：按选中的个数，取出与该行号码相符个数一致的五位号码
    public List<String> getKuaDuChecked(){
        // Enabled row-1 entries are gathered in list order, so the codes are appended grouped by
        // index from 0 up. The indexes need exact counts, and a count cannot equal two numbers at
        // once, so the groups from different checked indexes never share a code. Checking 1 and 3
        // returns the codes with exactly one match followed by those with exactly three.
        ArrayList<PreferenceEntry> zhongchu1_ll = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        // Both settings lists are read again on every call, so changes made to them between calls
        // take effect. If either one is null, the loops below throw.
        List<Integer> har_codeN =AppMain.loginSettings.codeListS0;
        List<String>  fiveDigitCodesTemp = AppMain.loginSettings.fiveDigitCodes;

        // Collects the enabled entries; if none are enabled, an empty list is returned.
        for (PreferenceEntry ballEntity :element_List_1) {
            if (ballEntity.enabled) {
                zhongchu1_ll.add(ballEntity);
            }

        }
        if (zhongchu1_ll.size() != 0) {
            for (int i = 0; i < zhongchu1_ll.size(); i++) {
                List<String> codeTemp=new ArrayList<>();
                // The key string selects the required match count, from "0" to "5". A key outside
                // that range leaves codeTemp empty and adds nothing.
                if(zhongchu1_ll.get(i).key.equals("0")){
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberZero(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                } else if (zhongchu1_ll.get(i).key.equals("1")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberOne(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("2")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumbertwo(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("3")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberThree(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("4")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFour(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("5")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFive(str , har_codeN)){
                            codeTemp.add(str) ;
                        }
                    }
                }

                // Each checked index scans the whole code list once. The cost is about checked
                // indexes × codes × characters × list size.
                codeList.addAll(codeTemp);
            }
        }

        return codeList;

    }

    /**
     * Counts character-and-element pairs: each character of str is converted with
     * TextRenderer.charToInt and compared with every element of har_code. It returns true only
     * when exactly one pair matches. A value that appears twice in har_code counts twice for each
     * matching character, so with har_code [3,3], a character that converts to 3 adds 2.
     */
    private boolean isValidNumberOne(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                // The conversion does not depend on i and gives the same value on each inner pass.
                // The comparison then unboxes code, so a null element throws NullPointerException.
                int char1 = TextRenderer.charToInt(c, "");

                // The Integer is unboxed, so this is a numeric comparison and not a reference
                // comparison.
                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        // Every character is counted, so a code of any length is checked. Only the total is
        // tested, not which positions matched.
        return matchCount == 1;
    }

    /**
     * Same pair count as isValidNumberOne, but it passes only codes with no match at all. An empty
     * har_code gives 0 for every code, so key "0" then keeps the whole code list and keys 1 to 5
     * keep nothing.
     */
    private boolean isValidNumberZero(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                int char1 = TextRenderer.charToInt(c, "");

                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        // No early exit: every pair is counted even though a single match already decides the
        // result.
        return matchCount == 0;
    }

    /**
     * Same pair count, and it passes only totals of exactly 2. With har_code [1,2], a code whose
     * characters convert to 1, 1, 5, 6, 7 passes, and one converting to 1, 2, 2, 6, 7 gives 3 and
     * fails.
     */
    private boolean isValidNumbertwo(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                int char1 = TextRenderer.charToInt(c, "");

                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        // 确保恰好有两个字符匹配
        return matchCount == 2;
    }

    /**
     * Same pair count, and it passes only totals of exactly 3.
     */
    private boolean isValidNumberThree(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                int char1 = TextRenderer.charToInt(c, "");

                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        return matchCount == 3;
    }

    /**
     * Same pair count, and it passes only totals of exactly 4.
     */
    private boolean isValidNumberFour(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                int char1 = TextRenderer.charToInt(c, "");

                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        return matchCount == 4;

    }

    /**
     * Same pair count, and it passes only totals of exactly 5. With duplicates in har_code, the
     * total can exceed five for a five-character code, and such a code then passes no index at
     * all.
     */
    private boolean isValidNumberFive(String str, List<Integer> har_code) {
        char[] input = str.toCharArray();
        int matchCount = 0;

        // 遍历输入字符串的每个字符
        for (char c : input) {
            // 遍历 har_code 列表中的每一个整数
            for (int i = 0; i < har_code.size(); i++) {
                Integer code = har_code.get(i);
                int char1 = TextRenderer.charToInt(c, "");

                if (char1 == code) {
                    matchCount++;
                }
            }
        }
        return matchCount == 5;

    }

    //第二行：按选中的个数，取出与该行号码相符个数一致的五位号码
    public List<String> getKuaDuChecked1(){
        ArrayList<PreferenceEntry> zhongchu1_ll = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        List<String>  fiveDigitCodesTemp = AppMain.loginSettings.fiveDigitCodes;
        // Row 2 uses the same selection as row 1, reading element_List_2 and testing against
        // codeListT0.
        List<Integer> har_codeT=AppMain.loginSettings.codeListT0;
        for (PreferenceEntry ballEntity :element_List_2) {
            if (ballEntity.enabled) {
                zhongchu1_ll.add(ballEntity);
            }

        }
        if (zhongchu1_ll.size() != 0) {
            for (int i = 0; i < zhongchu1_ll.size(); i++) {
                List<String> codeTemp=new ArrayList<>();
                if(zhongchu1_ll.get(i).key.equals("0")){
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberZero(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                } else if (zhongchu1_ll.get(i).key.equals("1")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberOne(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("2")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumbertwo(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("3")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberThree(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("4")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFour(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("5")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFive(str , har_codeT)){
                            codeTemp.add(str) ;
                        }
                    }
                }

                codeList.addAll(codeTemp);
            }
        }

        return codeList;

    }

    //第三行：按选中的个数，取出与该行号码相符个数一致的五位号码
    public List<String> getKuaDuChecked2(){
        // Row 3 uses the same selection, reading element_List_3 and testing against codeListU0.
        ArrayList<PreferenceEntry> zhongchu1_ll = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        List<Integer> har_codeU=AppMain.loginSettings.codeListU0;
        List<String>  fiveDigitCodesTemp = AppMain.loginSettings.fiveDigitCodes;
        for (PreferenceEntry ballEntity :element_List_3) {
            if (ballEntity.enabled) {
                zhongchu1_ll.add(ballEntity);
            }

        }
        if (zhongchu1_ll.size() != 0) {
            for (int i = 0; i < zhongchu1_ll.size(); i++) {
                List<String> codeTemp=new ArrayList<>();
                if(zhongchu1_ll.get(i).key.equals("0")){
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberZero(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                } else if (zhongchu1_ll.get(i).key.equals("1")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberOne(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("2")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumbertwo(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("3")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberThree(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("4")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFour(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("5")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFive(str , har_codeU)){
                            codeTemp.add(str) ;
                        }
                    }
                }

                codeList.addAll(codeTemp);
            }
        }

        return codeList;

    }
    //第四行：按选中的个数，取出与该行号码相符个数一致的五位号码
    public List<String> getKuaDuChecked4(){
        // Row 4 uses the same selection, reading element_List_4 and testing against codeListV0.
        ArrayList<PreferenceEntry> zhongchu1_ll = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        List<Integer> har_codeV=AppMain.loginSettings.codeListV0;
        List<String>  fiveDigitCodesTemp = AppMain.loginSettings.fiveDigitCodes;
        for (PreferenceEntry ballEntity :element_List_4) {
            if (ballEntity.enabled) {
                zhongchu1_ll.add(ballEntity);
            }

        }
        if (zhongchu1_ll.size() != 0) {
            for (int i = 0; i < zhongchu1_ll.size(); i++) {
                List<String> codeTemp=new ArrayList<>();
                if(zhongchu1_ll.get(i).key.equals("0")){
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberZero(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                } else if (zhongchu1_ll.get(i).key.equals("1")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberOne(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("2")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumbertwo(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("3")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberThree(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("4")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFour(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("5")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFive(str , har_codeV)){
                            codeTemp.add(str) ;
                        }
                    }
                }

                codeList.addAll(codeTemp);
            }
        }

        return codeList;

    }
    //第五行：按选中的个数，取出与该行号码相符个数一致的五位号码
    public List<String> getKuaDuChecked5(){
        // Row 5 uses the same selection, reading element_List_5 and testing against codeListW0.
        ArrayList<PreferenceEntry> zhongchu1_ll = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        List<Integer> har_codeW=AppMain.loginSettings.codeListW0;
        List<String>  fiveDigitCodesTemp = AppMain.loginSettings.fiveDigitCodes;
        for (PreferenceEntry ballEntity :element_List_5) {
            if (ballEntity.enabled) {
                zhongchu1_ll.add(ballEntity);
            }

        }
        if (zhongchu1_ll.size() != 0) {
            for (int i = 0; i < zhongchu1_ll.size(); i++) {
                List<String> codeTemp=new ArrayList<>();
                if(zhongchu1_ll.get(i).key.equals("0")){
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberZero(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                } else if (zhongchu1_ll.get(i).key.equals("1")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberOne(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("2")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumbertwo(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("3")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberThree(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("4")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFour(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                }else if (zhongchu1_ll.get(i).key.equals("5")) {
                    for (String str: fiveDigitCodesTemp) {
                        if(isValidNumberFive(str , har_codeW)){
                            codeTemp.add(str) ;
                        }
                    }
                }

                codeList.addAll(codeTemp);
            }
        }

        return codeList;

    }

    /**
     * Returns a raw Map with at most one entry: the label text mapped to the result list. An empty
     * map comes back when nothing survives. Callers read isUn_all_check afterwards to tell the
     * kinds of empty result apart.
     */
    public Map getShapeCount(){

        Map<String, ArrayList<String>> mapList = new HashMap<>();

        // All five rows are computed before anything else, because both the empty-row check and
        // the intersection need every row's list. A row with no checked box gives an empty list.
        List<String> row1 = getKuaDuChecked();
        List<String> row2 = getKuaDuChecked1();
        List<String> row3 = getKuaDuChecked2();
        List<String> row4 = getKuaDuChecked4();
        List<String> row5 = getKuaDuChecked5();
        // A checked row that met no code leaves no code at all.
        boolean checkedButEmpty = isCheckedButEmpty(element_List_1, row1) || isCheckedButEmpty(element_List_2, row2)
                || isCheckedButEmpty(element_List_3, row3) || isCheckedButEmpty(element_List_4, row4)
                || isCheckedButEmpty(element_List_5, row5);
        // The intersection is skipped when any checked row is empty. If, for example, row 2 has
        // index 4 checked but no code has four matches, the result is empty even if the other rows
        // would intersect.
        List<String> num_list = checkedButEmpty ? new ArrayList<>() : getIntersection(row1, row2, row3, row4, row5);
        if(num_list.size()>0) {
            // The label's current text is used as the map key, so the key changes whenever that
            // text changes.
            String shapeCount =  shape_count_TV.getText()
                .toString() ;

            ArrayList<String> result_str= new ArrayList<>();
            // The codes come out in the HashSet order produced by getIntersection, not in the
            // order of the code list.
            for (String code1 : num_list) {
                // Each code is stored as an enabled PreferenceEntry keyed by the code, which is
                // what the result fragment reads.
                TextRenderer.addEntry(code1 , true , result_str);
            }
            mapList.put(shapeCount, result_str);
            // un_all_check is false when a non-empty result was produced.
            un_all_check=false;
        }else {
            // With no box checked anywhere, all five lists are empty. Whatever FilterPredicate
            // keeps, the intersection is then empty, so this branch runs. A checked row that met no
            // code leaves un_all_check false, so the empty map means no code.
            un_all_check=!checkedButEmpty;
        }

        return mapList;
    }

    /**
     * Reports the flag left by the most recent getShapeCount call. It is only meaningful after
     * that call.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

    //获取多个list的交集
    public static List<String> getIntersection(List<String>... lists) {
        // Each list is first passed through FilterPredicate(12), and only the lists it keeps take
        // part. The result holds only the elements present in every kept list.
        List<List<String>> filteredList = Arrays.stream(lists)
            .filter(new FilterPredicate(12))
            .collect(Collectors.toList());

        // If no list is kept, the result is an empty list rather than the full code set.
        if (filteredList.isEmpty()) {
            return new ArrayList<>();
        }
        // The set is seeded from the first kept list, so its duplicates collapse. If only one list
        // is kept, its distinct elements are returned.
        Set<String> intersectionSet = new HashSet<>(filteredList.get(0));
        for (int i = 1; i < filteredList.size(); i++) {
            intersectionSet.retainAll(new HashSet<>(filteredList.get(i)));
        }
        // The result is a fresh list in HashSet iteration order, so the order can differ from the
        // input order.
        return new ArrayList<>(intersectionSet);
    }
    /**
     * Builds the row views in a fixed order: initData must run before the loop, because the loop's
     * length is element_List_1.size(). The inflated layout must contain all eight ids looked up
     * below, or findViewById returns null and the next call on it throws.
     */
    public void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Clears child views only. The checkbox lists are not cleared here; boxes added to them
        // are appended after any existing ones.
        removeAllViews();//清楚之前已经添加的全部View，以避免重复添加

        initData();
        LayoutInflater mInflate = LayoutInflater.from(mContext);
        // Passing this as the root attaches the layout to this view. The returned view is
        // therefore this layout, and the lookups below search it.
        View view = mInflate.inflate(AppResources.layout.p3p5_2start_shape_count_layout, this);//直接解析并加载view

        all1_tv = view.findViewById(AppResources.id.all1_tv);
        clear1_tv = view.findViewById(AppResources.id.clear1_tv);
        shape_count_TV=view.findViewById(AppResources.id.shape_count_TV);
        LinearLayout zhongchu0_ll = view.findViewById(AppResources.id.zhongchu0_ll);

        LinearLayout zhongchu1_ll = view.findViewById(AppResources.id.zhongchu1_ll);

        LinearLayout zhongchu2_ll = view.findViewById(AppResources.id.zhongchu2_ll);

        LinearLayout big_num_ll = view.findViewById(AppResources.id.big_num_ll);

        LinearLayout qi_num_ll = view.findViewById(AppResources.id.qi_num_ll);

        // Converts 27 dp to pixels for each box's width and height. At a density of 2.0 that gives
        // 54 px. The cast truncates any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        LayoutParams ll = new LinearLayout.LayoutParams(size, size);
        // This margin is a raw pixel value and is not scaled by density, unlike the box size.
        ll.setMarginStart(7);
        // Each pass creates one box per row for index i. Rows 1 to 5 go into zhongchu0_ll,
        // zhongchu1_ll, zhongchu2_ll, big_num_ll and qi_num_ll in that order, each with its own
        // listener.
        for (int i = 0; i < element_List_1.size(); i++) {
            CheckBox checkBox = (CheckBox) mInflate.inflate(AppResources.layout.checkbox_layout_item,
                    null);
            // Index i is passed to TextRenderer.bindCheckBox, and the row listener reads an index
            // back from the tag, so the tag and the entry position must agree.
            TextRenderer.bindCheckBox(i, checkBox, i , "");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            // All boxes share the same LayoutParams object, so they get the same size and margin.
            zhongchu0_ll.addView(checkBox, ll);
            element_List1_checkbox.add(checkBox);

            checkBox = (CheckBox) mInflate.inflate(AppResources.layout.checkbox_layout_item,
                    null);
            TextRenderer.bindCheckBox(i, checkBox, i , "");
            checkBox.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            zhongchu1_ll.addView(checkBox, ll);
            element_List2_checkbox.add(checkBox);

            checkBox = (CheckBox) mInflate.inflate(AppResources.layout.checkbox_layout_item,
                    null);
            TextRenderer.bindCheckBox(i, checkBox, i , "");
            checkBox.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            zhongchu2_ll.addView(checkBox, ll);
            element_List3_checkbox.add(checkBox);

            checkBox = (CheckBox) mInflate.inflate(AppResources.layout.checkbox_layout_item,
                    null);
            TextRenderer.bindCheckBox(i, checkBox, i , "");
            checkBox.setOnCheckedChangeListener(zhongchu4_onCheckedChangeListener);
            big_num_ll.addView(checkBox, ll);
            element_List4_checkbox.add(checkBox);

            checkBox = (CheckBox) mInflate.inflate(AppResources.layout.checkbox_layout_item,
                    null);
            TextRenderer.bindCheckBox(i, checkBox, i , "");
            checkBox.setOnCheckedChangeListener(zhongchu5_onCheckedChangeListener);
            qi_num_ll.addView(checkBox, ll);
            element_List5_checkbox.add(checkBox);
        }



        // The taps go straight to all() and clear(), which update the boxes and flags together.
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
     * Null-safe: both null and an empty list give false.
     */
    public static boolean isNonEmptyList(List<?> list) {
        return lambdaIsNonEmpty(list);
    }

    /**
     * True only when result is null or empty and at least one entry in the row is enabled. A row
     * with nothing checked and an empty result gives false, so an unused row does not block the
     * others.
     */
    private static boolean isCheckedButEmpty(List<PreferenceEntry> entries, List<String> result) {
        if (isNonEmptyList(result)) {
            return false;
        }
        // Returns on the first enabled entry, so the position of the checked box does not matter.
        for (PreferenceEntry entry : entries) {
            if (entry.enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds each row as six entries, indexes 0 to 5, all unchecked. The lists are cleared
     * first, so running it again does not add duplicate entries.
     */
    public void initData() {
        element_List_1.clear();

        element_List_2.clear();

        element_List_3.clear();

        element_List_4.clear();

        element_List_5.clear();
        for (int i = 0; i < 6; i++) {
            // The key of entry i comes from TextRenderer.concat with i, and the row methods
            // compare that key with "0" to "5" to pick the match count.
            element_List_1.add(new PreferenceEntry(TextRenderer.concat("" , i), false));
            element_List_2.add(new PreferenceEntry(TextRenderer.concat("" , i), false));
            element_List_3.add(new PreferenceEntry(TextRenderer.concat("" , i), false));
            element_List_4.add(new PreferenceEntry(TextRenderer.concat("" , i), false));
            element_List_5.add(new PreferenceEntry(TextRenderer.concat("" , i), false));
        }
    }

    /**
     * Checks for null before isEmpty, so a null list returns false instead of throwing.
     */
    private static boolean lambdaIsNonEmpty(List<?> list) {
        return (list != null) && !list.isEmpty();
    }
}
