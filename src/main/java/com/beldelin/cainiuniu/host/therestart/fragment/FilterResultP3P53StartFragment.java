/*
 * Filters a shared pool of three-digit candidate strings, AppMain.loginSettings.codeListX, by the
 * criteria stored under named keys in codeMapY, and shows the survivors in a web view with a
 * count. Most criterion methods read one map key, test every candidate digit by digit and return
 * the matches, or return the complement when that criterion's p3p5 flag is off. On message 1,
 * HandlerReciverMessage intersects the three danma lists, gathers every non-empty criterion list
 * into finalList and passes them with the pool to Util.getCalData, unless isAllReady holds, in
 * which case the whole pool is shown. Every displayed result is also written to
 * AppMain.p3p5_2Start_Settings and saved, so onViewStateRestored can show it again.
 */
package com.beldelin.cainiuniu.host.therestart.fragment;

import app.util.ClipboardHelper;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.main.AppMain;
import app.model.PreferenceEntry;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.util.Util;
import com.beldelin.parent.base.BaseFragment;
import com.beldelin.parent.view.Kun_WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.NumberConverter;

public class FilterResultP3P53StartFragment extends BaseFragment {
    /**
     * Log tag used by the lifecycle and initView log calls.
     */
    public static final String TAG= "FilterResultP3P53StartFragment";
    /**
     * All view fields stay null until initData binds them, so the button handlers, refresh_layout
     * and the restore code depend on initData having run first.
     */
    private TextView big_bottom_Tv;
    private TextView count_Tv;
    /**
     * Holds the displayed result text, which is read back by the reset, confirm and back buttons
     * and by onSaveInstanceState.
     */
    private Kun_WebView result_Et;
    private Button confirm_button;
    private Button back_button; // 返回按钮
    private Button reset_button;

