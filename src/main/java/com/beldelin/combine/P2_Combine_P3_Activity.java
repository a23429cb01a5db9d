/*
 * Input screen for combining two-digit numbers into three-digit ones. Up to three fields take
 * two-digit numbers, and each number is widened into ten three-digit candidates by adding a digit
 * at the end, middle or front. The candidates are then compared with
 * AppMain.loginSettings.codeListY under a start/end count picked in two views. initTitle binds
 * views and listeners and restores saved text, initData fills the range options, and the
 * computation runs when HandlerReciverMessage receives a message whose what is 1. Inputs and the
 * result live in p3p5_2Start_Settings, written on save and after each successful run and read back
 * on restore.
 */
package com.beldelin.combine;

import app.main.AppMain;
import callback.PickerCallback;
import app.listeners.P2CombineP3ClickListener;
import app.listeners.Combine23ButtonListener;
import app.listeners.CombineTextWatcher;
import app.util.TextRenderer;

import app.util.ClipboardHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.LoadingDialog;

import app.util.ListPicker;

import static app.main.AppMain.p3p5_2Start_Settings;

// 综合游戏功能 - 两定三
public class P2_Combine_P3_Activity extends BaseActivity {
    /**
     * Initial value of pickerMode; showRangePicker replaces it with 2.
     */
    public static final int DEFAULT_MODE = 0;

    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public Button copyButton;
    public Button calculateButton;
    public Button resetButton;

    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView resultView;
    public TextView noteView;
    public TextView firstPasteView;
    public TextView secondPasteView;
    public TextView thirdPasteView;
    public TextView firstClearView;
    public TextView secondClearView;
    public TextView thirdClearView;
    public TextView startCountView;
    public TextView endCountView;

    /**
     * Created in onCreate; every exit of message 1 in HandlerReciverMessage dismisses it.
     */
    public LoadingDialog loadingDialog = null;
    /**
     * Holds one list per non-empty input field, in field order, so it has zero to three entries.
     * It is cleared and rebuilt on each message 1, and its size is what the start/end counts are
     * checked against.
     */
    public final ArrayList candidateLists = new ArrayList(); // 保存当前候选集
    /**
     * Callback handed to the ListPicker that showRangePicker creates on its first call.
     */
    public final PickerCallback messageHandler = new PickerCallback(26, this);
    public int pickerMode = DEFAULT_MODE; // 存储当前使用的是哪个选择框
    public ListPicker rangePicker;
    /**
     * Filled with "0" through "3" in initData, matching the at most three candidate lists.
     */
    public final ArrayList rangeOptions = new ArrayList();
    /**
     * Options for the end-count picker, rebuilt on every showRangePicker call.
     */
    public final ArrayList pickerItems = new ArrayList();

    /**
     * Static accessor for the inherited mHandler, so code outside the class can reach this
     * activity's handler.
     */
    public static Handler getHandler(P2_Combine_P3_Activity activity) {
        return activity.mHandler;
    }

