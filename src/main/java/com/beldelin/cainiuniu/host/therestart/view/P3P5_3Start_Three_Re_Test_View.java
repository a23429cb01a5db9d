/*
 * Builds a vertical view of three checkbox rows and turns the checked digits into a filtered list
 * of codes taken from AppMain.loginSettings.codeListX. Each checkbox listener copies its box's
 * state into the PreferenceEntry at the same index, and all() and clear() set both together.
 * getReTestSign reads the enabled keys of the three rows and picks a filtering rule from the left
 * title's text. The isDsCode flag, set by the radio group, then chooses between the codes that
 * match and the other codes. Every constructor calls init, which calls initData before creating
 * checkboxes, so the entry lists are filled before their size sets the checkbox count.
 */
package com.beldelin.cainiuniu.host.therestart.view;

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

import app.main.AppMain;
import app.util.TextRenderer;

import com.beldelin.cainiuniu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Three rows of ten digit checkboxes, one per code position, that filter
 * AppMain.loginSettings.codeListX. In each row, checkbox i, PreferenceEntry i and digit i share the
 * same index.
 */
public class P3P5_3Start_Three_Re_Test_View extends LinearLayout {

    /**
     * Stored by each constructor before init runs, because init inflates its layouts through it.
     */
    private Context mContext;
    private RadioGroup kd_rg;
    private TextView all1_tv;
    private TextView clear1_tv;

    /**
     * Parallel lists, one checkbox list and one entry list per row. The bai pair is read against
     * the first code digit, kua_du against the second and kua_du1 against the third. Checkbox
     * lists are filled in init, entry lists in initData.
     */
    List<CheckBox> element_List_bai_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_bai_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du = new ArrayList<>();
    List<CheckBox> element_List_kua_du_checkbox1 = new ArrayList<>();
    List<PreferenceEntry> element_List_kua_du1 = new ArrayList<>();

    /**
     * Set by the radio group in init. True keeps the codes that pass the checks, false keeps the
     * other codes. Starts false.
     */
    private boolean isDsCode = false;
    /**
     * Its text selects the branch taken in getReTestSign, so setLeft_title changes the filtering
     * rule.
     */
    TextView left_title;


