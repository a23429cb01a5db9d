/*
 * Filters a pool of five-digit code strings from AppMain.loginSettings.fiveDigitCodes against the
 * selections stored in SettingsStore.codeMapA. It shows the surviving codes in a web view with a
 * "注" count and saves them to AppMain.p3p5_2Start_Settings. refresh_layout shows a loading dialog
 * and posts message 1. The handler then collects one candidate list per filter, drops the empty
 * ones, and passes the rest with the pool to Util.getCalData. Most code-producing filters keep the
 * matching codes, or the non-matching ones when their loginSettings flag is false. Message 2 and
 * the reset button rework whatever the view currently shows, and the lifecycle callbacks save and
 * restore that shown text.
 */
package com.beldelin.cainiuniu.host.fivestart.fragment;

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
import app.model.SettingsStore;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.fivestart.task.Kua_du_Task;
import com.beldelin.cainiuniu.util.Util;
import com.beldelin.parent.base.BaseFragment;
import com.beldelin.parent.view.Kun_WebView;
import app.util.TextRenderer;
import app.util.LoadingDialog;
import callbacks.TextClearCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FilterResultP3P53FiveStartFragment extends BaseFragment {
    public static final String TAG = "FilterResultP3P53FiveStartFragment";

    /**
     * Created in onCreate, so refresh_layout and the back button must not run before onCreate.
     * Each handler branch closes it after the posted message has been processed.
     */
    private LoadingDialog  threadWorkerDialog = null;
    private TextView count_Tv;
    private TextView big_bottom_Tv;
    /**
     * The shown text is the working result state. Message 2, the copy button, the reset button and
     * onSaveInstanceState all read it back through getContentText rather than keeping a separate
     * list.
     */
    private Kun_WebView result_Et;
    private Button confirm_button;
    private Button back_button;
    private Button reset_button;

    /**
     * Runs the work posted with a delay by refresh_layout (what 1) and the back button (what 2),
     * after each has shown the dialog. Branch 1 needs codeMapA to hold at least one selection.
     * With an empty codeMapA, a what of 1 matches neither condition and nothing here runs.
     */
    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        if (SettingsStore.codeMapA.size() != 0 && msg.what == 1) {
            // One entry per filter, added in a fixed order. A null or empty result is left out, so
            // a filter with no selection does not take part in the later Util.getCalData step.
            List<List<String>> listList = new ArrayList<>();

            // The three danma groups are merged into one entry by intersection. getIntersection
            // ignores null and empty inputs, so an unselected group does not wipe the result.
            // Example: danma1 gives [12345, 13579], danma2 gives null and danma3 gives [13579];
            // the entry is [13579].
            List<String> unity = getIntersection(danma1(), danma2(), danma3());
            if (unity != null && !unity.isEmpty()) listList.add(unity);
            List<String> kua = getKuaDu();
            if (kua != null && !kua.isEmpty()) listList.add(kua);
            List<String> heWei = getNumNumTrail();
            if (heWei != null && !heWei.isEmpty()) listList.add(heWei);
            List<String> LiangMaJu = getTwoCodeKua();
            if (LiangMaJu != null && !LiangMaJu.isEmpty()) listList.add(LiangMaJu);
            List<String> twoCode = getTwoCodeTotal();
            if (twoCode != null && !twoCode.isEmpty()) listList.add(twoCode);
            List<String> twoCodeGroup = getTwoCodeGroupTotal();
            if (twoCodeGroup != null && !twoCodeGroup.isEmpty()) listList.add(twoCodeGroup);
            List<String> shapeTotal = getShapeTotal();
            if (shapeTotal != null && !shapeTotal.isEmpty()) listList.add(shapeTotal);
            List<String> total = getSpecialSignTotal();
            if (total != null && !total.isEmpty()) listList.add(total);
            List<String> reTestTotal = getReTestTotal();
            if (reTestTotal != null && !reTestTotal.isEmpty()) listList.add(reTestTotal);
            List<String> locationTotal = getPosition();
            if (locationTotal != null && !locationTotal.isEmpty()) listList.add(locationTotal);
            List<String> and_total = getTotal_Value();
            if (and_total != null && !and_total.isEmpty()) listList.add(and_total);

            // Like getReTestTotal and getPosition above, these two add the selected keys
            // themselves rather than pool codes that match them.
            List<String> shapeCount = getShape_Count_Value();
            if (shapeCount != null && !shapeCount.isEmpty()) listList.add(shapeCount);
            List<String> group_value = getDan_Group_Value();
            if (group_value != null && !group_value.isEmpty()) listList.add(group_value);

            // When isAllReady is true, every list built above is ignored. The whole pool is shown
            // and counted, and p3p5_2Start_Settings is not updated on this path.
            if (AppMain.loginSettings.isAllReady()) {
                // 使用Stream API和Collectors.joining
                String cleanedString = AppMain.loginSettings.fiveDigitCodes.stream()
                        .collect(Collectors.joining(" "));
                result_Et.setTextToWebView(cleanedString);
                count_Tv.setText(AppMain.loginSettings.fiveDigitCodes.size() + "注");
            } else {
                // No filter produced anything. The view is cleared and an empty result with "0注"
                // is persisted, so a later onViewStateRestored brings back the empty state rather
                // than an older result.
                if (listList.isEmpty()){
                    result_Et.clearContent();
                    count_Tv.setText("0注");
                    AppMain.p3p5_2Start_Settings.start5Result = "";
                    AppMain.p3p5_2Start_Settings.start5ResultCont = "0注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                } else {
                    // elevenStrFive and twelveStrFive must hold integer text. Integer.parseInt
                    // throws NumberFormatException otherwise, which leaves this method before the
                    // dialog is dismissed. Whatever Util.getCalData returns is what gets shown,
                    // counted and saved.
                    List<String> firstResult = Util.getCalData(Integer.parseInt(AppMain.loginSettings.elevenStrFive), Integer.parseInt(AppMain.loginSettings.twelveStrFive), listList, AppMain.loginSettings.fiveDigitCodes);
                    // 使用Stream API和Collectors.joining
                    String cleanedString = firstResult.stream()
                            .collect(Collectors.joining(" "));
                    result_Et.setTextToWebView(cleanedString);
                    // The label text comes from TextRenderer.setCountText, while the saved count
                    // is built here from the list size. The two can differ in form.
                    TextRenderer.setCountText(firstResult, new StringBuilder(), "注", count_Tv);
                    AppMain.p3p5_2Start_Settings.start5Result = cleanedString;
                    AppMain.p3p5_2Start_Settings.start5ResultCont = firstResult.size() + "注";
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
            }
            // Reached on all three outcomes of branch 1: full pool, empty result, or filtered
            // result.
            threadWorkerDialog.dismiss();
        } else if (msg.what == 2){
            // Message 2 parses the displayed text back into codes with Util.getOneP3. If the parse
            // is empty, the method only closes the dialog and leaves the view and the saved result
            // as they are.
            List<String> oneP3 = Util.getOneP3(result_Et.getContentText());
            if (oneP3.isEmpty()) { threadWorkerDialog.dismiss(); return; }
            // Counting every code across the backup pool and the shown list, and keeping counts of
            // 1, gives their symmetric difference: backup codes not shown plus shown codes absent
            // from the backup. Example: backup [00001, 00002, 00003] and shown [00002] give
            // [00001, 00003]. A code repeated within one list reaches a count of 2 and is dropped
            // as well.
            List<String> fiveDigit = AppMain.loginSettings.fiveDigitCodesBackup;

            // 只保留在两个列表中仅出现一次的号码
            List<String> finalResult = Stream.concat(fiveDigit.stream(), oneP3.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());

            // 排序所有结果
            sortNumericStrings(finalResult);

            // 格式化为字符串
            String cleanedString = finalResult.stream().collect(Collectors.joining(" "));
            // The list was sorted numerically just before this, so the inverted result is shown in
            // ascending order, unlike the HashMap order the grouping produced.
            result_Et.setTextToWebView(cleanedString);
            TextRenderer.setCountText(finalResult, new StringBuilder(), "注", count_Tv);
            AppMain.p3p5_2Start_Settings.start5Result = cleanedString;
            AppMain.p3p5_2Start_Settings.start5ResultCont = finalResult.size() + "注";
            AppMain.p3p5_2Start_Settings.saveResults();
            threadWorkerDialog.dismiss();
        }
    }

    /**
     * Nothing is computed inside this call. The view stays empty, with the dialog up, until
     * mHandler delivers message 1 about 300 ms later and HandlerReciverMessage rebuilds the
     * result.
     */
    public void refresh_layout() {
        result_Et.clearContent();
        threadWorkerDialog.show(null);
        mHandler.sendEmptyMessageDelayed(1, 300L);
    }

    /**
     * Clears both the view and the persisted result at once, without the dialog or the handler.
     * The count label and the saved count are both reset to "0注".
     */
    public void clear_layout() {
        Log.d(TAG, "refresh_layout");
        result_Et.clearContent();
        count_Tv.setText("0注");
        AppMain.p3p5_2Start_Settings.start5Result = "";
        AppMain.p3p5_2Start_Settings.start5ResultCont = "0注";
        AppMain.p3p5_2Start_Settings.saveResults();
    }

    /**
     * For each "和尾" key, adds every pool code whose digit-sum last digit equals that key.
     * Integer.parseInt runs on the key for every code, so a non-numeric key throws. A code has
     * only one trail value, so it is added at most once unless keys repeat.
     */
    public List<String> getNumNumTrail(){
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<String> preferenceList = new ArrayList<>();
        List<PreferenceEntry> entries = SettingsStore.codeMapA.get("和尾");
        if (entries == null) return preferenceList;
        for (PreferenceEntry entry : entries) {
            String key = entry.key;
            List<String> resultList = new ArrayList<>();
            for (String data : allData) {
                int rtValue = getNumTrail(data);
                if (Integer.parseInt(key) == rtValue) resultList.add(data);
            }
            preferenceList.addAll(resultList);
        }

        List<String> stringList = preferenceList;
        // The complement is done by counting. A pool code appears once in allData and once more if
        // it matched, so a count of 1 means it did not match. This depends on the pool holding
        // each code once. Example: pool [12345, 11111] and key "5" match 12345 (sum 15), so the
        // complement is [11111]. The result then follows HashMap order, not pool order.
        if (!AppMain.loginSettings.p3p5FiveHeWei) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), preferenceList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Digit sum modulo 10. It needs at least five characters, and gives 0–9 only when all five are
     * digits. Example: "98765" sums to 35, giving 5.
     */
    public int getNumTrail(String data) {
        // 五位数字之和的个位
        return (data.charAt(0) - '0' + (data.charAt(1) - '0') + (data.charAt(2) - '0') + (data.charAt(3) - '0')
                + (data.charAt(4) - '0')) % 10;
    }

    /**
     * The pool is split by Util.partitionList into chunks of 100. Each chunk goes to a Kua_du_Task
     * on Util.executor together with the "跨度" selections.
     */
    public List<String> getKuaDu(){
        List<String> preferenceList = new ArrayList<>();
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("跨度");
        if (list == null) return preferenceList;
        try {
            List<List<String>> allList = Util.partitionList(allData, 100);
            for (int index = 0; index < allList.size(); index++) {
                // future.get() is called right after each submit, so chunks are processed one
                // after another and this thread blocks until each finishes. A task failure or an
                // interrupt is rethrown unchecked and aborts the whole message-1 pass.
                Future<List<String>> future = Util.executor.submit(new Kua_du_Task(allList.get(index), list));
                List<String> resultList = future.get();
                if (resultList.size() != 0) {
                    preferenceList.addAll(resultList);
                }
            }
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        List<String> stringList = preferenceList;
        // Same count-based complement as in getNumNumTrail, controlled here by p3p5FiveKuaDu.
        if (!AppMain.loginSettings.p3p5FiveKuaDu) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), preferenceList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Collects the codes chosen by the "danma1" entries under each mode key listed in
     * "listCenter1". Each key from "0" to "5" selects its own Util task class; other keys are
     * ignored. Results are joined in mode order 0–5 whatever the listCenter order. A repeated mode
     * key runs its task again and appends its codes a second time.
     */
    public List<String> danma1(){
        List<String> allList = new ArrayList<>();
        // Returns an empty list when "danma1" is missing but "listCenter1" exists. danma2 and
        // danma3 return null in the same case, and getIntersection treats both results as absent.
        if (SettingsStore.codeMapA.get("danma1") == null && SettingsStore.codeMapA.get("listCenter1") != null) {
            return allList;
        }
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> listCenter = SettingsStore.codeMapA.get("listCenter1");
        if (listCenter == null) return allList;
        List<PreferenceEntry> DanMa1List;
        List<String> predMatching0 = new ArrayList<>();
        List<String> predMatching1 = new ArrayList<>();
        List<String> predMatching2 = new ArrayList<>();
        List<String> predMatching3 = new ArrayList<>();
        List<String> predMatching4 = new ArrayList<>();
        List<String> predMatching5 = new ArrayList<>();
        // Each mode branch repeats one pattern: partition the pool into chunks of 100, submit one
        // task per chunk, wait on its future straight away, and append non-empty results to that
        // mode's list.
        for (int i = 0; i < listCenter.size(); i++) {
            PreferenceEntry entry = listCenter.get(i);
            String code = entry.key;
            if (code.equals("0")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        // Like getKuaDu, this submit-then-get runs the chunks one at a time on the
                        // calling thread's schedule. Any ExecutionException or
                        // InterruptedException is rethrown unchecked.
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTask(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching0.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("1")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskOne(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching1.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("2")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskTwo(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching2.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("3")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskThree(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching3.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("4")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskFour(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching4.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("5")) {
                DanMa1List = SettingsStore.codeMapA.get("danma1");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskFive(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching5.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Mode lists are appended in fixed order, so codes from mode "0" come first and those from
        // mode "5" last.
        allList.addAll(predMatching0);
        allList.addAll(predMatching1);
        allList.addAll(predMatching2);
        allList.addAll(predMatching3);
        allList.addAll(predMatching4);
        allList.addAll(predMatching5);
        return allList;
    }

    /**
     * Same procedure as danma1, using "danma2" and "listCenter2". The early exit returns null
     * rather than an empty list, and the absent-listCenter case still returns an empty list.
     */
    public List<String> danma2(){
        if (SettingsStore.codeMapA.get("danma2") == null && SettingsStore.codeMapA.get("listCenter2") != null) {
            return null;
        }
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<String> allList = new ArrayList<>();
        List<PreferenceEntry> listCenter = SettingsStore.codeMapA.get("listCenter2");
        if (listCenter == null) return allList;
        List<PreferenceEntry> DanMa1List;
        List<String> predMatching0 = new ArrayList<>();
        List<String> predMatching1 = new ArrayList<>();
        List<String> predMatching2 = new ArrayList<>();
        List<String> predMatching3 = new ArrayList<>();
        List<String> predMatching4 = new ArrayList<>();
        List<String> predMatching5 = new ArrayList<>();
        for (int i = 0; i < listCenter.size(); i++) {
            PreferenceEntry entry = listCenter.get(i);
            String code = entry.key;
            if (code.equals("0")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTask(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching0.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("1")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskOne(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching1.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("2")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskTwo(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching2.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("3")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskThree(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching3.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("4")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskFour(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching4.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("5")) {
                DanMa1List = SettingsStore.codeMapA.get("danma2");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        Future<List<String>> future = Util.executor.submit(new Util.DanMaTaskFive(allList3.get(index), DanMa1List));
                        List<String> list = future.get();
                        if (list.size() != 0) {
                            predMatching5.addAll(list);
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        allList.addAll(predMatching0);
        allList.addAll(predMatching1);
        allList.addAll(predMatching2);
        allList.addAll(predMatching3);
        allList.addAll(predMatching4);
        allList.addAll(predMatching5);
        return allList;
    }

    /**
     * Same selection rules as danma1, using "danma3" and "listCenter3". Each mode submits all its
     * chunk tasks together through invokeAll instead of one at a time.
     */
    public List<String> danma3(){
        if (SettingsStore.codeMapA.get("danma3") == null && SettingsStore.codeMapA.get("listCenter3") != null) {
            return null;
        }
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<String> allList = new ArrayList<>();
        List<PreferenceEntry> listCenter = SettingsStore.codeMapA.get("listCenter3");
        if (listCenter == null) return allList;
        List<PreferenceEntry> DanMa1List;
        List<String> predMatching0 = new ArrayList<>();
        List<String> predMatching1 = new ArrayList<>();
        List<String> predMatching2 = new ArrayList<>();
        List<String> predMatching3 = new ArrayList<>();
        List<String> predMatching4 = new ArrayList<>();
        List<String> predMatching5 = new ArrayList<>();
        for (int i = 0; i < listCenter.size(); i++) {
            PreferenceEntry entry = listCenter.get(i);
            String code = entry.key;
            if (code.equals("0")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    // invokeAll returns only after every task has finished, so the chunks may run
                    // in parallel on Util.executor. The futures come back in task order, keeping
                    // chunk order in the output, and isDone is true for each of them.
                    List<Util.DanMaTask> tasks = new ArrayList<>();
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTask(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            // future.get rethrows a task's own failure as ExecutionException,
                            // which the catch below turns into a RuntimeException.
                            List<String> list = future.get();
                            if (!list.isEmpty()) {
                                predMatching0.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("1")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    List<Util.DanMaTaskOne> tasks = new ArrayList<>();
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTaskOne(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            List<String> list = future.get();
                            if (!list.isEmpty()) {
                                predMatching1.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("2")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    List<Util.DanMaTaskTwo> tasks = new ArrayList<>();
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTaskTwo(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            List<String> list = future.get();
                            // Modes "2" to "5" also skip a null chunk result; modes "0" and "1"
                            // call isEmpty directly.
                            if (list != null && !list.isEmpty()) {
                                predMatching2.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("3")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    List<Util.DanMaTaskThree> tasks = new ArrayList<>();
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTaskThree(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            List<String> list = future.get();
                            if (list != null && !list.isEmpty()) {
                                predMatching3.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("4")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    List<Util.DanMaTaskFour> tasks = new ArrayList<>();
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTaskFour(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            List<String> list = future.get();
                            if (list != null && !list.isEmpty()) {
                                predMatching4.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (code.equals("5")) {
                DanMa1List = SettingsStore.codeMapA.get("danma3");
                if (DanMa1List == null) continue;
                try {
                    List<Util.DanMaTaskFive> tasks = new ArrayList<>();
                    List<List<String>> allList3 = Util.partitionList(allData, 100);
                    for (int index = 0; index < allList3.size(); index++) {
                        tasks.add(new Util.DanMaTaskFive(allList3.get(index), DanMa1List));
                    }
                    for (Future<List<String>> future : Util.executor.invokeAll(tasks)) {
                        if (future.isDone()) {
                            List<String> list = future.get();
                            if (list != null && !list.isEmpty()) {
                                predMatching5.addAll(list);
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        allList.addAll(predMatching0);
        allList.addAll(predMatching1);
        allList.addAll(predMatching2);
        allList.addAll(predMatching3);
        allList.addAll(predMatching4);
        allList.addAll(predMatching5);
        return allList;
    }

    /**
     * Returns the "胆组" keys unchanged, not pool codes, and an empty list when nothing is selected.
     * No complement flag applies.
     */
    public List<String> getDan_Group_Value() {
        List<String> entries = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("胆组");
        if (list == null) return entries;
        for (PreferenceEntry entry : list) {
            entries.add(entry.key);
        }
        return entries;
    }

    /**
     * Returns the "定位" keys as they are stored, in list order; an empty list means no selection.
     */
    public List<String> getPosition() {
        List<String> entries = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("定位");
        if (list == null) return entries;
        for (int j = 0; j < list.size(); j++) {
            PreferenceEntry entry = list.get(j);
            String code = entry.key;
            entries.add(code);
        }
        return entries;
    }

    /**
     * Returns the "形态个数" keys unchanged. The handler passes them on to Util.getCalData like the
     * code lists.
     */
    public List<String> getShape_Count_Value() {
        List<String> entries = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("形态个数");
        if (list == null) return entries;
        for (PreferenceEntry entry : list) {
            entries.add(entry.key);
        }
        return entries;
    }

    /**
     * Keeps pool codes whose digit sum, written as decimal text, equals one of the "和值" keys. Sums
     * range from 0 to 45.
     */
    public List<String> getTotal_Value() {
        List<String> allList = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("和值");
        if (list == null) return allList;
        for (int j = 0; j < list.size(); j++) {
            PreferenceEntry entry = list.get(j);
            String code = entry.key;
            entries.add(code);
        }
        for (int i = 0; i < allData.size(); i++) {
            String data = allData.get(i);
            char char1 = data.charAt(0);
            char char2 = data.charAt(1);
            char char3 = data.charAt(2);
            char char4 = data.charAt(3);
            char char5 = data.charAt(4);

            // 将字符转换为数字
            int row1 = char1 - '0';
            int row2 = char2 - '0';
            int col1 = char3 - '0';
            int code1 = char4 - '0';
            int code2 = char5 - '0';

            // 计算和值
            int sum = row1 + row2 + col1 + code1 + code2;
            // Matching is done on strings. A code such as 12301 (sum 7) matches key "7", but a key
            // written "07" matches no code.
            String resultValue = sum + "";
            if (entries.contains(resultValue)) {
                allList.add(data);
            }
        }
        List<String> stringList = allList;
        // Same count-based complement, controlled by p3p5FiveTotalValue.
        if (!AppMain.loginSettings.p3p5FiveTotalValue) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), allList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Returns the "复试" keys themselves; nothing is matched against the pool here.
     */
    public List<String> getReTestTotal(){
        List<String> entries = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("复试");
        if (list == null) return entries;
        for (int j = 0; j < list.size(); j++) {
            PreferenceEntry entry = list.get(j);
            String code = entry.key;
            entries.add(code);
        }
        return entries;
    }

    /**
     * Keeps codes whose five digits all lie in one "形态" entry's item set. A code is added once for
     * each entry it fits, so it can appear more than once in the kept list.
     */
    public List<String> getShapeTotal(){
        List<String> allList = new ArrayList<>();
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("形态");
        if (list == null) return allList;
        for (int i = 0; i < allData.size(); i++) {
            String data = allData.get(i);
            for (int x = 0; x < list.size(); x++) {
                PreferenceEntry pEntry = list.get(x);
                if (isShapeTotal(data, pEntry)) {
                    allList.add(data);
                }
            }
        }
        List<String> stringList = allList;
        // In complement mode, a code matched by one or more entries has a count above 1 and is
        // excluded, so duplicates from several entries do not leak into the complement.
        if (!AppMain.loginSettings.p3p5FiveCodeShape) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), allList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Every digit of the code must equal one of entry.items, parsed with Integer.parseInt.
     * Example: items [1, 3, 5, 7, 9] accept "13579" and reject "13570" because 0 is not listed.
     * Empty items reject every code, and a non-numeric item throws.
     */
    public boolean isShapeTotal(String data, PreferenceEntry entry){
        char char1 = data.charAt(0);
        char char2 = data.charAt(1);
        char char3 = data.charAt(2);
        char char4 = data.charAt(3);
        char char5 = data.charAt(4);

        // 将字符转换为数字
        int row1 = char1 - '0';
        int row2 = char2 - '0';
        int col1 = char3 - '0';
        int code1 = char4 - '0';
        int code2 = char5 - '0';

        boolean ret1 = false;
        boolean ret2 = false;
        boolean ret3 = false;
        boolean ret4 = false;
        boolean ret5 = false;
        for (String item : entry.items) {
            if (Integer.parseInt(item) == row1) {
                ret1 = true;
            }
        }
        for (String item : entry.items) {
            if (Integer.parseInt(item) == row2) {
                ret2 = true;
            }
        }
        for (String item : entry.items) {
            if (Integer.parseInt(item) == col1) {
                ret3 = true;
            }
        }
        for (String item : entry.items) {
            if (Integer.parseInt(item) == code1) {
                ret4 = true;
            }
        }
        for (String item : entry.items) {
            if (Integer.parseInt(item) == code2) {
                ret5 = true;
            }
        }

        // All five flags are needed; a single digit outside the item set makes the code fail.
        if (ret1 && ret2 && ret3 && ret4 && ret5) {
            return true;
        }

        return false;
    }

    /**
     * Runs one test per "特殊号" key over the whole pool and appends the codes that pass.
     * Unrecognised keys add nothing. A code passing the tests of several selected keys is appended
     * once for each key.
     */
    public List<String> getSpecialSignTotal(){
        List<String> allList = new ArrayList<>();
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> list3 = SettingsStore.codeMapA.get("特殊号");
        if (list3 == null) return allList;
        for (PreferenceEntry entry : list3) {
            String code = entry.key;
            if (code.equals("散号")) {
                for (String data : allData) {
                    // isUniqueDigits throws IllegalArgumentException instead of returning false
                    // for a code of the wrong length, or a non-digit met before any repeat. When
                    // "散号" is selected, one such code aborts the pass.
                    if (isUniqueDigits(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("对子号")) {
                for (String data : allData) {
                    // Four distinct characters means exactly one digit is repeated once. "11234"
                    // qualifies, while "11223" has three distinct digits and is left to "2个对子".
                    if (hasTwoSameOneDiff(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("2个对子")) {
                for (String data : allData) {
                    if (hasTwoPairs(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("3同号")) {
                for (String data : allData) {
                    // hasExactlyThreeSame also accepts a full house such as "11122" (counts 3 and
                    // 2). Testing isFullHouse first limits "3同号" to codes like "11123".
                    if (isFullHouse(data)) {
                        continue;
                    } else if (hasExactlyThreeSame(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("3同号+对子")) {
                // Exactly one digit three times and another twice, for example "11122".
                for (String data : allData) {
                    if (isFullHouse(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("4同号")) {
                for (String data : allData) {
                    // One digit four times plus one different digit, for example "11112". "11111"
                    // is rejected.
                    if (hasFourOfAKind(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("豹子")) {
                for (String data : allData) {
                    // All five digits equal, for example "11111".
                    if (hasFiveSame(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("不连")) {
                // Codes holding both 0 and 9 are skipped first. Then any code whose distinct
                // digits include two values that differ by 1 is skipped. Example: "13579" is kept,
                // "13479" is skipped (3 and 4), and "02468" is kept because it has no 9.
                for (String data : allData) {
                    if (data.contains("0") && data.contains("9")) {
                        continue;
                    }
                    // 然后提取这些字符转换为数字
                    Set<Character> uniqueChars = new HashSet<>();
                    for (char c : data.toCharArray()) {
                        uniqueChars.add(c);
                    }
                    // 将Character集合转换为Integer集合
                    Set<Integer> uniqueIntegers = new HashSet<>();
                    for (Character c : uniqueChars) {
                        // For the digit characters '0'–'9', getNumericValue returns the digit's
                        // value, so the set holds the code's distinct digits.
                        uniqueIntegers.add(Character.getNumericValue(c));
                    }
                    if (hasConsecutiveDigits(uniqueIntegers)) {
                        continue;
                    } else {
                        allList.add(data);
                    }
                }
            } else if (code.equals("2连")) {
                // Codes that Util.containsZeroAndNine accepts are judged here. They are skipped if
                // they contain 1 or 8, or if adjacentNumbers(data, 2) is true; otherwise they are
                // kept. All other codes are decided by Util.has_five_SingleUniquePairOptimized.
                for (String data : allData) {
                    if (Util.containsZeroAndNine(data)) {
                        if (data.contains("1") || data.contains("8")) { continue; }// 二连没有1和8
                        if (adjacentNumbers(data, 2)) {
                            continue;
                        } else {
                            allList.add(data);
                        }
                    } else {
                        if (Util.has_five_SingleUniquePairOptimized(data)) {
                            allList.add(data);
                        }
                    }
                }
            } else if (code.equals("3连")) {
                for (String data : allData) {
                    // Keeps a code exactly when Util.isCyclicTriple accepts it; the test itself
                    // lives in Util.
                    if (Util.isCyclicTriple(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("4连")) {
                for (String data : allData) {
                    // Keeps a code exactly when Util.isFourCyclicTriple accepts it.
                    if (Util.isFourCyclicTriple(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("5连")) {
                for (String data : allData) {
                    // Keeps a code exactly when Util.isFiveCyclicTriple accepts it.
                    if (Util.isFiveCyclicTriple(data)) {
                        allList.add(data);
                    }
                }
            } else if (code.equals("上山")) {
                for (String data : allData) {
                    // isAscendingPattern is non-strict and would accept "55555", so codes with
                    // five equal digits are removed first. "11234" is then accepted.
                    if (hasFiveSame(data)) { continue; }
                    // 检查递增模式
                    if (isAscendingPattern(data)) { allList.add(data); }
                }
            } else if (code.equals("下山")) {
                for (String data : allData) {
                    // Same exclusion for the descending test, so "43321" is accepted here and
                    // "55555" is not.
                    if (hasFiveSame(data)) { continue; }
                    // 检查递减模式
                    if (isDownAscendingPattern(data)) { allList.add(data); }
                }
            }
        }
        List<String> stringList = allList;
        // Same count-based complement, controlled by p3p5FiveSpecialCode. A code matched under
        // several keys still has a count above 1 and is excluded.
        if (!AppMain.loginSettings.p3p5FiveSpecialCode) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), allList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }


    /**
     * 判断四位数字是否全部相同
     */
    public boolean hasfourSame(String input) {
        // Accepts only four-character all-digit strings made of a single digit, for example
        // "7777". "77777" fails the length check, and "7778" leaves two counts.
        if (input == null || input.length() != 4) return false;

        // 正则检查是否全为数字
        if (!input.matches("\\d{4}")) return false;

        // 统计各数字出现次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 获取所有非零计数
        List<Integer> activeDigits = new ArrayList<>();
        for (int d = 0; d < 10; d++) {
            if (counts[d] > 0) {
                activeDigits.add(counts[d]);
            }
        }

        // 排序计数值
        Collections.sort(activeDigits);

        // 检查是否只有一种数字且出现4次
        if (activeDigits.size() == 1 && activeDigits.get(0) == 4) {
            return true;
        }

        return false;
    }

    public boolean hasTwoSameOneDiff(String input) {
        // Null or a length other than 5 returns false. The characters are not checked to be
        // digits, and four distinct ones mean a single repeated pair, for example "11234".
        if (input == null || input.length() != 5) {
            return false;
        }

        // 使用集合统计不同字符
        Set<Character> uniqueChars = new HashSet<>();
        for (char c : input.toCharArray()) {
            uniqueChars.add(c);
        }

        // 恰好有4个不同字符的条件
        return uniqueChars.size() == 4;
    }

    /**
     * Null input throws NullPointerException at length(). A length other than 5 throws
     * IllegalArgumentException. Characters are checked in order and a repeat returns false at
     * once, so "11a23" returns false before the 'a' is reached, while "1a234" throws. "12345"
     * returns true.
     */
    public boolean isUniqueDigits(String input) {
        // 检查长度是否为5
        if (input.length() != 5) {
            throw new IllegalArgumentException("字符串长度必须为5位");
        }

        // 记录已出现的字符
        Set<Character> chars = new HashSet<>();

        // 遍历字符数组
        for (char c : input.toCharArray()) {
            // 检查是否为数字
            if (!Character.isDigit(c)) {
                throw new IllegalArgumentException("字符串必须全部由数字组成");
            }

            // 如果添加失败（即已存在该字符），说明有重复
            if (!chars.add(c)) {
                return false;
            }
        }

        return true;
    }

    public boolean hasExactlyOneZeroAndOneNine(String str) {
        // 检查字符串是否为null或长度不为5
        if (str == null || str.length() != 5) {
            return false;
        }

        // Counts only the characters '0' and '9'; every other character is ignored.
        int countZero = 0;
        int countNine = 0;

        // 遍历字符串中的每个字符
        for (char c : str.toCharArray()) {
            if (c == '0') {
                countZero++;
            } else if (c == '9') {
                countNine++;
            }
        }

        // 检查是否有且仅有一个'0'和一个'9'
        return countZero == 1 && countNine == 1;
    }

    public boolean hasExactlyZeroAndNine(String str) {
        // 检查字符串是否为null或长度不为5
        if (str == null || str.length() != 5) {
            return false;
        }

        int countZero = 0;
        int countNine = 0;

        // 遍历字符串中的每个字符
        for (char c : str.toCharArray()) {
            if (c == '0') {
                countZero++;
            } else if (c == '9') {
                countNine++;
            }
        }

        // 检查是否至少各有一个'0'和'9'
        return countZero >= 1 && countNine >= 1;
    }

    public boolean hasExactlyFourSame(String input) {
        // True when some digit occurs exactly four times. "11112" passes, but "11111" fails
        // because its count is 5, not 4.
        if (input == null || input.length() != 5) return false;

        // 正则检查是否全为数字
        if (!input.matches("\\d{5}")) return false;

        // 统计各数字出现次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 检查是否有数字出现4次
        for (int c : counts) {
            if (c == 4) return true;
        }

        return false;
    }

    /**
     * Returns false as soon as any count of 4 or 5 is seen. Otherwise it returns true when a digit
     * occurs three times, which includes full houses such as "11122".
     */
    public boolean hasExactlyThreeSame(String input) {
        // 检查长度是否为5位且全为数字
        if (input == null || input.length() != 5) return false;
        if (!input.matches("\\d{5}")) return false;

        // 统计各个数字的出现次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 检查条件：有一个数字出现3次，且没有数字出现4次或5次
        boolean hasThree = false;

        for (int i = 0; i < 10; i++) {
            if (counts[i] == 4 || counts[i] == 5) {
                return false;
            } else if (counts[i] == 3) {
                hasThree = true;
            }
        }

        return hasThree;
    }

    public boolean isFullHouse(String input) {
        // There is no digit check, so a non-digit character gives an index outside counts and
        // throws ArrayIndexOutOfBoundsException. Exactly one count of 3 and one count of 2 are
        // required: "11122" passes and "11123" fails on the count of 1.
        if (input == null || input.length() != 5) return false;

        // 统计每个数字出现次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 检查是否为一个三同号加一个对子
        boolean hasThree = false;
        boolean hasTwo = false;

        for (int i = 0; i < 10; i++) {
            int c = counts[i];
            if (c == 3) {
                if (hasThree) return false; // 超过一个3次数字
                hasThree = true;
            } else if (c == 2) {
                if (hasTwo) return false; // 超过一个2次数字
                hasTwo = true;
            } else if (c != 0) {
                // 有其他非0且非2/3的数字
                return false;
            }
        }

        // 必须同时有三个和两个的数字
        return hasThree && hasTwo;
    }

    public boolean hasTwoPairs(String input) {
        // Needs exactly two digits seen twice and one seen once. "11223" passes; "11222" fails on
        // its count of 3.
        if (input == null || input.length() != 5) return false;

        // 检查是否只包含数字
        if (!input.matches("\\d{5}")) return false;

        // 统计每个数字的出现次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 检查是否正好有两个数字各出现两次，且只有一个孤独数字
        int twoPairs = 0;
        int singles = 0;

        for (int i = 0; i < 10; i++) {
            if (counts[i] == 2) {
                twoPairs++;
            } else if (counts[i] == 1) {
                singles++;
            } else if (counts[i] != 0) {
                // 任何数字出现3次或以上，不符合
                return false;
            }
        }

        // 确保有两个对子和一个单张
        return twoPairs == 2 && singles == 1;
    }

    /**
     * Null or a wrong length returns false, but non-digit characters are not filtered and throw at
     * the counts index. The method is true only when a single digit fills all five places.
     */
    public boolean hasFiveSame(String input) {
        // 检查输入是否为null或长度不为5
        if (input == null || input.length() != 5) {
            return false;
        }

        // 统计每个字符出现的次数
        int[] count = new int[10];  // 数字范围0-9
        for (char c : input.toCharArray()) {
            count[c - '0']++;
        }

        // 非零值按升序排序
        List<Integer> counts = new ArrayList<>();
        for (int value : count) {
            if (value > 0) {
                counts.add(value);
            }
        }
        Collections.sort(counts);

        // 确保只有一种计数且为5
        if (counts.size() == 1 && counts.get(0) == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs one digit four times and another once. "11112" passes, while "11111" has a count of 5
     * and is rejected by the final branch.
     */
    public static boolean hasFourOfAKind(String input) {
        // 检查输入字符串是否有效
        if (input == null || input.length() != 5) return false;

        // 确保输入只包含数字
        if (!input.matches("\\d{5}")) return false;

        // 统计每个数字出现的次数
        int[] counts = new int[10];
        for (char c : input.toCharArray()) {
            counts[c - '0']++;
        }

        // 检查是否有一个数字正好出现4次，另一个出现1次
        boolean hasFour = false;
        boolean hasOne = false;

        for (int w : counts) {
            if (w == 4) {
                if (hasFour) return false; // 多于一个重复四次的数字
                hasFour = true;
            } else if (w == 1) {
                if (hasOne) return false; // 多于一个单独的数字
                hasOne = true;
            } else if (w != 0) {
                return false; // 任何其他计数都不符合要求
            }
        }

        return hasFour && hasOne;
    }

    /**
     * Adds count minus 1 for each repeated character, which equals the length minus the number of
     * distinct characters. "11223" gives 2, "11111" gives 4 and "12345" gives 0.
     */
    public int is_repeat_times(String test) {
        Map<Character, Integer> map = new HashMap<>();

        // 统计每个字符出现的次数
        for (char c : test.toCharArray()) {
            map.put(c, map.getOrDefault(c, 0) + 1);
        }

        int total = 0;
        // 计算重复出现的次数总和
        for (int count : map.values()) {
            if (count > 1) {
                total += (count - 1);
            }
        }

        return total;
    }

    /**
     * Counts the ten position pairs whose digits differ by exactly 1 (0 and 9 do not count),
     * subtracts is_repeat_times, and compares the result with is_true. Example: "23345" has five
     * such pairs and one repeat, so 5 − 1 = 4. For "02359" only 2 and 3 qualify, giving 1, which
     * is false when is_true is 2.
     */
    public boolean adjacentNumbers(String input, int is_true){
        // 检查输入是否为 null 或长度不为五
        if (input == null || input.length() != 5) {
            return false;
        }

        // 解析输入中的每一个字符为数字
        int num1 = input.charAt(0) - '0';
        int num2 = input.charAt(1) - '0';
        int num3 = input.charAt(2) - '0';
        int num4 = input.charAt(3) - '0';
        int num5 = input.charAt(4) - '0';

        int leap_times = 0;
        if (Math.abs(num1 - num2) == 1)  {
            leap_times++;
        }
        if (Math.abs(num1 - num3) == 1)  {
            leap_times++;
        }
        if (Math.abs(num1 - num4) == 1)  {
            leap_times++;
        }
        if (Math.abs(num1 - num5) == 1)  {
            leap_times++;
        }
        if (Math.abs(num2 - num3) == 1)  {
            leap_times++;
        }
        if (Math.abs(num2 - num4) == 1)  {
            leap_times++;
        }
        if (Math.abs(num2 - num5) == 1)  {
            leap_times++;
        }
        if (Math.abs(num3 - num4) == 1)  {
            leap_times++;
        }
        if (Math.abs(num3 - num5) == 1)  {
            leap_times++;
        }
        if (Math.abs(num4 - num5) == 1)  {
            leap_times++;
        }
        if (leap_times - is_repeat_times(input) == is_true) { return true; }
        return false;
    }

    /**
     * 评估字符串是否满足上山模式
     */
    public static boolean isAscendingPattern(String input) {
        // 检查输入是否为null或长度不为5
        if (input == null || input.length() != 5) {
            return false;
        }

        // 检查是否所有相邻字符都是递增的
        for (int i = 0; i < input.length() - 1; i++) {
            // The test is non-decreasing and works on character codes, so equal neighbours pass:
            // "11234" and "55555" both return true.
            if (input.charAt(i) > input.charAt(i + 1)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isDownAscendingPattern(String input) {
        // 检查输入是否为null或长度不为5
        if (input == null || input.length() != 5) {
            return false;
        }

        // 检查是否所有相邻字符都是递减的
        for (int i = 0; i < input.length() - 1; i++) {
            // The test is non-increasing, so "54432" and "55555" both return true; any rise
            // between neighbours returns false.
            if (input.charAt(i) < input.charAt(i + 1)) {
                return false;
            }
        }

        return true;
    }

    public boolean noAdjacentNumbers(String input) {
        // Three-digit check over all three pairs: "135" returns true and "124" returns false
        // because of 1 and 2. Any length other than 3 returns false.
        if (input == null || input.length() != 3) {
            return false;
        }

        int num1 = input.charAt(0) - '0';
        int num2 = input.charAt(1) - '0';
        int num3 = input.charAt(2) - '0';

        // 任意两位之差都不为1
        return Math.abs(num1 - num2) != 1 && Math.abs(num1 - num3) != 1 && Math.abs(num2 - num3) != 1;
    }

    /**
     * Values that differ by 9 also count, so 0 and 9 are treated as neighbours.
     */
    private static boolean isCyclicAdjacent(int a, int b) {
        int diff = Math.abs(a - b);
        return diff == 1 || diff == 9;
    }

    /**
     * Checks neighbouring positions and also the last digit against the first. "13579" returns
     * true (9 to 1 differs by 8), while "13570" returns false because 0 and 1 wrap together. An
     * empty string throws at charAt.
     */
    private static boolean isValid(String s) {
        int n = s.length();
        for (int i = 0; i < n - 1; i++) {
            int a = s.charAt(i) - '0';
            int b = s.charAt(i + 1) - '0';
            if (isCyclicAdjacent(a, b)) {
                return false;
            }
        }
        // 检查第一个和最后一个字符
        int first = s.charAt(0) - '0';
        int last = s.charAt(n - 1) - '0';
        return !isCyclicAdjacent(first, last);
    }

    /**
     * Keeps pool codes for which any of the ten pairwise digit differences equals a selected "两码差"
     * key. A code is added at most once, since isTwoCodeKua stops at the first hit.
     */
    public List<String> getTwoCodeKua(){
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<String> preferenceList = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("两码差");
        if (list == null) return preferenceList;
        for (int i = 0; i < allData.size(); i++) {
            String data = allData.get(i);
            int[] div = getTwoCodeDivider(data);
            boolean isDiv = isTwoCodeKua(div, list);
            if (isDiv) {
                preferenceList.add(data);
            }
        }
        List<String> stringList = preferenceList;
        // Same count-based complement, controlled by p3p5FiveCodeDistance.
        if (!AppMain.loginSettings.p3p5FiveCodeDistance) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), preferenceList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Returns true on the first difference equal to a key. Sorting the differences does not change
     * the outcome, and each key is parsed again for every code.
     */
    private boolean isTwoCodeKua(int[] div, List<PreferenceEntry> list) {
        for (int j = 0; j < list.size(); j++) {
            String key = (list.get(j)).key;
            int value = Integer.parseInt(key);
            for (int x = 0; x < div.length; x++) {
                if (div[x] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as Util.containsAllDigits accepts the code with one entry's key; with
     * no entries it returns false.
     */
    private boolean isValidTwoCodeNumber(String code, List<PreferenceEntry> list) {
        for (int x = 0; x < list.size(); x++) {
            PreferenceEntry preferenceEntry = list.get(x);
            String num = preferenceEntry.key;
            if (Util.containsAllDigits(code, num)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds all ten absolute pairwise digit differences and sorts them ascending. Each value
     * falls in 0–9 for digit input. Example: "13579" gives [2, 2, 2, 2, 4, 4, 4, 6, 6, 8].
     */
    public int[] getTwoCodeDivider(String code){
        int[] validNumbers = new int[10];
        // 将字符转换为数字
        char char1 = code.charAt(0);
        char char2 = code.charAt(1);
        char char3 = code.charAt(2);
        char char4 = code.charAt(3);
        char char5 = code.charAt(4);

        // 将字符转换为数字
        int row1 = char1 - '0';
        int row2 = char2 - '0';
        int col1 = char3 - '0';
        int code1 = char4 - '0';
        int code2 = char5 - '0';

        // 计算两两之差
        int different1 = Math.abs(row1 - row2);
        int different2 = Math.abs(row1 - col1);
        int different3 = Math.abs(row1 - code1);
        int different4 = Math.abs(row1 - code2);

        int different5 = Math.abs(row2 - col1);
        int different6 = Math.abs(row2 - code1);
        int different7 = Math.abs(row2 - code2);

        int different8 = Math.abs(col1 - code1);
        int different9 = Math.abs(col1 - code2);

        int different10 = Math.abs(code1 - code2);

        // 初始化结果变量
        validNumbers[0] = different1;
        validNumbers[1] = different2;
        validNumbers[2] = different3;
        validNumbers[3] = different4;
        validNumbers[4] = different5;
        validNumbers[5] = different6;
        validNumbers[6] = different7;
        validNumbers[7] = different8;
        validNumbers[8] = different9;
        validNumbers[9] = different10;
        Arrays.sort(validNumbers);

        return validNumbers;
    }

    /**
     * Keeps a code when any pairwise digit sum, taken mod 10, equals a selected 两码和1 key.
     */
    public List<String> getTwoCodeTotal(){
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<String> preferenceList = new ArrayList<>();
        List<PreferenceEntry> list = SettingsStore.codeMapA.get("两码和1");
        if (list == null) return preferenceList;
        for (int i = 0; i < allData.size(); i++) {
            String data = allData.get(i);
            boolean isContains = isValidNumberTwo(data, list);
            if (isContains) {
                preferenceList.add(data);
            }
        }
        List<String> stringList = preferenceList;
        // Same count-based complement, controlled by p3p5FiveCodeTotal.
        if (!AppMain.loginSettings.p3p5FiveCodeTotal) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), preferenceList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Keeps pool codes that isValidTwoCodeNumber accepts for at least one "两码组合1" key. Each code
     * is added at most once.
     */
    public List<String> getTwoCodeGroupTotal(){
        List<String> sortedList = new ArrayList<>();
        List<String> allData = AppMain.loginSettings.fiveDigitCodes;
        List<PreferenceEntry> list5 = SettingsStore.codeMapA.get("两码组合1");
        if (list5 == null) return sortedList;
        for (int i = 0; i < allData.size(); i++) {
            String data = allData.get(i);
            boolean isContains = isValidTwoCodeNumber(data, list5);
            if (isContains) {
                sortedList.add(data);
            }
        }
        List<String> stringList = sortedList;
        // Same count-based complement, controlled by p3p5FiveCodeGroupTotal.
        if (!AppMain.loginSettings.p3p5FiveCodeGroupTotal) {
            // 保留未被选中的号码（合并后只出现一次）
            stringList = Stream.concat(allData.stream(), sortedList.stream())
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet().stream()
                    .filter(entry -> entry.getValue() == 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
        }
        return stringList;
    }

    /**
     * Plain sum of the first two digits with no modulo, so the range is 0–18. Example: "97xxx"
     * gives 16.
     */
    public int getTwoCode(String code){
        // 将字符转换为数字
        char char1 = code.charAt(0);
        char char2 = code.charAt(1);
        int row1 = char1 - '0';
        int row2 = char2 - '0';
        return row1 + row2;
    }

    /**
     * Takes each of the ten pairwise digit sums modulo 10 and returns true when any of them equals
     * a key. Example: "12345" gives 3, 4, 5, 6, 5, 6, 7, 7, 8, 9, so it matches any key from 3 to
     * 9, while "55555" gives all zeros.
     */
    private boolean isValidNumberTwo(String code, List<PreferenceEntry> list) {
        // 将字符转换为数字
        char char1 = code.charAt(0);
        char char2 = code.charAt(1);
        char char3 = code.charAt(2);
        char char4 = code.charAt(3);
        char char5 = code.charAt(4);

        // 将字符转换为数字
        int row1 = char1 - '0';
        int row2 = char2 - '0';
        int col1 = char3 - '0';
        int code1 = char4 - '0';
        int code2 = char5 - '0';

        // 计算和值
        int sum1 = row1 + row2;
        int sum2 = row1 + col1;
        int sum3 = row1 + code1;
        int sum4 = row1 + code2;

        int sum5 = row2 + col1;
        int sum6 = row2 + code1;
        int sum7 = row2 + code2;

        int sum8 = col1 + code1;
        int sum9 = col1 + code2;

        int sum10 = code1 + code2;

        // 初始化结果变量
        List<String> strList = new ArrayList<>();

        strList.add((sum1 % 10) + "");
        strList.add((sum2 % 10) + "");
        strList.add((sum3 % 10) + "");
        strList.add((sum4 % 10) + "");
        strList.add((sum5 % 10) + "");
        strList.add((sum6 % 10) + "");
        strList.add((sum7 % 10) + "");
        strList.add((sum8 % 10) + "");
        strList.add((sum9 % 10) + "");
        strList.add((sum10 % 10) + "");

        // The sums are turned into text and parsed back, so comparison is numeric. A key "03"
        // still matches a sum of 3, and a non-numeric key throws.
        for (String key : strList) {
            int num = Integer.parseInt(key);
            for (int x = 0; x < list.size(); x++) {
                if (num == Integer.parseInt(list.get(x).key)) {
                    return true;
                }
            }
        }

        return false;
    }

    // 检查五位字符串中的字符是否互不相同
    public boolean areAllCharsUnique(String input) {
        // 验证输入数据的合法性
        if (input == null || input.length() != 5) {
            return false;
        }

        // 使用 HashSet 判断重复字符
        Set<Character> seenChars = new HashSet<>();
        for (char c : input.toCharArray()) {
            if (!seenChars.add(c)) {
                // 如果字符已经存在于 HashSet 中，说明有重复，返回 false
                return false;
            }
        }

        return true;
    }

    /**
     * Sorts in place by parsed integer value, so the list must allow modification. "00123" sorts
     * as 123, ahead of "01000", and any non-numeric entry throws NumberFormatException.
     */
    public static void sortNumericStrings(List<String> strings) {
        strings.sort(Comparator.comparing(Integer::parseInt));
    }

    private static boolean hasConsecutiveDigits(Set<Integer> uniqueIntegers) {
        // 检查是否有足够的元素来形成连续对
        if (uniqueIntegers.size() < 2) {
            return false;
        }

        // 将Set转换为List并排序
        List<Integer> sortedList = new ArrayList<>(uniqueIntegers);
        Collections.sort(sortedList);

        // 比较相邻的元素
        for (int i = 0; i < sortedList.size() - 1; i++) {
            if (sortedList.get(i + 1) - sortedList.get(i) == 1) {
                // 找到了连续的数字对
                return true;
            }
        }

        // 没有找到连续的数字对
        return false;
    }

    /**
     * Null and empty lists are skipped. If nothing remains, the result is a new empty list.
     * Otherwise it is the set intersection, with duplicates collapsed and HashSet iteration order.
     */
    public static List<String> getIntersection(List<String>... candidateLists) {
        // 使用Java 8的stream API过滤出非空列表
        List<List<String>> nonEmptyLists = Arrays.stream(candidateLists)
                .filter(list -> list != null && !list.isEmpty())
                .collect(Collectors.toList());

        // 如果没有非空列表，返回空列表
        if (nonEmptyLists.isEmpty()) {
            return new ArrayList<>();
        }

        // 初始化交集集合为第一个列表的集合
        Set<String> intersection = new HashSet<>(nonEmptyLists.get(0));

        // 遍历每个非空列表，并更新交集集合
        for (int i = 1; i < nonEmptyLists.size(); i++) {
            intersection.retainAll(new HashSet<>(nonEmptyLists.get(i)));
        }

        // 将最终的交集集合转回List并返回
        return new ArrayList<>(intersection);
    }


    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        // Settings are loaded before the pool size is read, so the "只选" label reflects the loaded
        // pool.
        AppMain.loginSettings.loadSettings();
        big_bottom_Tv = rootView.findViewById(R.id.big_bottom_Tv);
        count_Tv = rootView.findViewById(R.id.count_Tv);
        result_Et = rootView.findViewById(R.id.result_Et);
        confirm_button = rootView.findViewById(R.id.confirm_button);
        back_button = rootView.findViewById(R.id.back_button);
        reset_button = rootView.findViewById(R.id.reset_button);

        int size = AppMain.loginSettings.fiveDigitCodes.size();
        big_bottom_Tv.setText("只选" + size + "注");

        // Copies the displayed text to the clipboard; an empty view copies nothing.
        confirm_button.setOnClickListener(v -> {
            String contentText = result_Et.getContentText();
            if (contentText.isEmpty()) {
                return;
            }
            ClipboardHelper.copyText(getActivity(), contentText);
        });
        // Both callbacks are empty, so text set or cleared through the web view triggers no
        // further action here.
        result_Et.setMyLinener(new TextClearCallback() {
            @Override
            public void setText(String text) {

            }

            @Override
            public void clearText() {

            }
        });
        // Like refresh_layout, this only shows the dialog. The inversion runs when message 2
        // arrives about 100 ms later.
        back_button.setOnClickListener(v -> {
            threadWorkerDialog.show(null);
            mHandler.sendEmptyMessageDelayed(2, 100L);
        });

        // Runs directly in the click callback without the dialog. It reparses the shown codes,
        // replaces them with Util.group_Choise's output, and saves that as the new result. An
        // empty parse leaves everything unchanged.
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = result_Et.getContentText();
                List<String> oneP3 = Util.getOneP3(result);
                if (oneP3.isEmpty()) return;
                List<String> firstResult = Util.group_Choise(oneP3);
                // 使用Stream API和Collectors.joining
                String cleanedString = firstResult.stream()
                        .collect(Collectors.joining(" "));
                result_Et.setTextToWebView(cleanedString);
                TextRenderer.setCountText(firstResult, new StringBuilder(), "注", count_Tv);
                AppMain.p3p5_2Start_Settings.start5Result = cleanedString;
                AppMain.p3p5_2Start_Settings.start5ResultCont = firstResult.size() + "注";
                AppMain.p3p5_2Start_Settings.saveResults();
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        // attachToRoot is false, so the inflated view is returned unattached, as the fragment
        // framework expects.
        return inflater.inflate(R.layout.filter_result_fragment_p3p5layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // The dialog is built from the host activity here, before refresh_layout or the back
        // button can need it.
        threadWorkerDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        Log.d(TAG, "onConfigurationChanged");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // The saved result is reloaded, then applied through a Runnable posted on result_Et about
        // 100 ms later, so it runs after this callback returns.
        super.onViewStateRestored(savedInstanceState);
        AppMain.p3p5_2Start_Settings.loadResults();
        result_Et.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 恢复保存的结果和注数
                result_Et.setTextToWebView(AppMain.p3p5_2Start_Settings.start5Result);
                count_Tv.setText(AppMain.p3p5_2Start_Settings.start5ResultCont);
            }
        }, 100L);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current text and count are written to p3p5_2Start_Settings, not to outState.
        // onViewStateRestored later restores them from there.
        super.onSaveInstanceState(outState);
        String result = result_Et.getContentText();
        String cont = count_Tv.getText().toString();
        AppMain.p3p5_2Start_Settings.start5Result = result;
        AppMain.p3p5_2Start_Settings.start5ResultCont = cont;
        AppMain.p3p5_2Start_Settings.saveResults();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }
}
