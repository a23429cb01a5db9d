/*
 * Splits a list of numbers typed or pasted into bottom_Et into several overlapping groups and
 * shows each group with a copy button. Edits to bottom_Et update a count of distinct entries and
 * persist the text in AppMain.p3p5_2Start_Settings. The eight checkboxes pick one of eight group
 * counts, from 10 down to 3; the choice is stored in mCurrent and persisted as goldChecked. Button
 * clicks post messages to mHandler, and HandlerReciverMessage does the work: 0 builds the groups
 * with caculator and inflates one row per group, 1 clears everything, and 2 restores the saved
 * text and checkbox, which onRestoreInstanceState repeats.
 */
package com.beldelin.cainiuniu.host.ui;

import app.main.AppMain;
import app.util.TextRenderer;
import app.util.ClipboardHelper;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 黄金分割
 */
public class Gold_Divider_Tools_Activity extends BaseActivity {


    private TextView pase_Tv,clear_Tv,zhu_su_Tv;
    private EditText bottom_Et;
    private LinearLayout result_ll;
    private ScrollView scrollview;
    private Button confirm_button,reset_button;
    /**
     * Holds the eight checkboxes in tag order 0 to 7, so checkBoxList.get(tag) returns the box
     * carrying that tag; onCheckedChangeListener relies on this.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Tag of the checked box, 0 to 7; HandlerReciverMessage turns it into a group count of 10
     * minus mCurrent, and it is saved as goldChecked.
     */
    private int mCurrent = 0;
    /**
     * Inflated result rows in group order; index j here matches the tag j on that row's copy_Tv,
     * which onClickListener uses to find the row.
     */
    private List<View> viewList = new ArrayList<>();
    CheckBox ten_nine_cb, nine_eight_cb, eight_seven_cb, seven_six_cb, six_five_cb, five_four_cb, four_three_cb, three_two_cb;

