/*
 * Builds a vertical checkbox panel with three groups, each holding a row of ten danma boxes and a
 * row of six center boxes, plus one jicong box backed by the saved login settings. init inflates
 * the layout, fills the six PreferenceEntry lists through initData, then creates one CheckBox per
 * entry in the same index order. Each box's listener uses the box's integer tag to flip the
 * enabled flag of the entry at that index in its group's list. clear resets those flags, and
 * getDanMa and the get...Checked methods read them back.
 */
package com.beldelin.cainiuniu.host.fivestart.view;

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

import com.beldelin.cainiuniu.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P3P5_3Start_Five_DanMa_View extends LinearLayout {
    /**
     * Group 1 state: the entry list and its checkbox list must stay index-aligned, so box i always
     * stands for entry i. clear and the listeners rely on that pairing.
     */
    List<PreferenceEntry> element_List_danma1 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_center1 = new ArrayList<>();
    List<CheckBox> element_List_center1_CheckBox1 = new ArrayList<>();

    /**
     * Group 2, laid out and aligned the same way as group 1.
     */
    List<PreferenceEntry> element_List_danma2 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox2 = new ArrayList<>();
    List<PreferenceEntry> element_List_center2 = new ArrayList<>();
    List<CheckBox> element_List_center2_CheckBox1 = new ArrayList<>();

    /**
     * Group 3, laid out and aligned the same way as group 1.
     */
    List<PreferenceEntry> element_List_danma3 = new ArrayList<>();
    List<CheckBox> element_List_dan_ma_CheckBox3 = new ArrayList<>();
    List<PreferenceEntry> element_List_center3 = new ArrayList<>();
    List<CheckBox> element_List_center3_CheckBox1 = new ArrayList<>();


    private Context mContext;
    /**
     * Mirrors the jicong checkbox. The listener in init updates it, including when init restores
     * the saved setting.
     */
    private boolean jicong = false;

    /**
     * Center-row listeners. Each one writes the box's checked state into the entry at the box's
     * tag index in its own group's center list.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The tag must hold an Integer index within 0..5. A missing tag fails on unboxing, and
            // a tag of another type fails on the cast.
            int mPosition = (int) button.getTag();
            element_List_center1.get(mPosition).enabled = isChecked;
        }
    };

    /**
     * Same as the group 1 center listener, but it writes to group 2's center list.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int mPosition = (int) button.getTag();
            element_List_center2.get(mPosition).enabled = isChecked;
        }
    };

    /**
     * Same as the group 1 center listener, but it writes to group 3's center list. The boxes for
     * this group get their tag through setTag in init.
     */
    CompoundButton.OnCheckedChangeListener zhongchu3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int mPosition = (int) button.getTag();
            element_List_center3.get(mPosition).enabled = isChecked;
        }
    };

    /**
     * Danma-row listeners. They work like the center ones but index into the ten-entry danma
     * lists, so tags must lie in 0..9.
     */
    CompoundButton.OnCheckedChangeListener danma1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int mPosition = (int) button.getTag();
            element_List_danma1.get(mPosition).enabled = isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener danma2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int mPosition = (int) button.getTag();
            element_List_danma2.get(mPosition).enabled = isChecked;
        }
    };

    CompoundButton.OnCheckedChangeListener danma3_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int mPosition = (int) button.getTag();
            element_List_danma3.get(mPosition).enabled = isChecked;
        }
    };

    /**
     * Starts true, so it reads true until getDanMa runs. After that it holds the result of the
     * last getDanMa call.
     */
    public boolean un_all_check = true;

    public P3P5_3Start_Five_DanMa_View(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public P3P5_3Start_Five_DanMa_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public P3P5_3Start_Five_DanMa_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public P3P5_3Start_Five_DanMa_View(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
        super(context, attrs,defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Unchecks every box and sets every enabled flag to false. Both halves are needed because
     * setChecked(false) only fires a listener when the box was checked.
     */
    public void clear()
    {
        // One loop serves all three danma groups, so it depends on them having equal sizes, 10
        // each from initData. The checkbox lists must also already be filled by init.
        for (int i = 0; i  <element_List_danma1.size();i++) {
            element_List_dan_ma_CheckBox1.get(i).setChecked(false);
            element_List_danma1.get(i).enabled = false;
            element_List_danma2.get(i).enabled = false;
            element_List_dan_ma_CheckBox2.get(i).setChecked(false);

            element_List_danma3.get(i).enabled = false;
            element_List_dan_ma_CheckBox3.get(i).setChecked(false);
        }

        // The same pattern for the three six-entry center rows.
        for (int i = 0; i  <element_List_center1.size();i++)
        {
            element_List_center1.get(i).enabled = false;
            this.element_List_center1_CheckBox1.get(i).setChecked(false);
            element_List_center2.get(i).enabled = false;
            this.element_List_center2_CheckBox1.get(i).setChecked(false);
            element_List_center3.get(i).enabled = false;
            this.element_List_center3_CheckBox1.get(i).setChecked(false);
        }
    }

    /**
     * Returns a raw Map from string keys to entry lists. A danma key appears only when its group
     * has at least one enabled entry.
     */
    public Map getDanMa()
    {
        Map map = new HashMap();
        List<PreferenceEntry> lst_danma1 = getDanMa1Checked();

        if (lst_danma1.size() > 0)
            map.put("danma1",lst_danma1);

        List<PreferenceEntry> lst_danma2 = getDanMa2Checked();

        if (lst_danma2.size() > 0)
            map.put("danma2",lst_danma2);

        List<PreferenceEntry> lst_danma3 = getDanMa3Checked();

        if (lst_danma3.size() > 0)
            map.put("danma3",lst_danma3);

        // un_all_check is set here, before any center key goes in, so it reflects only the danma
        // groups. For example, with no danma box checked, the map is still empty at this point and
        // the flag becomes true.
        if (map.size() == 0)
        {
            un_all_check = true;
        }
        else
            un_all_check = false;

        // The center getters never return an empty list, so listCenter1 through listCenter3 are
        // always put into the returned map.
        List<PreferenceEntry> list_center1 = getList_center1_Checked();
        List<PreferenceEntry> list_center2 = getList_center2_Checked();
        List<PreferenceEntry> list_center3 = getList_center3_Checked();

        if (list_center1.size() > 0)
            map.put("listCenter1",list_center1);
        if (list_center2.size() > 0)
            map.put("listCenter2",list_center2);
        if (list_center3.size() > 0)
            map.put("listCenter3",list_center3);

        return map;
    }

    /**
     * Returns the enabled entries of group 1 in index order. They are the same entry objects held
     * by the view, so a caller changing their enabled flag changes the view's state without
     * touching the boxes.
     */
    public List<PreferenceEntry> getDanMa1Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_danma1)
        {
            if (s.enabled)
                list.add(s);
        }

        return list;
    }

    /**
     * Works like getDanMa1Checked, but over group 2's danma entries.
     */
    public List<PreferenceEntry> getDanMa2Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_danma2)
        {
            if (s.enabled)
                list.add(s);
        }

        return list;
    }

    /**
     * Works like getDanMa1Checked, but over group 3's danma entries.
     */
    public List<PreferenceEntry> getDanMa3Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_danma3)
        {
            if (s.enabled)
                list.add(s);
        }

        return list;
    }

    /**
     * Returns the enabled center entries of group 1. If none are enabled, it builds a fresh
     * default list instead.
     */
    public List<PreferenceEntry> getList_center1_Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_center1)
        {
            if (s.enabled)
                list.add(s);
        }

        // Default list: new enabled entries labelled "1" to "4", then "5" passed to
        // TextRenderer.addEntry with the list. The view's own entries are left untouched, and the
        // label "0" is not part of this default.
        if (list.size() == 0) {
            list.add(new PreferenceEntry("1", true));
            list.add(new PreferenceEntry("2", true));
            list.add(new PreferenceEntry("3", true));
            list.add(new PreferenceEntry("4", true));
            TextRenderer.addEntry("5", true, list);
        }

        return  list;
    }

    /**
     * The same selection and default fallback as getList_center1_Checked, applied to group 2's
     * center entries.
     */
    public List<PreferenceEntry> getList_center2_Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_center2)
        {
            if (s.enabled)
                list.add(s);
        }

        if (list.size() == 0) {
            list.add(new PreferenceEntry("1", true));
            list.add(new PreferenceEntry("2", true));
            list.add(new PreferenceEntry("3", true));
            list.add(new PreferenceEntry("4", true));
            TextRenderer.addEntry("5", true, list);
        }

        return  list;
    }

    /**
     * The same selection and default fallback as getList_center1_Checked, applied to group 3's
     * center entries.
     */
    public List<PreferenceEntry> getList_center3_Checked()
    {
        List<PreferenceEntry> list = new ArrayList<>();

        for (PreferenceEntry s : element_List_center3)
        {
            if (s.enabled)
                list.add(s);
        }

        if (list.size() == 0) {
            list.add(new PreferenceEntry("1", true));
            list.add(new PreferenceEntry("2", true));
            list.add(new PreferenceEntry("3", true));
            list.add(new PreferenceEntry("4", true));
            TextRenderer.addEntry("5", true, list);
        }

        return  list;
    }

    /**
     * Each constructor calls this. It has to run before clear or the getters, because it creates
     * the boxes that clear indexes into.
     */
    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();

        // Inflating with this as root attaches the layout to the view. mView is then used only to
        // look up the row containers.
        View mView  = LayoutInflater.from(mContext).inflate(AppResources.layout.p3p5_2start_danma_layout,this);

        // Must run before the loops below, which size themselves from the entry lists.
        initData();
        LinearLayout item_danma1_gridview = (LinearLayout) mView.findViewById(AppResources.id.dan_ma_ll) ;
        LinearLayout item_zhongchu1_gridview = (LinearLayout) mView.findViewById(AppResources.id.zhongchu_ll);

        LinearLayout item_danma2_gridview = (LinearLayout) mView.findViewById(AppResources.id.dan_ma2_ll);
        LinearLayout item_zhongchu2_gridview = (LinearLayout) mView.findViewById(AppResources.id.zhongchu2_ll);

        LinearLayout item_danma3_gridview = (LinearLayout) mView.findViewById(AppResources.id.dan_ma3_ll);
        LinearLayout item_zhongchu3_gridview = (LinearLayout) mView.findViewById(AppResources.id.zhongchu3_ll);

        CheckBox checkBox = (CheckBox)mView.findViewById(AppResources.id.ji_cong_cb);
        // The listener is attached before the saved value is applied. If the saved setting is
        // true, setChecked fires it, which sets jicong and saves the setting again. If the setting
        // is false, nothing fires, and jicong keeps its false default.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                jicong = isChecked;
                AppMain.loginSettings.jiFiveCong = isChecked;
                AppMain.loginSettings.saveSettings();
            }
        });
        // Reloads the settings so the box reflects the stored value rather than one cached in
        // memory.
        AppMain.loginSettings.loadSettings();
        checkBox.setChecked(AppMain.loginSettings.jiFiveCong);

        int defaultWidth = 27;
        int defaultHeight = 27;
        // Converts 27 dp to pixels for the current screen. For example, at a density of 2.0 this
        // gives 54 px.
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultWidth, getResources().getDisplayMetrics());
        int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHeight, getResources().getDisplayMetrics());
        LayoutParams layoutParams = new LayoutParams(width,height);
        // This margin is in raw pixels, not dp. The single params object is passed to every box,
        // so each box shares the same instance.
        layoutParams.setMarginStart(7);

        // Builds one box per danma entry in each of the three rows. Adding each box to its
        // checkbox list in loop order keeps the list aligned with the entry list.
        for (int i = 0;i  <element_List_danma1.size();i++) {
            //添加并且显示
            LayoutInflater inflater1 = LayoutInflater.from(mContext);

            // Inflating with no parent gives a detached box. Its size and margin come from
            // layoutParams when it is added.
            CheckBox b1 =  (CheckBox) inflater1.inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i,b1,i,"");
            b1.setOnCheckedChangeListener(danma1_onCheckedChangeListener);
            item_danma1_gridview.addView(b1,layoutParams);
            element_List_dan_ma_CheckBox1.add(b1);


            LayoutInflater inflater2 = LayoutInflater.from(mContext);
            CheckBox b2 =  (CheckBox) inflater2.inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i,b2,i,"");
            b2.setOnCheckedChangeListener(danma2_onCheckedChangeListener);
            item_danma2_gridview.addView(b2,layoutParams);
            element_List_dan_ma_CheckBox2.add(b2);

            LayoutInflater inflater3 = LayoutInflater.from(mContext);
            CheckBox b3 =  (CheckBox) inflater3.inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i,b3,i,"");
            b3.setOnCheckedChangeListener(danma3_onCheckedChangeListener);
            item_danma3_gridview.addView(b3,layoutParams);
            element_List_dan_ma_CheckBox3.add(b3);
        }

        // Builds the six boxes of each center row with the same index alignment as the danma rows.
        for (int i = 0;i  <element_List_center1.size();i++) {
            //添加并且显示
            LayoutInflater inflater1 = LayoutInflater.from(mContext);
            CheckBox b1 =  (CheckBox) inflater1.inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i,b1,i,"");
            b1.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            item_zhongchu1_gridview.addView(b1,layoutParams);
            element_List_center1_CheckBox1.add(b1);

            LayoutInflater inflater2 = LayoutInflater.from(mContext);
            CheckBox b2 =  (CheckBox) inflater2.inflate(AppResources.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i,b2,i,"");
            b2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            item_zhongchu2_gridview.addView(b2,layoutParams);
            element_List_center2_CheckBox1.add(b2);

            LayoutInflater inflater3 = LayoutInflater.from(mContext);
            CheckBox b3 =  (CheckBox) inflater3.inflate(AppResources.layout.checkbox_layout_item, null);
            // Unlike the other rows, this box sets its tag and text directly. The tag i is the
            // index the group 3 center listener reads.
            b3.setOnCheckedChangeListener(zhongchu3_onCheckedChangeListener);
            b3.setTag(i);
            b3.setText(String.valueOf(i));
            item_zhongchu3_gridview.addView(b3,layoutParams);
            element_List_center3_CheckBox1.add(b3);
        }
    }

    /**
     * Rebuilds the six entry lists from empty, with all entries disabled. It gives 10 entries per
     * danma group and 6 per center group, labelled by passing "" and the index to
     * TextRenderer.concat.
     */
    public void initData()
    {
        element_List_danma1.clear();
        element_List_danma2.clear();
        element_List_danma3.clear();
        element_List_center1.clear();
        element_List_center2.clear();
        element_List_center3.clear();

        for (int i = 0; i < 10; i++)
        {
            element_List_danma1.add(new PreferenceEntry(TextRenderer.concat("",i),false));
            element_List_danma2.add(new PreferenceEntry(TextRenderer.concat("",i),false));
            element_List_danma3.add(new PreferenceEntry(TextRenderer.concat("",i),false));
        }

        for (int i = 0; i < 6; i++)
        {
            element_List_center1.add(new PreferenceEntry(TextRenderer.concat("",i),false));
            element_List_center2.add(new PreferenceEntry(TextRenderer.concat("",i),false));
            element_List_center3.add(new PreferenceEntry(TextRenderer.concat("",i),false));
        }
    }


    /**
     * Returns the state last written by the jicong checkbox listener.
     */
    public boolean isJicong() {
        return jicong;
    }

    /**
     * Returns the danma-empty flag from the last getDanMa call, or true if getDanMa has not run
     * yet.
     */
    public boolean isUn_all_check() {
        return un_all_check;
    }

}
