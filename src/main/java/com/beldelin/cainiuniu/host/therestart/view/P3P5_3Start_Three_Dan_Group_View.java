/*
 * Shows two rows of checkboxes, one of named digit groups and one of counts "0组" to "7组", and
 * filters the shared code pool by them. The constructors call init, which runs initData to fill
 * the entry lists before it makes one checkbox per entry, so the lists must be filled first. Each
 * checkbox listener copies its state into the matching PreferenceEntry.enabled and posts to
 * handler, which rebuilds the summary label from the checked groups. getCode_Total keeps a code
 * from AppMain.loginSettings.codeListX under a checked "N组" label when exactly N checked groups
 * share at least one digit with it. getResult wraps the matches under the left title text and sets
 * un_all_check.
 */
package com.beldelin.cainiuniu.host.therestart.view;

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

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 组合第二步布局
 */
public class P3P5_3Start_Three_Dan_Group_View extends LinearLayout {

    private  TextView all1_tv;
    private  TextView clear1_tv;
    /**
     * Summary label that handler rewrites on each checkbox change and that clear() blanks.
     */
    private  TextView two_code_group_Tv;
    private   Context  mContext;
    TextView    left_title; //左侧标题

    /**
     * Group-row checkboxes, kept index-aligned with element_List_kua_du; each checkbox's tag is
     * its index in both lists.
     */
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();

    /**
     * Count-row checkboxes, index-aligned with element_List_kua_du1 ("0组" at index 0 through "7组"
     * at index 7).
     */
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();

    /**
     * Holds the list from the last getResult call; it stays null until then.
     */
    List<String> codeTotalResult; //全部的投注串
    /**
     * 跨度改变监听
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag was set to the loop index in init, so it picks the entry drawn by this
            // checkbox.
            int position = (Integer) buttonView.getTag();
            PreferenceEntry preferenceEntry = element_List_kua_du.get(position);
            preferenceEntry.enabled = isChecked ;
            // The label is not changed here; it is rebuilt when handler takes the message.
            handler.sendEmptyMessage(0);
        }
    };

    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Count-row changes post the same refresh, but the label text depends only on the
            // group row.
            int position = (Integer) buttonView.getTag();
            PreferenceEntry preferenceEntry = element_List_kua_du1.get(position);
            preferenceEntry.enabled = isChecked ;
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Built with no Looper argument, so it runs messages on the thread that constructs this view,
     * where the label can be changed.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<PreferenceEntry>  kuduList =  getKuaDuChecked(); //跨度
            List<PreferenceEntry>  kuadu2List =  get_KuaDu2_Checked(); //组数

            StringBuilder  str = new StringBuilder();
            // Each checked group's items are joined with no separator, and a space follows each
            // group; for example checked groups with items 5,6 and 0,1 give "56 01 ".
            for (PreferenceEntry ele :   kuduList) {
               Iterable values = ele.items;
               StringBuilder  sb = new StringBuilder();
               Iterator iterator = values.iterator();
               if (iterator.hasNext()) {
                  // The items are cast to CharSequence, so each entry's items must hold strings.
                  sb.append((CharSequence) iterator.next());
                  while (iterator.hasNext()) {
                      sb.append("");
                      sb.append((CharSequence) iterator.next());
                  }
               }
               String realStr = sb.toString();
               str.append(realStr+" ");
            }
            two_code_group_Tv.setText(str.toString());
        }
    };


    public P3P5_3Start_Three_Dan_Group_View(Context context) {
        super(context);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_Dan_Group_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_Dan_Group_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context ;
        init();
    }

    public P3P5_3Start_Three_Dan_Group_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context ;
        init();
    }

    public void all(){
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox.get(i);
            // setChecked fires the listener only when the state really changes; setting enabled
            // here as well keeps each entry true whether or not the listener runs.
            checkBox.setChecked(true);
            element_List_kua_du.get(i).enabled = true ;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(true);
            element_List_kua_du1.get(i).enabled = true ;
        }
    }

    public void clear(){
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox.get(i);
            checkBox.setChecked(false);
            element_List_kua_du.get(i).enabled = false ;
        }
        for (int i = 0; i < element_List_kua_du_checkbox1.size(); i++) {
            CheckBox  checkBox = element_List_kua_du_checkbox1.get(i);
            checkBox.setChecked(false);
            element_List_kua_du1.get(i).enabled = false ;
        }

        // Blanks the summary at once; the refreshes posted by the listeners will also find no
        // checked group and write an empty string.
        two_code_group_Tv.setText("");
    }

    /**
     * 获取号码池中命中跨度项数符合所选组数的号码
     */
    public List<String> getCode_Total(){
        List<String> result = new ArrayList<>();
        List<String> allItems = AppMain.loginSettings.codeListX;
        List<PreferenceEntry>  kuduList =  getKuaDuChecked(); //跨度
        if(kuduList.size() == 0 ){
            return  result ;
        }
        List<PreferenceEntry>  kuadu2List =  get_KuaDu2_Checked(); //组数
        if(kuadu2List.size() == 0 ){
            return  result ;
        }

        for (int i = 0; i <kuadu2List.size(); i++) {
            PreferenceEntry  preferenceEntry = kuadu2List.get(i);
            String label = preferenceEntry.key ;
            // "0组" has no size guard because a code that hits no checked group can be found with
            // any number of groups.
            if(label.equals("0组") ){// 0组 ，排除跟跨度列表的号码匹配的全部号码
                for (String  record: allItems ) {
                    int  isUsefullCount = 0 ;
                    for (int k = 0; k < kuduList.size(); k++) {
                        PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                        boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                        if(isValidNumber){
                            isUsefullCount++;
                        }
                    }
                    if(isUsefullCount == 0 ){  //一个都没出现, 为 0组
                        result.add(record);
                    }
                }
            }
            if(label.equals("1组")  ){
                // A code can hit at most as many groups as are checked, so with fewer than N
                // checked groups "N组" cannot match and the scan is skipped. The same guard repeats
                // for each label up to "7组".
                if(kuduList.size() >= 1 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 1 ){  //出现一个, 一组
                            result.add(record);
                        }
                    }
                }
            }

