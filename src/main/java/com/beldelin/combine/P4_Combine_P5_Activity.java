/*
 * Builds five-digit numbers from four-digit numbers typed or pasted into five input web views,
 * then shows a filtered selection of them. onCreate sets the layout and then runs initTitle, which
 * binds the views and attaches listeners, and initData, which fills the count options. When the
 * handler receives message 1, each non-empty box is parsed into four-digit numbers and a digit 0-9
 * is inserted at that box's own position. Each box's list becomes one entry of resultGroups. The
 * start and end counts then choose between a count-once merge, an intersection, or parallel
 * CombineTask jobs over AppMain.loginSettings.fiveDigitCodesBackup, and the sorted result goes to
 * resultWebView and statusText.
 */
package com.beldelin.combine;

import app.util.TextRenderer;
import app.util.ClipboardHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.Combine45ButtonListener;
import app.listeners.CombineP4ClickListener;
import app.listeners.CombineP4TextCallback;
import app.listeners.CombineP4UpdateTask;
import app.main.AppMain;

import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.LoadingDialog;
import app.util.ListPicker;
import app.task.CombineTask;
import app.util.TaskRunner;

/**
 * Each listener object below gets this activity and an integer code. Across the file each code of
 * each class is used exactly once: CombineP4ClickListener 0-3, Combine45ButtonListener 0-11,
 * CombineP4TextCallback 0-6 and CombineP4UpdateTask 0-1.
 */
public class P4_Combine_P5_Activity extends BaseActivity {

    public Button copyButton, calculateButton, resetButton;
    /**
     * One input box per insert position, plus resultWebView, which receives the space-joined
     * result.
     */
    public Kun_WebView firstWebView,
            secondWebView,
            thirdWebView,
            fourthWebView,
            fifthWebView,
            resultWebView;
    /**
     * statusText shows the result count, and onResetClick sets it back to "0:注".
     */
    public TextView startText, endText,
            clearFirstButton,
            pasteFirstButton,
            pasteSecondButton,
            pasteThirdButton,
            pasteFourthButton,
            pasteFifthButton,
            ballText1,
            ballText2,
            ballText3,
            ballText4,
            ballText5,
            ballText6,
            ballText7,
            ballText8,
            ballText9,
            statusText;
    /**
     * Created in onCreate. Message 1 dismisses it on each of its three exits.
     */
    public LoadingDialog loadingDialog =  null;

    /**
     * Holds one list per box that yielded numbers, so its size is 0 to 5. It is cleared at the
     * start of each message 1 and handed to every CombineTask, so it must not change until
     * invokeAll returns.
     */
    public final ArrayList resultGroups = new ArrayList<>(); // 存储结果的列表
    /**
     * Created lazily on the first onStartClick, with pickerListener.
     */
    public ListPicker numberPicker;
    /**
     * Within this activity only onStartClick writes it, setting 2 before the picker is shown.
     */
    public int pickerMode = 0;
    /**
     * Fallback for the "msg_Code" extra when the intent lacks it.
     */
    public static final int DEFAULT_MSG_CODE = 0;
    /**
     * Fixed choices "0" to "5", refilled by initData.
     */
    public final ArrayList startOptions = new ArrayList<>();
    /**
     * Rebuilt by onStartClick to run from the current start value up to 5.
     */
    public final ArrayList endOptions = new ArrayList<>();

    /**
     * Shows the picker anchored on endText with options from the current start value up to 5, so
     * an end below the start cannot be picked there. For example, start "2" gives "2", "3", "4"
     * and "5". A startText that is not an integer makes parseInt throw.
     */
    public final void onStartClick(View view) {
        if (numberPicker == null) {
            numberPicker = new ListPicker(P4_Combine_P5_Activity.this,pickerListener);
        }
        pickerMode = 2;
        String startStr = startText.getText().toString();
        int startValue = Integer.parseInt(startStr);
        // Cleared first so that repeated clicks do not stack options left over from older start
        // values.
        endOptions.clear();
        for (int i = startValue; i <= 5; i++) {
            endOptions.add("" + i);
        }

        numberPicker.show(endText, endOptions);
    }

    /**
     * Set when the instance is constructed, so it already exists when onStartClick first passes it
     * to ListPicker.
     */
    public final CombineP4TextCallback pickerListener = new CombineP4TextCallback(this,2);

