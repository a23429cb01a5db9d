/*
 * Narrows the four-digit codes in AppMain.loginSettings.fourDigitCodes using filter selections
 * stored in AppMain.loginSettings.codeMapZ under category keys such as "跨度", "和尾" or "特殊号", then
 * shows the surviving codes and their count. Several category getters test each code against their
 * selection and return the matches. When that category's p3p5Four* flag is false, they return the
 * codes that matched nothing instead. Other getters pass the selected keys through unchanged. On
 * message 1, HandlerReciverMessage gathers the non-empty lists and hands them, with two numeric
 * settings, to Util.getCalData, or shows every code when isAllReady holds. Results go to the
 * result web view and count label and are persisted through AppMain.p3p5_2Start_Settings, which
 * the save, restore and button handlers also read and write.
 */
package com.beldelin.cainiuniu.host.fourstart.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.ClipboardHelper;
import app.main.AppMain;
import app.model.PreferenceEntry;
import app.util.NumberConverter;
import app.util.TextRenderer;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.util.Util;
import com.beldelin.parent.base.BaseFragment;
import com.beldelin.parent.view.Kun_WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Beyond its view references, the fragment keeps no filter state of its own. Every getter reads
 * AppMain.loginSettings at call time, so changing codeMapZ or fourDigitCodes between calls changes
 * the result. initData must run before anything touches result_Et or count_Tv, because those
 * fields stay null until it assigns them.
 */
public class FilterResultP3P53FourStartFragment extends BaseFragment{



    public static final String TAG = "FilterResultP3P53FourStartFragment";

    /**
     * count_Tv holds the number of shown codes with the "注" suffix; big_bottom_Tv is set once in
     * initData from the size of the full code list.
     */
    private TextView big_bottom_Tv,count_Tv;
    private Kun_WebView result_Et;//显示结果的文本框

    // 求各非空列表的交集
    public static List<String> getIntersection(List<String>... lists) {
        // 过滤出所有非空列表
        List<List<String>> nonEmptyLists = Arrays.stream(lists)
                .filter(list -> list != null && !list.isEmpty())  // 过滤空指针和空列表
                .collect(Collectors.toList());

        // 如果所有列表都是空的或者没有非空列表
        if (nonEmptyLists.isEmpty()) {
            // Null and empty arguments are dropped before intersecting, so a filter that produced
            // nothing does not empty the result; only when every argument is null or empty is the
            // returned list empty.
            return new ArrayList<>();  // 返回一个空的列表
        }

        // 使用第一个非空列表创建一个 HashSet
        Set<String> intersection = new HashSet<>(nonEmptyLists.get(0));

        // 遍历其余的非空列表，计算交集
        for (int i = 1; i < nonEmptyLists.size(); i++) {
            // Example: with ["0123","4567"], null and ["4567","8888"], the null list is skipped
            // and the result is ["4567"]. Duplicates collapse through the HashSet, and the
            // returned order follows HashSet iteration rather than input order.
            Set<String> currentSet = new HashSet<>(nonEmptyLists.get(i));
            intersection.retainAll(currentSet);  // 计算交集
        }

        // 返回交集结果
        return new ArrayList<>(intersection);
    }

    // 按数值排序
    public static void sortNumericStrings(List<String> list) {
        // Sorts in place by integer value, so "0099" comes before "0100" and the leading zeros
        // stay in the strings; a non-numeric entry makes parseInt throw NumberFormatException.
        list.sort(Comparator.comparing((String number) -> Integer.parseInt(number)));
    }

    /**
     * confirm_button copies the shown text, back_button replaces the shown codes with those found
     * in only one of the backup and the shown list, and reset_button regroups the shown codes
     * through Util.group_Choise; initData attaches all three listeners.
     */
    private Button confirm_button,back_button,reset_button;

    /**
     * 上山：判断数字串是否由四个数字组成，并且按照顺序递增排列。
     * @param num 用户输入的四位数字字符串
     * @return 如果是四个数字组成的递增数字串则返回true，否则返回false
     */
    public static boolean isAscendingPattern(String num) {
        // Returns false rather than throwing for null or a wrong length. Characters are not
        // checked to be digits, but comparing chars still orders digit characters correctly,
        // because '0' to '9' are consecutive code points.
        if (num == null || num.length() != 4) {
            return false;
        }
        for (int i = 0; i < num.length() - 1; i++) {
            char current = num.charAt(i);
            char next = num.charAt(i + 1);
            // Only a strict drop fails, so equal neighbours pass: "1134" and "1111" both return
            // true, and "1111" also passes isDownAscendingPattern.
            if (current > next) {
                return false; // 当前数字大于下一个数字
            }
        }
        return true; // 所有数字都是递增排列
    }

    /**
     * 下山：判断数字串是否由四个数字组成，并且按照顺序递减排列。
     * @param num 用户输入的四位数字字符串
     * @return 如果是四个数字组成的递减数字串则返回true，否则返回false
     */
    public static boolean isDownAscendingPattern(String num) {
        if (num == null || num.length() != 4) {
            return false;
        }
        for (int i = 0; i < num.length() - 1; i++) {
            char current = num.charAt(i);
            char next = num.charAt(i + 1);
            // Mirror of the ascending test, where only a strict rise fails: "9876" and "5531"
            // pass, while "5351" fails at the pair 3 then 5.
            if (current < next) {
                return false; // 当前数字小于下一个数字
            }
        }
        return true; // 所有数字都是递减排列
    }

