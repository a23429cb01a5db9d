/*
 * A vertical panel with five rows of three checkboxes each, where every checkbox mirrors the
 * enabled flag of the PreferenceEntry at the same index in its row's list. Per-row listeners keep
 * that flag in sync, and so do the select-all and clear buttons. getShapeCount reads the flags row
 * by row. For each checked entry keyed "0", "1" or "2", it keeps the codes from
 * AppMain.loginSettings.twoDigitCodesU that have that many character matches against the row's own
 * integer list, then intersects the rows that produced codes. The result is stored under the
 * current text of shape_count_TV, and the same call refreshes un_all_check, so isUn_all_check is
 * only current after getShapeCount has run.
 */
package com.beldelin.cainiuniu.view;

import app.model.PreferenceEntry;
import app.main.AppMain;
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

/**
 * Each row keeps two parallel lists, so index i of a row's entry list belongs to index i of its
 * checkbox list.
 */
public class P3P5_3Start_Shape_Count_View extends LinearLayout {
    /**
     * Set by every constructor before init runs, because init inflates all views through it.
     */
    private Context mContext;
    private TextView all1_tv;
    private TextView clear1_tv;

    /**
     * Its text at the moment getShapeCount runs becomes the single key of the returned map.
     */
    private TextView shape_count_TV;

    /**
     * One entry list per row, in the order the rows are read by getShapeCount; initData rebuilds
     * each to three disabled entries, and afterwards only their enabled flags change.
     */
    List<PreferenceEntry> element_List_1 = new ArrayList<>();
    List<PreferenceEntry> element_List_2 = new ArrayList<>();
    List<PreferenceEntry> element_List_3 = new ArrayList<>();
    List<PreferenceEntry> element_List_4 = new ArrayList<>();
    List<PreferenceEntry> element_List_5 = new ArrayList<>();


    /**
     * Filled by init in step with the entry lists; all() and clear() index these with
     * element_List_1's size, so every list must have the same length.
     */
    List<CheckBox> element_List1_checkbox = new ArrayList<>();
    List<CheckBox> element_List2_checkbox = new ArrayList<>();
    List<CheckBox> element_List3_checkbox = new ArrayList<>();

    List<CheckBox> element_List4_checkbox = new ArrayList<>();
    List<CheckBox> element_List5_checkbox = new ArrayList<>();

    /**
     * Starts true and is reassigned only by getShapeCount.
     */
    public boolean un_all_check=true;//所有行都没有勾选结果时为 true