    /**
     * Counts the digit positions of number that equal the first character of any entry key, and is
     * true only when that count is zero, so no digit of the number occurs among the keys. Each key
     * must have at least one character. Example: "123" against keys ["4","5"] gives 0 and passes,
     * while against ["2"] it gives 1 and fails.
     */
    private boolean isValidNumberZero(String number,List<PreferenceEntry> danma) {
        char[] chars = number.toCharArray();
        int count = 0;
        for (char c : chars) {
            for (int i=0;i<danma.size();i++) {
                // A position is counted once per entry whose key starts with that character, so
                // duplicate keys raise the count more than once.
                if (c == danma.get(i).key.toCharArray()[0]) {
                    count++;
                }
            }
        }
        if (count == 0) {
            return true;
        }
        return false;
    }
    /**
     * Same counting as isValidNumberZero, true only for exactly one hit. Example: "123" with keys
     * ["1","5"] counts 1 and passes; "113" with key ["1"] counts 2 and fails, because repeated
     * digits are each counted.
     */
    private boolean isValidNumberOne(String number,List<PreferenceEntry> danma) {
        char[] chars = number.toCharArray();
        int count = 0;
        for (char c : chars) {
            for (int i=0;i<danma.size();i++) {
                if (c == danma.get(i).key.toCharArray()[0]) {
                    count++;
                }
            }
        }
        if (count == 1) {
            return true;
        }
        return false;
    }
    /**
     * Same counting, true only for exactly two hits. Example: "113" with key ["1"] counts 2 and
     * passes; "123" with keys ["1","2"] also counts 2.
     */
    private boolean isValidNumbertwo(String number,List<PreferenceEntry> danma) {
        char[] chars = number.toCharArray();
        int count = 0;
        for (char c : chars) {
            for (int i=0;i<danma.size();i++) {
                if (c == danma.get(i).key.toCharArray()[0]) {
                    count++;
                }
            }
        }
        if (count == 2) {
            return true;
        }
        return false;
    }
    /**
     * Same counting, true only for exactly three hits, which for a three-digit number means every
     * position matched a key. Example: "111" with key ["1"], or "123" with keys ["1","2","3"].
     */
    private boolean isValidNumberThree(String number,List<PreferenceEntry> danma) {
        char[] chars = number.toCharArray();
        int count = 0;
        for (char c : chars) {
            for (int i=0;i<danma.size();i++) {
                if (c == danma.get(i).key.toCharArray()[0]) {
                    count++;
                }
            }
        }
        if (count == 3) {
            return true;
        }
        return false;
    }
    /**
     * Adds each of the three digit pairs and keeps only the last digit of each sum, then is true
     * when any of those three values equals an entry key parsed as an integer. Example: "384"
     * gives (3+8)%10=1, (3+4)%10=7 and (8+4)%10=2, so keys ["7"] pass. The number needs at least
     * three characters, and each key must parse as an integer or parseInt throws.
     */
    private boolean isValidNumberTwo(String number, List<PreferenceEntry> danma) {
        char char0 = number.charAt(0);
        char char1 = number.charAt(1);
        char char2 = number.charAt(2);
        int num0 = char0 - '0';
        int num1 = char1 - '0';
        int num2 = char2 - '0';
        int[] difference = new int[3];
        difference[0]= (num0+num1)%10;
        difference[1]= (num0+num2)%10;
        difference[2]= (num1+num2)%10;
        for (int i : difference) {
            for (int j=0;j<danma.size();j++) {
                if (i == Integer.parseInt(danma.get(j).key)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns the absolute difference of each of the three digit pairs in ascending order.
     * Example: "384" gives |3-8|=5, |3-4|=1 and |8-4|=4, returned as [1,4,5].
     */
    public int[] getTwoCodeDivider(String number) {
        int [] divider=new int[3];
        char char0 = number.charAt(0);
        char char1 = number.charAt(1);
        char char2 = number.charAt(2);
        int num0 = char0 - '0';
        int num1 = char1 - '0';
        int num2 = char2 - '0';
        divider[0]=Math.abs(num0-num1);
        divider[1]=Math.abs(num0-num2);
        divider[2]=Math.abs(num1-num2);
        // isTwoCodeKua only tests membership, so the sort does not change its result.
        Arrays.sort(divider);
        return divider;
    }
    /**
     * True when any pairwise difference from getTwoCodeDivider equals any entry key parsed as an
     * integer. Example: [1,4,5] with keys ["4"] is true; with keys ["2","3"] it is false.
     */
    private boolean isTwoCodeKua(int [] kua,List<PreferenceEntry> list){
        for (PreferenceEntry entry:list) {
            int key=Integer.parseInt(entry.key);
            for (int i : kua) {
                if (i==key) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * True at the first key for which Util.containsDigits accepts the number, false when no key
     * does or the list is empty.
     */
    private boolean isValidTwoCodeNumber(String number, List<PreferenceEntry>twoCodeGroup) {
        for(int i=0;i<twoCodeGroup.size();i++){
            if (Util.containsDigits(number,twoCodeGroup.get(i).key)) {
                return true;
            }
        }
        return false;
    }
    /**
     * True when each of the three digits equals some item of the entry, with items parsed as
     * integers. Example: "123" with items ["1","2","3","7"] passes; "124" fails because 4 is
     * missing. A repeated digit only needs its item once, so "112" passes with items ["1","2"].
     */
    public boolean isShapeTotal(String elevenStrThree, PreferenceEntry shape_tatal) {
        char char0 = elevenStrThree.charAt(0);
        char char1 = elevenStrThree.charAt(1);
        char char2 = elevenStrThree.charAt(2);
        int num0 = char0 - '0';
        int num1 = char1 - '0';
        int num2 = char2 - '0';

        boolean hasShape0 = false;
        boolean hasShape1 = false;
        boolean hasShape2 = false;
        // The three loops check one digit each and never stop early; each digit's flag is set if
        // any item matches it.
        for (String shape:shape_tatal.items) {
            int id= Integer.parseInt(shape);
            if (id==num0) {
                hasShape0 = true;
            }
        }
        for (String shape:shape_tatal.items) {
            int id= Integer.parseInt(shape);
            if (id==num1) {
                hasShape1 = true;
            }
        }
        for (String shape:shape_tatal.items) {
            int id= Integer.parseInt(shape);
            if (id==num2) {
                hasShape2 = true;
            }
        }
        return hasShape0 && hasShape1 && hasShape2 ;
    }

    /**
     * True only for strings of exactly three characters that never rise from left to right.
     * Characters are compared directly, so equal neighbours are allowed: "332" and "555" pass,
     * "323" fails.
     */
    public static boolean isDownAscendingPattern(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        for (int i = 0; i < input.length() - 1; i++) {
            if (input.charAt(i) < input.charAt(i + 1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only for strings of exactly three characters that never fall from left to right; "112"
     * and "555" pass, "121" fails. Null or any other length gives false.
     */
    public static boolean isAscendingPattern(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        for (int i = 0; i < input.length() - 1; i++) {
            if (input.charAt(i) > input.charAt(i + 1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when no pair among all three digits, not just neighbouring positions, differs by
     * exactly 1. Example: "135" passes; "132" fails because 3 and 2 differ by 1; "153" passes
     * because 1, 5 and 3 differ by 4, 2 and 2. 0 and 9 differ by 9 here, so they do not count as
     * adjacent.
     */
    public boolean noAdjacentNumbers(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        int num1 = input.charAt(0) - '0';
        int num2 = input.charAt(1) - '0';
        int num3 = input.charAt(2) - '0';

        return !(Math.abs(num1 - num2) == 1 || Math.abs(num1 - num3) == 1 || Math.abs(num2 - num3) == 1);
    }

    /**
     * Negation of noAdjacentNumbers for strings of length 3; for null or any other length both
     * methods return false.
     */
    public boolean adjacentNumbers(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        int num1 = input.charAt(0) - '0';
        int num2 = input.charAt(1) - '0';
        int num3 = input.charAt(2) - '0';

        return Math.abs(num1 - num2) == 1 || Math.abs(num1 - num3) == 1 || Math.abs(num2 - num3) == 1;
    }

    /**
     * HashSet.add returns false on a repeated character, which ends the check at once. Example:
     * "123" passes, "121" fails at the second '1'.
     */
    public boolean areAllCharsUnique(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        Set<Character> uniqueChars = new HashSet<>();
        for (char c : input.toCharArray()) {
            if (!uniqueChars.add(c)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the candidate list for the first danma criterion. Each entry of listCenter1 chooses
     * how many of a candidate's digits must appear among the danma1 keys, from 0 to 3, and the
     * matches of each mode fill their own bucket. Buckets are joined in key order, so a candidate
     * that satisfies two chosen modes appears twice. getIntersection later turns the list into a
     * set, so those repeats collapse.
     */
    public List<String> danma1() {
        List<String>list = new ArrayList<>();
        // Entered when danma1 exists or listCenter1 is absent. With listCenter1 absent, the null
        // check below skips all work, so both that case and the skipped case end with an empty
        // list, which getIntersection ignores.
        if (AppMain.loginSettings.codeMapY.get("danma1")!=null||AppMain.loginSettings.codeMapY.get("listCenter1")==null){
            ArrayList<String> number = AppMain.loginSettings.codeListX;
            List<PreferenceEntry>listCenter1= AppMain.loginSettings.codeMapY.get("listCenter1");

            if (listCenter1!=null) {
                List<String> NumReal_0 = new ArrayList<>();
                List<String> NumReal_1 = new ArrayList<>();
                List<String> NumReal_2 = new ArrayList<>();
                List<String> NumReal_3 = new ArrayList<>();

                // Each listCenter1 entry picks one counting mode; a key listed twice fills the
                // same bucket twice, and keys other than "0" to "3" add nothing.
                for (int i = 0; i < listCenter1.size(); i++) {
                    PreferenceEntry listCenterEntry = listCenter1.get(i);
                    // Key "0" always checks the raw number. Keys "1" to "3" check the converted
                    // number unless jiThreeCong is set.
                    if (listCenterEntry.key.equals("0")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma1");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                isValid = isValidNumberZero(shape, singleTotalValue);
                                if (isValid) {
                                    NumReal_0.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("1")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma1");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberOne(shape, singleTotalValue);
                                } else {
                                    // The converted string is what gets tested, but the original
                                    // shape is what gets stored, so the output stays in the same
                                    // form as codeListX.
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberOne(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_1.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("2")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma1");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumbertwo(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumbertwo(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_2.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("3")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma1");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberThree(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberThree(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_3.add(shape);
                                }
                            }
                        }
                    }
                }
                // Buckets are appended in the fixed order 0, 1, 2, 3, whatever the order of the
                // listCenter1 entries.
                list.addAll(NumReal_0);
                list.addAll(NumReal_1);
                list.addAll(NumReal_2);
                list.addAll(NumReal_3);
            }
        }
        return list;
    }
    /**
     * Same bucket scheme as danma1, driven by listCenter2 and the danma2 keys. It returns null
     * when danma2 is absent but listCenter2 is present, and an empty list when listCenter2 is
     * absent; getIntersection treats both as no criterion.
     */
    public List<String> danma2() {
        if (AppMain.loginSettings.codeMapY.get("danma2")!=null||AppMain.loginSettings.codeMapY.get("listCenter2")==null){
            ArrayList<String> number = AppMain.loginSettings.codeListX;
            List<String> NumReal = new ArrayList<>();
            List<PreferenceEntry>listCenter2= AppMain.loginSettings.codeMapY.get("listCenter2");
            // Without listCenter2, NumReal stays empty and is returned as such.
            if (listCenter2!=null) {
                List<String> NumReal_0 = new ArrayList<>();
                List<String> NumReal_1 = new ArrayList<>();
                List<String> NumReal_2 = new ArrayList<>();
                List<String> NumReal_3 = new ArrayList<>();

                for (int i = 0; i < listCenter2.size(); i++) {
                    PreferenceEntry listCenterEntry = listCenter2.get(i);
                    if (listCenterEntry.key.equals("0")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma2");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                isValid = isValidNumberZero(shape, singleTotalValue);
                                if (isValid) {
                                    NumReal_0.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("1")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma2");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberOne(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberOne(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_1.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("2")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma2");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumbertwo(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumbertwo(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_2.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("3")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma2");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberThree(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberThree(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_2.add(shape);
                                }
                            }
                        }
                    }
                }
                // Buckets are joined in key order; repeated candidates collapse later inside
                // getIntersection.
                NumReal.addAll(NumReal_0);
                NumReal.addAll(NumReal_1);
                NumReal.addAll(NumReal_2);
                NumReal.addAll(NumReal_3);
            }
            return NumReal;
        }
        return null;
    }
    /**
     * Same bucket scheme as danma1, driven by listCenter3 and the danma3 keys. It returns null
     * when danma3 is absent but listCenter3 is present.
     */
    public List<String> danma3() {
        if (AppMain.loginSettings.codeMapY.get("danma3")!=null||AppMain.loginSettings.codeMapY.get("listCenter3")==null){
            ArrayList<String> number = AppMain.loginSettings.codeListX;
            List<String> NumReal = new ArrayList<>();
            List<PreferenceEntry>listCenter3= AppMain.loginSettings.codeMapY.get("listCenter3");

            // Without listCenter3, the returned list is empty.
            if (listCenter3!=null) {
                List<String> NumReal_0 = new ArrayList<>();
                List<String> NumReal_1 = new ArrayList<>();
                List<String> NumReal_2 = new ArrayList<>();
                List<String> NumReal_3 = new ArrayList<>();

                for (int i = 0; i < listCenter3.size(); i++) {
                    PreferenceEntry listCenterEntry = listCenter3.get(i);
                    if (listCenterEntry.key.equals("0")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma3");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                isValid = isValidNumberZero(shape, singleTotalValue);
                                if (isValid) {
                                    NumReal_0.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("1")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma3");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberOne(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberOne(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_1.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("2")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma3");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumbertwo(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumbertwo(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_2.add(shape);
                                }
                            }
                        }
                    } else if (listCenterEntry.key.equals("3")) {
                        List<PreferenceEntry> singleTotalValue = AppMain.loginSettings.codeMapY.get("danma3");
                        if (singleTotalValue != null) {
                            for (String shape : number) {
                                boolean isValid;
                                if (AppMain.loginSettings.jiThreeCong) {
                                    isValid = isValidNumberThree(shape, singleTotalValue);
                                } else {
                                    String b = NumberConverter.convert(shape);
                                    isValid = isValidNumberThree(b, singleTotalValue);
                                }
                                if (isValid) {
                                    NumReal_3.add(shape);
                                }
                            }
                        }
                    }
                }
                NumReal.addAll(NumReal_0);
                NumReal.addAll(NumReal_1);
                NumReal.addAll(NumReal_2);
                NumReal.addAll(NumReal_3);
            }
            return NumReal;
        }
        return null;
    }
    /**
     * Keeps candidates whose digit sum equals one of the "和值" keys. Example: "384" sums to 15 and
     * is kept when a key is "15".
     */
    public List<String> getTotal_Value(){
        List<String>list=new ArrayList<>();
        List<String>list2=new ArrayList<>();
        ArrayList<String> NumReal= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>total_value= AppMain.loginSettings.codeMapY.get("和值");
        // With no "和值" entry, the empty list is returned and the p3p5ThreeTotalValue flag is not
        // consulted.
        if (total_value!=null) {
            // Keys are collected as text and compared with the sum's decimal text, so a key
            // written as "015" would never match 15.
            for (PreferenceEntry entry:total_value) {
                list2.add(entry.key);
            }
            for (String elevenStrThree:NumReal) {
                char char0 = elevenStrThree.charAt(0);
                char char1 = elevenStrThree.charAt(1);
                char char2 = elevenStrThree.charAt(2);
                int num0 = char0 - '0';
                int num1 = char1 - '0';
                int num2 = char2 - '0';

                int value=num0+num1+num2;
                if (list2.contains(""+value)) {
                    list.add(elevenStrThree);
                }
            }
            if(!AppMain.loginSettings.p3p5ThreeTotalValue){
                // When p3p5ThreeTotalValue is off this returns the complement: candidates and matches
                // are merged and counted, and only numbers seen exactly once survive, i.e.
                // candidates that did not match. For candidates [123, 456, 789] and matches [456],
                // the counts are 1, 2, 1, giving [123, 789]. The grouping map gives no fixed
                // order.
                Map<String, Long> groupCounts=Stream.concat(NumReal.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
                List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Returns the raw keys of "形态个数" rather than filtered candidates, or an empty list when the
     * key is absent; HandlerReciverMessage adds the list to finalList as it stands.
     */
    public List<String> getShape_Count_Value(){
        List<String>list=new ArrayList<>();
        List<PreferenceEntry>shape=AppMain.loginSettings.codeMapY.get("形态个数");
        if (shape!=null) {
            for (PreferenceEntry entry:shape) {
                list.add(entry.key);
            }
        }
        return list;
    }
    /**
     * Returns the raw "胆组" keys, or an empty list when the key is absent; like the other key-only
     * getters, it does not look at codeListX.
     */
    public List<String> getDan_Group_Value(){
        List<String>list=new ArrayList<>();
        List<PreferenceEntry>ding_Weight= AppMain.loginSettings.codeMapY.get("胆组");
        if (ding_Weight!=null) {
            for (PreferenceEntry entry:ding_Weight) {
                list.add(entry.key);
            }
        }
        return list;
    }
    /**
     * Appends, for each selected "特殊号" entry, every candidate that has that special form. A
     * candidate matching two selected forms is appended twice, and keys not recognised below add
     * nothing. When p3p5ThreeSpecialCode is off, the complement is returned instead.
     */
    public List<String> getSpecialSignTotal(){
        List<String> list = new ArrayList<>();
        ArrayList<String> NumReal= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>special= AppMain.loginSettings.codeMapY.get("特殊号");
        if (special!=null) {
            for (PreferenceEntry entry:special){
                if (entry.key.equals("豹子")) {
                    for (String elevenStrThreec:NumReal){
                        char char0 = elevenStrThreec.charAt(0);
                        char char1 = elevenStrThreec.charAt(1);
                        char char2 = elevenStrThreec.charAt(2);
                        int num0 = char0 - '0';
                        int num1 = char1 - '0';
                        int num2 = char2 - '0';
                        // All three digits equal, as in "777".
                        if (num0==num1&&num1==num2) {
                            list.add(elevenStrThreec);
                        }
                    }
                }else if(entry.key.equals("组三")){
                    for(String elevenStrThreec:NumReal){
                        // Exactly two distinct digits, as in "112" or "121".
                        if(hasTwoSameOneDiff(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if(entry.key.equals("组六")){
                    for(String elevenStrThreec:NumReal){
                        // Three distinct digits, as in "123".
                        if(areAllCharsUnique(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if(entry.key.equals("不连")){
                    for(String elevenStrThreec:NumReal){
                        // A candidate is rejected when Util.containsDigits accepts it against
                        // "09"; otherwise it must pass noAdjacentNumbers, which checks all three
                        // pairs for a difference of 1.
                        if(!Util.containsDigits(elevenStrThreec,"09")&&noAdjacentNumbers(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if(entry.key.equals("二连")){
                    for(String elevenStrThreec:NumReal){
                        // When Util.containsZeroAndNine holds, the candidate is kept only if it
                        // has neither 1 nor 8; otherwise Util.hasSingleConnected decides.
                        if(Util.containsZeroAndNine(elevenStrThreec)){
                            if(!elevenStrThreec.contains("1")&&!elevenStrThreec.contains("8")){
                                list.add(elevenStrThreec);
                            }
                        }else if(Util.hasSingleConnected(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if (entry.key.equals("上山")){
                    for(String elevenStrThreec:NumReal){
                        // Non-decreasing digits, so "112" and "555" count as rising.
                        if (isAscendingPattern(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if (entry.key.equals("下山")){
                    for(String elevenStrThreec:NumReal){
                        // Non-increasing digits, so "332" and "555" count as falling.
                        if (isDownAscendingPattern(elevenStrThreec)){
                            list.add(elevenStrThreec);
                        }
                    }
                }else if (entry.key.equals("凸性")){
                    for(String elevenStrThreec:NumReal){
                        char char0 = elevenStrThreec.charAt(0);
                        char char1 = elevenStrThreec.charAt(1);
                        char char2 = elevenStrThreec.charAt(2);
                        int num0 = char0 - '0';
                        int num1 = char1 - '0';
                        int num2 = char2 - '0';
                        // Middle digit strictly above both ends, as in "152"; "151" passes, but
                        // "155" fails because the middle digit ties with one end.
                        if (num1>num0&&num1>num2) {
                            list.add(elevenStrThreec);
                        }
                    }
                }else if (entry.key.equals("凹型")){
                    for(String elevenStrThreec:NumReal){
                        char char0 = elevenStrThreec.charAt(0);
                        char char1 = elevenStrThreec.charAt(1);
                        char char2 = elevenStrThreec.charAt(2);
                        int num0 = char0 - '0';
                        int num1 = char1 - '0';
                        int num2 = char2 - '0';
                        // Middle digit strictly below both ends, as in "513"; ties fail.
                        if (num1<num0&&num1<num2) {
                            list.add(elevenStrThreec);
                        }
                    }
                }else if (entry.key.equals("三连")){
                    for(String elevenStrThreec:NumReal){
                        // When Util.containsZeroAndNine holds, a candidate containing 1 is added
                        // and a candidate containing 8 is added; otherwise Util.hasTwoConnected
                        // decides.
                        if (Util.containsZeroAndNine(elevenStrThreec)) {
                            if (elevenStrThreec.contains("1")) {
                                list.add(elevenStrThreec);
                            }
                            if (elevenStrThreec.contains("8")) {
                                list.add(elevenStrThreec);
                            }
                        }else if (Util.hasTwoConnected(elevenStrThreec)) {
                            list.add(elevenStrThreec);
                        }
                    }
                }
            }
            // Complement when p3p5ThreeSpecialCode is off: only numbers counted exactly once
            // across the pool and the matches survive, so unmatched candidates remain and any
            // candidate that matched drops out, including one that matched twice. The grouping map
            // gives no fixed order.
            if(!AppMain.loginSettings.p3p5ThreeSpecialCode){
                Map<String, Long> groupCounts=Stream.concat(NumReal.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));
                // 过滤结果，将只有一个集合中出现的元素保留
                List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Returns the raw "定位" keys, or an empty list when the key is absent.
     */
    public List<String> getPosition(){
        List<String> list=new ArrayList<>();
        List<PreferenceEntry> position= AppMain.loginSettings.codeMapY.get("定位");
        if (position!=null) {
            for (PreferenceEntry entry:position) {
                list.add(entry.key);
            }
        }
        return list;
    }
    /**
     * Keeps candidates whose three digits all appear in the items of some "形态" entry, as tested by
     * isShapeTotal. A candidate is appended once for each entry it fits.
     */
    public List<String> getShapeTotal(){
        List<String> list=new ArrayList<>();
        ArrayList<String> NumReal=AppMain.loginSettings.codeListX;
        List<PreferenceEntry>shape_total=AppMain.loginSettings.codeMapY.get("形态");
        if (shape_total!=null) {
            for (String elevenStrThree:NumReal) {
                for(PreferenceEntry entry:shape_total){
                    if(isShapeTotal(elevenStrThree,entry)){
                        list.add(elevenStrThree);
                    }
                }
            }
            if (!AppMain.loginSettings.p3p5ThreeCodeShape) {
                // Complement of the matches when p3p5ThreeCodeShape is off. A candidate that fits
                // several entries is counted several times and still drops out. A candidate listed
                // twice in codeListX also drops out, matched or not.
                Map<String, Long> groupCounts=Stream.concat(NumReal.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
               List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Returns the raw "复试" keys, or an empty list when the key is absent.
     */
    public List<String> getReTestTotal(){
        List<String> list=new ArrayList<>();
        List<PreferenceEntry>retest= AppMain.loginSettings.codeMapY.get("复试");
        if (retest!=null) {
            for (PreferenceEntry entry:retest){
                list.add(entry.key);
            }
        }
        return list;
    }
    /**
     * True when the three characters hold exactly two distinct values, as in "112"; "111" gives
     * one value and "123" three, so both fail.
     */
    public boolean hasTwoSameOneDiff(String input) {
        if (input == null || input.length() != 3) {
            return false;
        }

        Set<Character> uniqueChars = new HashSet<>();
        for (char c : input.toCharArray()) {
            uniqueChars.add(c);
        }

        return uniqueChars.size() == 2;
    }
    /**
     * Keeps candidates for which any pair sum's last digit is a "两码和1" key, as tested by
     * isValidNumberTwo, and returns the list unchanged when p3p5ThreeCodeTotal is on.
     */
    public List<String> getTwoCodeTotal() {
        List<String> list=new ArrayList<>();
        List<String> twoCodeGroup= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>singleTotalValue= AppMain.loginSettings.codeMapY.get("两码和1");
        if (singleTotalValue!=null) {
            for (String number:twoCodeGroup) {
                boolean flag = isValidNumberTwo(number, singleTotalValue);
                if (flag) {
                    list.add(number);
                }
            }
            if(!AppMain.loginSettings.p3p5ThreeCodeTotal){
                // Complement of the matches when p3p5ThreeCodeTotal is off. Only candidates with no
                // qualifying pair sum remain, in map order rather than candidate order.
                Map<String, Long> groupCounts=Stream.concat(twoCodeGroup.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
                List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Keeps candidates that Util.containsDigits accepts for at least one "两码组合1" key; each
     * candidate is appended at most once because isValidTwoCodeNumber stops at its first hit.
     */
    public List<String> getTwoCodeGroupTotal(){
        List<String>list=new ArrayList<>();
        List<String> twoCodeGroup= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>singleTotalValue= AppMain.loginSettings.codeMapY.get("两码组合1");
        if (singleTotalValue!=null) {
            for (String elevenStrThree:twoCodeGroup){
                if(isValidTwoCodeNumber(elevenStrThree,singleTotalValue)){
                    list.add(elevenStrThree);
                }
            }
            if (!AppMain.loginSettings.p3p5ThreeCodeGroupTotal) {
                // Complement of the matches when p3p5ThreeCodeGroupTotal is off. Only candidates that
                // contain none of the entry keys remain.
                Map<String, Long> groupCounts=Stream.concat(twoCodeGroup.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
                List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Keeps candidates whose sorted pairwise differences include a "两码差" key. Example: "384" gives
     * [1,4,5], so it is kept when a key is "1", "4" or "5".
     */
    public List<String> getTwoCodeKua() {
        List<String>list=new ArrayList<>();
        List<String> twoCodeGroup= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>singleTotalValue= AppMain.loginSettings.codeMapY.get("两码差");
        if (singleTotalValue!=null) {
            for (String number:twoCodeGroup){
                int [] kua=getTwoCodeDivider(number);
                boolean value=isTwoCodeKua(kua,singleTotalValue);
                if(value) {
                    list.add(number);
                }
            }
            if(!AppMain.loginSettings.p3p5ThreeCodeDistance){
                // Complement of the matches when p3p5ThreeCodeDistance is off. Only candidates with no
                // listed pairwise difference remain.
                Map<String, Long> groupCounts=Stream.concat(twoCodeGroup.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
              List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Keeps candidates whose span, the largest digit minus the smallest, equals a "跨度" key.
     * Example: "384" has span 8-3=5. Each key must parse as an integer.
     */
    public List<String> getKuaDu() {
        List<String>list=new ArrayList<>();
        List<String> NumReal= AppMain.loginSettings.codeListX;
        List<PreferenceEntry>kua= AppMain.loginSettings.codeMapY.get("跨度");
        if (kua!=null) {
            for (String number:NumReal) {
                int kua_data=getNumDivider(number);
                // A candidate is appended once for each entry equal to its span, so duplicate keys
                // give duplicate entries.
                for (PreferenceEntry entry : kua) {
                    if (Integer.parseInt(entry.key)==kua_data) {
                        list.add(number);
                    }
                }
            }
            if(!AppMain.loginSettings.p3p5ThreeKuaDu){
                // Complement of the matches when p3p5ThreeKuaDu is off. Only candidates whose span is
                // not listed remain.
                Map<String, Long> groupCounts=Stream.concat(NumReal.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
              List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Maps each character to its digit value and returns max minus min; for "384" that is 8-3=5.
     * The string must be non-empty, or getAsInt throws.
     */
    public int getNumDivider(String s){
        int [] number=s.chars().map(c -> c - '0').toArray();
        int maxNumber=Arrays.stream(number).max().getAsInt();
        int minNumber=Arrays.stream(number).min().getAsInt();
        return maxNumber-minNumber;
    }
    /**
     * Keeps candidates whose digit-sum last digit equals a "和尾" key. Because the outer loop runs
     * over keys, matches are grouped by key order rather than by candidate order.
     */
    public List<String> getNumNumTrail() {
        List<String>list=new ArrayList<>();
        List<String>NumReal=AppMain.loginSettings.codeListX;
        List<PreferenceEntry> he=AppMain.loginSettings.codeMapY.get("和尾");
        if (he!=null) {
            for (PreferenceEntry entry:he) {
                String key=entry.key;
                for (String elevenStrThree:NumReal){
                    int he_value=getNumTrail(elevenStrThree);
                    if (Integer.parseInt(key)==he_value) {
                        list.add(elevenStrThree);
                    }
                }
            }
            if(!AppMain.loginSettings.p3p5ThreeHeWei){
                // Complement of the matches when p3p5ThreeHeWei is off. Only candidates whose sum
                // tail is not listed remain.
                Map<String, Long> groupCounts=Stream.concat(NumReal.stream(),list.stream())
                        .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                Collectors.counting()));

                // 过滤结果，将只有一个集合中出现的元素保留
              List<String> NumReal_2 = groupCounts.entrySet().stream()
                        .filter(entry -> entry.getValue() == 1)
                        .map(entry -> entry.getKey())
                        .collect(Collectors.toList());
                return NumReal_2;
            }
        }
        return list;
    }
    /**
     * Last digit of the sum of the first three digits; "384" sums to 15 and gives 5.
     */
    public int getNumTrail(String s){
        char char0 = s.charAt(0);
        char char1 = s.charAt(1);
        char char2 = s.charAt(2);
        int num0 = char0 - '0';
        int num1 = char1 - '0';
        int num2 = char2 - '0';

        return (num0+num1+num2)%10;
    }
    /**
     * Intersects the given lists while skipping null and empty ones, so a criterion that produced
     * nothing does not wipe out the result. If every list is skipped, an empty list is returned.
     * Example: [123,456], null and [456,789] give [456]. The result comes from a HashSet, so
     * duplicates collapse and input order is lost.
     */
    public static List<String> getIntersection(List<String>... lists) {
        List<List<String>> nonEmptyLists = Arrays.stream(lists)
                .filter(list -> list != null && !list.isEmpty())
                .collect(Collectors.toList());

        if (nonEmptyLists.isEmpty()) { return new ArrayList<>();}
        // 将第一个非空集合添加到结果集中
        Set<String> intersection = new HashSet<>(nonEmptyLists.get(0));
        // 取所有非空集合的交集
        for (int i = 1; i < nonEmptyLists.size(); i++) {
            Set<String> nextSet = new HashSet<>(nonEmptyLists.get(i));
            intersection.retainAll(nextSet);
        }
        // 将交集转为列表返回
        return new ArrayList<>(intersection);
    }

    /**
     * Sorts by natural string order, which matches numeric order only when all strings have the
     * same length; "10" would sort before "9".
     */
    public static void sortNumericStrings(List<String> list) {
        list.sort(Comparator.comparing(s -> s));
    }

    /**
     * Inflates the layout that initData later searches for its views.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        return inflater.inflate(R.layout.filter_result_fragment_p3p5layout, container, false);
    }

    /**
     * Binds the views, shows the pool size and wires the three buttons. Each button that changes
     * the result also writes the text and count into p3p5_2Start_Settings and saves them, in the
     * same way as the refresh path.
     */
    @Override
    public void initData(View view) {
        super.initData(view);
        // Settings must be loaded before codeListX is read for the count label.
        AppMain.loginSettings.loadSettings();
        big_bottom_Tv = view.findViewById(R.id.big_bottom_Tv);
        count_Tv = view.findViewById(R.id.count_Tv);
        result_Et = view.findViewById(R.id.result_Et);
        confirm_button = view.findViewById(R.id.confirm_button);
        back_button = view.findViewById(R.id.back_button); // 初始化返回按钮
        reset_button=view.findViewById(R.id.reset_button);
        // The label shows the size of the candidate pool, not the size of the filtered result.
        int count=AppMain.loginSettings.codeListX.size();
        big_bottom_Tv.setText("只选"+count+"注");
        // Parses the displayed text with Util.getOneP3 and, when that yields anything, replaces
        // the display with Util.group_Choise of it, space-joined, and updates the count.
        reset_button.setOnClickListener(
                v->{
                    List<String> result=Util.getOneP3(result_Et.getContentText());
                    if (result.isEmpty()) return;
                    List<String> newResult=Util.group_Choise(result);
                    String result_strings=newResult.stream().collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(result_strings);
                    count_Tv.setText(newResult.size()+"注");
                    // Storing the text and count here lets onViewStateRestored show this result
                    // again after restoration.
                    AppMain.p3p5_2Start_Settings.start3Result=result_strings;
                    AppMain.p3p5_2Start_Settings.start3ResultCont= newResult.size()+"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
        );
        // Copies the displayed text to the clipboard as it stands; empty text is ignored.
        confirm_button.setOnClickListener(
                v->{
                    String content=result_Et.getContentText();
                    if (content.isEmpty()) return;
                    ClipboardHelper.copyText(getActivity(),content);
                }
        );

        back_button.setOnClickListener(
                v->{
                    // codeListY is the reference set that the parsed result is compared against
                    // below.
                    Collection<String> comment=AppMain.loginSettings.codeListY;
                    List<String> result=Util.getOneP3(result_Et.getContentText());
                    if (result.isEmpty()) return;
                    // Keeps numbers found in exactly one of codeListY and the parsed
                    // result. Reference [001, 002] against result [002, 003] gives [001, 003]. The
                    // grouping map loses order, so the list is sorted before display.
                    List<String> newResult= Stream.concat(comment.stream(),result.stream())
                            .collect(Collectors.groupingBy(elevenStrThree -> elevenStrThree,
                                    Collectors.counting()))
                            .entrySet().stream()
                            .filter(entry -> entry.getValue() == 1)
                            .map(entry -> entry.getKey())
                            .collect(Collectors.toList());

                    // Needed because the grouping map above returns entries in no fixed order.
                    sortNumericStrings(newResult);
                    String result_strings=newResult.stream().collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(result_strings);
                    count_Tv.setText(newResult.size()+"注");
                    AppMain.p3p5_2Start_Settings.start3Result=result_strings;
                    AppMain.p3p5_2Start_Settings.start3ResultCont= newResult.size()+"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
        );
    }
    /**
     * Recomputes the result on message 1. With an empty codeMapY it returns before anything
     * changes, so the display and the saved result stay as they were. Other message codes only
     * reach the superclass handler.
     */
    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        if(AppMain.loginSettings.codeMapY.size()==0){return;}
        switch (msg.what){
            case 1 ://重新刷新数据
                ArrayList<List<String>>finalList=new ArrayList<>();
                // The three danma lists are intersected first, so together they act as one
                // criterion inside finalList.
                List<String> result_DanMaList=getIntersection(danma1(),
                                                                danma2(),
                                                                danma3());
                // Only non-empty criterion lists are added, so a criterion with no selection does
                // not take part.
                if (result_DanMaList!=null&&!result_DanMaList.isEmpty()){
                    finalList.add(result_DanMaList);
                }
                List<String>list4=getKuaDu();
                if (list4!=null&&!list4.isEmpty()){
                    finalList.add(list4);
                }
                List<String>list5=getNumNumTrail();
                if (list5!=null&&!list5.isEmpty()){
                    finalList.add(list5);
                }
                List<String>list10=getTwoCodeKua();
                if (list10!=null&&!list10.isEmpty()){
                    finalList.add(list10);
                }
                List<String>list12=getTwoCodeTotal();
                if (list12!=null&&!list12.isEmpty()){
                    finalList.add(list12);
                }
                List<String>list13=getTwoCodeGroupTotal();
                if (list13!=null&&!list13.isEmpty()){
                    finalList.add(list13);
                }
                List<String>list2=getShapeTotal();
                if (list2!=null&&!list2.isEmpty()){
                    finalList.add(list2);
                }
                List<String>list3=getSpecialSignTotal();
                if (list3!=null&&!list3.isEmpty()){
                    finalList.add(list3);
                }
                List<String>list6=getReTestTotal();
                if (list6!=null&&!list6.isEmpty()){
                    finalList.add(list6);
                }
                List<String>list7=getPosition();
                if (list7!=null&&!list7.isEmpty()){
                    finalList.add(list7);
                }
                List<String>list8=getTotal_Value();
                if (list8!=null&&!list8.isEmpty()){
                    finalList.add(list8);
                }
                List<String>list9=getShape_Count_Value();
                if(list9!=null&&!list9.isEmpty()){
                    finalList.add(list9);
                }
                List<String>list11=getDan_Group_Value();
                if (list11!=null&&!list11.isEmpty()){
                    finalList.add(list11);
                }
                // When isAllReady holds, the whole pool is shown and finalList is not used.
                if(AppMain.loginSettings.isAllReady()){
                    String results_string=AppMain.loginSettings.codeListX.stream().collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(results_string);
                    count_Tv.setText(AppMain.loginSettings.codeListX.size()+"注");
                    AppMain.p3p5_2Start_Settings.start3Result=results_string;
                    AppMain.p3p5_2Start_Settings.start3ResultCont= AppMain.loginSettings.codeListX.size()+"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }else{

                    // elevenStrThree and twelveStrThree are parsed as integers, so non-numeric
                    // values throw NumberFormatException; they are passed with finalList and the
                    // pool to Util.getCalData, whose list is displayed and saved.
                    List<String> results=Util.getCalData(Integer.parseInt(AppMain.loginSettings.elevenStrThree),Integer.parseInt(AppMain.loginSettings.twelveStrThree)
                            ,finalList,
                            AppMain.loginSettings.codeListX);

                    String results_string=results.stream().collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(results_string);
                    count_Tv.setText(results.size()+"注");
                    AppMain.p3p5_2Start_Settings.start3Result=results_string;
                    AppMain.p3p5_2Start_Settings.start3ResultCont= results.size()+"注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    /**
     * Clears the display, then posts message 1 on mHandler so the recomputation in
     * HandlerReciverMessage runs later from the message queue instead of inside this call.
     */
    public void refresh_layout(){
        result_Et.clearContent();
        mHandler.sendEmptyMessage(1);
    }
    /**
     * loadResults runs before the delayed task is posted, so the task reads the freshly loaded
     * text and count.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AppMain.p3p5_2Start_Settings.loadResults();
        // 延迟初始化 UI，确保 View 已经可用
        result_Et.postDelayed(() -> {
            result_Et.setTextToWebView(AppMain.p3p5_2Start_Settings.start3Result);
            count_Tv.setText(AppMain.p3p5_2Start_Settings.start3ResultCont);
        }, 100); // 延迟 100ms 来确保 View 准备好
    }


    /**
     * Writes the displayed text and count label into p3p5_2Start_Settings and saves them; these
     * are the values onViewStateRestored shows later.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态
        String result_data=result_Et.getContentText();
        String count_data=count_Tv.getText().toString();
        AppMain.p3p5_2Start_Settings.start3Result=result_data;
        AppMain.p3p5_2Start_Settings.start3ResultCont=count_data;
        AppMain.p3p5_2Start_Settings.saveResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    /**
     * Only logs the change; the orientation value is read but not used further.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        Log.d(TAG, "onConfigurationChanged");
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

}