    /**
     * Scans the selected entries in order and stops at the first key for which
     * Util.containsTwoDigitCharsArray reports true; an empty selection returns false.
     */
    private boolean isValidTwoCodeNumber(String num, List<PreferenceEntry> numbers) {
        boolean status = false;
        for (int i = 0; i < numbers.size(); i++) {
            if (Util.containsTwoDigitCharsArray(num, numbers.get(i).key)) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * Each selected key is parsed as an int, so a non-numeric key throws NumberFormatException.
     * Example: "1357" yields differences [2,2,2,4,4,6], so a selection containing "6" or "4"
     * returns true, and one holding only "5" returns false.
     */
    private boolean isTwoCodeKua(int[] number, List<PreferenceEntry> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            int number1 = Integer.parseInt(numbers.get(i).key);
            for(int k=0;k<number.length;k++){
                if(number[k] == number1){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Unlike the other four-digit checks here, bad input throws IllegalArgumentException instead
     * of returning false.
     */
    public static boolean isNonContinuous(String number) {
        if (number == null || number.length() != 4) {
            throw new IllegalArgumentException("输入必须是4位数字字符串");
        }

        for (int i = 0; i < 4; i++) {
            char current = number.charAt(i);
            // The index wraps with % 4, so the pairs checked are positions 0-1, 1-2, 2-3 and 3-0.
            // Example: "1357" checks 1-3, 3-5, 5-7 and 7-1 and returns true, while "1350" fails on
            // the wrapped pair 0 and 1.
            char next = number.charAt((i + 1) % 4);

            // 判断相邻数字是否连续
            if (isConsecutive(Character.getNumericValue(current), Character.getNumericValue(next))) {
                return false; // 如果相邻数字连续，返回 false
            }
        }
        return true; // 如果所有相邻数字都不连续，返回 true
    }

    // 判断两个数字是否连续，0 和 9 也视为连续
    private static boolean isConsecutive(int a, int b) {
        // Example: (3,4) and (9,0) return true, while (2,4) and (0,8) return false.
        if (Math.abs(a - b) == 1) {
            return true;
        }
        // 特殊处理0和9的连续性
        if ((a == 0 && b == 1) || (a == 1 && b == 0) || (a == 0 && b == 9) || (a == 9 && b == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the "定位" keys themselves rather than codes matched against fourDigitCodes. A missing
     * selection gives an empty list, which HandlerReciverMessage then leaves out of the filter
     * set. The "复试", "胆组" and "形态个数" getters below follow the same shape.
     */
    public  List<String> getPosition(){
        List<String> resultList2 = new ArrayList<>();

            List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("定位");
            if(resultList == null){
                return resultList2;
            }
            for (int i = 0; i < resultList.size(); i++) {
                resultList2.add(resultList.get(i).key);
            }
            return resultList2;

    }

    public  List<String> getReTestTotal(){
        List<String> resultList2 = new ArrayList<>();

        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("复试");
        if(resultList == null){
            return resultList2;
        }
        for (int i = 0; i < resultList.size(); i++) {
            resultList2.add(resultList.get(i).key);
        }
        return resultList2;

    }
    /**
     * Keeps codes whose digit sum, from 0 to 36, appears among the "和值" keys. Only the first four
     * characters of each code are read, and a shorter code throws StringIndexOutOfBoundsException.
     */
    public  List<String> getTotal_Value(){
        List<String> resultList2 = new ArrayList<>();
        List<String> resultShapeList = new ArrayList<>();

        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("和值");
        if(resultList == null){
            return resultList2;
        }else{
            for (int i = 0; i < resultList.size(); i++) {
                resultShapeList.add(resultList.get(i).key);
            }
            for (int j = 0; j < oneP3List.size(); j++) {
                String number = oneP3List.get(j);
                // Example: "3908" gives 3+9+0+8 = 20 and is kept when "20" is selected. The match
                // is on the decimal string, so a key written as "05" would not match a sum of 5.
                int number_int = (number.charAt(0) - '0') + (number.charAt(1) - '0') + (number.charAt(2) - '0') + (number.charAt(3) - '0');

                if(resultShapeList.contains(number_int +"")){
                    resultList2.add(number);
                }
            }

            // With the flag off, the selection is inverted. The full list and the matches are
            // concatenated and grouped by the code itself, and only codes counted once survive. A
            // matched code is counted twice and dropped, while an unmatched one is counted once
            // and kept, so for a duplicate-free fourDigitCodes this yields the codes whose sum is
            // not selected. The other category getters repeat this step with their own key and
            // filter pairs.
            if(!AppMain.loginSettings.p3p5FourTotalValue){
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::totalValueKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isTotalValueOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
            return resultList2;
        }
    }
    public  List<String> getDan_Group_Value(){
        List<String> resultList2 = new ArrayList<>();

        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("胆组");
        if(resultList == null){
            return resultList2;
        }else{
            for (int i = 0; i < resultList.size(); i++) {
                resultList2.add(resultList.get(i).key);
            }
            return resultList2;
        }
    }
    public  List<String> getShape_Count_Value(){
        List<String> resultList2 = new ArrayList<>();

        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("形态个数");
        if(resultList == null){
            return resultList2;
        }else{
            for (int i = 0; i < resultList.size(); i++) {
                resultList2.add(resultList.get(i).key);
            }
            return resultList2;
        }
    }
    /**
     * A code is added once for every shape entry it satisfies, so with the flag on the result can
     * hold the same code several times.
     */
    public  List<String> getShapeTotal(){
        List<String> resultList2 = new ArrayList<>();
        boolean result = false;
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("形态");
        if(resultList == null){
            return resultList2;
        }else{
            for (int j = 0; j < oneP3List.size(); j++) {
                String number = oneP3List.get(j);
                for (int i = 0; i < resultList.size(); i++) {
                    result = isShapeTotal(number, resultList.get(i));
                    if(result){
                        resultList2.add(number);
                    }
                }
            }

            if(!AppMain.loginSettings.p3p5FourCodeShape){
                // A code matched by k shape entries is counted k+1 times here, so it is dropped
                // whatever k is; only codes matching no entry remain.
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::shapeTotalKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isShapeTotalOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
            return resultList2;
        }
    }

    // 四位数字是否都在该形态的数字集合中
    public boolean isShapeTotal(String number, PreferenceEntry entry) {
        char c1 = number.charAt(0);
        char c2 = number.charAt(1);
        char c3 = number.charAt(2);
        char c4 = number.charAt(3);
        int n1 = c1 - '0';
        int n2 = c2 - '0';
        int n3 = c3 - '0';
        int n4 = c4 - '0';
        boolean found1 = false;
        // Each item is parsed as an int on every comparison, so a non-numeric item throws
        // NumberFormatException; the loops never stop early and always scan the whole list.
        for (String item : entry.items) {
            if (Integer.parseInt(item) == n1) {
                found1 = true;
            }
        }
        List<String> items = entry.items;
        boolean found2 = false;
        for (String item : items) {
            if (Integer.parseInt(item) == n2) {
                found2 = true;
            }
        }
        boolean found3 = false;
        for (String item : items) {
            if (Integer.parseInt(item) == n3) {
                found3 = true;
            }
        }
        boolean found4 = false;
        for (String item : items) {
            if (Integer.parseInt(item) == n4) {
                found4 = true;
            }
        }
        // All four digits must be present in entry.items, and a repeated digit needs just one
        // matching item. Example: items ["1","3","5"] accept "1355" and "5311" but reject "1356",
        // because 6 is absent.
        return found1 && found2 && found3 && found4;
    }

    /**
     * Keeps codes whose value from Util.getNumDivider equals a "跨度" key; that value is computed
     * once per code before the keys are scanned.
     */
    public  List<String> getKuaDu(){
        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("跨度");
        if(resultList == null){
            return resultList2;
        }else {
            for (int j = 0; j < oneP3List.size(); j++) {
                String number = oneP3List.get(j);
                int div = Util.getNumDivider(number);
                for (int i = 0; i < resultList.size(); i++) {
                    int number1 = Integer.parseInt(resultList.get(i).key);
                    if (number1 == div) {
                        resultList2.add(number);
                    }
                }
            }
            if(!AppMain.loginSettings.p3p5FourKuaDu){
                // Inverts the selection as in getTotal_Value; a code added twice because two equal
                // keys were selected is still dropped.
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::kuaDuKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isKuaDuOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
        }
        return resultList2;
    }
    /**
     * The outer loop runs over the selected keys, so matched codes come out grouped by key order
     * rather than code-list order, and each key string is parsed again for every code.
     */
    public  List<String> getNumNumTrail(){
        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("和尾");
        if(resultList == null){
            return resultList2;
        }else {
            for (int i = 0; i < resultList.size(); i++) {
                String number1 = resultList.get(i).key;
                for (int j = 0; j < oneP3List.size(); j++) {
                    String number = oneP3List.get(j);
                    // getNumTrail gives the last digit of the digit sum: "3908" sums to 20 and
                    // yields 0, so it matches the key "0".
                    int div = getNumTrail(number);
                    if (Integer.parseInt(number1) == div) {
                        resultList2.add(number);
                    }
                }
            }
            if(!AppMain.loginSettings.p3p5FourHeWei){
                // Inverted as in getTotal_Value when p3p5FourHeWei is false.
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::numTrailKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isNumTrailOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
        }
        return resultList2;
    }
    /**
     * Each selected key that matches a branch below makes its own full pass over the codes, so a
     * code meeting two selected patterns is added twice; a key matching no branch adds nothing.
     */
    public  List<String> getSpecialSignTotal(){
        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("特殊号");
        if(resultList == null){
            return resultList2;
        }else {
            for (int i = 0; i < resultList.size(); i++) {
                if(resultList.get(i).key.equals("散号")) {
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // The "散号" result depends entirely on Util.hasAllUniqueCharsBitwise.
                        if (Util.hasAllUniqueCharsBitwise(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("对子号")){
                    // hasTwoSameOneDiff accepts exactly three distinct characters, such as "1123"
                    // or "2131", and rejects "1122".
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (hasTwoSameOneDiff(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("2个对子")){
                    // hasTwoPairs accepts two digits each used twice, such as "1212", and rejects
                    // "1111" and "1123".
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (hasTwoPairs(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("3同号")){
                    // hasThreeSame accepts one digit used three times plus one other digit, such
                    // as "7477", and rejects "7777".
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (hasThreeSame(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("4同号")){
                    // Only a single digit repeated four times, such as "7777", passes.
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (hasfourSame(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("不连")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // A code passes when Util.containsZeroAndNine is false and adjacentNumbers
                        // finds zero digit pairs differing by one across all six position pairs.
                        // Example: "1357" passes, while "1247" fails on 1 and 2 even though they
                        // are not next to each other.
                        if (!Util.containsZeroAndNine(number)) {
                            if(adjacentNumbers(number, 0)){
                                resultList2.add(number);
                            }
                        }
                    }
                }else if(resultList.get(i).key.equals("二连")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // When Util.containsZeroAndNine holds, the code is added only if it
                        // contains neither "1" nor "8"; otherwise
                        // Util.hasSingleUniquePairOptimized decides.
                        if (Util.containsZeroAndNine(number)) {
                            if (number.contains("1") || number.contains("8")) {

                            }else{
                                resultList2.add(number);
                            }
                        }else{
                            if (Util.hasSingleUniquePairOptimized(number)) {
                                resultList2.add(number);
                            }
                        }
                    }
                }else if(resultList.get(i).key.equals("三连")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // When Util.containsZeroAndNine holds and Util.isConsecutiveCircle is
                        // true, the empty branch adds nothing. When it holds and the circle test
                        // is false, the code is added only if exactly one of "1" and "8" is
                        // present. Codes without that pair are decided by Util.isValidTriple.
                        if (Util.containsZeroAndNine(number)) {
                            if (Util.isConsecutiveCircle(number)) {
                            }else{
                                if (number.contains("1") && !number.contains("8")) {
                                    resultList2.add(number);
                                }else if(!number.contains("1") && number.contains("8")){
                                    resultList2.add(number);
                                }
                            }
                        }else{
                            if (Util.isValidTriple(number)) {
                                resultList2.add(number);
                            }
                        }
                    }
                }else if(resultList.get(i).key.equals("四连")){
                    // "四连" relies only on Util.isConsecutiveCircle.
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (Util.isConsecutiveCircle(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("上山")){
                    // Uses the non-strict ascending test, so codes with repeated digits such as
                    // "1123" are included; the "下山" branch below does the same for descending.
                    for (int j = 0; j < oneP3List.size(); j++) {
                         String number = oneP3List.get(j);
                        if (isAscendingPattern(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("下山")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        if (isDownAscendingPattern(number)) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("凸型")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // 将字符转换为数字
                        char c1 = number.charAt(0);
                        char c2 = number.charAt(1);
                        char c3 = number.charAt(2);
                        char c4 = number.charAt(3);

                        // 检查数字的顺序
                        int n1 = c1 - '0';
                        int n2 = c2 - '0';
                        int n3 = c3 - '0';
                        int n4 = c4 - '0';
                        // Examples: case1 accepts "1452", since 4>1 and 5>2. case2 accepts "3352",
                        // with an equal first pair, 5>2 and 5>3. case3 accepts "1533", with 5>1,
                        // an equal last pair and 5>3. A flat code such as "2222" meets none of
                        // them.
                        boolean case1 = n2 > n1 && n3 > n4;
                        boolean case2 = n2 == n1 && n3 > n4 && n3 > n1;
                        boolean case3 = n2 > n1 && n3 == n4 && n2 > n3;
                        if(case1 || case2 || case3) {
                            resultList2.add(number);
                        }
                    }
                }else if(resultList.get(i).key.equals("凹型")){
                    for (int j = 0; j < oneP3List.size(); j++) {
                        String number = oneP3List.get(j);
                        // 将字符转换为数字
                        char c1 = number.charAt(0);
                        char c2 = number.charAt(1);
                        char c3 = number.charAt(2);
                        char c4 = number.charAt(3);

                        // 检查数字的顺序
                        int n1 = c1 - '0';
                        int n2 = c2 - '0';
                        int n3 = c3 - '0';
                        int n4 = c4 - '0';

                        // 检查各种凹型的情况
                        boolean case1 = n2 < n1 && n3 < n4;                   // n2<n1, n3<n4
                        boolean case2 = n2 == n1 && n3 < n4 && n3 < n1;       // n2=n1, n3<n4, n3<n1
                        boolean case3 = n2 < n1 && n3 == n4 && n2 < n3;       // n2<n1, n3=n4, n2<n3

                        // Examples mirror the convex branch: "5214" meets case1, "5513" meets
                        // case2 (5=5, 1<3, 1<5), and "5233" meets case3 (2<5, 3=3, 2<3).
                        if(case1 || case2 || case3) {
                            resultList2.add(number);
                        }
                    }
                }
            }
            if(!AppMain.loginSettings.p3p5FourSpecialCode){
                // Inverted when p3p5FourSpecialCode is false; codes added several times by
                // different keys are still dropped.
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::specialSignKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isSpecialSignOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
        }
        return resultList2;
    }

    /**
     * Counts over all six position pairs, not only neighbouring positions, and compares the total
     * with count. Example: "1235" has 1-2 and 2-3 differing by one, giving 2; the "不连" branch
     * calls this with 0.
     */
    public boolean adjacentNumbers(String str, int count) {
        // 确保字符串是4位数字
        if (str == null || str.length() != 4) {
            return false;
        }

        // 获取每个位置的数字
        int a = str.charAt(0) - '0'; // 转换为整数
        int b = str.charAt(1) - '0';
        int c = str.charAt(2) - '0';
        int d = str.charAt(3) - '0';

        // 计数相差为1的数字对
        int adjacentCount = 0;

        if (Math.abs(a - b) == 1) adjacentCount++;
        if (Math.abs(a - c) == 1) adjacentCount++;
        if (Math.abs(a - d) == 1) adjacentCount++;
        if (Math.abs(b - c) == 1) adjacentCount++;
        if (Math.abs(b - d) == 1) adjacentCount++;
        if (Math.abs(c - d) == 1) adjacentCount++;


        // 检查相邻数字对的个数是否等于 count
        return adjacentCount == count;
    }

    /**
     * Example: "0917" returns true, while "0099" and "0123" return false.
     */
    public  boolean hasExactlyOneZeroAndOneNine(String str) {
        if (str == null || str.length() != 4) {
            return false; // 字符串长度必须是4
        }

        // 确保字符串只包含数字字符
        if (!str.matches("[0-9]{4}")) {
            return false;
        }

        // 使用一个简单的计数器来检查0和9的数量
        char[] chars = str.toCharArray();
        int zeroCount = 0;
        int nineCount = 0;

        // 遍历字符数组并计数0和9的数量
        for (char ch : chars) {
            if (ch == '0') {
                zeroCount++;
            } else if (ch == '9') {
                nineCount++;
            }
        }

        // 0和9应该各出现一次
        return zeroCount == 1 && nineCount == 1;
    }

    // 检查任意两位数字之间都不相差1
    public boolean noAdjacentNumbers(String number) {
        if (number == null || number.length() != 4) {
            return false;
        }
        int digit1 = (number.charAt(0) - '0');
        int digit2 = (number.charAt(1) - '0');
        int digit3 = (number.charAt(2) - '0');
        int digit4 = (number.charAt(3) - '0');

        // Covers the same six pairs as adjacentNumbers, so for a four-character string it agrees
        // with adjacentNumbers(number, 0).
        return  (Math.abs(digit1 - digit2) != 1) &&
                (Math.abs(digit1 - digit3) != 1) &&
                (Math.abs(digit1 - digit4) != 1) &&
                (Math.abs(digit2 - digit3) != 1) &&
                (Math.abs(digit2 - digit4) != 1) &&
                (Math.abs(digit3 - digit4) != 1);
    }

    public boolean noAdjacentNumbersFour(String number) {
        // 获取每个位置的数字
        if (number == null || number.length() != 4) {
            return false;
        }
        // Returns true when any of the five listed pairs differs by one. The first and fourth
        // digits are not compared, so "1572" returns false even though 1 and 2 differ by one.
        int digit1 = (number.charAt(0) - '0'); // 转换为数字
        int digit2 =  (number.charAt(1) - '0');
        int digit3 =(number.charAt(2) - '0');
        int digit4 = (number.charAt(3) - '0');

        // 检查相邻的数字是否有差距1
        return  (Math.abs(digit1 - digit2) == 1) ||
                (Math.abs(digit1 - digit3) == 1) ||
                (Math.abs(digit2 - digit3) == 1) ||
                (Math.abs(digit2 - digit4) == 1) ||
                (Math.abs(digit3 - digit4) == 1);
    }

    /**
     * Returns the sum of the first two digits, from 0 to 18, whatever the local name says: "7912"
     * gives 16, and the other characters are ignored.
     */
    public int getTwoCode(String number) {
        char c1 = number.charAt(0);
        char c2 = number.charAt(1);
        int cc1 = c1 - '0';
        int cc2 = c2 - '0';
        int difference = cc1 + cc2;
        return difference;
    }
    // 获取两码差
    public List<String> getTwoCodeKua() {

        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("两码差");
          if(resultList == null){
              return resultList2;
          }else{
              for(int i=0;i<oneP3List.size();i++){
                  String number =oneP3List.get(i);
                  // Each code's six pairwise differences are checked against the "两码差" keys; any
                  // single equal difference keeps the code.
                  int ress[] = getTwoCodeDivider(number);
                  if(isTwoCodeKua(ress,resultList)){
                      resultList2.add(number);
                  }
              }
              if(!AppMain.loginSettings.p3p5FourCodeDistance){
                  resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::twoCodeKuaKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isTwoCodeKuaOnce) // 仅保留出现一次的元素
                          .map(Map.Entry::getKey) // 提取键
                          .collect(Collectors.toList());

              }
              return resultList2;
          }
    }
    // 获取两码组合码
    public List<String> getTwoCodeGroupTotal() {

        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        // Each code is kept when isValidTwoCodeNumber accepts it against any "两码组合1" key.
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("两码组合1");
        if(resultList == null){
            return resultList2;
        }else{
            for(int i=0;i<oneP3List.size();i++){
                String number =oneP3List.get(i);
                if(isValidTwoCodeNumber(number,resultList)){
                    resultList2.add(number);
                }
            }
            if(!AppMain.loginSettings.p3p5FourCodeGroupTotal){
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::twoCodeGroupKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isTwoCodeGroupOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());

            }
            return resultList2;
        }
    }

    // 获取两码和
    public List<String> getTwoCodeTotal() {

        List<String> resultList2 = new ArrayList<>();
        List<String> oneP3List = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("两码和1");
        if(resultList == null){
            return resultList2;
        }else{
            for(int i=0;i<oneP3List.size();i++){
                String number =oneP3List.get(i);
                // Kept when the last digit of any pair sum equals a "两码和1" key.
                if(isValidNumberTwo(number,resultList)){
                    resultList2.add(number);
                }
            }
            if(!AppMain.loginSettings.p3p5FourCodeTotal){
                resultList2 = Stream.concat(oneP3List.stream(),resultList2.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::twoCodeTotalKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isTwoCodeTotalOnce) // 仅保留出现一次的元素
                        .map(Map.Entry::getKey) // 提取键
                        .collect(Collectors.toList());
            }
            return resultList2;
        }
    }

    // 任意两位数字之和的个位是否在所选号码中
    private boolean isValidNumberTwo(String number, List<PreferenceEntry> numbers) {
        // Example: "5678" gives pair sums 11, 12, 13, 13, 14 and 15, reduced mod 10 to 1, 2, 3, 3,
        // 4 and 5. A selection holding "4" matches, while one holding only "0" does not. Keys are
        // parsed on every comparison, so a non-numeric key throws NumberFormatException.
        int[] sums = new int[6];
        char c1 = number.charAt(0);
        char c2 = number.charAt(1);
        char c3 = number.charAt(2);
        char c4 = number.charAt(3);
        int n1 = c1 - '0';
        int n2 = c2 - '0';
        int n3 = c3 - '0';
        int n4 = c4 - '0';
        sums[0] = (n1 + n2) % 10;
        sums[1] = (n1 + n3) % 10;
        sums[2] = (n1 + n4) % 10;
        sums[3] = (n2 + n3) % 10;
        sums[4] = (n2 + n4) % 10;
        sums[5] = (n3 + n4) % 10;
        for (int k = 0; k < 6; k++) {
            int sum = sums[k];
            for (int i = 0; i < numbers.size(); i++) {
                if (sum == Integer.parseInt(numbers.get(i).key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int[] getTwoCodeDivider(String number){
        int resulArray[] = new int[6];
        char c1 = number.charAt(0);
        char c2 = number.charAt(1);
        char c3 = number.charAt(2);
        char c4 = number.charAt(3);
        int n1 = c1 - '0';
        int n2 = c2 - '0';
        int n3 = c3 - '0';
        int n4 = c4 - '0';
        resulArray[0] = Math.abs(n1-n2);
        resulArray[1] = Math.abs(n1-n3);
        resulArray[2] = Math.abs(n1-n4);
        resulArray[3] = Math.abs(n2-n3);
        resulArray[4] = Math.abs(n2-n4);
        resulArray[5] = Math.abs(n3-n4);
        // Each difference lies in 0 to 9, and sorting makes the array ascending. Example: "9120"
        // gives 8, 7, 9, 1, 1 and 2, sorted to [1,1,2,7,8,9].
        Arrays.sort( resulArray);
        return resulArray;
    }

    //获取跨度
    public int getNumDivider(String number){
        // Character.getNumericValue reads each digit, so the span assumes four digit characters.
        // Example: "3908" gives 9 - 0 = 9, and "5555" gives 0.
        int max,min;
        max = Character.getNumericValue(number.charAt(0)); // 初始化最大值
        min = Character.getNumericValue(number.charAt(0)); // 初始化最小值

        // 遍历所有数字，找出最大值和最小值
        for (int i = 0; i < 4; i++) {
            int currentDigit = Character.getNumericValue(number.charAt(i));
            if (currentDigit > max) {
                max = currentDigit; // 更新最大值
            }
            if (currentDigit < min) {
                min = currentDigit; // 更新最小值
            }
        }

        // 返回最大值与最小值的差
        return max - min;
    }
    //获取和尾
    public int getNumTrail(String number){
        char c1 = number.charAt(0);
        char c2 = number.charAt(1);
        char c3 = number.charAt(2);
        char c4 = number.charAt(3);
        int n1 = c1 - '0';
        int n2 = c2 - '0';
        int n3 = c3 - '0';
        int n4 = c4 - '0';
        // Example: "3908" gives 20 % 10 = 0, and "9999" gives 36 % 10 = 6.
        int totalSum = (n1 + n2 + n3 +n4)%10;
        return totalSum;
    }


    // 按号码中含胆码的个数（0~4）筛选
    public List<String> danma1() {
        // Digits selected under "danma1" are counted in each code, and "listCenter1" holds which
        // hit counts, "0" to "4", are wanted.
        ArrayList<String> resultList2 = new ArrayList<String>();
        List<String> numberList = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> sublist = AppMain.loginSettings.codeMapZ.get("danma1");

        // Work proceeds only when both "danma1" and "listCenter1" are present. If either is
        // missing the method returns an empty list, which getIntersection ignores.
        if (sublist != null || AppMain.loginSettings.codeMapZ.get("listCenter1") == null) {
            numberList = AppMain.loginSettings.fourDigitCodes;
            List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("listCenter1");

                if (resultList == null) {
                    return resultList2;
                } else {
                    ArrayList<String> resultList3 = new ArrayList<String>();
                    ArrayList<String> resultList4 = new ArrayList<String>();
                    ArrayList<String> resultList5 = new ArrayList<String>();
                    ArrayList<String> resultList6 = new ArrayList<String>();

                    boolean result = false;
                    // Each selected count makes a full pass over the codes, and matches go into
                    // per-count lists, so the final output is ordered by list rather than by
                    // selection order.
                    for (int i = 0; i < resultList.size(); i++) {
                        PreferenceEntry resultObj = resultList.get(i);
                        if (resultObj.key.equals("0")) {
                            sublist = AppMain.loginSettings.codeMapZ.get("danma1");
                            if (sublist == null) {
                                result = false;
                            } else {
                                for (int j = 0; j < numberList.size(); j++) {
                                    String number =  numberList.get(j);
                                    // With jiFourCong set, the raw code is tested. Otherwise the
                                    // digits tested come from NumberConverter.convert(number),
                                    // while the unconverted code is what gets added.
                                    if (AppMain.loginSettings.jiFourCong) {
                                        result = isValidNumberZero(numberList.get(j), sublist);
                                    } else {
                                        result =  isValidNumberZero(NumberConverter.convert(number), sublist);
                                    }
                                    if (result) {
                                        resultList3.add(number);
                                    }
                                }
                            }

                        } else if (resultObj.key.equals("1")) {
                            sublist = AppMain.loginSettings.codeMapZ.get("danma1");
                            if (sublist == null) {
                                result = false;
                            } else {
                                for (int j = 0; j < numberList.size(); j++) {
                                    String number =  numberList.get(j);
                                    if (AppMain.loginSettings.jiFourCong) {
                                        result = isValidNumberOne(numberList.get(j), sublist);
                                    } else {
                                        result =  isValidNumberOne(NumberConverter.convert(number), sublist);
                                    }
                                    if (result) {
                                        resultList4.add(number);
                                    }
                                }
                            }

                        }else if (resultObj.key.equals("2")) {
                            sublist = AppMain.loginSettings.codeMapZ.get("danma1");
                            if (sublist == null) {
                                result = false;
                            } else {
                                for (int j = 0; j < numberList.size(); j++) {
                                    String number =  numberList.get(j);
                                    if (AppMain.loginSettings.jiFourCong) {
                                        result = isValidNumbertwo(numberList.get(j), sublist);
                                    } else {
                                        result =  isValidNumbertwo(NumberConverter.convert(number), sublist);
                                    }
                                    if (result) {
                                        resultList5.add(number);
                                    }
                                }
                            }

                        }else if (resultObj.key.equals("3")) {
                            sublist = AppMain.loginSettings.codeMapZ.get("danma1");
                            if (sublist == null) {
                                result = false;
                            } else {
                                for (int j = 0; j < numberList.size(); j++) {
                                    String number =  numberList.get(j);
                                    if (AppMain.loginSettings.jiFourCong) {
                                        result = isValidNumberThree(numberList.get(j), sublist);
                                    } else {
                                        result =  isValidNumberThree(NumberConverter.convert(number), sublist);
                                    }
                                    if (result) {
                                        resultList6.add(number);
                                    }
                                }
                            }

                        }else if (resultObj.key.equals("4")) {
                            sublist = AppMain.loginSettings.codeMapZ.get("danma1");
                            if (sublist == null) {
                                result = false;
                            } else {
                                for (int j = 0; j < numberList.size(); j++) {
                                    String number =  numberList.get(j);
                                    if (AppMain.loginSettings.jiFourCong) {
                                        result = isValidNumberFour(numberList.get(j), sublist);
                                    } else {
                                        result =  isValidNumberFour(NumberConverter.convert(number), sublist);
                                    }
                                    // Matches for a count of 4 are added to resultList6, the same
                                    // list that receives count 3.
                                    if (result) {
                                        resultList6.add(number);
                                    }
                                }
                            }

                        }
                    }
                    // The lists are concatenated as count 0, 1, 2, then the shared 3 and 4 list. A
                    // code has a single hit count, so distinct selected counts never add it twice.
                    resultList2.addAll(resultList3);
                    resultList2.addAll(resultList4);
                    resultList2.addAll(resultList5);
                    resultList2.addAll(resultList6);
                }
            }
        return resultList2;
    }

    // 过滤出现一次的键
    private static boolean isInitDataOnce(Map.Entry<String, Long> entry) {
        // The Long count is unboxed before being compared with 1, so this is a numeric test. The
        // key and once-filter pairs below behave identically and differ only in which method
        // reference each caller passes.
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String initDataKey(String number) {
        // Grouping by the string itself compares codes with equals, so "0123" and "123" count as
        // different keys.
        return number;
    }
    // 过滤出现一次的键
    private static boolean isShapeTotalOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String shapeTotalKey(String number) {
        return number;
    }
    // 过滤出现一次的键
    private static boolean isSpecialSignOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String specialSignKey(String number) {
        return number;
    }
    // 过滤出现一次的键
    private static boolean isTotalValueOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String totalValueKey(String number) {
        return number;
    }
    // 过滤出现一次的键
    private static boolean isKuaDuOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String kuaDuKey(String number) {
        return number;
    }
    // 过滤出现一次的键
    private static boolean isNumTrailOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String numTrailKey(String number) {
        return number;
    }
    // 过滤出现一次的键
    private static boolean isTwoCodeTotalOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String twoCodeTotalKey(String number) {
        return number;
    }

    // 过滤出现一次的键
    private static boolean isTwoCodeGroupOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String twoCodeGroupKey(String number) {
        return number;
    }

    // 过滤出现一次的键
    private static boolean isTwoCodeKuaOnce(Map.Entry<String, Long> entry) {
        return entry.getValue() == 1; // 只保留出现次数为 1 的元素
    }

    // 分组键：号码本身
    private static String twoCodeKuaKey(String number) {
        return number;
    }
    // 按号码中含胆码的个数（0~4）筛选
    public List<String> danma2() {
        List<String> resultList2 = new ArrayList<String>();
        List<String> numberList = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> sublist = AppMain.loginSettings.codeMapZ.get("danma2");

        // Follows the same flow with "danma2" and "listCenter2", except that a present
        // "listCenter2" without a "danma2" selection returns null rather than an empty list;
        // getIntersection drops null arguments.
        if (sublist != null || AppMain.loginSettings.codeMapZ.get("listCenter2") == null) {
            numberList = AppMain.loginSettings.fourDigitCodes;
            List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("listCenter2");

            if (resultList == null) {
                return resultList2; // 未选中
            } else {
                ArrayList<String> resultList3 = new ArrayList<String>();
                ArrayList<String> resultList4 = new ArrayList<String>();
                ArrayList<String> resultList5 = new ArrayList<String>();
                ArrayList<String> resultList6 = new ArrayList<String>();
                ArrayList<String> resultList7 = new ArrayList<String>();

                boolean result = false;
                for (int i = 0; i < resultList.size(); i++) {
                    PreferenceEntry resultObj = resultList.get(i);
                    if (resultObj.key.equals("0")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma2");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                // For a count of 0 the raw code is tested regardless of
                                // jiFourCong, unlike counts 1 to 4.
                                result =  isValidNumberZero(number, sublist);
                                if (result) {
                                    resultList3.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("1")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma2");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberOne(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberOne(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList4.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("2")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma2");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumbertwo(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumbertwo(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList5.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("3")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma2");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberThree(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberThree(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList5.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("4")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma2");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberFour(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberFour(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    // Counts 2, 3 and 4 all append to resultList5, so resultList6
                                    // and resultList7 stay empty here.
                                    resultList5.add(number);
                                }
                            }
                        }
                    }
                }
                resultList2.addAll(resultList3);
                resultList2.addAll(resultList4);
                resultList2.addAll(resultList5);
                resultList2.addAll(resultList6);
            }
        } else {
            return null;
        }


        return resultList2;
    }


    public List<String> danma3() {
        List<String> resultList2 = new ArrayList<String>();
        List<String> numberList = AppMain.loginSettings.fourDigitCodes;
        List<PreferenceEntry> sublist = AppMain.loginSettings.codeMapZ.get("danma3");

        // Third group, keyed by "danma3" and "listCenter3". It has the same null return and raw
        // count-0 test as danma2, but each count has its own list, with count 4 going to
        // resultList7.
        if (sublist != null || AppMain.loginSettings.codeMapZ.get("listCenter3") == null) {

            numberList = AppMain.loginSettings.fourDigitCodes;
            List<PreferenceEntry> resultList = AppMain.loginSettings.codeMapZ.get("listCenter3");
            if (resultList == null) {
                return resultList2;
            } else {
                ArrayList<String> resultList3 = new ArrayList<String>();
                ArrayList<String> resultList4 = new ArrayList<String>();
                ArrayList<String> resultList5 = new ArrayList<String>();
                ArrayList<String> resultList6 = new ArrayList<String>();
                ArrayList<String> resultList7 = new ArrayList<String>();

                boolean result = false;
                for (int i = 0; i < resultList.size(); i++) {
                    PreferenceEntry resultObj = resultList.get(i);
                    if (resultObj.key.equals("0")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma3");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                result =  isValidNumberZero(number, sublist);
                                if (result) {
                                    resultList3.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("1")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma3");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberOne(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberOne(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList4.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("2")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma3");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumbertwo(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumbertwo(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList5.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("3")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma3");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberThree(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberThree(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList6.add(number);
                                }
                            }
                        }
                    } else if (resultObj.key.equals("4")) {
                        sublist = AppMain.loginSettings.codeMapZ.get("danma3");
                        if (sublist == null) {
                            result = false; // 未选中
                        } else {
                            for (int j = 0; j < numberList.size(); j++) {
                                String number =  numberList.get(j);
                                if (AppMain.loginSettings.jiFourCong) {
                                    result = isValidNumberFour(numberList.get(j), sublist);
                                } else {
                                    result =  isValidNumberFour(NumberConverter.convert(number), sublist);
                                }
                                if (result) {
                                    resultList7.add(number);
                                }
                            }
                        }
                    }
                }
                // Appended in count order from 0 to 4.
                resultList2.addAll(resultList3);
                resultList2.addAll(resultList4);
                resultList2.addAll(resultList5);
                resultList2.addAll(resultList6);
                resultList2.addAll(resultList7);

            }
        } else {
            return null;
        }

        return resultList2;
    }

    /**
     * Counts the (position, entry) pairs whose digit equals the first character of the entry key,
     * and requires the total to be zero. Example: keys "1" and "5" give "1155" a count of 4 and
     * "2347" a count of 0. An empty key string throws ArrayIndexOutOfBoundsException, and a
     * repeated key doubles the count for its digit.
     */
    private boolean isValidNumberZero(String number, List<PreferenceEntry> numbers) {
        boolean status = false;
        int count = 0;
        for(char c:number.toCharArray()){
            for(int i=0;i<numbers.size();i++){
                if(c == numbers.get(i).key.toCharArray()[0]){
                    count++;
                }
            }
        }
        if (count == 0) {
            status = true;
        }
        return status;
    }

    /**
     * Same count, accepted only at exactly 1: with keys "1" and "5", "1230" passes.
     */
    private boolean isValidNumberOne(String number, List<PreferenceEntry> numbers) {
        boolean status = false;
        int count = 0;
        for(char c:number.toCharArray()){
            for(int i=0;i<numbers.size();i++){
                if(c == numbers.get(i).key.toCharArray()[0]){
                    count++;
                }
            }
        }
        if (count == 1) {
            status = true;
        }
        return status;
    }

    /**
     * Accepted only at exactly 2: with keys "1" and "5", "1523" and "1123" pass.
     */
    private boolean isValidNumbertwo(String number, List<PreferenceEntry> numbers) {
        boolean status = false;
        int count = 0;
        for(char c:number.toCharArray()){
            for(int i=0;i<numbers.size();i++){
                if(c == numbers.get(i).key.toCharArray()[0]){
                    count++;
                }
            }
        }
        if (count == 2) {
            status = true;
        }
        return status;
    }

    /**
     * Accepted only at exactly 3: with keys "1" and "5", "1152" passes.
     */
    private boolean isValidNumberThree(String number, List<PreferenceEntry> numbers) {
        boolean status = false;
        int count = 0;
        for(char c:number.toCharArray()){
            for(int i=0;i<numbers.size();i++){
                if(c == numbers.get(i).key.toCharArray()[0]){
                    count++;
                }
            }
        }
        if (count == 3) {
            status = true;
        }
        return status;
    }

    /**
     * Accepted only at exactly 4, meaning every position holds a selected digit: with keys "1" and
     * "5", "1155" passes.
     */
    private boolean isValidNumberFour(String number, List<PreferenceEntry> numbers) {
        boolean status = false;
        int count = 0;
        for(char c:number.toCharArray()){
            for(int i=0;i<numbers.size();i++){
                if(c == numbers.get(i).key.toCharArray()[0]){
                    count++;
                }
            }
        }
        if (count == 4) {
            status = true;
        }
        return status;
    }

    public  boolean hasThreeSame(String input) {
        if (input == null || input.length() != 4) {
            return false;
        }

        // 确保只包含数字字符
        if (!input.matches("\\d{4}")) {
            return false;
        }

        int[] count = new int[10]; // 索引0到9，用来计数每个数字字符的频率
        char[] chars = input.toCharArray();

        for (char c : chars) {
            // The regex check above guarantees that c - '0' stays within 0 to 9, so the index is
            // in range.
            count[c - '0']++;
        }

        // 收集出现次数大于0的频率数量，排除初始化的0
        List<Integer> freqList = new ArrayList<>();
        // Only nonzero frequencies are kept and then sorted, so the list describes the digit
        // pattern regardless of position: "7477" gives [1,3] and passes, "7777" gives [4], and
        // "7744" gives [2,2].
        for (int freq : count) {
            if (freq > 0) {
                freqList.add(freq);
            }
        }

        // 对freqList进行排序
        Collections.sort(freqList);

        // 检查是否恰好一个数字出现了三次，一个数字出现了一次
        // 也就是说，排序后的freqList应该是[1, 3]
        return freqList.size() == 2 && freqList.get(0) == 1 && freqList.get(1) == 3;
    }
    public  boolean hasTwoPairs(String input) {
        if (input == null || input.length() != 4) {
            return false;
        }

        // 确保只包含数字字符
        if (!input.matches("\\d{4}")) {
            return false;
        }

        int[] count = new int[10]; // 索引0到9，用来计数每个数字字符的频率
        char[] chars = input.toCharArray();

        for (char c : chars) {
            count[c - '0']++;
        }

        // 检查是否恰好两个数字各出现两次
        int[] pairCount = new int[10];
        int pairIndex = 0;

        // Nonzero frequencies are packed to the front of pairCount, leaving pairIndex equal to the
        // number of distinct digits.
        for (int i = 0; i < 10; i++) {
            if (count[i] > 0) {
                pairCount[pairIndex] = count[i];
                pairIndex++;
            }
        }

        // 用Arrays.copyOf来获取实际的有效部分
        int[] validPairCount = Arrays.copyOf(pairCount, pairIndex);
        Arrays.sort(validPairCount);

        // 确保有两个数字各出现两次
        if (pairIndex == 1) return false;
        if (pairIndex == 2 && validPairCount[0] == 2 && validPairCount[1] == 2) {
            return true;
        }

        return false;
    }
    /**
     * No digit check is made, so any four characters with exactly three distinct values pass:
     * "2131" passes, while "1122" and "1234" fail.
     */
    public  boolean hasTwoSameOneDiff(String input) {
        if (input == null || input.length() != 4) {
            return false;
        }

        // 使用一个 HashSet 来记录不同字符
        HashSet<Character> uniqueChars = new HashSet<>();
        char[] chars = input.toCharArray();

        // 统计不同字符的数量
        for (char c : chars) {
            uniqueChars.add(c);
        }

        // 对于 AABC 型，字符种类数应该是 3 种
        return uniqueChars.size() == 3;
    }

    public  boolean hasfourSame(String input) {
        if (input == null || input.length() != 4) {
            return false;
        }

        // 确保只包含数字字符
        if (!input.matches("\\d{4}")) {
            return false;
        }

        int[] count = new int[10]; // 索引0到9，用来计数每个数字字符的频率
        char[] chars = input.toCharArray();

        for (char c : chars) {
            count[c - '0']++;
        }

        // 收集出现次数大于0的频率数量，排除初始化的0
        List<Integer> freqList = new ArrayList<>();
        // Only the list [4] passes, meaning one digit used four times, such as "0000".
        for (int freq : count) {
            if (freq > 0) {
                freqList.add(freq);
            }
        }

        // 对freqList进行排序
        Collections.sort(freqList);

        // 检查是否恰好只有一个数字出现四次
        return freqList.size() == 1 && freqList.get(0) == 4;
    }

    // 判断四个字符是否各不相同
    public boolean areAllCharsUnique(String input) {
        if (input == null || input.length() != 4) {
            return false; // 字符串长度必须是4
        }

        HashSet<Character> charSet = new HashSet<>();
        for (char c : input.toCharArray()) {
            // HashSet.add returns false for a character already seen, ending the scan at the first
            // repeat; "1213" stops at its second "1".
            if (!charSet.add(c)) { // 如果字符无法添加到集合，说明有重复
                return false;
            }
        }
        return true; // 没有重复字符
    }

    /**
     * For length-4 input this returns the same as areAllCharsUnique: "1234" passes and "1123"
     * fails.
     */
    public boolean zeroGroupSameOneDiff(String input){
        if (input == null || input.length() != 4) {
            return false;
        }

        // 使用一个 HashSet 来记录不同字符
        HashSet<Character> uniqueChars = new HashSet<>();
        char[] chars = input.toCharArray();

        // 统计不同字符的数量
        for (char c : chars) {
            uniqueChars.add(c);
        }

        // 对于 ABCD 型，字符种类数应该是 4 种
        return uniqueChars.size() == 4;
    }

    /**
     * Runs after the base class handling. Message 0 does nothing, and message 1 recomputes and
     * shows the filtered result.
     */
    @Override
    public void HandlerReciverMessage(Message msg){
        super.HandlerReciverMessage(msg);
        // When codeMapZ is empty the handler returns before any filtering, leaving the current
        // display untouched.
        if(AppMain.loginSettings.codeMapZ.size() == 0){
            return;
        }

        List<List<String>> inputList = new ArrayList<>();
        switch (msg.what) {
            case 0:
                break;
            // The three count groups are intersected first, so a code must satisfy every group
            // that produced matches; groups returning null or empty are ignored.
            case 1:
                // 添加三个不同的列表
                List<String> resultList1 = getIntersection( danma1(), danma2(), danma3());
                if (resultList1 != null && !resultList1.isEmpty()) {
                    inputList.add(resultList1); // 添加非空列表
                }

                // Each filter list is added only when non-empty, so a category with no matches is
                // treated like a category with no selection instead of emptying the result.
                List<String> resultList2 = getKuaDu();
                if (resultList2 != null && !resultList2.isEmpty()) {
                    inputList.add(resultList2); // 添加非空列表
                }

                List<String> resultList3 = getNumNumTrail();
                if (resultList3 != null && !resultList3.isEmpty()) {
                    inputList.add(resultList3); // 添加非空列表
                }

                List<String> resultList4 = getTwoCodeKua();
                if (resultList4 != null && !resultList4.isEmpty()) {
                    inputList.add(resultList4); // 添加非空列表
                }

                List<String> resultList5 = getTwoCodeTotal();
                if (resultList5 != null && !resultList5.isEmpty()) {
                    inputList.add(resultList5); // 添加非空列表
                }
                List<String> resultList6 = getTwoCodeGroupTotal();
                if (resultList6 != null && !resultList6.isEmpty()) {
                    inputList.add(resultList6); // 添加非空列表
                }
                List<String> resultList7 = getShapeTotal();
                if (resultList7 != null && !resultList7.isEmpty()) {
                    inputList.add(resultList7); // 添加非空列表
                }
                List<String> resultList8 = getSpecialSignTotal();
                if (resultList8 != null && !resultList8.isEmpty()) {
                    inputList.add(resultList8); // 添加非空列表
                }

                // The "复试", "定位", "胆组" and "形态个数" lists carry the selected keys themselves rather
                // than filtered codes.
                List<String> resultList9 = getReTestTotal();
                if (resultList9 != null && !resultList9.isEmpty()) {
                    inputList.add(resultList9); // 添加非空列表
                }
                List<String> resultList10 = getPosition();
                if (resultList10 != null && !resultList10.isEmpty()) {
                    inputList.add(resultList10); // 添加非空列表
                }
                List<String> resultList11 = getTotal_Value();
                if (resultList11 != null && !resultList11.isEmpty()) {
                    inputList.add(resultList11); // 添加非空列表
                }
                List<String> resultList12 = getShape_Count_Value();
                if (resultList12 != null && !resultList12.isEmpty()) {
                    inputList.add(resultList12); // 添加非空列表
                }
                List<String> resultList13 = getDan_Group_Value();
                if (resultList13 != null && !resultList13.isEmpty()) {
                    inputList.add(resultList13); // 添加非空列表
                }

                // When isAllReady is true, the whole code list is shown and saved unfiltered, and
                // the collected inputList is not used.
                if(AppMain.loginSettings.isAllReady()){
                    String oneP3String = (String) AppMain.loginSettings.fourDigitCodes.stream()
                            .collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(oneP3String);
                    count_Tv.setText( AppMain.loginSettings.fourDigitCodes.size() +"注");

                    // The text and count are stored on the shared settings object and persisted
                    // with saveResults, which lets onViewStateRestored show them again.
                    AppMain.p3p5_2Start_Settings.start4Result = oneP3String;
                    AppMain.p3p5_2Start_Settings.start4ResultCont = AppMain.loginSettings.fourDigitCodes.size() +"注";
                    AppMain.p3p5_2Start_Settings.saveResults();

                    AppMain.p3p5_2Start_Settings.start4Result = oneP3String;
                    AppMain.p3p5_2Start_Settings.start4ResultCont = AppMain.loginSettings.fourDigitCodes.size() +"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
                else {
                    // elevenStrFour and twelveStrFour are parsed as integers, so a non-numeric
                    // setting throws NumberFormatException. Util.getCalData receives them with
                    // inputList and the full code list and returns the codes to show.
                    List<String> resultList = Util.getCalData(Integer.parseInt(AppMain.loginSettings.elevenStrFour),Integer.parseInt(AppMain.loginSettings.twelveStrFour),inputList,  AppMain.loginSettings.fourDigitCodes);
                    String oneP3String = (String) resultList.stream()
                            .collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(oneP3String);
                    // TextRenderer.setCountText writes the size of resultList with the "注" suffix
                    // into count_Tv.
                    TextRenderer.setCountText(resultList,new StringBuilder(),"注",count_Tv);

                    AppMain.p3p5_2Start_Settings.start4Result = oneP3String;
                    AppMain.p3p5_2Start_Settings.start4ResultCont = resultList.size() +"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
                break;
        }
    }




    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        // Settings are loaded first, so the size shown in big_bottom_Tv below reflects the loaded
        // code list.
        AppMain.loginSettings.loadSettings();
        big_bottom_Tv = (TextView) rootView.findViewById(R.id.big_bottom_Tv);
        count_Tv = (TextView) rootView.findViewById(R.id.count_Tv);

        result_Et = (Kun_WebView) rootView.findViewById(R.id.result_Et);

        confirm_button = (Button) rootView.findViewById(R.id.confirm_button);
        back_button = (Button) rootView.findViewById(R.id.back_button);
        reset_button = (Button) rootView.findViewById(R.id.reset_button);


        int size = AppMain.loginSettings.fourDigitCodes.size();

        big_bottom_Tv.setText("只选"+ size +"注");
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 复制结果到剪贴板
                String content = result_Et.getContentText();
                // Nothing is copied when the web view holds no text.
                if(content.isEmpty()){
                    return;
                }
                ClipboardHelper.copyText(getActivity(), content);
            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the codes found in only one of fourDigitCodesBackup and the shown list. A
                // backup of "0001", "0002" and "0003" with "0002" shown gives "0001" and "0003". A
                // code repeated within one side is also counted twice and dropped.
                Collection<String> baseCodes = AppMain.loginSettings.fourDigitCodesBackup;
                List<String> oneP3List = Util.getOneP3(result_Et.getContentText());
                if(oneP3List.isEmpty()){
                    return;
                }

                // 仅保留只在其中一方出现的号码
                List<String> resultList = Stream.concat(baseCodes.stream(),oneP3List.stream()).collect(Collectors.groupingBy(FilterResultP3P53FourStartFragment::initDataKey, Collectors.counting())).entrySet().stream().filter(FilterResultP3P53FourStartFragment::isInitDataOnce)
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList());
                // Grouping leaves the order undefined, so the result is sorted numerically before
                // display and saving.
                sortNumericStrings(resultList);
                String oneP3String = (String) resultList.stream()
                        .collect(Collectors.joining(" "));
                result_Et.setTextToWebView(oneP3String);
                TextRenderer.setCountText(resultList,new StringBuilder(),"注",count_Tv);

                AppMain.p3p5_2Start_Settings.start4Result = oneP3String;
                AppMain.p3p5_2Start_Settings.start4ResultCont = resultList.size() +"注";
                AppMain.p3p5_2Start_Settings.saveResults();
            }
        });

        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> oneP3List = Util.getOneP3(result_Et.getContentText());
                if(oneP3List.isEmpty()){
                    return;
                }

                // Shown codes are parsed with Util.getOneP3 and replaced by whatever
                // Util.group_Choise returns; the count label and saved result follow the new list.
                List<String> resultList = Util.group_Choise(oneP3List);
                String oneP3String = (String) resultList.stream()
                        .collect(Collectors.joining(" "));
                result_Et.setTextToWebView(oneP3String);
                TextRenderer.setCountText(resultList,new StringBuilder(),"注",count_Tv);

                AppMain.p3p5_2Start_Settings.start4Result = oneP3String;
                AppMain.p3p5_2Start_Settings.start4ResultCont = resultList.size() +"注";
                AppMain.p3p5_2Start_Settings.saveResults();
            }
        });

    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        // 加载布局文件，并返回布局视图
        View rootView = inflater.inflate(R.layout.filter_result_fragment_p3p5layout, container, false);
        // The layout was inflated with attachToRoot false, leaving the container to attach the
        // returned view.
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        Log.d(TAG, "onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前结果和注数
        String result = result_Et.getContentText();
        // The current web view text and count label are stored in the shared settings and
        // persisted, not placed in outState.
        String count = count_Tv.getText().toString();
        AppMain.p3p5_2Start_Settings.start4Result = result;
        AppMain.p3p5_2Start_Settings.start4ResultCont = count;

        AppMain.p3p5_2Start_Settings.saveResults();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Saved results are reloaded and then written into the views by a runnable posted 100 ms
        // later, not set immediately.
        super.onViewStateRestored(savedInstanceState);
        // 读取保存的结果并延迟显示
        AppMain.p3p5_2Start_Settings.loadResults();


        result_Et.postDelayed(new Runnable() {
            @Override
            public void run() {
                result_Et.setTextToWebView(AppMain.p3p5_2Start_Settings.start4Result);
                count_Tv.setText(AppMain.p3p5_2Start_Settings.start4ResultCont);
            }
        }, 100);

    }
    public void refresh_layout() {
        result_Et.clearContent();
        // Clears the web view, then queues message 1 on the inherited mHandler after 100 ms;
        // message 1 is the case HandlerReciverMessage uses to recompute the filter.
        mHandler.sendEmptyMessageDelayed(1, 100);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");

    }

}
