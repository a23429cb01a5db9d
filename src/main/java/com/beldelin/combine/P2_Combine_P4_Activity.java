/*
 * Builds four-digit codes from two-digit pairs typed into six fields, with each field placing its
 * pairs at a different pair of digit positions. It then keeps the codes whose count of missed
 * groups falls in a chosen start-to-end range. onCreate runs initTitle, which binds views and
 * attaches listeners, and then initData, which fills the start choices; after that it restores the
 * inputs from the shared AppMain.p3p5_2Start_Settings store. A message with what 1 does the
 * following in order: it rebuilds inputGroups from the six fields, filters
 * AppMain.loginSettings.fourDigitCodesBackup against them, shows and counts the result, and saves
 * the result back to that store. onSaveInstanceState writes the input texts and the result to the
 * same store, and onCreate and onRestoreInstanceState read them back.
 */
package com.beldelin.combine;

import callback.PickerCallback;

import app.util.NumberCombiner;
import app.util.ClipboardHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.parent.base.BaseActivity;

import app.main.AppMain;
import app.model.ResultStore;
import app.util.TextRenderer;
import app.util.IntersectOperator;
import app.util.ListPicker;
import app.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.listeners.P2CombineP4TextWatcher;
import app.listeners.Combine24ButtonListener;
import app.listeners.P2CombineP4ClickListener;

public class P2_Combine_P4_Activity extends BaseActivity {
    public TextView resultText;
    public TextView summaryText;
    public static final int UNUSED_ZERO = 0;
    /**
     * Created in onCreate and dismissed on each of the three exits of the what 1 branch: no
     * groups, empty result, and success.
     */
    public LoadingDialog progressDialog = null;

    public Button calculateButton;
    public Button confirmButton;
    public Button resetButton;
    public TextView sixthClearButton;
    public TextView sixthPasteButton;
    public TextView fifthClearButton;
    public TextView fifthPasteButton;
    public TextView fourthClearButton;
    public TextView fourthPasteButton;
    public TextView thirdClearButton;
    public TextView thirdPasteButton;
    public TextView secondClearButton;
    public TextView secondPasteButton;
    public TextView firstClearButton;
    public TextView firstPasteButton;
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText fourthInput;
    public EditText fifthInput;
    public EditText sixthInput;
    public TextView firstGroupCount;
    public TextView sixthGroupCount;
    public TextView fifthGroupCount;
    public TextView secondGroupCount;
    public TextView thirdGroupCount;
    public TextView fourthGroupCount;
    /**
     * Rebuilt on each what 1 message. It holds one expanded list per non-empty field, in field
     * order, so when an earlier field is empty an index does not tell which field a list came
     * from.
     */
    public final ArrayList<List<String>> inputGroups = new ArrayList<>();
    public TextView startText;
    /**
     * Only showEndPicker assigns this, setting it to 2 just before the shared picker opens.
     */
    public int pickerMode = 0;
    public TextView endText;
    /**
     * Filled with "0" to "6" in initData; endChoices is refilled from the current start value on
     * each showEndPicker.
     */
    public final ArrayList<String> startChoices = new ArrayList<>();
    public final ArrayList<String> endChoices = new ArrayList<>();
    /**
     * Created on the first showEndPicker call and reused after that, always with pickerListener.
     */
    public ListPicker optionPicker;
    public final PickerCallback pickerListener = new PickerCallback(28, this);