    /**
     * Row 1 listener: the tag must be an Integer index into element_List_1, since a null or
     * non-Integer tag makes the cast throw; it only copies the checked state into that entry.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=(int)buttonView.getTag();
            element_List_1.get(position).enabled=isChecked;
        }
    };
    /**
     * Same as the row 1 listener, writing into element_List_2.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=(int)buttonView.getTag();
            element_List_2.get(position).enabled=isChecked;
        }
    };

    /**
     * Same as the row 1 listener, writing into element_List_3.
     */
    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=(int)buttonView.getTag();
            element_List_3.get(position).enabled=isChecked;
        }
    };

    /**
     * Same as the row 1 listener, writing into element_List_4.
     */
    CompoundButton.OnCheckedChangeListener zhongchu4_onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=(int)buttonView.getTag();
            element_List_4.get(position).enabled=isChecked;
        }
    };

    /**
     * Same as the row 1 listener, writing into element_List_5.
     */
    CompoundButton.OnCheckedChangeListener zhongchu5_onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position=(int)buttonView.getTag();
            element_List_5.get(position).enabled=isChecked;
        }
    };


    /**
     * Public wrapper used as the stream filter in getIntersection; true only for a non-null,
     * non-empty list.
     */
    public static boolean hasItems(List list){
        return isNonEmptyList(list);
    }

    /**
     * Null or empty lists are dropped rather than intersected, so they never shrink the result;
     * for ["12","34"], null and ["34","56"] the result is ["34"], and with no non-empty list it is
     * empty. Duplicates are removed and the order follows the HashSet.
     */
    public static List<String> getIntersection(List<String>... lists) {
        // 过滤掉空列表
        List<List<String>> nonEmptyLists = Arrays.stream(lists)
                .filter(P3P5_3Start_Shape_Count_View::hasItems)
                .collect(Collectors.toList());

        // 如果所有列表都为空，返回空列表
        if (nonEmptyLists.isEmpty()) return new ArrayList<>();

        // 使用第一个非空列表初始化交集集合
        Set<String> intersection = new HashSet<>(nonEmptyLists.get(0));

        // 循环计算交集
        for (int i = 1; i < nonEmptyLists.size(); i++) {
            Set<String> currentSet = new HashSet<>(nonEmptyLists.get(i));
            // Once the running set is empty, later lists cannot refill it, so the result stays
            // empty.
            intersection.retainAll(currentSet);
        }

        // 返回计算结果列表（顺序可能不保留）
        return new ArrayList<>(intersection);
    }


    /**
     * Counts every pair of a character and a KEY2 element where the character's
     * TextRenderer.charToInt value equals the element. A KEY2 value listed twice counts a matching
     * character twice. True only when the total is exactly 1, for example when one character's
     * value appears once in KEY2 and the other's not at all.
     */
    private boolean isValidNumberOne(String number, List<Integer> KEY2) {
        int zeroCount = 0;
        for (char c : number.toCharArray()) {
            for (int j = 0; j < KEY2.size(); j++) {
                Integer integer = KEY2.get(j);
                if (TextRenderer.charToInt(c, "") == integer.intValue()) {
                    zeroCount++;
                }
            }
        }
        return zeroCount == 1;
    }

    /**
     * Same pair count as isValidNumberOne; true only when no character matches, so an empty KEY2
     * or an empty string always passes.
     */
    private boolean isValidNumberZero(String number,List<Integer> KEY2) {
        int zeroCount = 0;
        for (char c : number.toCharArray()) {
            for (int j = 0; j < KEY2.size(); j++) {
                Integer integer = KEY2.get(j);
                if (TextRenderer.charToInt(c, "") == integer.intValue()) {
                    zeroCount++;
                }
            }
        }
        return zeroCount == 0;
    }


    /**
     * Same pair count; true only at exactly 2, which both characters matching once gives, or one
     * character whose value appears twice in KEY2.
     */
    private boolean isValidNumbertwo(String number,List<Integer> KEY2) {
        int zeroCount = 0;
        for (char c : number.toCharArray()) {
            for (int j = 0; j < KEY2.size(); j++) {
                Integer integer = KEY2.get(j);
                if (TextRenderer.charToInt(c, "") == integer.intValue()) {
                    zeroCount++;
                }
            }
        }
        return zeroCount == 2;
    }



    /**
     * Null-safe emptiness test shared by hasItems and isCheckedButEmpty.
     */
    private static boolean isNonEmptyList(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True only when a row's code list is null or empty while at least one of its entries is
     * enabled, meaning the checked counts matched no code at all. An unchecked row with an empty
     * list returns false.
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
     * Checks every box of all five rows, looping over element_List_1's size. setChecked fires the
     * listener only when the state changes, so the direct assignment sets the flag in every case.
     */
    public void all(){
        for (int i=0;i<element_List_1.size();i++) {
            element_List1_checkbox.get(i).setChecked(true);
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
     * Unchecks every box and flag in all five rows. A getShapeCount call afterwards finds every
     * list empty and nothing checked, so it returns an empty map and sets un_all_check to true.
     */
    public void clear(){
        for (int i=0;i<element_List_1.size();i++) {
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
     * True when exactly one of the two characters is 1, 4 or 7: "15" gives true, "14" and "25"
     * give false. Null, length other than 2, or a non-digit first character give false.
     */
    public boolean containsOneOf147(String code) {
        // 验证输入长度为2且首位为数字
        if (code == null || code.length() != 2 || !Character.isDigit(code.charAt(0))) {
            return false;
        }

        // Only the first character is checked for being a digit, so "1a" passes the guard and
        // returns true.
        char firstDigit = code.charAt(0);
        char secondDigit = code.charAt(1);

        // 检查第一位是否包含 1, 4, 7
        boolean firstHasSpecial = firstDigit == '1' || firstDigit == '4' || firstDigit == '7';

        // 检查第二位是否包含 1, 4, 7
        boolean secondHasSpecial = secondDigit == '1' || secondDigit == '4' || secondDigit == '7';

        // 两位数字中，恰好有一位是特殊数字
        return (firstHasSpecial && !secondHasSpecial) || (!firstHasSpecial && secondHasSpecial);    }


    /**
     * Row 1 results: for each enabled entry of element_List_1, scans every code in twoDigitCodesU
     * and keeps those whose match count against codeListS0 equals the entry's key. The codes of
     * all enabled keys are joined in key order; an empty list means no entry is enabled or nothing
     * matched.
     */
    public List<String> getKuaDuChecked(){
        List<PreferenceEntry> yuan1ArrayList =new ArrayList<>();

        List<String> all_source= new ArrayList<>();
        ArrayList<String> SSS= AppMain.loginSettings.twoDigitCodesU;

        List<Integer> KEY2= AppMain.loginSettings.codeListS0;
        for (PreferenceEntry textView:element_List_1){
            if (textView.enabled){
                yuan1ArrayList.add(textView);
            }
        }
        if (yuan1ArrayList.size()!=0){
            for (int i=0;i<yuan1ArrayList.size();i++){
                List<String> KeyList_0_1_2=new ArrayList<>();
                // A key other than "0", "1" or "2" adds nothing.
                if (yuan1ArrayList.get(i).key.equals("0")){
                    for (String s:SSS) {
                        if (isValidNumberZero(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("1")){
                    for (String s:SSS) {
                        if (isValidNumberOne(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("2")){
                    for (String s:SSS) {
                        if (isValidNumbertwo(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }

                // Each code has a single match count, so codes added for different keys never
                // overlap; only a key that occurs twice would add the same codes twice.
                all_source.addAll(KeyList_0_1_2);
            }
        }

        return all_source;
    }
    /**
     * Same as getKuaDuChecked for row 2, counting matches against codeListT0.
     */
    public List<String> getKuaDuChecked1(){
        List<PreferenceEntry> yuan1ArrayList =new ArrayList<>();

        List<String> all_source= new ArrayList<>();
        ArrayList<String> SSS= AppMain.loginSettings.twoDigitCodesU;
        List<Integer> KEY2= AppMain.loginSettings.codeListT0;
        for (PreferenceEntry textView:element_List_2){
            if (textView.enabled){
                yuan1ArrayList.add(textView);
            }
        }
        if (yuan1ArrayList.size()!=0){
            for (int i=0;i<yuan1ArrayList.size();i++){
                List<String> KeyList_0_1_2=new ArrayList<>();
                if (yuan1ArrayList.get(i).key.equals("0")){
                    for (String s:SSS) {
                        if (isValidNumberZero(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("1")){
                    for (String s:SSS) {
                        if (isValidNumberOne(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("2")){
                    for (String s:SSS) {
                        if (isValidNumbertwo(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }

                all_source.addAll(KeyList_0_1_2);
            }
        }

        return all_source;
    }
    /**
     * Same as getKuaDuChecked for row 3, counting matches against codeListU0.
     */
    public List<String> getKuaDuChecked2(){
        List<PreferenceEntry> yuan1ArrayList =new ArrayList<>();

        List<String> all_source= new ArrayList<>();
        ArrayList<String> SSS= AppMain.loginSettings.twoDigitCodesU;
        List<Integer> KEY2= AppMain.loginSettings.codeListU0;
        for (PreferenceEntry textView:element_List_3){
            if (textView.enabled){
                yuan1ArrayList.add(textView);
            }
        }
        if (yuan1ArrayList.size()!=0){
            for (int i=0;i<yuan1ArrayList.size();i++){
                List<String> KeyList_0_1_2=new ArrayList<>();
                if (yuan1ArrayList.get(i).key.equals("0")){
                    for (String s:SSS) {
                        if (isValidNumberZero(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("1")){
                    for (String s:SSS) {
                        if (isValidNumberOne(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("2")){
                    for (String s:SSS) {
                        if (isValidNumbertwo(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }

                all_source.addAll(KeyList_0_1_2);
            }
        }

        return all_source;
    }

    /**
     * Same as getKuaDuChecked for row 4, counting matches against codeListV0.
     */
    public List<String> getKuaDuChecked4(){
        List<PreferenceEntry> yuan1ArrayList =new ArrayList<>();

        List<String> all_source= new ArrayList<>();
        ArrayList<String> SSS= AppMain.loginSettings.twoDigitCodesU;
        List<Integer> KEY2= AppMain.loginSettings.codeListV0;
        for (PreferenceEntry textView:element_List_4){
            if (textView.enabled){
                yuan1ArrayList.add(textView);
            }
        }
        if (yuan1ArrayList.size()!=0){
            for (int i=0;i<yuan1ArrayList.size();i++){
                List<String> KeyList_0_1_2=new ArrayList<>();
                if (yuan1ArrayList.get(i).key.equals("0")){
                    for (String s:SSS) {
                        if (isValidNumberZero(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("1")){
                    for (String s:SSS) {
                        if (isValidNumberOne(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("2")){
                    for (String s:SSS) {
                        if (isValidNumbertwo(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }

                all_source.addAll(KeyList_0_1_2);
            }
        }

        return all_source;
    }
    /**
     * Same as getKuaDuChecked for row 5, counting matches against codeListW0.
     */
    public List<String> getKuaDuChecked5(){
        List<PreferenceEntry> yuan1ArrayList =new ArrayList<>();

        List<String> all_source= new ArrayList<>();
        ArrayList<String> SSS= AppMain.loginSettings.twoDigitCodesU;
        List<Integer> KEY2= AppMain.loginSettings.codeListW0;
        for (PreferenceEntry textView:element_List_5){
            if (textView.enabled){
                yuan1ArrayList.add(textView);
            }
        }
        if (yuan1ArrayList.size()!=0){
            for (int i=0;i<yuan1ArrayList.size();i++){
                List<String> KeyList_0_1_2=new ArrayList<>();
                if (yuan1ArrayList.get(i).key.equals("0")){
                    for (String s:SSS) {
                        if (isValidNumberZero(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("1")){
                    for (String s:SSS) {
                        if (isValidNumberOne(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }else if (yuan1ArrayList.get(i).key.equals("2")){
                    for (String s:SSS) {
                        if (isValidNumbertwo(s,KEY2)) {
                            KeyList_0_1_2.add(s);
                        }
                    }
                }

                all_source.addAll(KeyList_0_1_2);
            }
        }

        return all_source;
    }



    /**
     * Builds all five row lists, sets un_all_check, and returns either an empty map or a map with
     * one entry: shape_count_TV's text mapped to the converted intersection.
     */
    public Map getShapeCount(){
        Map<String, List<String>> countMap=new HashMap<>();
        List<String> ListA=getKuaDuChecked();
        List<String> ListB=getKuaDuChecked1();
        List<String> ListC=getKuaDuChecked2();
        List<String> ListD=getKuaDuChecked4();
        List<String> ListE=getKuaDuChecked5();


        // This flag is set from the per-row lists before intersecting. It stays false whenever any
        // row yields a code, even if the intersection itself comes out empty, or a checked row
        // yields none.
        boolean checkedButEmpty = isCheckedButEmpty(element_List_1, ListA) || isCheckedButEmpty(element_List_2, ListB)
                || isCheckedButEmpty(element_List_3, ListC) || isCheckedButEmpty(element_List_4, ListD)
                || isCheckedButEmpty(element_List_5, ListE);
        // When every row list is empty, the flag is true only if no entry is checked at all; any
        // non-empty row list makes it false.
        if (ListA.size()==0 && ListB.size()==0 && ListC.size()==0&& ListD.size()==0 && ListE.size()==0){
            un_all_check=!checkedButEmpty;
        }else {
            un_all_check=false;
        }

        // Rows that produced no codes are dropped before intersecting, so an unchecked row places
        // no limit on the result. A row whose checked counts match no code empties the result.
        // If only row A yields {"12","34"} and every other row is unchecked, the result is
        // {"12","34"}.
        List<String> intersection = checkedButEmpty ? new ArrayList<>() : getIntersection(ListA,ListB,ListC,ListD,ListE);

        // With an empty intersection nothing is added, and the caller gets an empty map.
        if (intersection.size()>0){
            String key = shape_count_TV.getText().toString();
            List<String> SS=new ArrayList<>();
            for (String sss:intersection){
                // Each intersected code goes through TextRenderer.addEntry into SS, in the HashSet
                // order that getIntersection produced.
                TextRenderer.addEntry(sss, true, SS);
            }
            countMap.put(key, SS);

        }


        return countMap;
    }


    /**
     * Each constructor stores the context before init, because init inflates the layout and
     * checkboxes through mContext.
     */
    public P3P5_3Start_Shape_Count_View(Context context) {
        super(context);
        this.mContext = context;

        init();
    }
    /**
     * Inflation path with XML attributes; the setup is the same as in the one-argument
     * constructor.
     */
    public P3P5_3Start_Shape_Count_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    /**
     * Same setup with a default style attribute.
     */
    public P3P5_3Start_Shape_Count_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }
    /**
     * Same setup with a default style attribute and style resource.
     */
    public P3P5_3Start_Shape_Count_View(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Builds the panel: it sets the orientation, removes earlier children and fills the entry
     * lists, then inflates the layout into this view. The checkbox count comes from
     * element_List_1's size, which initData sets first.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        initData();
        View view = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_shape_count_layout, this);
        all1_tv=view.findViewById(AppResources.id.all1_tv);
        clear1_tv=view.findViewById(AppResources.id.clear1_tv);
        shape_count_TV=view.findViewById(AppResources.id.shape_count_TV);

        LinearLayout zhongchu0 = view.findViewById(AppResources.id.zhongchu0_ll);
        LinearLayout zhongchu1_ll = view.findViewById(AppResources.id.zhongchu1_ll);
        LinearLayout zhongchu2_ll = view.findViewById(AppResources.id.zhongchu2_ll);
        LinearLayout big_num_ll=view.findViewById(AppResources.id.big_num_ll);
        LinearLayout qi_num_ll=view.findViewById(AppResources.id.qi_num_ll);


        // The checkboxes are squares of 27 dp converted to pixels for this screen, while the start
        // margin of 7 is applied as raw pixels.
        int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(wh, wh);
        layoutParams.setMarginStart(7);

        // Builds one checkbox per index in each row. Row containers map in order zhongchu0,
        // zhongchu1_ll, zhongchu2_ll, big_num_ll and qi_num_ll to entry lists 1 to 5, and each box
        // gets its row's listener. The index i is passed to bindCheckBox, and the listeners read
        // it back as the tag.
        for (int i = 0; i < element_List_1.size(); i++) {
            // Inflated with no parent, so the size and margin come from the layoutParams given to
            // addView.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox, i, "");
            checkBox.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);

            zhongchu0.addView(checkBox,layoutParams);
            element_List1_checkbox.add(checkBox);


            CheckBox checkBox1 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox1, i, "");
            checkBox1.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);

            zhongchu1_ll.addView(checkBox1,layoutParams);
            element_List2_checkbox.add(checkBox1);


            CheckBox checkBox2 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox2, i, "");
            checkBox2.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);

            zhongchu2_ll.addView(checkBox2,layoutParams);
            element_List3_checkbox.add(checkBox2);


            CheckBox checkBox3 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox3, i, "");
            checkBox3.setOnCheckedChangeListener(zhongchu4_onCheckedChangeListener);

            big_num_ll.addView(checkBox3,layoutParams);
            element_List4_checkbox.add(checkBox3);


            CheckBox checkBox4 = (CheckBox) LayoutInflater.from(mContext).inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, checkBox4, i, "");
            checkBox4.setOnCheckedChangeListener(zhongchu5_onCheckedChangeListener);

            qi_num_ll.addView(checkBox4,layoutParams);
            element_List5_checkbox.add(checkBox4);


        }

        // The select-all button checks every box in all five rows through all().
        all1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                all();
            }
        });
        // The clear button unchecks every box in all five rows through clear().
        clear1_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
    }

    /**
     * Clears the five entry lists before refilling, so repeated calls keep three entries per row,
     * each disabled and keyed by TextRenderer.concat("", i).
     */
    public void initData(){
        element_List_1.clear();
        element_List_2.clear();
        element_List_3.clear();
        element_List_4.clear();
        element_List_5.clear();

        for (int i=0;i<3;i++){
            element_List_1.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_2.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_3.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_4.add(new PreferenceEntry(TextRenderer.concat("", i), false));
            element_List_5.add(new PreferenceEntry(TextRenderer.concat("", i), false));
        }


    }


    /**
     * Returns the flag from the most recent getShapeCount call, or true if it has not run yet.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }
}