    /**
     * Code from the msg_Code extra, default 0; only 10001, 10002 and 10003 change the title in
     * initTitle.
     */
    int msgCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.gold_divider_tools_layout);

        msgCode = getIntent().getIntExtra("msg_Code", 0);

        // Queued rather than handled inline, so case 2 of HandlerReciverMessage, which restores
        // the saved bottom text and checkbox, uses the views that initData assigns below.
        mHandler.sendEmptyMessage(2);

        initTitle();
        initData();
    }

    @Override
    public void initTitle() {
        super.initTitle();


        if (msgCode == 10001){
            mTitle.setText("P3/P5缩水工具黄金分割");
        }else if (msgCode == 10002){
            mTitle.setText("P10缩水工具黄金分割");
        }else if (msgCode == 10003) {
            mTitle.setText("11选5缩水工具黄金分割");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pase_Tv = findViewById(AppResources.id.pase_Tv);
        clear_Tv = findViewById(AppResources.id.clear_Tv);
        zhu_su_Tv = findViewById(AppResources.id.zhu_su_Tv);
        bottom_Et = findViewById(AppResources.id.bottom_Et);
        result_ll = findViewById(AppResources.id.result_ll);
        scrollview = findViewById(AppResources.id.scrollview);
        pase_Tv.setOnClickListener(new GoldDividerClickListener(this, 0));
        clear_Tv.setOnClickListener(new GoldDividerClickListener(this, 1));



        // The first box gets tag 0 and is checked before its listener is attached, so startup
        // neither fires the listener nor saves goldChecked, and mCurrent keeps its default 0 to
        // match.
        ten_nine_cb = findViewById(AppResources.id.ten_nine_cb);
        ten_nine_cb.setTag(0);
        ten_nine_cb.setChecked(true);
        ten_nine_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        nine_eight_cb = findViewById(AppResources.id.nine_eight_cb);
        nine_eight_cb.setTag(1);

        nine_eight_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        eight_seven_cb = findViewById(AppResources.id.eight_seven_cb);
        eight_seven_cb.setTag(2);

        eight_seven_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        seven_six_cb = findViewById(AppResources.id.seven_six_cb);
        seven_six_cb.setTag(3);

        seven_six_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        six_five_cb = findViewById(AppResources.id.six_five_cb);
        six_five_cb.setTag(4);

        six_five_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        five_four_cb = findViewById(AppResources.id.five_four_cb);
        five_four_cb.setTag(5);

        five_four_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        four_three_cb = findViewById(AppResources.id.four_three_cb);
        four_three_cb.setTag(6);
        four_three_cb.setOnCheckedChangeListener(onCheckedChangeListener);
        three_two_cb = findViewById(AppResources.id.three_two_cb);
        three_two_cb.setTag(7);
        three_two_cb.setOnCheckedChangeListener(onCheckedChangeListener);


        confirm_button = findViewById(AppResources.id.confirm_button);
        reset_button = findViewById(AppResources.id.reset_button);
        // Cleared first so a repeated initData does not add the boxes twice; the add order must
        // match the tags set above.
        checkBoxList.clear();
        checkBoxList.add(ten_nine_cb);
        checkBoxList.add(nine_eight_cb);
        checkBoxList.add(eight_seven_cb);
        checkBoxList.add(seven_six_cb);
        checkBoxList.add(six_five_cb);
        checkBoxList.add(five_four_cb);
        checkBoxList.add(four_three_cb);
        checkBoxList.add(three_two_cb);

        confirm_button.setOnClickListener(new GoldDividerClickListener(this, 2));
        reset_button.setOnClickListener(new GoldDividerClickListener(this, 3));
        bottom_Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including setText from paste, clear, reset and restore, so
                // the count and the saved goldBottom follow the field.
                String edit = bottom_Et.getText().toString();
                if (!edit.isEmpty()) {
                    // The count covers distinct entries only; for example "1,2,2,3" gives three
                    // entries. Text with neither a comma nor a space gives an empty list.
                    List<String> result = combine(edit);
                    TextView head = zhu_su_Tv;
                    TextRenderer.setCountText(result, new StringBuilder(), "注", head);
                    AppMain.p3p5_2Start_Settings.goldBottom = edit;
                    AppMain.p3p5_2Start_Settings.saveResults();
                } else {
                    // Empty text shows 0注 and saves an empty goldBottom.
                    zhu_su_Tv.setText("0注");
                    AppMain.p3p5_2Start_Settings.goldBottom = "";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
            }
        });

    }

    // The four click handlers that GoldDividerClickListener calls by option (0 paste, 1 clear, 2 confirm, 3 reset).
    static void pasteClick(Gold_Divider_Tools_Activity activity, View v) {
        ClipboardHelper.pasteIntoEditText(activity, activity.bottom_Et);
    }

    static void clearClick(Gold_Divider_Tools_Activity activity, View v) {
        activity.bottom_Et.setText("");
    }

    static void confirmClick(Gold_Divider_Tools_Activity activity, View v) {
        String bottom = activity.bottom_Et.getText().toString();
        // With no text a toast asks for input and no message is sent.
        if (bottom.isEmpty()) {
            activity.ToastMessage("请输入大底");
            return;
        }
        // The text travels in the bundle under "data", which case 0 of HandlerReciverMessage
        // reads; what 0 selects that case.
        Message message = Message.obtain();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putString("data", bottom);
        message.setData(bundle);
        activity.mHandler.sendMessage(message);
    }

    static void resetClick(Gold_Divider_Tools_Activity activity, View v) {
        // Message 1 clears the field and the result rows in HandlerReciverMessage.
        activity.mHandler.sendEmptyMessage(1);
    }

    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        switch (msg.what) {
            case 0:
                // Old rows, views and entries are dropped first, so a second confirm replaces the
                // results instead of adding to them.
                result_ll.removeAllViews();
                viewList.clear();
                integerList.clear();
                // The group count is 10 minus mCurrent; for example the box tagged 3 gives 7
                // groups and the default tag 0 gives 10.
                int division = 10;
                if (mCurrent == 0) {
                    division = 10;
                } else if (mCurrent == 1) {
                    division = 9;
                } else if (mCurrent == 2) {
                    division = 8;
                } else if (mCurrent == 3) {
                    division = 7;
                } else if (mCurrent == 4) {
                    division = 6;
                } else if (mCurrent == 5) {
                    division = 5;
                } else if (mCurrent == 6) {
                    division = 4;
                } else if (mCurrent == 7) {
                    division = 3;
                } else if (mCurrent == 8) {
                    division = 2;
                }
                String data = msg.getData().getString("data");
                // Commas are checked first, so mixed input splits only on commas and spaces stay
                // inside the entries; with neither separator integerList stays empty. Duplicates
                // are kept here, unlike in combine.
                if (data.contains(",")) {
                    String[] data_one = data.split(",");
                    for (String temp : data_one) {
                        integerList.add(temp);
                    }
                } else if (data.contains(" ")) {
                    String[] data_two = data.split(" ");
                    for (String temp : data_two) {
                        integerList.add(temp);
                    }
                }
                // An empty list leaves the result area blank and does not scroll.
                if (integerList.size() != 0) {
                    List<List<String>> result = this.caculator(division, integerList);
                    // One row per group, even for an empty group; caculator returns exactly
                    // division lists, so result.get(j) is in range.
                    for (int j = 0; j < division; j++) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(AppResources.layout.gold_divider_tools_layout_item, null);
                        TextView group_number = linearLayout.findViewById(AppResources.id.group_num_Tv);
                        TextView copy_Tv = linearLayout.findViewById(AppResources.id.copy_Tv);
                        EditText group_context_Et = linearLayout.findViewById(AppResources.id.group_context_Et);
                        copy_Tv.setTag(j);
                        List<String> list = result.get(j);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the group's entries with single spaces, with no leading space.
                        for (int k = 0; k < list.size(); k++) {
                            if (k == 0) {
                                stringBuilder.append(list.get(k));
                            } else {
                                stringBuilder.append(" " + list.get(k));
                            }

                        }
                        // The header shows the 1-based group number and its entry count, for
                        // example 第1组 3注.
                        group_number.setText("第" + (j + 1) + "组" + " " + list.size() + "注");
                        group_context_Et.setText(stringBuilder.toString());
                        copy_Tv.setOnClickListener(onClickListener);
                        result_ll.addView(linearLayout);
                        viewList.add(linearLayout);
                    }
                    // 滚动到结果底部
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            // Run through post so the new rows are laid out first; the offset is
                            // the content height minus the visible height, which scrolls to the
                            // last group.
                            int off = scrollview.getChildAt(0).getHeight() - scrollview.getHeight();
                            scrollview.smoothScrollTo(0, off);
                        }
                    });
                }

                break;
            case 1:
                // Setting empty text also fires the TextWatcher, which shows 0注 and saves an empty
                // goldBottom.
                bottom_Et.setText("");
                result_ll.removeAllViews();
                viewList.clear();
                integerList.clear();
                break;
            case 2:
                // Reloads the persisted settings, then applies them 100 ms later through
                // bottom_Et's message queue.
                AppMain.p3p5_2Start_Settings.loadResults();

                bottom_Et.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // This setText fires the TextWatcher, which recounts the entries and saves
                        // the same text again.
                        bottom_Et.setText(AppMain.p3p5_2Start_Settings.goldBottom);


                        // Value 0 needs no step because the first box is already checked; checking
                        // another box fires onCheckedChangeListener, which sets mCurrent and saves
                        // goldChecked.
                        if (AppMain.p3p5_2Start_Settings.goldChecked == 1) {
                            nine_eight_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 2) {
                            eight_seven_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 3) {
                            seven_six_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 4) {
                            six_five_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 5) {
                            five_four_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 6) {
                            four_three_cb.setChecked(true);
                        } else if (AppMain.p3p5_2Start_Settings.goldChecked == 7) {
                            three_two_cb.setChecked(true);
                        }
                    }
                }, 100);


                break;
        }
    }

    /**
     * The state is written to AppMain.p3p5_2Start_Settings, not to outState, and
     * onRestoreInstanceState reads it back from there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String goldBottom = bottom_Et.getText().toString();
        AppMain.p3p5_2Start_Settings.goldChecked = mCurrent;
        AppMain.p3p5_2Start_Settings.goldBottom = goldBottom;
        AppMain.p3p5_2Start_Settings.saveResults();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Same restore as case 2 of HandlerReciverMessage: reload settings, then after 100 ms set
        // the text and check the saved box.
        AppMain.p3p5_2Start_Settings.loadResults();

        bottom_Et.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottom_Et.setText(AppMain.p3p5_2Start_Settings.goldBottom);


                if (AppMain.p3p5_2Start_Settings.goldChecked == 1) {
                    nine_eight_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 2) {
                    eight_seven_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 3) {
                    seven_six_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 4) {
                    six_five_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 5) {
                    five_four_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 6) {
                    four_three_cb.setChecked(true);
                } else if (AppMain.p3p5_2Start_Settings.goldChecked == 7) {
                    three_two_cb.setChecked(true);
                }
            }
        }, 100);



    }

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Tags are the Integers 0 to 7 set in initData, so the cast unboxes them.
            int current = (int) buttonView.getTag();
            // Unchecking events are ignored, so mCurrent keeps the last box that was checked.
            if (isChecked) {
                mCurrent = current;
                // Clears all eight boxes and then re-checks the chosen one, so the boxes act as a
                // single choice.
                for (int i = 0; i < checkBoxList.size(); i++) {
                    checkBoxList.get(i).setChecked(false);
                }
                checkBoxList.get(current).setChecked(true);

                AppMain.p3p5_2Start_Settings.goldChecked = mCurrent;
                AppMain.p3p5_2Start_Settings.saveResults();
            }
        }
    };

    /**
     * Entries split from the text last confirmed; filled and cleared only by
     * HandlerReciverMessage.
     */
    List<String> integerList = new ArrayList<>();

    /**
     * 组合计算
     */
    public List<List<String>> caculator(int division, List<String> chooseList) {

        // Returns division lists; entry i goes into every group except group i % division, so each
        // entry is left out of one group. For example a,b,c,d,e with 3 groups gives [b,c,e],
        // [a,c,d] and [a,b,d,e].
        List<List<String>> combine = new ArrayList<>();
        // divider表示组个数
        for (int i = 0; i < division; i++) {
            combine.add(new ArrayList<String>());
        }
        for (int i = 0; i < chooseList.size(); i++) {
            int index = i % division;
            for (int j = 0; j < division; j++) {
                if (j != index) {
                    combine.get(j).add(chooseList.get(i));
                }
            }
        }
        return combine;
    }

    /**
     * Copies the group text of the row whose copy_Tv was tapped; the tag is the row's index in
     * viewList.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int current = (int) v.getTag();
            View view = viewList.get(current);
            EditText group_context_Et = view.findViewById(AppResources.id.group_context_Et);
            String data = group_context_Et.getText().toString();
            // An empty group is not copied.
            if (!data.isEmpty()) {
                ClipboardHelper.copyText(Gold_Divider_Tools_Activity.this, data);
            }
        }
    };

    public List<String> combine(String content) {
        // Splits content like the confirm handler, on commas if any, else on spaces, then drops
        // duplicates.
        List<String> listAll = new ArrayList<>();
        List<String> listTemp = new ArrayList<>();
        // Empty content returns a new empty list.
        if (content.length() > 0) {
            if (content.contains(",")) {
                String[] content_one = content.split(",");
                for (String temp : content_one) {
                    listAll.add(temp);
                }
            } else if (content.contains(" ")) {
                String[] content_two = content.split(" ");
                for (String temp : content_two) {
                    listAll.add(temp);
                }
            }
            // distinct keeps the first occurrence of each entry in input order, so "3 1 3" becomes
            // [3, 1].
            List<String> list = listAll.stream().distinct().collect(Collectors.toList());
            return list;
        } else {
            return listTemp;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