    CompoundButton.OnCheckedChangeListener bai_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is cast to int, so a box whose tag is not an Integer throws here. The value
            // indexes this row's entry list.
            int pos = (int) buttonView.getTag();
            element_List_bai_du.get(pos).enabled = isChecked;
        }
    };

    /**
     * Same index lookup, against the second row's entries.
     */
    CompoundButton.OnCheckedChangeListener zhongchu1_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = (int) buttonView.getTag();
            element_List_kua_du.get(pos).enabled = isChecked;
        }
    };

    /**
     * Same index lookup, against the third row's entries.
     */
    CompoundButton.OnCheckedChangeListener zhongchu2_onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = (int) buttonView.getTag();
            element_List_kua_du1.get(pos).enabled = isChecked;
        }
    };


    public void all() {
        // The loop bound comes from the second row's checkbox list, so all six lists must be at
        // least that long. setChecked fires no listener when the state is unchanged, so the
        // explicit enabled assignment keeps the entry in step anyway.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(true);
            element_List_kua_du.get(i).enabled = true;
            element_List_kua_du_checkbox1.get(i).setChecked(true);
            element_List_kua_du1.get(i).enabled = true;
            element_List_bai_checkbox.get(i).setChecked(true);
            element_List_bai_du.get(i).enabled = true;
        }
    }

    public void clear() {
        // Mirrors all() with false and relies on the same list sizes.
        for (int i = 0; i < element_List_kua_du_checkbox.size(); i++) {
            element_List_kua_du_checkbox.get(i).setChecked(false);
            element_List_kua_du.get(i).enabled = false;
            element_List_kua_du_checkbox1.get(i).setChecked(false);
            element_List_kua_du1.get(i).enabled = false;
            element_List_bai_checkbox.get(i).setChecked(false);
            element_List_bai_du.get(i).enabled = false;
        }
    }


    /**
     * Returns the keys of enabled second-row entries in index order. An empty list means no box in
     * that row is checked.
     */
    public List<String> getKuaDuChecked() {
        List<String> list = new ArrayList<>();
        for (PreferenceEntry entry : element_List_kua_du) {
            if (entry.enabled) {
                list.add(entry.key);
            }
        }
        return list;
    }

    /**
     * Same as getKuaDuChecked, for the first row.
     */
    public List<String> getKuaDuChecked0(){
        List<String> list = new ArrayList<>();
        for (PreferenceEntry entry : element_List_bai_du) {
            if (entry.enabled) {
                list.add(entry.key);
            }
        }
        return list;
    }

    // Intersects only the lists that are non-null and non-empty
    public static List<String> getIntersection(List<String>... lists) {
        // Because null and empty lists are dropped, a row without checks imposes no constraint.
        // When every list is empty, the result is empty, not everything. Example: ["105","205"],
        // [] and ["205","305"] give ["205"].
        List<List<String>> nonEmpty = Arrays.stream(lists)
                .filter(list -> list != null && !list.isEmpty())
                .collect(Collectors.toList());
        if (nonEmpty.isEmpty()) {
            return new ArrayList<>();
        }
        // Seeded from the first kept list and narrowed by retainAll with each other list.
        // Duplicates collapse, and HashSet order means the output order is not the input order.
        Set<String> common = new HashSet<>(nonEmpty.get(0));
        for (int i = 1; i < nonEmpty.size(); i++) {
            common.retainAll(new HashSet<>(nonEmpty.get(i)));
        }
        return new ArrayList<>(common);
    }


    /**
     * Returns an empty map when no row has a check. It also returns an empty map when the title is
     * neither "复试" nor "定位", or under "复试" when any row is unchecked. un_all_check is true only in
     * the first case. Otherwise the map has one entry, from the title to the list filled by
     * TextRenderer.addEntry.
     */
    public Map getReTestSign() {
        Map retestMap = new HashMap();

        List<String> baiduChecks = getKuaDuChecked0();
        List<String> kuaduChecks = getKuaDuChecked();
        List<String> kuadu1Checks = get_KuaDu2_Checked();

        if (baiduChecks.size() == 0 && kuaduChecks.size() == 0 && kuadu1Checks.size() == 0) {
            un_all_check = true;
            return retestMap;
        }
        un_all_check = false;
        String title = left_title.getText().toString();
        // Every code must have at least three characters, or charAt throws.
        ArrayList<String> result = AppMain.loginSettings.codeListX;
        if (title.equals("复试")) {
            // "复试" needs checks in all three rows. If any row is empty, the map is returned with
            // no entry.
            if (baiduChecks.size() > 0
                    && kuaduChecks.size() > 0
                    && kuadu1Checks.size() > 0) {
                List<String> newResult = new ArrayList<>();
                List<String> rchecked = new ArrayList<>();
                for (String r : result) {
                    // digit characters to their numeric values
                    int i1 = (int) r.charAt(0) - 48;
                    // Subtracting 48, the value of '0', gives the digit's number: "305" yields 3,
                    // 0 and 5.
                    int i2 = (int) r.charAt(1) - 48;
                    int i3 = (int) r.charAt(2) - 48;
                    if (TextRenderer.contains("", baiduChecks, i1) && TextRenderer.contains("", kuaduChecks, i2)
                            && TextRenderer.contains("", kuadu1Checks, i3)){
                        // A code reaches rchecked only when TextRenderer.contains returns true for
                        // all three digit and row pairs.
                        rchecked.add(r);
                    }
                }

                if (isDsCode) {
                    for(String s : rchecked){
                        TextRenderer.addEntry(s,true,newResult);
                    }
                    retestMap.put(title, newResult);
                } else {
                    // codes that appear only once, i.e. not among the checked ones
                    List<String> sdsc = Stream.concat(result.stream(), rchecked.stream())
                            .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                            .entrySet().stream()
                            .filter(e -> e.getValue() == 1)
                            .map(Map.Entry::getKey)
                            .collect(Collectors.toList());

                    // The counts over result plus rchecked are 2 for a matched code and 1 for an
                    // unmatched one: result [A, B, C] with rchecked [B] leaves A and C. A code
                    // listed twice in codeListX also counts at least 2 and is dropped even if
                    // unmatched. Grouping does not keep list order.
                    for(String s : sdsc){
                        TextRenderer.addEntry(s,true,newResult);
                    }
                    retestMap.put(title, newResult);
                }
            }

        } else if (title.equals("定位")) {
            // "定位" handles each row on its own. A row with checks collects the codes whose digit
            // in that position passes TextRenderer.contains. A row without checks leaves its list
            // empty, and getIntersection skips it.
            List<String> swb = new ArrayList<>();
            List<String> ssw = new ArrayList<>();
            List<String> bsw = new ArrayList<>();
            List<String> newResult = new ArrayList<>();

            for (String r : result) {
                int i1 = (int) r.charAt(0) - 48;
                int i2 = (int) r.charAt(1) - 48;
                int i3 = (int) r.charAt(2) - 48;

                if (baiduChecks.size() > 0&& TextRenderer.contains("", baiduChecks, i1)) {
                    swb.add(r);
                }
                if (kuaduChecks.size() > 0 && TextRenderer.contains("", kuaduChecks, i2)) {
                    ssw.add(r);
                }
                if (kuadu1Checks.size() > 0 && TextRenderer.contains("", kuadu1Checks, i3)) {
                    bsw.add(r);
                }
            }
            // A row with checks but no matching code leaves nothing to intersect.
            List<String> i1i2i3 = (baiduChecks.size() > 0 && swb.isEmpty())
                    || (kuaduChecks.size() > 0 && ssw.isEmpty())
                    || (kuadu1Checks.size() > 0 && bsw.isEmpty())
                    ? new ArrayList<>() : getIntersection(swb, ssw, bsw);

            // i1i2i3 holds the codes that pass every checked row. If only the first and third rows
            // have checks, ssw stays empty and is ignored, so a code must pass on both its first
            // and third digit.
            if (isDsCode) {
                for (String s : i1i2i3) {
                    TextRenderer.addEntry(s, true, newResult);
                }
                retestMap.put(title, newResult);
            } else {
                // The lists are emptied and reused to collect the codes that fail each checked
                // row. newResult is still empty on this path.
                swb.clear();
                ssw.clear();
                bsw.clear();
                newResult.clear();
                for (String r : result) {
                    int i1 = (int) r.charAt(0) - 48;
                    int i2 = (int) r.charAt(1) - 48;
                    int i3 = (int) r.charAt(2) - 48;

                    if (baiduChecks.size() > 0&& !TextRenderer.contains("", baiduChecks, i1)) {
                        swb.add(r);
                    }
                    if (kuaduChecks.size() > 0 && !TextRenderer.contains("", kuaduChecks, i2)) {
                        ssw.add(r);
                    }
                    if (kuadu1Checks.size() > 0 && !TextRenderer.contains("", kuadu1Checks, i3)) {
                        bsw.add(r);
                    }
                }
                // The intersection keeps codes that fail every checked row, not codes that fail
                // any one of them. If the first and third rows are checked, a code stays only when
                // both its first and third digits fail.
                List<String> i1i4i5 = (baiduChecks.size() > 0 && swb.isEmpty())
                        || (kuaduChecks.size() > 0 && ssw.isEmpty())
                        || (kuadu1Checks.size() > 0 && bsw.isEmpty())
                        ? new ArrayList<>() : getIntersection(swb, ssw, bsw);
                for (String s : i1i4i5) {
                    TextRenderer.addEntry(s, true, newResult);
                }
                retestMap.put(title, newResult);
            }

        }

        return retestMap;
    }

    /**
     * Same as getKuaDuChecked, for the third row.
     */
    public List<String> get_KuaDu2_Checked() {
        List<String> list = new ArrayList<>();
        for (PreferenceEntry entry : element_List_kua_du1) {
            if (entry.enabled) {
                list.add(entry.key);
            }
        }
        return list;
    }


    /**
     * Called by every constructor. removeAllViews and the list clears prepare the view for a
     * rebuild.
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();

        element_List_kua_du_checkbox.clear();

        // Passing this as the root attaches the inflated layout to this view, so the returned
        // contentView is this view.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.p3p5_2start_three_re_test_layout, this);

        // Must run before the loop below, whose bound is element_List_kua_du.size(). With an empty
        // list, no checkboxes would be created.
        initData();
        LinearLayout two_number_ll = contentView.findViewById(R.id.bai_du_ll);
        LinearLayout three_number_ll = contentView.findViewById(R.id.kua_du_ll);
        LinearLayout ahead_three_number_ll = contentView.findViewById(R.id.kua_du1_ll);

        left_title = contentView.findViewById(R.id.left_title);
        all1_tv = contentView.findViewById(R.id.all1_tv);
        clear1_tv = contentView.findViewById(R.id.clear1_tv);

        kd_rg = contentView.findViewById(R.id.kd_rg);


        // Converts 27 dp to whole pixels for a square box, for example 54 at density 2.0, with the
        // cast truncating any fraction. The left margin of 7 is in raw pixels. All thirty boxes
        // share this one LayoutParams object.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(7, 0, 0, 0);

        // Each pass adds one box to each row and appends it to its list, so the list index equals
        // i, the same index passed to bindCheckBox.
        for (int i = 0; i < element_List_kua_du.size(); i++) {

            CheckBox viewById = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, viewById, i, "");
            viewById.setOnCheckedChangeListener(bai_onCheckedChangeListener);
            two_number_ll.addView(viewById, layoutParams);
            element_List_bai_checkbox.add(viewById);

            CheckBox viewById1 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, viewById1, i, "");
            viewById1.setOnCheckedChangeListener(zhongchu1_onCheckedChangeListener);
            three_number_ll.addView(viewById1, layoutParams);
            element_List_kua_du_checkbox.add(viewById1);

            CheckBox viewById2 = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.checkbox_layout_item, null);
            TextRenderer.bindCheckBox(i, viewById2, i, "");
            viewById2.setOnCheckedChangeListener(zhongchu2_onCheckedChangeListener);
            ahead_three_number_ll.addView(viewById2, layoutParams);
            element_List_kua_du_checkbox1.add(viewById2);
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
        // Ids other than these two tabs leave isDsCode unchanged.
        kd_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mainTabs_radio_home){//单式
                    isDsCode = true;
                }else if(checkedId == R.id.mainTabs_radio_square){//复式
                    isDsCode = false;
                }
            }
        });

    }


    /**
     * Clearing first keeps each row at exactly ten entries however often this runs. Every entry
     * starts disabled, matching the unchecked boxes.
     */
    public void initData() {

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

    public boolean isDsCode() {
        return isDsCode;
    }

    /**
     * True until getReTestSign finds a check, and set again on each call, so it reflects only the
     * latest call.
     */
    public boolean un_all_check = true;

    public boolean isUn_all_check() {
        return un_all_check;
    }

    /**
     * Does nothing if init found no left_title view.
     */
    public void setLeft_title(String title) {
        if (left_title != null) {
            left_title.setText(title);
        }
    }

    public P3P5_3Start_Three_Re_Test_View(Context context) {
        super(context);
        // The context must be assigned before init, which passes it to LayoutInflater.from.
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Three_Re_Test_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Three_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public P3P5_3Start_Three_Re_Test_View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }
}
