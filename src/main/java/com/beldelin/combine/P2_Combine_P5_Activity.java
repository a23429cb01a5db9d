/*
 * Turns up to ten groups of two-digit entries into five-digit code lists, combines them by a
 * chosen range of group counts, and shows and stores the joined result. When the activity handler
 * receives message 1, HandlerReciverMessage parses each group view's text and expands every valid
 * pair into five-digit codes, using a digit order fixed by the group number. It keeps only the
 * non-empty groups in selectedGroups and then follows one of three combining paths picked by the
 * start and end counts. The path that covers a range of counts runs CombineTask instances in
 * parallel over the pool in AppMain.loginSettings. onCreate binds the views through initTitle
 * before initData and before the store is loaded. onSaveInstanceState and onResetAllClick write
 * the group texts back to AppMain.p3p5_2Start_Settings.
 */
package com.beldelin.combine;

import app.util.ClipboardHelper;
import app.util.NumberCombiner;
import app.util.TextRenderer;

import android.os.Handler;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import app.listeners.IndexedTextCallback;
import app.listeners.P2CombineP5RefreshTask;
import app.listeners.P2CombineP5ClickListener;
import app.listeners.Combine25ButtonListener;

import app.util.LoadingDialog;

import app.util.ListPicker;

import app.util.TaskRunner;
import app.task.CombineTask;

import app.util.IntersectOperator;

import app.main.AppMain;

import app.model.ResultStore;

/**
 * Screen that expands two-digit entries from ten input groups into five-digit codes and combines
 * them by a chosen range of group counts. Group inputs and the last result persist through
 * AppMain.p3p5_2Start_Settings, not through the saved-instance Bundle.
 */