    /**
     * The next message 1 sees the cleared box as empty and leaves its group out of resultGroups.
     */
    public final void clearFirstWebView(View view) { // 清空第一个输入框
        firstWebView.clearContent();
    }

    public final void clearSecondWebView(View view) {  // 清空第二个输入框
        secondWebView.clearContent();
    }

    public final void clearThirdWebView(View view) {
        thirdWebView.clearContent();
    }

    public final void clearFourthWebView(View view) {
        fourthWebView.clearContent();
    }

    public final void clearFifthWebView(View view) {
        fifthWebView.clearContent();
    }

    /**
     * The pasted text is only parsed when message 1 runs. Text holding no four-digit number is
     * kept in the box but later yields no group.
     */
    public final void pasteFirstWebView(View view) { // 粘贴第一个输入框
        String clipboardText = ClipboardHelper.getClipboardText(this);
        firstWebView.setTextToWebView(clipboardText);
    }

    public final void pasteSecondWebView(View view) { // 粘贴第二个输入框
        String clipboardText = ClipboardHelper.getClipboardText(this);
        secondWebView.setTextToWebView(clipboardText);
    }

    public final void pasteThirdWebView(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        thirdWebView.setTextToWebView(clipboardText);
    }

    public final void pasteFourthWebView(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        fourthWebView.setTextToWebView(clipboardText);
    }