            if(label.equals("2组")  ){
                if(kuduList.size() >= 2 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 2 ){  //出现两个, 两组
                            result.add(record);
                        }
                    }
                }
            }

            if(label.equals("3组")  ){
                if(kuduList.size() >= 3 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 3 ){  //出现三个, 三组
                            result.add(record);
                        }
                    }
                }
            }

            if(label.equals("4组")  ){
                if(kuduList.size() >= 4 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 4 ){  //出现四个, 四组
                            result.add(record);
                        }
                    }
                }
            }
            if(label.equals("5组")  ){
                if(kuduList.size() >= 5 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 5 ){  //出现五个, 五组
                            result.add(record);
                        }
                    }
                }
            }
            if(label.equals("6组")  ){
                if(kuduList.size() >= 6 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 6 ){  //出现六个, 六组
                            result.add(record);
                        }
                    }
                }
            }
            if(label.equals("7组")  ){
                if(kuduList.size() >= 7 ){
                    for (String  record: allItems ) {
                        int  isUsefullCount = 0 ;
                        for (int k = 0; k < kuduList.size(); k++) {
                            PreferenceEntry  single_preferenceEntry = kuduList.get(k);
                            boolean isValidNumber =  isValidNumberZ(record,single_preferenceEntry.items); //一个个做
                            if(isValidNumber){
                                isUsefullCount++;
                            }
                        }
                        if(isUsefullCount == 7 ){  //出现七个, 七组
                            result.add(record);
                        }
                    }
                }
            }

        }
        return result ;
    }

    /**
     * Counts every pair of a record character and an item that are equal as numbers, not distinct
     * digits. For example "112" with items ["1"] gives 2. It returns true only when that total
     * equals resultCount. Integer.parseInt throws NumberFormatException on an item that is not a
     * number.
     */
    private boolean  isValidNumber(String record , List<String>  items,int resultCount){
        int  count = 0 ;
        char[] chars = record.toCharArray();
        for (char chart:chars) {
                for (int k = 0; k < items.size(); k++) {
                    String  item = items.get(k);
                    int toInt = Integer.parseInt(item);
                    int number =  TextRenderer.charToInt(chart,"");
                    if(number == toInt){
                        count++;
                    }
                }
        }
        if(count == resultCount){
            return  true ;
        }
        return false ;
    }


    /**
     * 每项数 有一个number 等于  即为  true
     */
    private boolean  isValidNumberZ(String record , List<String>  items){
        char[] chars = record.toCharArray();
        for (char chart:chars) {
            for (int k = 0; k < items.size(); k++) {
                String  item = items.get(k);
                int toInt = Integer.parseInt(item);
                int number =  TextRenderer.charToInt(chart,"");
                if(number == toInt){
                    return true ;
                }
            }
        }
        return false ;
    }


    /**
     * 获取选中的 每几重的 ，投注内容
     */
    public List<PreferenceEntry> getKuaDuChecked(){
        List<PreferenceEntry>  arrayList = new ArrayList<>();
        for (int k = 0; k < element_List_kua_du.size(); k++) {
            PreferenceEntry  preferenceEntry  = element_List_kua_du.get(k);
            if(preferenceEntry.enabled){  //选中
                arrayList.add(preferenceEntry);
            }
        }
        return  arrayList ;
    }



    /**
     * Starts true and only getResult changes it, so it reflects the outcome of the last getResult
     * call.
     */
    public  boolean un_all_check = true ; //true 表示没有可投注的号码
    /**
     * 设置标题  ，
     */
    public void  setLeft_title(String title){
        if(left_title!= null ){
            left_title.setText(title);
        }
    }

    /**
     * Calls getCode_Total each time, so the result follows the current checkbox state. When
     * nothing matches it returns an empty map and sets un_all_check to true. Otherwise the left
     * title text is the single key, and the value is the list that TextRenderer.addEntry builds
     * from each matching code.
     */
    public Map  getResult(){
        Map  map = new HashMap();
        List  list = new ArrayList();

        List<String>   get_code_total = getCode_Total();
        codeTotalResult = get_code_total;
        if( codeTotalResult == null || codeTotalResult.size() == 0){
            un_all_check = true ;
            return  map ;
        }
        String  k = left_title.getText().toString();
        for (String item : codeTotalResult ) {
            TextRenderer.addEntry(item, true, list);
        }
        map.put(k,list);
        un_all_check = false ;
        return  map ;
    }

    public  boolean isUn_all_check(){
        return un_all_check;
    }

    /**
     * 获取选中的 若干重的 ，投注内容  0组 ，1组 ，2组，3组，4组，5组,6组 ,7组
     */
    public List<PreferenceEntry> get_KuaDu2_Checked(){
        List<PreferenceEntry> checkedPlayers = new ArrayList<>();
        for (PreferenceEntry preferenceEntry : element_List_kua_du1) {
            if(preferenceEntry.enabled){
                checkedPlayers.add(preferenceEntry);
            }
        }
        return  checkedPlayers ;
    }


    public void  init(){

        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view with attachToRoot true, so the old children are
        // removed before it is added again.
        this.removeAllViews();

        element_List_kua_du_checkbox.clear();

        View  mContentView = LayoutInflater.from(mContext).inflate( AppResources.layout.p3p5_2start_dan_group_layout,this,true);
        // Must run before the loops below, which make one checkbox per entry and size themselves
        // from the entry lists.
        initData();

        final LinearLayout  kua_du_ll = (LinearLayout) mContentView.findViewById(AppResources.id.kua_du_ll);
        final LinearLayout  kua_du1_ll = (LinearLayout) mContentView.findViewById(AppResources.id.kua_du1_ll);


        this.left_title = mContentView.findViewById(AppResources.id.left_title);
        this.all1_tv = mContentView.findViewById(AppResources.id.all1_tv);
        this.clear1_tv = mContentView.findViewById(AppResources.id.clear1_tv);
        this.two_code_group_Tv =  mContentView.findViewById(AppResources.id.two_code_group_Tv);

        // 27dp is converted to pixels for the square checkbox size; the left margin of 7 is passed
        // to setMargins, which takes pixels.
        float pixValues = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        // One LayoutParams instance is shared by every checkbox in both rows.
        LinearLayout.LayoutParams layoutParams = new LayoutParams((int) pixValues, (int) pixValues);  //单个按钮的布局
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7,0, 0,  0);

        for (int i = 0; i < element_List_kua_du.size(); i++) { //跨度  按钮
            CheckBox btn_edit = (CheckBox) LayoutInflater.from(mContext).inflate( AppResources.layout.checkbox_layout_item,null);
            PreferenceEntry  entry = element_List_kua_du.get(i);
            // The listeners read this tag back as an Integer index, so it must stay the list
            // position.
            btn_edit.setTag(i);
            btn_edit.setText(""+entry.key);
            btn_edit.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            kua_du_ll.addView(btn_edit,layoutParams);
            element_List_kua_du_checkbox.add(btn_edit);
        }

        for (int i = 0; i < element_List_kua_du1.size(); i++) { //跨度 包含 多少重  按钮
            CheckBox btn_edit = (CheckBox) LayoutInflater.from(mContext).inflate( AppResources.layout.checkbox_layout_item,null);
            PreferenceEntry  entry = element_List_kua_du1.get(i);
            btn_edit.setTag(i);
            btn_edit.setText(""+entry.key);
            btn_edit.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            kua_du1_ll.addView(btn_edit,layoutParams);
            element_List_kua_du_checkbox1.add(btn_edit);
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
     * Fills element_List_kua_du with the named groups in display order. Each list returned by
     * buildGroup is extended and then passed as the items of the next call, and the last one, r8,
     * becomes the items of "2路". The count row then gets eight unchecked entries.
     */
    public void  initData(){
        element_List_kua_du.clear();

        List<String> ranges = new ArrayList<>();
        ranges.add("5");
        ranges.add("6");
        ranges.add("7");
        ranges.add("8");
        ranges.add("9");

        // 每次登记当前项, 并以给出的两个号码开始下一项
        List<String>  r1 = TextRenderer.buildGroup("大",ranges,element_List_kua_du,"0","1");
        TextRenderer.addItems(r1,"2","3","4");

        List<String>  r2 = TextRenderer.buildGroup("小",r1,element_List_kua_du,"1","3");
        TextRenderer.addItems(r2,"5","7","9");

        List<String>  r3 = TextRenderer.buildGroup("奇",r2,element_List_kua_du,"0","2");
        TextRenderer.addItems(r3,"4","6","8");


        List<String>  r4 = TextRenderer.buildGroup("偶",r3,element_List_kua_du,"0","1");
        TextRenderer.addItems(r4,"7","8","9");

        List<String>  r5 =  TextRenderer.buildGroup("边",r4,element_List_kua_du,"2","3");
        TextRenderer.addItems(r5,"4","5","6");

        List<String>  r6 = TextRenderer.buildGroup("中",r5,element_List_kua_du,"0","3");
        r6.add("6");
        r6.add("9");

        List<String>  r7 = TextRenderer.buildGroup("0路",r6,element_List_kua_du,"1","4");
        r7.add("7");

        List<String>  r8 = TextRenderer.buildGroup("1路", r7,element_List_kua_du,"2","5");
        r8.add("8");


        PreferenceEntry  even = new PreferenceEntry("2路", r8 );
        element_List_kua_du.add(even);




        // i runs from 0 to 7, giving the labels "0组" through "7组", which are the labels
        // getCode_Total tests.
        for (int i = 0; i < 8; i++) { //最多7重
            PreferenceEntry  xx = new PreferenceEntry(i+"组", false);
            element_List_kua_du1.add(xx);
        }

    }
}