    @Override
    public final void initTitle() {
        super.initTitle();
        mTitle.setText("2星拼接3星");
        firstLabel = (TextView) findViewById(R.id.q_text_1);
        secondLabel = (TextView) findViewById(R.id.q_text_12);
        thirdLabel = (TextView) findViewById(R.id.q_text_13);
        firstInput = (EditText) findViewById(R.id.edit_1);
        secondInput = (EditText) findViewById(R.id.edit_5);

        thirdInput = (EditText) findViewById(R.id.edit_2);

        resetButton = (Button) findViewById(R.id.tuijian_button);
        startCountView = (TextView) findViewById(R.id.start_drop_count);
        endCountView = (TextView) findViewById(R.id.end_drop_count);

        // 添加监听
        firstInput.addTextChangedListener(new CombineTextWatcher(this, 0));
        // The three watchers differ only by their index, 0 to 2 in field order.
        secondInput.addTextChangedListener(new CombineTextWatcher(this, 1));

        thirdInput.addTextChangedListener(new CombineTextWatcher(this, 2));

        firstPasteView = (TextView) findViewById(R.id.paste_button);
        firstClearView = (TextView) findViewById(R.id.edit_left_btn);
        secondPasteView = (TextView) findViewById(R.id.paste_button_3);
        secondClearView = (TextView) findViewById(R.id.btn_del_q2);
        thirdPasteView = (TextView) findViewById(R.id.paste_button_4);
        thirdClearView = (TextView) findViewById(R.id.btn_del_q3);

        // P2CombineP3ClickListener codes used in this class: 0 back, 1 calculateButton, 2
        // copyButton, 3 resetButton, 4 startCountView.
        mBack.setOnClickListener(new P2CombineP3ClickListener(this, 0));

        // Combine23ButtonListener codes: 1 to 3 on the clear views and 4 to 6 on the paste views,
        // in field order; code 0 goes on endCountView in initData.
        firstClearView.setOnClickListener(new Combine23ButtonListener(this, 1));

        secondClearView.setOnClickListener(new Combine23ButtonListener(this, 2));

        thirdClearView.setOnClickListener(new Combine23ButtonListener(this, 3));

        firstPasteView.setOnClickListener(new Combine23ButtonListener(this, 4));

        secondPasteView.setOnClickListener(new Combine23ButtonListener(this, 5));

        thirdPasteView.setOnClickListener(new Combine23ButtonListener(this, 6));

        // copyButton is bound to R.id.confirm_button and calculateButton to R.id.clear_button.
        copyButton = (Button) findViewById(R.id.confirm_button);
        calculateButton = (Button) findViewById(R.id.clear_button);

        noteView = (TextView) findViewById(R.id.single_note);
        resultView = (TextView) findViewById(R.id.result);

        calculateButton.setOnClickListener(new P2CombineP3ClickListener(this, 1));

        copyButton.setOnClickListener(new P2CombineP3ClickListener(this, 2));

        resetButton.setOnClickListener(new P2CombineP3ClickListener(this, 3));

        // Saved state is reloaded only after the watchers are attached, so these setText calls
        // fire them as well.
        p3p5_2Start_Settings.loadResults();

        firstInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom1);
        secondInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom2);
        thirdInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom3);
        resultView.setText(p3p5_2Start_Settings.p2CombineP3Result);
    }

    @Override
    public final void initData() {
        super.initData();
        // Both lists are cleared first so a repeated initData call does not duplicate options.
        rangeOptions.clear();
        pickerItems.clear();
        rangeOptions.add("0");
        rangeOptions.add("1");
        rangeOptions.add("2");
        rangeOptions.add("3");

        startCountView.setOnClickListener(new P2CombineP3ClickListener(this, 4));

        endCountView.setOnClickListener(new Combine23ButtonListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_two_number_recommend);
        Intent intent = getIntent();
        intent.getIntExtra("msg_Code", 0);

        loadingDialog = new LoadingDialog(this);
        // initTitle must run before initData, because initData sets listeners on startCountView
        // and endCountView, which only initTitle looks up.
        initTitle();
        initData();

        // Rebuilds the note count from the saved result. The string is split on commas if it has
        // any, else on spaces, else taken whole; for example "120 121 122" gives three items.
        // Items are not checked for digits here.
        String result = p3p5_2Start_Settings.p2CombineP3Result;
        if (!result.isEmpty()) {
            ArrayList resultList = new ArrayList();
            if (!result.isEmpty()) {
                if (result.contains(",")) {
                    for (String item : result.split(",")) {
                        resultList.add(item);
                    }
                } else if (result.contains(" ")) {
                    for (String item : result.split(" ")) {
                        resultList.add(item);
                    }
                } else {
                    resultList.add(result);
                }
            }
            TextRenderer.setCountText(resultList, "注", noteView);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super, so the values from p3p5_2Start_Settings replace whatever the framework
        // restored into the views.
        p3p5_2Start_Settings.loadResults();
        firstInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom1);
        secondInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom2);
        thirdInput.setText(p3p5_2Start_Settings.p2CombineP3Bottom3);
        resultView.setText(p3p5_2Start_Settings.p2CombineP3Result);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String secondBottom = secondInput.getText().toString();
        String firstBottom = firstInput.getText().toString();
        String thirdBottom = thirdInput.getText().toString();
        String result = resultView.getText().toString();

        // The four texts are copied into the shared settings and persisted, so
        // onRestoreInstanceState and the next initTitle read them back.
        p3p5_2Start_Settings.p2CombineP3Bottom1 = firstBottom;
        p3p5_2Start_Settings.p2CombineP3Bottom2 = secondBottom;
        p3p5_2Start_Settings.p2CombineP3Bottom3 = thirdBottom;
        p3p5_2Start_Settings.p2CombineP3Result = result;
        p3p5_2Start_Settings.saveResults();
    }

    /**
     * Message 1 builds the candidate lists from the three inputs. It keeps the numbers of
     * AppMain.loginSettings.codeListY that are missing from between start and end of those lists.
     * Start and end come from the two count views.
     */
    @Override
    public final void HandlerReciverMessage(Message message) {
        super.HandlerReciverMessage(message);
        switch (message.what) {
            case 1:
                // Starting empty keeps lists from an earlier run from being counted.
                candidateLists.clear();

                // Field 1 is parsed with the same rules as parseNumbers; for example "12, 34"
                // gives "12" and "34".
                String firstText = firstInput.getText().toString();
                ArrayList firstList = new ArrayList();
                if (!firstText.isEmpty()) {
                    if (firstText.contains(",")) {
                        for (String item : firstText.split("\\s*,\\s*")) {
                            if (item.matches("\\d{2}")) {
                                firstList.add(item);
                            }
                        }
                    } else if (firstText.contains(" ")) {
                        for (String item : firstText.split(" ")) {
                            if (item.matches("\\d{2}")) {
                                firstList.add(item);
                            }
                        }
                    } else if (firstText.matches("\\d{2}")) {
                        firstList.add(firstText);
                    }
                }

                if (!firstList.isEmpty()) {
                    // Each two-digit item gets a third digit appended, so "12" becomes "120" to
                    // "129". The length check always passes, since only two-digit items were kept.
                    // A repeated input item gives repeated candidates.
                    ArrayList expandedList1 = new ArrayList();
                    Iterator it = firstList.iterator();
                    while (it.hasNext()) {
                        String numStr = (String) it.next();
                        if (numStr.length() == 2) {
                            for (int i = 0; i < 10; i++) {
                                expandedList1.add(numStr + i);
                            }
                        }
                    }
                    firstList = expandedList1;
                }

                // An empty field adds no list, so candidateLists.size() counts only the filled
                // fields.
                if (!firstList.isEmpty()) {
                    candidateLists.add(firstList);
                }

                String secondText = secondInput.getText().toString();
                ArrayList secondList = new ArrayList();
                if (!secondText.isEmpty()) {
                    if (secondText.contains(",")) {
                        for (String item : secondText.split("\\s*,\\s*")) {
                            if (item.matches("\\d{2}")) {
                                secondList.add(item);
                            }
                        }
                    } else if (secondText.contains(" ")) {
                        for (String item : secondText.split(" ")) {
                            if (item.matches("\\d{2}")) {
                                secondList.add(item);
                            }
                        }
                    } else if (secondText.matches("\\d{2}")) {
                        secondList.add(secondText);
                    }
                }

                if (!secondList.isEmpty()) {
                    // Field 2 puts the new digit in the middle: "12" becomes "102", "112", ...,
                    // "192".
                    ArrayList expandedList2 = new ArrayList();
                    Iterator it2 = secondList.iterator();
                    while (it2.hasNext()) {
                        String numStr2 = (String) it2.next();
                        if (numStr2.length() == 2) {
                            int hundreds = numStr2.charAt(0) - '0';
                            int tens = numStr2.charAt(1) - '0';
                            for (int i2 = 0; i2 < 10; i2++) {
                                expandedList2.add("" + hundreds + i2 + tens);
                            }
                        }
                    }
                    secondList = expandedList2;
                }

                if (!secondList.isEmpty()) {
                    candidateLists.add(secondList);
                }

                String thirdText = thirdInput.getText().toString();
                ArrayList thirdList = new ArrayList();
                if (!thirdText.isEmpty()) {
                    if (thirdText.contains(",")) {
                        for (String item : thirdText.split("\\s*,\\s*")) {
                            if (item.matches("\\d{2}")) {
                                thirdList.add(item);
                            }
                        }
                    } else if (thirdText.contains(" ")) {
                        for (String item : thirdText.split(" ")) {
                            if (item.matches("\\d{2}")) {
                                thirdList.add(item);
                            }
                        }
                    } else if (thirdText.matches("\\d{2}")) {
                        thirdList.add(thirdText);
                    }
                }

                if (!thirdList.isEmpty()) {
                    // Field 3 puts the new digit in front: "12" becomes "012", "112", ..., "912".
                    ArrayList expandedList3 = new ArrayList();
                    Iterator it3 = thirdList.iterator();
                    while (it3.hasNext()) {
                        String numStr3 = (String) it3.next();
                        if (numStr3.length() == 2) {
                            int tens2 = numStr3.charAt(0) - '0';
                            int units = numStr3.charAt(1) - '0';
                            for (int i3 = 0; i3 < 10; i3++) {
                                expandedList3.add("" + i3 + tens2 + units);
                            }
                        }
                    }
                    thirdList = expandedList3;
                }

                if (!thirdList.isEmpty()) {
                    candidateLists.add(thirdList);
                }
                if (!candidateLists.isEmpty()) {
                    // Start and end are read from the two count views and must parse as integers.
                    String startStr = startCountView.getText().toString();
                    String endStr = endCountView.getText().toString();
                    int start = Integer.parseInt(startStr);
                    int end = Integer.parseInt(endStr);
                    List finalResults = new ArrayList();
                    ArrayList validCounts = new ArrayList();
                    int totalCandidates = candidateLists.size();
                    // A start above the number of lists leaves finalResults empty. So does a start
                    // greater than end after end is clamped. Both cases end in the "请选择数据!" toast.
                    if (start <= totalCandidates) {
                        // End is clamped to the list count; for example end 3 with two filled
                        // fields becomes 2.
                        if (end > totalCandidates) {
                            end = totalCandidates;
                        }
                        // When both bounds equal the list count, the distinct union of all lists
                        // is concatenated with codeListY, and only values seen exactly once are
                        // kept. That yields the codeListY entries that are in no list, provided
                        // codeListY has no repeats, and also any union value that is not in
                        // codeListY.
                        if (start == totalCandidates && end == totalCandidates) {
                            Stream<List> stream = candidateLists.stream();
                            // 合并所有候选集中的号码并去重
                            Collection duplicates = (List) stream
                                    .filter(line -> line.size() > 0)
                                    .flatMap(Collection::stream)
                                    .distinct()
                                    .collect(Collectors.toList());

                            Stream<String> allDigits = Stream.concat(AppMain.loginSettings.codeListY.stream(), duplicates.stream()); // 与全部号码合并

                            // groupingBy builds a map with no set order, which is why the result
                            // is sorted afterwards.
                            finalResults = allDigits.collect(Collectors.groupingBy(
                                            s -> s,  // 按元素本身分组（数字字符串）
                                            Collectors.counting()  // 计数每组元素数量
                                    )).entrySet().stream()            // 转为流便于过滤
                                    .filter(entry -> entry.getValue() == 1)  // 筛选出现1次的项（不在任何候选集中）
                                    .map(Map.Entry::getKey)  // 获取组中的数字字符串
                                    .collect(Collectors.toList());  // 收集成List

                            // The sort is numeric: "012" parses as 12, so it comes before "102".
                            finalResults.sort(Comparator.comparingInt(str -> Integer.parseInt((String) str)));
                        } else if (start == 0 && end == 0) {
                            // With both bounds 0, the lists are intersected without consulting
                            // codeListY. Each list becomes a TreeSet, and reduce keeps only values
                            // present in all of them; a single list passes through as its own
                            // deduplicated set. For example, fields 1 and 2 both holding "12"
                            // share only "122".
                            ArrayList finalResults1 = (ArrayList) candidateLists.stream()
                                    .filter(list -> list != null && ((List) list).size() > 0)
                                    .map(list -> new TreeSet((List) list))
                                    .reduce((a, b) -> {
                                        TreeSet common = new TreeSet((Collection) a);
                                        common.retainAll((Collection) b);
                                        return common;
                                    })
                                    .map(common -> new ArrayList((Collection) common))
                                    .orElse(new ArrayList());

                            finalResults = finalResults1;
                            finalResults.sort(Comparator.comparingInt(str2 -> Integer.parseInt((String) str2)));
                        } else if (start <= end) {
                            // Otherwise every count from start to end is allowed, and a codeListY
                            // entry is kept when the number of lists that lack it is one of those
                            // counts. For example, with three lists, start 1 and end 2, entries
                            // missing from one or two lists are kept, while entries in all three
                            // or in none are dropped.
                            for (int i4 = start; i4 <= end; i4++) {
                                validCounts.add(Integer.valueOf(i4));
                            }
                            ListIterator it4 = AppMain.loginSettings.codeListY.listIterator();
                            while (it4.hasNext()) {
                                String element = (String) it4.next();
                                ListIterator<List> listsIterator = candidateLists.listIterator();
                                int countInLists = 0;
                                while (listsIterator.hasNext()) {
                                    // contains counts each list at most once per element, so
                                    // duplicates inside a list do not raise countInLists.
                                    if (listsIterator.next().contains(element)) {
                                        countInLists++;
                                    }
                                }
                                if (validCounts.contains(Integer.valueOf(totalCandidates - countInLists))) {
                                    finalResults.add(element);
                                }
                            }
                            finalResults.sort(Comparator.comparingInt(str3 -> Integer.parseInt((String) str3)));
                        }
                    }

                    // An empty result stops here without touching resultView or the saved result.
                    if (finalResults.isEmpty()) {
                        ToastMessage("请选择数据!");
                        loadingDialog.dismiss();
                        return;
                    }

                    // The result is one space-separated string; saving it lets onCreate rebuild
                    // the note count later by splitting on spaces.
                    String resultString = (String) finalResults.stream().collect(Collectors.joining(" "));
                    resultView.setText(resultString);
                    TextRenderer.setCountText(finalResults, new StringBuilder(), "注", noteView);
                    loadingDialog.dismiss();

                    p3p5_2Start_Settings.p2CombineP3Result = resultString;
                    p3p5_2Start_Settings.saveResults();
                    return; // Exit case
                }
                // Reached only when no field yielded a two-digit item.
                ToastMessage("请填写大底!");
                loadingDialog.dismiss();
                return;
            default:
        }
    }

    /**
     * A single ListPicker is reused across calls. Its options run from the current start value up
     * to 3, so start "1" gives "1", "2", "3" and an end below start cannot be picked. The start
     * text must parse as an integer.
     */
    public final void showRangePicker(View view) {
        if (rangePicker == null) {
            // 初始化选择器（只创建一次）
            rangePicker = new ListPicker(this, messageHandler);
        }
        pickerMode = 2;
        // 1. 根据起始值生成可选的结束值列表
        String start_count = startCountView.getText().toString();
        pickerItems.clear();
        int currentStart = Integer.parseInt(start_count);
        for (int i = currentStart; i <= 3; i++) {
            pickerItems.add("" + i);
        }

        // 2. 显示选择器，传入目标视图和选项列表
        rangePicker.show(endCountView, pickerItems);
    }


    /**
     * Clearing fires the field's CombineTextWatcher like any other text change.
     */
    public final void clearFirstInput(View view) {
        firstInput.setText("");
    }

    public final void clearSecondInput(View view) {
        secondInput.setText("");
    }

    public final void clearThirdInput(View view) {
        thirdInput.setText("");
    }

    /**
     * The three paste methods differ only in the field they hand to ClipboardHelper.
     */
    public final void pasteFirstInput(View view) {
        ClipboardHelper.pasteIntoEditText(this, firstInput);
    }

    public final void pasteSecondInput(View view) {
        ClipboardHelper.pasteIntoEditText(this, secondInput);
    }

    public final void pasteThirdInput(View view) {
        ClipboardHelper.pasteIntoEditText(this, thirdInput);
    }


    /**
     * Same splitting as the inputs in HandlerReciverMessage. Empty input gives an empty list, and
     * null input throws NullPointerException.
     */
    public static ArrayList parseNumbers(String input) {
        ArrayList resultList = new ArrayList();
        if (!input.isEmpty()) {
            if (input.contains(",")) {
                // Commas take precedence: "12,34 56" splits only on the comma into "12" and "34
                // 56", and the second item fails the two-digit check.
                for (String item : input.split("\\s*,\\s*")) {
                    if (item.matches("\\d{2}")) {
                        resultList.add(item);
                    }
                }
            } else if (input.contains(" ")) {
                // Splitting on a single space leaves empty items where spaces repeat; the digit
                // check drops them.
                for (String item : input.split(" ")) {
                    if (item.matches("\\d{2}")) {
                        resultList.add(item);
                    }
                }
            } else if (input.matches("\\d{2}")) {
                // A lone item such as "07" is kept as is, while "7" or "123" gives an empty list.
                resultList.add(input);
                return resultList;
            }
        }
        return resultList;
    }
}