public class P2_Combine_P5_Activity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    
    /**
     * One count label per input group. They are bound in initTitle, and this class itself never
     * sets their text.
     */
    public android.widget.TextView group2CountView, group3CountView, group4CountView, group5CountView, group6CountView, group7CountView, group8CountView, group9CountView, group10CountView, group1CountView;
    /**
     * Lower and upper group counts, held as integer text. HandlerReciverMessage parses both with
     * Integer.parseInt and onStartCountClick parses the start, so any non-numeric text here throws
     * NumberFormatException.
     */
    public android.widget.TextView startCountText, endCountText;
    public android.widget.Button calculateButton, copyButton, resetButton;
    public android.widget.TextView remarkTextView;
    public android.widget.TextView group1PasteView, group1ClearView, group2PasteView;
    public android.widget.TextView group2ClearView, group3PasteView, group3ClearView, group4PasteView;
    public android.widget.TextView group4ClearView, group5PasteView, group5ClearView, group6PasteView;
    public android.widget.TextView group6ClearView, group7PasteView, group7ClearView, group8PasteView;
    public android.widget.TextView group8ClearView, group9PasteView, group9ClearView, group10PasteView, group10ClearView;

    /**
     * Input views for the ten groups. The group number picks the order in which
     * HandlerReciverMessage arranges a pair's digits, so rebinding two of these fields changes the
     * codes produced, not just the layout.
     */
    public com.beldelin.parent.view.Kun_WebView group1WebView, group2WebView, group3WebView, group4WebView, group5WebView;
    public com.beldelin.parent.view.Kun_WebView group6WebView, group7WebView, group8WebView, group9WebView, group10WebView;
    /**
     * Shows the space-joined result of the last calculation. onSaveInstanceState also copies its
     * text into p2CombineP5Result.
     */
    public com.beldelin.parent.view.Kun_WebView resultWebView;

    /**
     * Null until onCreate, which creates it before initTitle runs. HandlerReciverMessage dismisses
     * it on each outcome that finishes normally: no groups, empty result, or a displayed result.
     */
    public LoadingDialog loadingDialog = null;

    /**
     * Rebuilt on every calculation. It holds one list of five-digit codes per non-empty group, in
     * group order, and its size is the group count that the start and end values are checked
     * against.
     */
    public final ArrayList selectedGroups = new ArrayList();
    /**
     * This class sets it only in onStartCountClick, which writes 2 just before the picker is
     * shown.
     */
    public int pickerMode = 0;
    /**
     * Filled in initData with the eleven strings "0" to "10". The list is cleared first, so a
     * second call does not leave duplicates.
     */
    public final ArrayList numberOptions = new ArrayList();
    /**
     * The choice list handed to numberPicker. onStartCountClick clears and refills it on each
     * call, so it always reflects the current start value.
     */
    public final ArrayList selectedNumbers = new ArrayList();
    /**
     * Created on the first onStartCountClick and then reused. It is always built with
     * pickerCallback.
     */
    public ListPicker numberPicker;
    /**
     * Callback index 6. The eleven IndexedTextCallback instances made in initTitle use 0 to 5 and
     * 7 to 11, so each index from 0 to 11 is taken exactly once.
     */
    public final IndexedTextCallback pickerCallback = new IndexedTextCallback(this, 6);

    /**
     * Gives code outside this class the mHandler field inherited from BaseActivity, taken from the
     * given activity instance.
     */
    public static Handler getHandler(P2_Combine_P5_Activity activity) {
        return activity.mHandler;
    }

    /**
     * Only message 1 does work here. It builds selectedGroups from the ten views, checks the start
     * and end counts against the number of filled groups, and combines the codes. It then sorts
     * the result by the key from IntKeyExtractor(1), shows it space-joined, and stores it. Other
     * message codes are left entirely to the superclass.
     */
    @Override
    public final void HandlerReciverMessage(android.os.Message msg) {
        super.HandlerReciverMessage(msg);
        if (msg.what == 1) {
            // Cleared rather than replaced, because the field is final. Without this, groups from
            // an earlier calculation would pile up and inflate groupCount.
            selectedGroups.clear();
            String text = group1WebView.getContentText();
            ArrayList codes = new ArrayList();
            // A comma takes precedence over a space as separator. As in extractTwoDigitCodes,
            // text with neither separator is kept only when it is one pair.
            if (!text.isEmpty()) {
                if (text.contains(",")) {
                    // The regex also removes blanks around commas: "12 , 34,5" gives "12", "34"
                    // and "5", and "5" is then dropped. A trailing comma adds no token, because
                    // String.split discards trailing empty strings.
                    String[] parts = text.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes.add(part);
                    }
                } else if (text.contains(" ")) {
                    // Splits on single spaces only. "12  34" gives "12", "", "34", and the empty
                    // token fails the two-digit match.
                    String[] parts = text.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes.add(part);
                    }
                } else if (text.matches("\\d{2}")) {
                    codes.add(text);
                }
                // A non-empty text with no valid pair leaves codes empty, so that group is left
                // out of selectedGroups below.
                if (!codes.isEmpty()) {
                    // Expand each two-digit pair into every five-digit code holding it at a fixed position
                    ArrayList expandedCodes = new ArrayList();
                    for (Object obj : codes) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ++k) {
                                        // Because item is a String, the ints are appended as text:
                                        // "07" gives "07000" through "07999", which is 1000 codes
                                        // per pair with the leading zero kept.
                                        expandedCodes.add(item + i + j + k);
                                    }
                                }
                            }
                        }
                    }
                    // Repeated pairs are not merged: "12,12" yields 2000 codes, each of them
                    // twice.
                    codes = expandedCodes;
                }
            }
            // Empty groups are skipped, so an index in selectedGroups need not match a group
            // number. With only groups 2 and 5 filled, groupCount is 2.
            if (!codes.isEmpty()) selectedGroups.add(codes);

            // Groups 2 to 10 parse exactly like group 1. Count joinDigits' three arguments and
            // then appendAndAdd's next two as slots 1 to 5. The pair's digits then sit in slots
            // (1,2) for group 1, then (1,3), (1,4), (1,5), (2,3), (2,4), (2,5), (3,4), (3,5) and
            // (4,5) for groups 2 to 10. Each of the ten ways to pick two of five slots is used
            // exactly once.
            String text2 = group2WebView.getContentText();
            ArrayList codes2 = new ArrayList();
            if (!text2.isEmpty()) {
                if (text2.contains(",")) {
                    String[] parts = text2.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes2.add(part);
                    }
                } else if (text2.contains(" ")) {
                    String[] parts = text2.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes2.add(part);
                    }
                } else if (text2.matches("\\d{2}")) {
                    codes2.add(text2);
                }
                if (!codes2.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes2) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    // The counter advances only through the value appendAndAdd
                                    // returns, which it receives as both its third and its fifth
                                    // argument. The loop ends only once that return reaches 10.
                                    for (int k = 0; k < 10; ) {
                                        // Argument order is the pair's first digit, i and the
                                        // pair's second digit into joinDigits, then j and k.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(item.charAt(0) - '0', i, item.charAt(1) - '0'), j, k, expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes2 = expanded;
                }
            }
            if (!codes2.isEmpty()) selectedGroups.add(codes2);

            String text3 = group3WebView.getContentText();
            ArrayList codes3 = new ArrayList();
            if (!text3.isEmpty()) {
                if (text3.contains(",")) {
                    String[] parts = text3.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes3.add(part);
                    }
                } else if (text3.contains(" ")) {
                    String[] parts = text3.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes3.add(part);
                    }
                } else if (text3.matches("\\d{2}")) {
                    codes3.add(text3);
                }
                if (!codes3.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes3) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Subtracting '0' turns a matched character into its
                                        // value, for example '7' to 7. Java's \d covers only ASCII
                                        // 0 to 9 by default, so each result is 0 to 9.
                                        int digit0 = item.charAt(0) - '0';
                                        int digit1 = item.charAt(1) - '0';
                                        // Order is first digit, i, j into joinDigits, then the
                                        // second digit and k.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(digit0, i, j), digit1, k, expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes3 = expanded;
                }
            }
            if (!codes3.isEmpty()) selectedGroups.add(codes3);

            String text4 = group4WebView.getContentText();
            ArrayList codes4 = new ArrayList();
            if (!text4.isEmpty()) {
                if (text4.contains(",")) {
                    String[] parts = text4.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes4.add(part);
                    }
                } else if (text4.contains(" ")) {
                    String[] parts = text4.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes4.add(part);
                    }
                } else if (text4.matches("\\d{2}")) {
                    codes4.add(text4);
                }
                if (!codes4.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes4) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        int digit0 = item.charAt(0) - '0';
                                        // Order is first digit, i, j into joinDigits, then k and
                                        // the second digit.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(digit0, i, j), k, item.charAt(1) - '0', expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes4 = expanded;
                }
            }
            if (!codes4.isEmpty()) selectedGroups.add(codes4);

            String text5 = group5WebView.getContentText();
            ArrayList codes5 = new ArrayList();
            if (!text5.isEmpty()) {
                if (text5.contains(",")) {
                    String[] parts = text5.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes5.add(part);
                    }
                } else if (text5.contains(" ")) {
                    String[] parts = text5.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes5.add(part);
                    }
                } else if (text5.matches("\\d{2}")) {
                    codes5.add(text5);
                }
                if (!codes5.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes5) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Order is i and both pair digits into joinDigits, then j
                                        // and k.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, item.charAt(0) - '0', item.charAt(1) - '0'), j, k, expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes5 = expanded;
                }
            }
            if (!codes5.isEmpty()) selectedGroups.add(codes5);

            String text6 = group6WebView.getContentText();
            ArrayList codes6 = new ArrayList();
            if (!text6.isEmpty()) {
                if (text6.contains(",")) {
                    String[] parts = text6.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes6.add(part);
                    }
                } else if (text6.contains(" ")) {
                    String[] parts = text6.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes6.add(part);
                    }
                } else if (text6.matches("\\d{2}")) {
                    codes6.add(text6);
                }
                if (!codes6.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes6) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Order is i, first digit, j into joinDigits, then the
                                        // second digit and k.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, item.charAt(0) - '0', j), item.charAt(1) - '0', k, expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes6 = expanded;
                }
            }
            if (!codes6.isEmpty()) selectedGroups.add(codes6);

            String text7 = group7WebView.getContentText();
            ArrayList codes7 = new ArrayList();
            if (!text7.isEmpty()) {
                if (text7.contains(",")) {
                    String[] parts = text7.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes7.add(part);
                    }
                } else if (text7.contains(" ")) {
                    String[] parts = text7.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes7.add(part);
                    }
                } else if (text7.matches("\\d{2}")) {
                    codes7.add(text7);
                }
                if (!codes7.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes7) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Order is i, first digit, j into joinDigits, then k and
                                        // the second digit.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, item.charAt(0) - '0', j), k, item.charAt(1) - '0', expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes7 = expanded;
                }
            }
            if (!codes7.isEmpty()) selectedGroups.add(codes7);

            String text8 = group8WebView.getContentText();
            ArrayList codes8 = new ArrayList();
            if (!text8.isEmpty()) {
                if (text8.contains(",")) {
                    String[] parts = text8.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes8.add(part);
                    }
                } else if (text8.contains(" ")) {
                    String[] parts = text8.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes8.add(part);
                    }
                } else if (text8.matches("\\d{2}")) {
                    codes8.add(text8);
                }
                if (!codes8.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes8) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Order is i, j, first digit into joinDigits, then the
                                        // second digit and k.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, j, item.charAt(0) - '0'), item.charAt(1) - '0', k, expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes8 = expanded;
                }
            }
            if (!codes8.isEmpty()) selectedGroups.add(codes8);

            String text9 = group9WebView.getContentText();
            ArrayList codes9 = new ArrayList();
            if (!text9.isEmpty()) {
                if (text9.contains(",")) {
                    String[] parts = text9.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes9.add(part);
                    }
                } else if (text9.contains(" ")) {
                    String[] parts = text9.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes9.add(part);
                    }
                } else if (text9.matches("\\d{2}")) {
                    codes9.add(text9);
                }
                if (!codes9.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes9) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Order is i, j, first digit into joinDigits, then k and
                                        // the second digit.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, j, item.charAt(0) - '0'), k, item.charAt(1) - '0', expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes9 = expanded;
                }
            }
            if (!codes9.isEmpty()) selectedGroups.add(codes9);

            String text10 = group10WebView.getContentText();
            ArrayList codes10 = new ArrayList();
            if (!text10.isEmpty()) {
                if (text10.contains(",")) {
                    String[] parts = text10.split("\\s*,\\s*");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes10.add(part);
                    }
                } else if (text10.contains(" ")) {
                    String[] parts = text10.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{2}")) codes10.add(part);
                    }
                } else if (text10.matches("\\d{2}")) {
                    codes10.add(text10);
                }
                if (!codes10.isEmpty()) {
                    ArrayList expanded = new ArrayList();
                    for (Object obj : codes10) {
                        String item = (String) obj;
                        if (item.length() == 2) {
                            for (int i = 0; i < 10; ++i) {
                                for (int j = 0; j < 10; ++j) {
                                    for (int k = 0; k < 10; ) {
                                        // Here joinDigits receives the loop counter k itself along
                                        // with i and j, and the pair's two digits come last.
                                        k = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(i, j, k), item.charAt(0) - '0', item.charAt(1) - '0', expanded, k, 1);
                                    }
                                }
                            }
                        }
                    }
                    codes10 = expanded;
                }
            }
            if (!codes10.isEmpty()) selectedGroups.add(codes10);

            // With every group empty, nothing is combined: the toast is shown and the dialog is
            // dismissed before the counts are read.
            if (selectedGroups.isEmpty()) {
                ToastMessage("请填写大底!");
                loadingDialog.dismiss();
                return;
            }

            String startStr = startCountText.getText().toString();
            String endStr = endCountText.getText().toString();
            // Both values come from the picker-driven text views and must be integers at this
            // point.
            int start = Integer.parseInt(startStr);
            int end = Integer.parseInt(endStr);

            ArrayList resultList = new ArrayList();
            // finalList starts as an alias of resultList. The parallel branch fills resultList and
            // never reassigns finalList, while the other two branches replace it. If no branch
            // runs, finalList stays empty and leads to the toast below.
            List finalList = resultList;
            ArrayList indices = new ArrayList();
            ArrayList semaphoreTasks = new ArrayList();
            int groupCount = selectedGroups.size();

            // A start above the number of filled groups skips every branch. For example, start 4
            // with three filled groups gives an empty result.
            if (start <= groupCount) {
                // End is clamped to the filled-group count. With three groups, start 2 and end 5
                // become the range 2 to 3.
                if (end > groupCount) end = groupCount;
                ArrayList poolList = AppMain.loginSettings.fiveDigitCodesBackup;

                // Chosen only when both counts equal the number of filled groups. Start equal to
                // that number with a larger end also lands here, after the clamp above.
                if (start == groupCount && end == groupCount) {
                    // Gathers the codes of all groups into one list, with repeats removed by
                    // distinct().
                    List distinctNumbers = (List) selectedGroups.stream()
                        .filter(new FilterPredicate(23))
                        .flatMap(new FilterMapper(12))
                        .distinct()
                        .collect(Collectors.toList());
                    // The pool is copied into a new list, so addAll leaves
                    // AppMain.loginSettings.fiveDigitCodesBackup unchanged.
                    ArrayList combined = new ArrayList(poolList);
                    combined.addAll(distinctNumbers);
                    // Counts how many entries share each key from FilterMapper(17); each value is
                    // a Long. Collectors.groupingBy promises no iteration order, which is why the
                    // result is sorted below.
                    Map counts = (Map) combined.stream()
                        .collect(Collectors.groupingBy(new FilterMapper(17), Collectors.counting()));
                    finalList = (List) counts.entrySet().stream()
                        .filter(new FilterPredicate(29))
                        .map(new FilterResultMapper(7))
                        .collect(Collectors.toList());
                    // All three branches sort by the same IntKeyExtractor(1) key, so the displayed
                    // order does not depend on which branch ran.
                    finalList.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                } else if (start == 0 && end == 0) {
                    // Reduces the groups pairwise with IntersectOperator(3). If the filter leaves
                    // no group, the Optional is empty and an empty list is used.
                    finalList = (List) selectedGroups.stream()
                        .filter(new FilterPredicate(28))
                        .map(new FilterMapper(13))
                        .reduce(new IntersectOperator(3))
                        .map(new FilterMapper(14))
                        .orElse(new ArrayList());
                    finalList.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                } else if (start <= end) {
                    // An inclusive range: start 2 and end 4 give indices [2, 3, 4].
                    for (int i = start; i <= end; ++i) {
                        indices.add(i);
                    }
                    try {
                        // Splits the pool into chunks and makes one CombineTask per chunk. Every
                        // task shares the same selectedGroups and indices lists.
                        ArrayList tasks = TaskRunner.partition(poolList);
                        for (int i = 0; i < tasks.size(); ++i) {
                            semaphoreTasks.add(new CombineTask((List) tasks.get(i), selectedGroups, indices));
                        }
                        // invokeAll blocks until every task has finished. The futures come back in
                        // task order, so chunk results are appended in that order before the sort.
                        List futures = TaskRunner.executor.invokeAll(semaphoreTasks);
                        for (Object obj : futures) {
                            Future future = (Future) obj;
                            // After invokeAll returns, every future is done, so get() does not
                            // wait.
                            if (future.isDone()) {
                                resultList.addAll((List) future.get());
                            }
                        }
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    resultList.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                }
            }

            if (finalList.isEmpty()) {
                ToastMessage("请选择数据!");
                loadingDialog.dismiss();
            } else {
                // Collectors.joining needs CharSequence elements, so every path must produce
                // Strings: ["12000", "12001"] becomes "12000 12001".
                String joined = (String) finalList.stream().collect(Collectors.joining(" "));
                resultWebView.setTextToWebView(joined);
                // Hands the list and the suffix "注" to TextRenderer, which fills remarkTextView.
                // onResetAllClick writes "0注" to the same view.
                TextRenderer.setCountText(finalList, new StringBuilder(), "注", remarkTextView);
                loadingDialog.dismiss();
                ResultStore settings = AppMain.p3p5_2Start_Settings;
                // Only the result is stored here. The group texts reach the store in
                // onSaveInstanceState.
                settings.p2CombineP5Result = joined;
                settings.saveResults();
            }
        }
    }

    @Override
    public final void initData() {
        super.initData();
        numberOptions.clear();
        selectedNumbers.clear();
        numberOptions.add("0");
        numberOptions.add("1");
        numberOptions.add("2");
        numberOptions.add("3");
        numberOptions.add("4");
        numberOptions.add("5");
        numberOptions.add("6");
        numberOptions.add("7");
        numberOptions.add("8");
        numberOptions.add("9");
        numberOptions.add("10");
        startCountText.setOnClickListener(new P2CombineP5ClickListener(this, 0));
        endCountText.setOnClickListener(new Combine25ButtonListener(this, 14));
    }

    @Override
    public final void initTitle() {
        super.initTitle();
        mTitle.setText("2星拼接5星");
        // Views must be bound before any listener is attached below. copyButton, calculateButton,
        // resetButton, remarkTextView and resultWebView are bound just before their own
        // listeners.
        group1WebView = findViewById(R.id.bottom1_Et);
        group2WebView = findViewById(R.id.bottom_Et);
        group3WebView = findViewById(R.id.cmb_bottom3_Et);
        group4WebView = findViewById(R.id.cmb_bottom4_Et);
        group5WebView = findViewById(R.id.cmb_bottom5_Et);
        group6WebView = findViewById(R.id.cmb_bottom6_Et);
        group7WebView = findViewById(R.id.cmb_bottom7_Et);
        group8WebView = findViewById(R.id.cmb_bottom8_Et);
        group9WebView = findViewById(R.id.cmb_bottom9_Et);
        group10WebView = findViewById(R.id.cmb_bottom10_Et);
        group1CountView = findViewById(R.id.zhu_su_Tv);
        group2CountView = findViewById(R.id.cmb_zhu2_Tv);
        group3CountView = findViewById(R.id.cmb_zhu3_Tv);
        group4CountView = findViewById(R.id.cmb_zhu4_Tv);
        group5CountView = findViewById(R.id.cmb_zhu5_Tv);
        group6CountView = findViewById(R.id.cmb_zhu6_Tv);
        group7CountView = findViewById(R.id.cmb_zhu7_Tv);
        group8CountView = findViewById(R.id.cmb_zhu8_Tv);
        group9CountView = findViewById(R.id.cmb_zhu9_Tv);
        group10CountView = findViewById(R.id.cmb_zhu10_Tv);
        startCountText = findViewById(R.id.eleven);
        endCountText = findViewById(R.id.twelve);
        group1PasteView = findViewById(R.id.pase_Tv);
        group1ClearView = findViewById(R.id.clear_Tv);
        group2PasteView = findViewById(R.id.cmb_pase2_Tv);
        group2ClearView = findViewById(R.id.cmb_clear2_Tv);
        group3PasteView = findViewById(R.id.pase2_Tv);
        group3ClearView = findViewById(R.id.clear2_Tv);
        group4PasteView = findViewById(R.id.cmb_pase4_Tv);
        group4ClearView = findViewById(R.id.cmb_clear4_Tv);
        group5PasteView = findViewById(R.id.cmb_pase5_Tv);
        group5ClearView = findViewById(R.id.cmb_clear5_Tv);
        group6PasteView = findViewById(R.id.cmb_pase6_Tv);
        group6ClearView = findViewById(R.id.cmb_clear6_Tv);
        group7PasteView = findViewById(R.id.cmb_pase7_Tv);
        group7ClearView = findViewById(R.id.cmb_clear7_Tv);
        group8PasteView = findViewById(R.id.cmb_pase8_Tv);
        group8ClearView = findViewById(R.id.cmb_clear8_Tv);
        group9PasteView = findViewById(R.id.cmb_pase9_Tv);
        group9ClearView = findViewById(R.id.cmb_clear9_Tv);
        group10PasteView = findViewById(R.id.cmb_pase10_Tv);
        group10ClearView = findViewById(R.id.cmb_clear10_Tv);
        mBack.setOnClickListener(new P2CombineP5ClickListener(this, 1));
        group1ClearView.setOnClickListener(new Combine25ButtonListener(this, 15));
        group2ClearView.setOnClickListener(new Combine25ButtonListener(this, 4));
        group3ClearView.setOnClickListener(new Combine25ButtonListener(this, 6));
        group4ClearView.setOnClickListener(new Combine25ButtonListener(this, 7));
        group5ClearView.setOnClickListener(new Combine25ButtonListener(this, 8));
        group6ClearView.setOnClickListener(new Combine25ButtonListener(this, 9));
        group7ClearView.setOnClickListener(new Combine25ButtonListener(this, 10));
        group8ClearView.setOnClickListener(new Combine25ButtonListener(this, 11));
        group9ClearView.setOnClickListener(new Combine25ButtonListener(this, 12));
        group10ClearView.setOnClickListener(new Combine25ButtonListener(this, 13));
        group1PasteView.setOnClickListener(new Combine25ButtonListener(this, 16));
        group2PasteView.setOnClickListener(new Combine25ButtonListener(this, 17));
        group3PasteView.setOnClickListener(new Combine25ButtonListener(this, 18));
        group4PasteView.setOnClickListener(new Combine25ButtonListener(this, 19));
        group5PasteView.setOnClickListener(new Combine25ButtonListener(this, 20));
        group6PasteView.setOnClickListener(new Combine25ButtonListener(this, 21));
        group7PasteView.setOnClickListener(new Combine25ButtonListener(this, 0));
        group8PasteView.setOnClickListener(new Combine25ButtonListener(this, 1));
        group9PasteView.setOnClickListener(new Combine25ButtonListener(this, 2));
        group10PasteView.setOnClickListener(new Combine25ButtonListener(this, 3));
        copyButton = findViewById(R.id.confirm_button);
        calculateButton = findViewById(R.id.cmb_calc_Btn);
        resetButton = findViewById(R.id.cmb_reset_all_Btn);
        remarkTextView = findViewById(R.id.count_Tv);
        resultWebView = findViewById(R.id.result_Et);
        calculateButton.setOnClickListener(new P2CombineP5ClickListener(this, 2));
        copyButton.setOnClickListener(new P2CombineP5ClickListener(this, 3));
        // Each group view and resultWebView gets its own IndexedTextCallback, told apart by the
        // index passed in.
        group1WebView.setMyLinener(new IndexedTextCallback(this, 7));
        group2WebView.setMyLinener(new IndexedTextCallback(this, 8));
        group3WebView.setMyLinener(new IndexedTextCallback(this, 9));
        group4WebView.setMyLinener(new IndexedTextCallback(this, 10));
        group5WebView.setMyLinener(new IndexedTextCallback(this, 11));
        group6WebView.setMyLinener(new IndexedTextCallback(this, 0));
        group7WebView.setMyLinener(new IndexedTextCallback(this, 1));
        group8WebView.setMyLinener(new IndexedTextCallback(this, 2));
        group9WebView.setMyLinener(new IndexedTextCallback(this, 3));
        group10WebView.setMyLinener(new IndexedTextCallback(this, 4));
        resultWebView.setMyLinener(new IndexedTextCallback(this, 5));
        // Attached last, after resultWebView and remarkTextView are bound, since onResetAllClick
        // uses both.
        resetButton.setOnClickListener(new Combine25ButtonListener(this, 5));
    }

    /**
     * Each onClearGroupN empties only its own view. The stored copy in
     * AppMain.p3p5_2Start_Settings stays as it is until onSaveInstanceState or onResetAllClick
     * writes it.
     */
    public final void onClearGroup1Click(android.view.View v) {
        group1WebView.clearContent();
    }

    public final void onClearGroup2Click(android.view.View v) {
        group2WebView.clearContent();
    }

    public final void onClearGroup3Click(android.view.View v) {
        group3WebView.clearContent();
    }

    public final void onClearGroup4Click(android.view.View v) {
        group4WebView.clearContent();
    }

    public final void onClearGroup5Click(android.view.View v) {
        group5WebView.clearContent();
    }

    public final void onClearGroup6Click(android.view.View v) {
        group6WebView.clearContent();
    }

    public final void onClearGroup7Click(android.view.View v) {
        group7WebView.clearContent();
    }

    public final void onClearGroup8Click(android.view.View v) {
        group8WebView.clearContent();
    }

    public final void onClearGroup9Click(android.view.View v) {
        group9WebView.clearContent();
    }

    public final void onClearGroup10Click(android.view.View v) {
        group10WebView.clearContent();
    }

    public final void onFillGroup1Click(android.view.View v) {
        // The clipboard text is placed into the view unparsed. Invalid tokens are dropped only
        // later, when the calculation parses the view.
        String clipboard = ClipboardHelper.getClipboardText(this);
        group1WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup2Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group2WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup3Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group3WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup4Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group4WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup5Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group5WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup6Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group6WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup7Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group7WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup8Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group8WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup9Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group9WebView.setTextToWebView(clipboard);
    }

    public final void onFillGroup10Click(android.view.View v) {
        String clipboard = ClipboardHelper.getClipboardText(this);
        group10WebView.setTextToWebView(clipboard);
    }

    /**
     * Blanks all ten stored group texts and saves them at once. p2CombineP5Result is not changed
     * here, so the last stored result survives a reset.
     */
    public final void onResetAllClick(android.view.View v) {
        ResultStore settings = AppMain.p3p5_2Start_Settings;
        settings.p2CombineP5Bottom1 = "";
        settings.p2CombineP5Bottom2 = "";
        settings.p2CombineP5Bottom3 = "";
        settings.p2CombineP5Bottom4 = "";
        settings.p2CombineP5Bottom5 = "";
        settings.p2CombineP5Bottom6 = "";
        settings.p2CombineP5Bottom7 = "";
        settings.p2CombineP5Bottom8 = "";
        settings.p2CombineP5Bottom9 = "";
        settings.p2CombineP5Bottom10 = "";
        settings.saveResults();
        remarkTextView.setText("0注");
        // The views are refreshed one second later by P2CombineP5RefreshTask, not directly here.
        resultWebView.postDelayed(new P2CombineP5RefreshTask(this, 0), 1000L);
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2_combine_p5_layout);
        getIntent().getIntExtra("msg_Code", 0);
        // Created before any calculation can run, so HandlerReciverMessage can dismiss it.
        loadingDialog = new LoadingDialog(this);
        initTitle();
        initData();
        // Runs only after initTitle and initData have returned, so every view exists by then.
        AppMain.p3p5_2Start_Settings.loadResults();
        // View.postDelayed runs the task on the UI thread about one second later, after
        // loadResults has already returned.
        group2WebView.postDelayed(new P2CombineP5RefreshTask(this, 1), 1000L);
    }

    @Override
    public final void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        String text1 = group1WebView.getContentText();
        String text2 = group2WebView.getContentText();
        String text3 = group3WebView.getContentText();
        String text4 = group4WebView.getContentText();
        String text5 = group5WebView.getContentText();
        String text6 = group6WebView.getContentText();
        String text7 = group7WebView.getContentText();
        String text8 = group8WebView.getContentText();
        String text9 = group9WebView.getContentText();
        String text10 = group10WebView.getContentText();
        String resultText = resultWebView.getContentText();
        ResultStore settings = AppMain.p3p5_2Start_Settings;
        settings.p2CombineP5Bottom1 = text1;
        settings.p2CombineP5Bottom2 = text2;
        settings.p2CombineP5Bottom3 = text3;
        settings.p2CombineP5Bottom4 = text4;
        settings.p2CombineP5Bottom5 = text5;
        settings.p2CombineP5Bottom6 = text6;
        settings.p2CombineP5Bottom7 = text7;
        settings.p2CombineP5Bottom8 = text8;
        settings.p2CombineP5Bottom9 = text9;
        settings.p2CombineP5Bottom10 = text10;
        settings.p2CombineP5Result = resultText;
        settings.saveResults();
    }

    /**
     * Same separator rules as extractTwoDigitCodes, but keeps only tokens of exactly five digits.
     * For example, "12345 67890,11111" takes the comma path and keeps only "11111", because "12345
     * 67890" is one token. A null text throws NullPointerException at isEmpty().
     */
    public static ArrayList extractFiveDigitCodes(String text) {
        ArrayList codes = new ArrayList();
        if (text.isEmpty()) return codes;
        if (text.contains(",")) {
            String[] parts = text.split("\\s*,\\s*");
            for (String part : parts) {
                if (part.matches("\\d{5}")) codes.add(part);
            }
        } else if (text.contains(" ")) {
            String[] parts = text.split(" ");
            for (String part : parts) {
                if (part.matches("\\d{5}")) codes.add(part);
            }
        } else if (text.matches("\\d{5}")) {
            codes.add(text);
        }
        return codes;
    }

    /**
     * With no comma or space, the whole text must be exactly two digits: "07" gives ["07"], while
     * "7" or "123" give an empty list. Repeated pairs are kept in input order.
     */
    public static ArrayList extractTwoDigitCodes(String text) {
        ArrayList codes = new ArrayList();
        if (text.isEmpty()) return codes;
        if (text.contains(",")) {
            String[] parts = text.split("\\s*,\\s*");
            for (String part : parts) {
                if (part.matches("\\d{2}")) codes.add(part);
            }
        } else if (text.contains(" ")) {
            String[] parts = text.split(" ");
            for (String part : parts) {
                if (part.matches("\\d{2}")) codes.add(part);
            }
        } else if (text.matches("\\d{2}")) {
            codes.add(text);
        }
        return codes;
    }

    /**
     * Builds the end-count choices from the current start value up to 10 and shows them anchored
     * at endCountText, so no end below the start can be offered.
     */
    public final void onStartCountClick(android.view.View v) {
        if (numberPicker == null) {
            // Created lazily, so the activity must be fully built before the first click.
            numberPicker = new ListPicker(this, pickerCallback);
        }
        pickerMode = 2;
        String start = startCountText.getText().toString();
        selectedNumbers.clear();
        // Start "3" gives the eight choices "3" to "10". A start above 10 leaves the list empty.
        int startInt = Integer.parseInt(start);
        for (int i = startInt; i <= 10; ++i) {
            selectedNumbers.add("" + i);
        }
        numberPicker.show(endCountText, selectedNumbers);
    }
}