    @Override
    public final void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        switch (msg.what) {
        case 1:
            // Cleared first so that groups from an earlier run never mix into this one.
            this.inputGroups.clear();

            // First group: the pair fills digits 1-2
            String firstInputText = this.firstInput.getText().toString();
            // A comma wins over a space as separator. Text with neither separator is kept only when
            // it is a lone pair. Only items of exactly two digits
            // are kept.
            ArrayList<String> firstGroup = new ArrayList<>();
            if (!firstInputText.isEmpty()) {
                if (firstInputText.contains(",")) {
                    for (String item : firstInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            firstGroup.add(item);
                        }
                    }
                } else if (firstInputText.contains(" ")) {
                    for (String item : firstInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            firstGroup.add(item);
                        }
                    }
                } else if (firstInputText.matches("\\d{2}")) {
                    firstGroup.add(firstInputText);
                }
                if (!firstGroup.isEmpty()) {
                    // Each kept pair becomes 100 codes, with the two free digits running from 00
                    // to 99. For example, "37" gives "3700" through "3799". A pair typed twice is
                    // expanded twice, so the list can hold repeats.
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : firstGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                expanded.add(pair + digitA + digitB);
                            }
                        }
                    }
                    firstGroup = expanded;
                }
            }
            // A field that is empty, or that holds no valid pair, adds no group, and this lowers
            // groupCount below.
            if (!firstGroup.isEmpty()) {
                this.inputGroups.add(firstGroup);
            }

            // Second group: the pair fills digits 1 and 3
            String secondInputText = this.secondInput.getText().toString();
            ArrayList<String> secondGroup = new ArrayList<>();
            if (!secondInputText.isEmpty()) {
                if (secondInputText.contains(",")) {
                    for (String item : secondInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            secondGroup.add(item);
                        }
                    }
                } else if (secondInputText.contains(" ")) {
                    for (String item : secondInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            secondGroup.add(item);
                        }
                    }
                } else if (secondInputText.matches("\\d{2}")) {
                    secondGroup.add(secondInputText);
                }
                if (!secondGroup.isEmpty()) {
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : secondGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                // charAt(i) - 48 turns a digit character into its int value, e.g.
                                // '7' - 48 = 7, so appending prints the digit and not the char
                                // code.
                                expanded.add(NumberCombiner.joinDigits(pair.charAt(0) - 48, digitA, pair.charAt(1) - 48).append("").append(digitB).toString());
                            }
                        }
                    }
                    secondGroup = expanded;
                }
            }
            if (!secondGroup.isEmpty()) {
                this.inputGroups.add(secondGroup);
            }

            // Third group: the pair fills digits 1 and 4
            String thirdInputText = this.thirdInput.getText().toString();
            ArrayList<String> thirdGroup = new ArrayList<>();
            if (!thirdInputText.isEmpty()) {
                if (thirdInputText.contains(",")) {
                    for (String item : thirdInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            thirdGroup.add(item);
                        }
                    }
                } else if (thirdInputText.contains(" ")) {
                    for (String item : thirdInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            thirdGroup.add(item);
                        }
                    }
                } else if (thirdInputText.matches("\\d{2}")) {
                    thirdGroup.add(thirdInputText);
                }
                if (!thirdGroup.isEmpty()) {
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : thirdGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                char firstChar = pair.charAt(0);
                                char secondChar = pair.charAt(1);
                                expanded.add(NumberCombiner.joinDigits(firstChar - 48, digitA, digitB).append("").append(secondChar - 48).toString());
                            }
                        }
                    }
                    thirdGroup = expanded;
                }
            }
            if (!thirdGroup.isEmpty()) {
                this.inputGroups.add(thirdGroup);
            }

            // Fourth group: the pair fills digits 2-3
            String fourthInputText = this.fourthInput.getText().toString();
            ArrayList<String> fourthGroup = new ArrayList<>();
            if (!fourthInputText.isEmpty()) {
                if (fourthInputText.contains(",")) {
                    for (String item : fourthInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            fourthGroup.add(item);
                        }
                    }
                } else if (fourthInputText.contains(" ")) {
                    for (String item : fourthInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            fourthGroup.add(item);
                        }
                    }
                } else if (fourthInputText.matches("\\d{2}")) {
                    fourthGroup.add(fourthInputText);
                }
                if (!fourthGroup.isEmpty()) {
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : fourthGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                // Here the two free digits are digitA in front and digitB at the
                                // end, with the pair in between.
                                expanded.add(NumberCombiner.joinDigits(digitA, pair.charAt(0) - 48, pair.charAt(1) - 48).append("").append(digitB).toString());
                            }
                        }
                    }
                    fourthGroup = expanded;
                }
            }
            if (!fourthGroup.isEmpty()) {
                this.inputGroups.add(fourthGroup);
            }

            // Fifth group: the pair fills digits 2 and 4
            String fifthInputText = this.fifthInput.getText().toString();
            ArrayList<String> fifthGroup = new ArrayList<>();
            if (!fifthInputText.isEmpty()) {
                if (fifthInputText.contains(",")) {
                    for (String item : fifthInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            fifthGroup.add(item);
                        }
                    }
                } else if (fifthInputText.contains(" ")) {
                    for (String item : fifthInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            fifthGroup.add(item);
                        }
                    }
                } else if (fifthInputText.matches("\\d{2}")) {
                    fifthGroup.add(fifthInputText);
                }
                if (!fifthGroup.isEmpty()) {
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : fifthGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                char firstChar = pair.charAt(0);
                                char secondChar = pair.charAt(1);
                                expanded.add(NumberCombiner.joinDigits(digitA, firstChar - 48, digitB).append("").append(secondChar - 48).toString());
                            }
                        }
                    }
                    fifthGroup = expanded;
                }
            }
            if (!fifthGroup.isEmpty()) {
                this.inputGroups.add(fifthGroup);
            }

            // Sixth group: the pair fills digits 3-4
            String sixthInputText = this.sixthInput.getText().toString();
            ArrayList<String> sixthGroup = new ArrayList<>();
            if (!sixthInputText.isEmpty()) {
                if (sixthInputText.contains(",")) {
                    for (String item : sixthInputText.split("\\s*,\\s*")) {
                        if (item.matches("\\d{2}")) {
                            sixthGroup.add(item);
                        }
                    }
                } else if (sixthInputText.contains(" ")) {
                    for (String item : sixthInputText.split(" ")) {
                        if (item.matches("\\d{2}")) {
                            sixthGroup.add(item);
                        }
                    }
                } else if (sixthInputText.matches("\\d{2}")) {
                    sixthGroup.add(sixthInputText);
                }
                if (!sixthGroup.isEmpty()) {
                    ArrayList<String> expanded = new ArrayList<>();
                    for (String pair : sixthGroup) {
                        if (pair.length() != 2) {
                            continue;
                        }
                        for (int digitA = 0; digitA < 10; digitA++) {
                            for (int digitB = 0; digitB < 10; digitB++) {
                                // The leading "" makes every + a string join, while the
                                // parenthesised subtractions stay int arithmetic. For example,
                                // pair "45" with digitA 1 and digitB 2 gives "1245".
                                expanded.add("" + digitA + digitB + (pair.charAt(0) - 48) + (pair.charAt(1) - 48));
                            }
                        }
                    }
                    sixthGroup = expanded;
                }
            }
            if (!sixthGroup.isEmpty()) {
                this.inputGroups.add(sixthGroup);
            }

            // With no usable field there is nothing to match, so the dialog is closed and the
            // method stops before reading the range.
            if (this.inputGroups.isEmpty()) {
                ToastMessage("请填写大底!");
                this.progressDialog.dismiss();
                return;
            }

            String startValue = this.startText.getText().toString();
            String endValue = this.endText.getText().toString();
            // parseInt throws NumberFormatException if the text is not an integer; the pickers
            // offer only "0" to "6".
            int startNum = Integer.parseInt(startValue);
            int endNum = Integer.parseInt(endValue);

            ArrayList<String> dataA = new ArrayList<>();
            // dataB starts as the same list as dataA, so codes added to dataA by the range loop
            // reach dataB without any copy. The two exact cases below replace dataB with a new
            // list instead.
            List<String> dataB = dataA;
            List<Integer> targetLayers = new ArrayList<>();
            int groupCount = this.inputGroups.size();

            // If start exceeds the number of non-empty groups, nothing is added and dataB stays
            // empty. For example, with 2 groups and start 3, the empty-result toast follows.
            if (startNum <= groupCount) {
                // The end value is clamped to the group count. For example, with 3 groups, a start
                // of 1 and an end of 5 give adjustedEnd 3.
                int adjustedEnd = endNum > groupCount ? groupCount : endNum;

                // The case where misses equal groupCount is taken here, before the loop. The
                // distinct union of all groups is merged into the full code list and tallied per
                // FilterMapper(16) key, and FilterPredicate(27) picks entries from that tally.
                // distinct() makes a code held by several groups count once on the group side.
                if ((startNum == groupCount) && (adjustedEnd == groupCount)) {
                    Collection collection = (List) this.inputGroups.stream().filter(new FilterPredicate(23))
                            .flatMap(new FilterMapper(12)).distinct().collect(Collectors.toList());
                    dataB = (List) ((Map) Stream.concat(AppMain.loginSettings.fourDigitCodesBackup.stream(), collection.stream())
                            .collect(Collectors.groupingBy(new FilterMapper(16), Collectors.counting()))).entrySet().stream()
                            .filter(new FilterPredicate(27))
                            .map(new FilterResultMapper(7)).collect(Collectors.toList());
                    dataB.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                } else if ((startNum == 0) && (adjustedEnd == 0)) {
                    dataB = (List) this.inputGroups.stream().filter(new FilterPredicate(26)).map(new FilterMapper(13))
                            .reduce(new IntersectOperator(2)).map(new FilterMapper(14)).orElse(new ArrayList<>());
                    dataB.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                } else if (startNum <= adjustedEnd) {
                    for (int i = startNum; i <= adjustedEnd; i++) {
                        targetLayers.add(Integer.valueOf(i));
                    }

                    // Keep numbers whose count of missed groups lies in the chosen range
                    ArrayList<String> combinatorial = AppMain.loginSettings.fourDigitCodesBackup;
                    // Each code costs one contains scan per group, and each group holds 100
                    // entries per pair.
                    for (String numStr : combinatorial) {
                        int matchCount = 0;
                        for (List<String> group : this.inputGroups) {
                            if (group.contains(numStr)) {
                                matchCount++;
                            }
                        }
                        // For example, with 4 groups and a code found in 3 of them, misses = 1; a
                        // range of 1 to 2 keeps the code, and a range of 2 to 3 drops it.
                        int requiredMisses = groupCount - matchCount;
                        if (targetLayers.contains(Integer.valueOf(requiredMisses))) {
                            dataA.add(numStr);
                        }
                    }

                    // Sorting dataA also orders dataB, because they are the same list in this
                    // branch.
                    dataA.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                }
            }

            // Reached for every empty outcome above: start too high, start above end, or a branch
            // that matched nothing.
            if (dataB.isEmpty()) {
                ToastMessage("请选择数据!");
                this.progressDialog.dismiss();
                return;
            }

            // Codes are joined with single spaces, which is the form the count rebuild in onCreate
            // splits on.
            String resultStr = (String) dataB.stream().collect(Collectors.joining(" "));

            this.resultText.setText(resultStr);
            TextRenderer.setCountText(dataB, new StringBuilder(), "注", this.summaryText);

            this.progressDialog.dismiss();

            // The result is saved at once, so a later onCreate can show it and its count.
            ResultStore settings = AppMain.p3p5_2Start_Settings;
            settings.p2CombineP4Result = resultStr;
            settings.saveResults();
        }
    }

    /**
     * Offers end values from the current start up to 6, the most groups there can be. For example,
     * a start of "2" gives "2" to "6". parseInt throws if startText does not hold an integer.
     */
    public final void showEndPicker(View view) {
        if (this.optionPicker == null) {
            this.optionPicker = new ListPicker(this, this.pickerListener);
        }
        this.pickerMode = 2;
        String selectedStartStr = this.startText.getText().toString();
        this.endChoices.clear();
        int min = Integer.parseInt(selectedStartStr);
        for (int i = min; i <= 6; i++) {
            this.endChoices.add("" + i);
        }
        this.optionPicker.show(this.endText, this.endChoices);
    }

    /**
     * Each clear and paste method changes only its own field's text. The watcher attached to that
     * field in initTitle still fires as it does for typing.
     */
    public final void clearThirdInput(View view) {
        this.thirdInput.setText("");
    }

    public final void clearFourthInput(View view) {
        this.fourthInput.setText("");
    }

    public final void pasteFirstInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.firstInput);
    }

    public final void pasteSecondInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.secondInput);
    }

    public final void pasteThirdInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.thirdInput);
    }

    public final void clearFirstInput(View view) {
        this.firstInput.setText("");
    }

    public final void clearSecondInput(View view) {
        this.secondInput.setText("");
    }

    public final void pasteFourthInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.fourthInput);
    }

    public final void pasteFifthInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.fifthInput);
    }

    public final void pasteSixthInput(View v) {
        ClipboardHelper.pasteIntoEditText(this, this.sixthInput);
    }

    /**
     * Empties the stored result as well as the screen and saves it immediately. The six stored
     * input texts are not assigned here; only the fields are cleared.
     */
    public final void clearAll(View view) {
        this.summaryText.setText("0注");
        this.resultText.setText("");
        ResultStore settings = AppMain.p3p5_2Start_Settings;
        settings.p2CombineP4Result = "";
        settings.saveResults();
        this.firstInput.setText("");
        this.secondInput.setText("");
        this.thirdInput.setText("");
        this.fourthInput.setText("");
        this.fifthInput.setText("");
        this.sixthInput.setText("");
        this.firstGroupCount.setText("0注");
        this.secondGroupCount.setText("0注");
        this.thirdGroupCount.setText("0注");
        this.fourthGroupCount.setText("0注");
        this.fifthGroupCount.setText("0注");
        this.sixthGroupCount.setText("0注");
    }

    public final void clearFifthInput(View view) {
        this.fifthInput.setText("");
    }

    public final void clearSixthInput(View view) {
        this.sixthInput.setText("");
    }

    /**
     * Must run after initTitle, because startText and endText are looked up there and would still
     * be null here otherwise.
     */
    @Override
    public final void initData() {
        super.initData();

        this.startChoices.clear();
        this.endChoices.clear();
        this.startChoices.add("0");
        this.startChoices.add("1");
        this.startChoices.add("2");
        this.startChoices.add("3");
        this.startChoices.add("4");
        this.startChoices.add("5");
        this.startChoices.add("6");

        this.startText.setOnClickListener(new P2CombineP4ClickListener(this, 3));

        this.endText.setOnClickListener(new Combine24ButtonListener(this, 5));
    }

    @Override
    public final void initTitle() {
        super.initTitle();
        this.mTitle.setText("2星拼接4星");
        this.firstInput = ((EditText) findViewById(R.id.bottom1_Et));
        this.secondInput = ((EditText) findViewById(R.id.bottom_Et));
        this.thirdInput = ((EditText) findViewById(R.id.cmb_bottom3_Et));
        this.fourthInput = ((EditText) findViewById(R.id.cmb_bottom4_Et));
        this.fifthInput = ((EditText) findViewById(R.id.cmb_bottom5_Et));
        this.sixthInput = ((EditText) findViewById(R.id.cmb_bottom6_Et));
        this.firstGroupCount = ((TextView) findViewById(R.id.zhu_su_Tv));
        this.secondGroupCount = ((TextView) findViewById(R.id.cmb_zhu2_Tv));
        this.thirdGroupCount = ((TextView) findViewById(R.id.cmb_zhu3_Tv));
        this.fourthGroupCount = ((TextView) findViewById(R.id.cmb_zhu4_Tv));
        this.fifthGroupCount = ((TextView) findViewById(R.id.cmb_zhu5_Tv));
        this.sixthGroupCount = ((TextView) findViewById(R.id.cmb_zhu6_Tv));
        this.firstPasteButton = ((TextView) findViewById(R.id.pase_Tv));
        this.firstClearButton = ((TextView) findViewById(R.id.clear_Tv));
        this.secondPasteButton = ((TextView) findViewById(R.id.cmb_pase2_Tv));
        this.secondClearButton = ((TextView) findViewById(R.id.cmb_clear2_Tv));
        this.thirdPasteButton = ((TextView) findViewById(R.id.pase2_Tv));
        this.thirdClearButton = ((TextView) findViewById(R.id.clear2_Tv));
        this.fourthPasteButton = ((TextView) findViewById(R.id.cmb_pase4_Tv));
        this.fourthClearButton = ((TextView) findViewById(R.id.cmb_clear4_Tv));
        this.fifthPasteButton = ((TextView) findViewById(R.id.cmb_pase5_Tv));
        this.fifthClearButton = ((TextView) findViewById(R.id.cmb_clear5_Tv));
        this.sixthPasteButton = ((TextView) findViewById(R.id.cmb_pase6_Tv));
        this.sixthClearButton = ((TextView) findViewById(R.id.cmb_clear6_Tv));

        // The watchers are attached before onCreate restores the saved texts, so they also fire
        // for those restored values.
        this.firstInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 0));
        this.secondInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 1));
        this.thirdInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 2));
        this.fourthInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 3));
        this.fifthInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 4));
        this.sixthInput.addTextChangedListener(new P2CombineP4TextWatcher(this, 5));

        this.mBack.setOnClickListener(new P2CombineP4ClickListener(this, 0));

        this.firstClearButton.setOnClickListener(new Combine24ButtonListener(this, 6));

        this.secondClearButton.setOnClickListener(new Combine24ButtonListener(this, 10));

        this.thirdClearButton.setOnClickListener(new Combine24ButtonListener(this, 11));

        this.fourthClearButton.setOnClickListener(new Combine24ButtonListener(this, 12));

        this.fifthClearButton.setOnClickListener(new Combine24ButtonListener(this, 13));

        this.sixthClearButton.setOnClickListener(new Combine24ButtonListener(this, 0));

        this.firstPasteButton.setOnClickListener(new Combine24ButtonListener(this, 1));

        this.secondPasteButton.setOnClickListener(new Combine24ButtonListener(this, 2));

        this.thirdPasteButton.setOnClickListener(new Combine24ButtonListener(this, 3));

        this.fourthPasteButton.setOnClickListener(new Combine24ButtonListener(this, 4));

        this.fifthPasteButton.setOnClickListener(new Combine24ButtonListener(this, 7));

        this.sixthPasteButton.setOnClickListener(new Combine24ButtonListener(this, 8));

        this.confirmButton = ((Button) findViewById(R.id.confirm_button));
        this.calculateButton = ((Button) findViewById(R.id.cmb_calc_Btn));
        this.resetButton = ((Button) findViewById(R.id.cmb_reset_all_Btn));

        this.summaryText = ((TextView) findViewById(R.id.count_Tv));
        this.resultText = ((TextView) findViewById(R.id.result_Et));

        this.startText = ((TextView) findViewById(R.id.eleven));
        this.endText = ((TextView) findViewById(R.id.twelve));

        this.calculateButton.setOnClickListener(new P2CombineP4ClickListener(this, 1));
        this.confirmButton.setOnClickListener(new P2CombineP4ClickListener(this, 2));
        this.resetButton.setOnClickListener(new Combine24ButtonListener(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2_combine_p4_layout);

        Intent intent = getIntent();
        int tag = intent.getIntExtra("msg_Code", 0);

        this.progressDialog = new LoadingDialog(this);
        initTitle();
        initData();

        // Loads the store before its fields are copied into the inputs, so that the latest saved
        // values are shown.
        AppMain.p3p5_2Start_Settings.loadResults();

        this.firstInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom1);
        this.secondInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom2);
        this.thirdInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom3);
        this.fourthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom4);
        this.fifthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom5);
        this.sixthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom6);
        this.resultText.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Result);

        // Rebuilds the count from the stored string. The result is saved space-joined, so the
        // space split is the usual path, e.g. "0012 0013" counts 2. A comma split does not trim
        // the items.
        if (!AppMain.p3p5_2Start_Settings.p2CombineP4Result.isEmpty()) {
            String resultStr = AppMain.p3p5_2Start_Settings.p2CombineP4Result;
            ArrayList<String> tempList = new ArrayList<>();
            if (!resultStr.isEmpty()) {
                if (resultStr.contains(",")) {
                    for (String item : resultStr.split(",")) {
                        tempList.add(item);
                    }
                } else if (resultStr.contains(" ")) {
                    for (String item : resultStr.split(" ")) {
                        tempList.add(item);
                    }
                } else {
                    tempList.add(resultStr);
                }
            }
            TextRenderer.setCountText(tempList, "注", this.summaryText);
        }
    }

    /**
     * Applies the same separator rules as the parsing inside HandlerReciverMessage. For mixed
     * input "12 34,56", the comma wins, the item "12 34" fails the regex, and the result is
     * ["56"].
     */
    public static ArrayList<String> parseTwoDigitNumbers(String inputText) {
        ArrayList<String> result = new ArrayList<>();

        if (!inputText.isEmpty()) {
            if (inputText.contains(",")) {
                for (String s : inputText.split("\\s*,\\s*")) {
                    if (s.matches("\\d{2}")) {
                        result.add(s);
                    }
                }
            } else if (inputText.contains(" ")) {
                // Splitting on a single space leaves empty items where spaces repeat, as in "12
                // 34"; the regex then drops those items.
                for (String s : inputText.split(" ")) {
                    if (s.matches("\\d{2}"))
                        result.add(s);
                }
            } else if (inputText.matches("\\d{2}")) {
                // Without a separator the text is kept only when it is one pair, e.g. "123" gives [].
                result.add(inputText);
            }
        }

        return result;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppMain.p3p5_2Start_Settings.loadResults();
        this.firstInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom1);
        this.secondInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom2);
        this.thirdInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom3);
        this.fourthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom4);
        this.fifthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom5);
        this.sixthInput.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Bottom6);
        this.resultText.setText(AppMain.p3p5_2Start_Settings.p2CombineP4Result);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String secondContent = this.secondInput.getText().toString();
        String firstContent = this.firstInput.getText().toString();
        String thirdContent = this.thirdInput.getText().toString();
        String fourthContent = this.fourthInput.getText().toString();
        String fifthContent = this.fifthInput.getText().toString();
        String sixthContent = this.sixthInput.getText().toString();
        String finalContent = this.resultText.getText().toString();
        ResultStore settings = AppMain.p3p5_2Start_Settings;
        settings.p2CombineP4Bottom1 = firstContent;
        settings.p2CombineP4Bottom2 = secondContent;
        settings.p2CombineP4Bottom3 = thirdContent;
        settings.p2CombineP4Bottom4 = fourthContent;
        settings.p2CombineP4Bottom5 = fifthContent;
        settings.p2CombineP4Bottom6 = sixthContent;
        settings.p2CombineP4Result = finalContent;
        settings.saveResults();
    }

    /**
     * Gives other classes access to the activity's inherited mHandler.
     */
    public static Handler getActivityHandler(P2_Combine_P4_Activity activity) {
        return activity.mHandler;
    }
}