    public final void pasteFifthWebView(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        fifthWebView.setTextToWebView(clipboardText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initTitle, because its findViewById calls return null
        // without it.
        setContentView(R.layout.fragment_2start_1start);

        Intent intent = getIntent();
        intent.getIntExtra("msg_Code", DEFAULT_MSG_CODE);

        loadingDialog = new LoadingDialog(this);
        // initTitle binds startText and endText, and initData then attaches listeners to them, so
        // this order is required.
        initTitle();

        initData();
        AppMain.p3p5_2Start_Settings.loadResults();

        // Runs CombineP4UpdateTask code 0 on the main thread one second later.
        resultWebView.postDelayed(new CombineP4UpdateTask(this,0),1000);

    }

    /**
     * Shows a zero count at once and posts CombineP4UpdateTask code 1 a second later.
     */
    public final void onResetClick(View view) {
        statusText.setText("0:注");
        resultWebView.postDelayed(new CombineP4UpdateTask(this,1),1000);
    }

    /**
     * A comma takes precedence over a space, and spaces around a comma are dropped, so "1234, 5678"
     * gives "1234" and "5678". Input with neither separator is kept only when it is one four-digit
     * number. Empty input gives an empty list. A null input throws.
     */
    public static ArrayList parseFourDigitNumbers(String input) {
        ArrayList result = new ArrayList<>();

        if (input.isEmpty()) {
            return result;
        }

        // A comma anywhere sends the whole input through the comma split, so "1234 5678,9999"
        // gives only "9999", because the "1234 5678" piece fails the check.
        if (input.contains(",")) {
            String[] items = input.split("\\s*,\\s*");
            for (String item : items) {
                // Tokens of any other length, such as "12345" or "123", are dropped rather than
                // cut.
                if (item.matches("\\d{4}")) {
                    result.add(item);
                }
            }
        } else if (input.contains(" ")) {
            // A single-space split leaves empty tokens between repeated spaces, so "1234  5678"
            // yields "1234", "" and "5678". The empty token fails the check.
            String[] items = input.split(" ");
            for (String item : items) {
                if (item.matches("\\d{4}")) {
                    result.add(item);
                }
            }
        } else if (input.matches("\\d{4}")) {
            result.add(input);
            return result;
        }

        return result;
    }

    @Override
    public final void initData() {
        super.initData();
        // Both lists are cleared so that a second call does not append the six start options
        // again.
        startOptions.clear();
        endOptions.clear();
        startOptions.add("0");
        startOptions.add("1");
        startOptions.add("2");
        startOptions.add("3");
        startOptions.add("4");
        startOptions.add("5");
        startText.setOnClickListener(new CombineP4ClickListener(this,0));
        endText.setOnClickListener(new Combine45ButtonListener(this,4));
    }

    @Override
    public final void initTitle() {
        super.initTitle();
        // Binding follows the title, and every listener is attached only after all views are
        // found.
        mTitle.setText("4星拼接5星");
        copyButton = findViewById(R.id.generate_button);
        calculateButton = findViewById(R.id.bt_confirm);
        resetButton = findViewById(R.id.reset_button);

        firstWebView = findViewById(R.id.first_webview);
        secondWebView = findViewById(R.id.second_webview);
        thirdWebView = findViewById(R.id.third_webview);
        fourthWebView = findViewById(R.id.fourth_webview);
        fifthWebView = findViewById(R.id.fifth_webview);

        startText = findViewById(R.id.start_textview);
        endText = findViewById(R.id.end_textview);

        clearFirstButton = findViewById(R.id.tv_CLEAR1);
        pasteFirstButton = findViewById(R.id.paste_1_button);
        pasteSecondButton = findViewById(R.id.paste_2_button);
        pasteThirdButton = findViewById(R.id.paste_3_button);
        pasteFourthButton = findViewById(R.id.paste_4_button);
        pasteFifthButton = findViewById(R.id.paste_5_button);
        ballText1 = findViewById(R.id.tv_ball_1);
        ballText2 = findViewById(R.id.tv_ball_2);
        ballText3 = findViewById(R.id.tv_ball_3);
        ballText4 = findViewById(R.id.tv_ball_4);
        statusText = findViewById(R.id.status_text);

        resultWebView = findViewById(R.id.result_webview);

        ballText5 = findViewById(R.id.tv_ball_5);
        ballText6 = findViewById(R.id.tv_ball_6);
        ballText7 = findViewById(R.id.tv_ball_7);
        ballText8 = findViewById(R.id.tv_ball_8);
        ballText9 = findViewById(R.id.tv_ball_9);

        // Twelve views get click listeners here. The ball views 5 to 9 and statusText are bound
        // but get none.
        calculateButton.setOnClickListener(new CombineP4ClickListener(this,1));
        mBack.setOnClickListener(new CombineP4ClickListener(this,2));
        pasteFirstButton.setOnClickListener(new Combine45ButtonListener(this,5));
        pasteThirdButton.setOnClickListener(new Combine45ButtonListener(this,7));
        pasteFifthButton.setOnClickListener(new Combine45ButtonListener(this,8));
        ballText2.setOnClickListener(new Combine45ButtonListener(this,9));
        ballText4.setOnClickListener(new Combine45ButtonListener(this,10));
        clearFirstButton.setOnClickListener(new Combine45ButtonListener(this,11));
        pasteSecondButton.setOnClickListener(new Combine45ButtonListener(this,0));
        pasteFourthButton.setOnClickListener(new Combine45ButtonListener(this,1));
        ballText1.setOnClickListener(new Combine45ButtonListener(this,2));
        ballText3.setOnClickListener(new Combine45ButtonListener(this,3));
        copyButton.setOnClickListener(new CombineP4ClickListener(this,3));
        resetButton.setOnClickListener(new Combine45ButtonListener(this,6));

        // Each input box, and resultWebView below, gets its own CombineP4TextCallback code.
        firstWebView.setMyLinener(new CombineP4TextCallback(this,3));
        secondWebView.setMyLinener(new CombineP4TextCallback(this,4));
        thirdWebView.setMyLinener(new CombineP4TextCallback(this,5));
        fourthWebView.setMyLinener(new CombineP4TextCallback(this,6));
        fifthWebView.setMyLinener(new CombineP4TextCallback(this,0));

        resultWebView.setMyLinener(new CombineP4TextCallback(this,1));

    }

    @Override
    public final void HandlerReciverMessage(Message msg) {
        // Only msg.what 1 is handled. Other codes reach only the base class call. Message 1 blocks
        // the delivering thread while the CombineTask jobs run.
        super.HandlerReciverMessage(msg);

        switch (msg.what) {
            case 1 -> { // 处理结果
                resultGroups.clear(); // 清空之前的结果

                // First WebView Processing: 第5位补0-9
                final String input1 = firstWebView.getContentText();
                ArrayList resultList1 = new ArrayList<>();
                // As in parseFourDigitNumbers, a box with neither a comma nor a space adds only a
                // lone four-digit number. The same comma-before-space rule applies.
                if (!input1.isEmpty()) {
                    if (input1.contains(",")) {
                        for (String item : input1.split("\\s*,\\s*")) {
                            if (item.matches("\\d{4}")) {
                                resultList1.add(item);
                            }
                        }
                    } else if (input1.contains(" ")) {
                        for (String item : input1.split(" ")) {
                            if (item.matches("\\d{4}")) {
                                resultList1.add(item);
                            }
                        }
                    } else if (input1.matches("\\d{4}")) {
                        resultList1.add(input1);
                    }
                    // Each parsed number becomes ten by appending a digit, so "1234" gives "12340"
                    // to "12349", and these replace the four-digit list.
                    if (!resultList1.isEmpty()) {
                        ArrayList result4Bit = new ArrayList<>();
                        for (final Object item : resultList1) {
                            final String s = (String) item;

                            if (s.length() == 4) {
                                for (int v = 0; v < 10; v++) {
                                    result4Bit.add(s + v);
                                }
                            }
                        }
                        resultList1 = result4Bit;
                    }
                }
                // A box adds a group only when it yields numbers, so the size of resultGroups
                // counts the boxes that gave numbers.
                if(!resultList1.isEmpty()){
                    resultGroups.add(resultList1);
                }

                // Second WebView Processing: 第4位插入0-9
                final String input2 = secondWebView.getContentText();
                ArrayList resultList2 = new ArrayList<>();
                if (!input2.isEmpty()) {
                    if (input2.contains(",")) {
                        for (String item : input2.split("\\s*,\\s*")) {
                            if (item.matches("\\d{4}")) {
                                resultList2.add(item);
                            }
                        }
                    } else if (input2.contains(" ")) {
                        for (String item : input2.split(" ")) {
                            if (item.matches("\\d{4}")) {
                                resultList2.add(item);
                            }
                        }
                    } else if (input2.matches("\\d{4}")) {
                        resultList2.add(input2);
                    }
                    if (!resultList2.isEmpty()) {
                        ArrayList result2Bit = new ArrayList<>();
                        for (final Object item : resultList2) {
                            final String s = (String) item;

                            if (s.length() == 4) {
                                for (int v = 0; v < 10; v++) {
                                    // Subtracting 48 turns each digit character into its int
                                    // value. The "" after the first term turns the rest into
                                    // string joining rather than addition. "1234" with v = 7 gives
                                    // "12374".
                                    result2Bit.add((s.charAt(0) - 48) + "" + (s.charAt(1) - 48)
                                            + (s.charAt(2) - 48) + v + (s.charAt(3) - 48));
                                }
                            }
                        }
                        resultList2 = result2Bit;
                    }
                }
                if(!resultList2.isEmpty()){
                    resultGroups.add(resultList2);
                }

                // Third WebView Processing: 第3位插入0-9
                final String input3 = thirdWebView.getContentText();
                ArrayList resultList3 = new ArrayList<>();
                if (!input3.isEmpty()) {
                    if (input3.contains(",")) {
                        for (String item : input3.split("\\s*,\\s*")) {
                            if (item.matches("\\d{4}")) {
                                resultList3.add(item);
                            }
                        }
                    } else if (input3.contains(" ")) {
                        for (String item : input3.split(" ")) {
                            if (item.matches("\\d{4}")) {
                                resultList3.add(item);
                            }
                        }
                    } else if (input3.matches("\\d{4}")) {
                        resultList3.add(input3);
                    }
                    if (!resultList3.isEmpty()) {
                        ArrayList result3Bit = new ArrayList<>();
                        for (final Object item : resultList3) {
                            final String s = (String) item;

                            if (s.length() == 4) {
                                for (int v = 0; v < 10; v++) {
                                    // The digit goes between the second and third digits, so
                                    // "1234" with v = 7 gives "12734".
                                    result3Bit.add((s.charAt(0) - 48) + "" + (s.charAt(1) - 48)
                                            + v + (s.charAt(2) - 48) + (s.charAt(3) - 48));
                                }
                            }
                        }
                        resultList3 = result3Bit;
                    }
                }
                if(!resultList3.isEmpty()){
                    resultGroups.add(resultList3);
                }

                // Fourth WebView Processing: 第2位插入0-9
                final String input4 = fourthWebView.getContentText();
                ArrayList resultList4 = new ArrayList<>();
                if (!input4.isEmpty()) {
                    if (input4.contains(",")) {
                        for (String item : input4.split("\\s*,\\s*")) {
                            if (item.matches("\\d{4}")) {
                                resultList4.add(item);
                            }
                        }
                    } else if (input4.contains(" ")) {
                        for (String item : input4.split(" ")) {
                            if (item.matches("\\d{4}")) {
                                resultList4.add(item);
                            }
                        }
                    } else if (input4.matches("\\d{4}")) {
                        resultList4.add(input4);
                    }
                    if (!resultList4.isEmpty()) {
                        ArrayList result4Bitm = new ArrayList<>();
                        for (final Object item : resultList4) {
                            final String s = (String) item;

                            if (s.length() == 4) {
                                for (int v = 0; v < 10; v++) {
                                    for (int i2 = 0; i2 < 10; i2++) {
                                        // The digit goes after the first digit, so "1234" with v =
                                        // 7 gives "17234".
                                        result4Bitm.add((s.charAt(0) - 48) + "" + v + (s.charAt(1) - 48)
                                                + (s.charAt(2) - 48) + (s.charAt(3) - 48));
                                    }
                                }
                            }
                        }
                        resultList4 = result4Bitm;
                    }
                }
                if(!resultList4.isEmpty()){
                    resultGroups.add(resultList4);
                }

                // Fifth WebView Processing: 第1位插入0-9
                final String finalInput = fifthWebView.getContentText();
                ArrayList eliminatedResultList = new ArrayList<>();
                if (!finalInput.isEmpty()) {
                    if (finalInput.contains(",")) {
                        for (String item : finalInput.split("\\s*,\\s*")) {
                            if (item.matches("\\d{4}")) {
                                eliminatedResultList.add(item);
                            }
                        }
                    } else if (finalInput.contains(" ")) {
                        for (String item : finalInput.split(" ")) {
                            if (item.matches("\\d{4}")) {
                                eliminatedResultList.add(item);
                            }
                        }
                    } else if (finalInput.matches("\\d{4}")) {
                        eliminatedResultList.add(finalInput);
                    }
                    if (!eliminatedResultList.isEmpty()) {
                        ArrayList resultEliminatedNumbers = new ArrayList<>();
                        for (final Object item : eliminatedResultList) {
                            final String s = (String) item;

                            if (s.length() == 4) {
                                for (int v = 0; v < 10; v++) {
                                    for (int i2 = 0; i2 < 10; i2++) {
                                        // The digit leads, so "1234" with v = 7 gives "71234".
                                        resultEliminatedNumbers.add(v + "" + (s.charAt(0) - 48) + (s.charAt(1) - 48)
                                                + (s.charAt(2) - 48) + (s.charAt(3) - 48));
                                    }
                                }
                            }
                        }
                        eliminatedResultList = resultEliminatedNumbers;
                    }
                }
                if(!eliminatedResultList.isEmpty()){
                    resultGroups.add(eliminatedResultList);
                }


                // Reached only when no box gave a four-digit number. The dialog is dismissed
                // before leaving.
                if(resultGroups.isEmpty()){
                    ToastMessage("请填写大底!");
                    loadingDialog.dismiss();
                    return;
                }

                String startStr = startText.getText().toString();
                String endStr = endText.getText().toString();

                // parseInt throws if either view holds non-digit text.
                int startNumber = Integer.parseInt(startStr); // 开始值
                int endNumber = Integer.parseInt(endStr);   // 结束值

                List finalResults = new ArrayList<>(); // 存储最终结果

                ArrayList filteredNumbers = new ArrayList<>();

                // listSize is 1 to 5 here, because an empty resultGroups returned above. A start
                // above it skips every branch and leaves finalResults empty, for example start 4
                // with two groups.
                int listSize = resultGroups.size();
                if (startNumber <= listSize) {
                    // The end is clamped, so with three groups an end of 5 becomes 3.
                    if (endNumber > listSize) {
                        endNumber = listSize; // 修正结束值
                    }

                    // The list is used in place, not copied. It is either counted against the
                    // groups or split across the tasks below.
                    ArrayList filterList = AppMain.loginSettings.fiveDigitCodesBackup;

                    // Union of all groups, deduplicated, then kept only where the combined count
                    // is one: the numbers of baseNumbers that are in no group.
                    if (startNumber == listSize && endNumber == listSize) {
                        // distinct stops a number produced by two boxes from counting twice below.
                        Collection mergedNumbers = (List) resultGroups.stream().filter(Objects::nonNull)
                                .flatMap(group -> ((List) group).stream()).distinct().collect(Collectors.toList());

                        // Counting over the concatenation keeps each value seen exactly once in
                        // total. filterList ["00001","00002"] and merged ["00002","12340"] give
                        // counts 1, 2 and 1, so "00001" and "12340" remain. A value listed twice
                        // in filterList is dropped.
                        Stream combinedStream = Stream.concat(filterList.stream(), mergedNumbers.stream());

                        Map counting = (Map) combinedStream.collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
                        finalResults = (List) counting.entrySet().stream()
                                .filter(entry -> (Long) ((Map.Entry) entry).getValue() == 1)
                                .map(entry -> ((Map.Entry) entry).getKey())
                                .collect(Collectors.toList());
                        finalResults.sort(Comparator.comparingInt(item -> Integer.parseInt((String) item))); // 排序结果

                    } else if (startNumber == 0 && endNumber == 0) {
                        // 所有分组的交集
                        finalResults = (List) resultGroups.stream().filter(Objects::nonNull)
                                .map(group -> new HashSet<>((List) group))
                                .reduce((first, second) -> {
                                    ((Set) first).retainAll((Set) second);
                                    // retainAll shrinks the running set in place. Each set is a
                                    // fresh HashSet, so resultGroups is untouched. Groups {a,b}
                                    // and {b,c} leave [b]. The first branch needs listSize, which
                                    // is at least 1, so it never takes a 0/0 request. Start 0 with
                                    // a larger end goes to the range branch.
                                    return first;
                                })
                                .map(set -> new ArrayList<>((Set) set))
                                .orElse(new ArrayList<>());
                        finalResults.sort(Comparator.comparingInt(item -> Integer.parseInt((String) item))); // 排序结果
                    } else if (startNumber <= endNumber) {
                        // For example, start 2 and end 4 give filteredNumbers [2, 3, 4] as
                        // Integers, which go to every task along with resultGroups.
                        for (int i = startNumber; i <= endNumber; i++) {
                            filteredNumbers.add(i); // 将开始值到结束值之间的数字添加到列表中
                        }

                        ArrayList tasks = new ArrayList<>(); // 存储任务的列表
                        try {
                            // One CombineTask is made per sublist of filterList from
                            // TaskRunner.partition. Each task's returned list is appended below.
                            ArrayList sublists = TaskRunner.partition(filterList);
                            for (int i = 0; i < sublists.size(); i++) {
                                tasks.add(new CombineTask((List) sublists.get(i), resultGroups, filteredNumbers));
                            }

                            // invokeAll blocks until every task has finished, so each future is
                            // already done. If get throws, the catch ends the loop and later
                            // futures are not collected, but the partial list is still sorted and
                            // shown.
                            List futures = TaskRunner.executor.invokeAll(tasks);
                            for (Object item : futures) {
                                Future future = (Future) item;
                                if (future.isDone()) {
                                    finalResults.addAll((List) future.get());
                                }
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        finalResults.sort(Comparator.comparingInt(item -> Integer.parseInt((String) item))); // 排序结果
                    }
                }

                // Empty when start exceeds listSize or the clamped end, or when the chosen branch
                // found nothing.
                if(finalResults.isEmpty()){
                    ToastMessage("请选择数据!");
                    loadingDialog.dismiss();
                    return;
                }

                // Results are joined with single spaces, a separator the input parsing also
                // accepts.
                String finalResultString = (String) finalResults.stream().collect(Collectors.joining(" "));

                resultWebView.setTextToWebView(finalResultString);
                // The result list and the unit "注" go to TextRenderer.setCountText, which writes
                // into statusText.
                TextRenderer.setCountText(finalResults, new StringBuilder(), "注", statusText);

                loadingDialog.dismiss();

            }
        }

    }

    /**
     * Static access to the mHandler inherited from BaseActivity, for code that holds this
     * activity.
     */
    public static Handler getHandler(P4_Combine_P5_Activity activity) {
        return activity.mHandler;
    }

}
