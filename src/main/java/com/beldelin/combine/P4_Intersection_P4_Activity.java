package com.beldelin.combine;

import app.util.ClipboardHelper;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.AppMain;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import app.listeners.Intersection44ButtonListener;
import app.listeners.Intersection4ClickHandler;
import app.listeners.Intersection4TextHandler;
import app.listeners.IntersectionUpdater;
import app.listeners.ResultFilterPredicate;

import app.util.TextRenderer;
import app.util.IntersectOperator;
import app.util.LoadingDialog;
import app.util.ListPicker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Screen that collects up to ten boxes of four-digit codes into groups, then combines them by the
 * minimum and maximum group count chosen in minInput and maxInput, showing the result in
 * resultWebView.
 */
public class P4_Intersection_P4_Activity extends BaseActivity {

    //变量区--
    public String msgCode;
    public TextView minInput;
    public TextView maxInput;
    public TextView resultLabel;
    public Button queryButton;
    public Button clearButton;
    public Button copyButton;
    public Kun_WebView resultWebView;
    public TextView pickLabel0;
    public TextView pickLabel1;
    public TextView pickLabel2;
    public TextView pickLabel3;
    public TextView pickLabel4;
    public TextView pickLabel5;
    public TextView pickLabel6;
    public TextView pickLabel7;
    public TextView pickLabel8;
    public TextView pickLabel9;

    public Kun_WebView inputWebView1;
    public Kun_WebView inputWebView2;
    public Kun_WebView inputWebView3;
    public Kun_WebView inputWebView4;
    public Kun_WebView inputWebView5;
    public Kun_WebView inputWebView6;
    public Kun_WebView inputWebView7;
    public Kun_WebView inputWebView8;
    public Kun_WebView inputWebView9;
    public Kun_WebView inputWebView10;

    public TextView digitCount0;
    public TextView digitCount1;
    public TextView digitCount2;
    public TextView digitCount3;
    public TextView digitCount4;
    public TextView digitCount5;
    public TextView digitCount6;
    public TextView digitCount7;
    public TextView digitCount8;
    public TextView digitCount9;

    public TextView digitOption0;
    public TextView digitOption1;
    public TextView digitOption2;
    public TextView digitOption3;
    public TextView digitOption4;
    public TextView digitOption5;
    public TextView digitOption6;
    public TextView digitOption7;
    public TextView digitOption8;
    public TextView digitOption9;

    /**
     * digitItems holds the strings "0" to "10", and rangeItems is rebuilt on each pick.
     */
    public final ArrayList digitItems = new ArrayList<>();
    public final ArrayList rangeItems = new ArrayList<>();
    /**
     * This holds one ArrayList<String> per non-empty input box. It is refilled by onSubmit and
     * emptied by onResetClicked.
     */
    public final ArrayList selectionLists = new ArrayList<>();
    public int mode = 0;

    public ListPicker picker;
    public static final int DEFAULT_CODE = 0;

    //加载框
    public LoadingDialog progressHelper = null;

    //Fun区--
    public static ArrayList splitCodes(String inputString) {
        // Commas take priority over spaces, and split tokens must be exactly four digits. Text
        // with neither separator is added only when it is one four-digit code. Empty input gives
        // an empty list.
        ArrayList<String> codeRegex = new ArrayList<>();
        if (!inputString.isEmpty()) {
            if (inputString.contains(",")) {
                for (String code : inputString.split("\\s*,\\s*")) {
                    if (code.matches("\\d{4}")) {
                        codeRegex.add(code);
                    }
                }
            } else if (inputString.contains(" ")) {
                for (String code : inputString.split(" ")) {
                    if (code.matches("\\d{4}")) {
                        codeRegex.add(code);
                    }
                }
            } else if (inputString.matches("\\d{4}")) {
                codeRegex.add(inputString);
            }
        }
        return codeRegex;
    }

    /**
     * This uses the same splitting as splitCodes. A comma anywhere makes commas the only
     * separator. Only tokens of exactly four digits are kept, so "1234,56,7890" gives
     * [1234, 7890]. Empty input gives an empty list.
     */
    public static ArrayList splitCodesStrict(String inputString) {
        ArrayList<String> strictCodes = new ArrayList<>();
        if (!inputString.isEmpty()) {
            if (inputString.contains(",")) {
                for (String code : inputString.split("\\s*,\\s*")) {
                    if (code.matches("\\d{4}")) {
                        strictCodes.add(code);
                    }
                }
            } else if (inputString.contains(" ")) {
                for (String code : inputString.split(" ")) {
                    if (code.matches("\\d{4}")) {
                        strictCodes.add(code);
                    }
                }
            } else if (inputString.matches("\\d{4}")) {
                strictCodes.add(inputString);
            }
        }
        return strictCodes;
    }

    //事件区--交集
    public final void pasteInto1(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView1.setTextToWebView(clipboardText);
    }

    public final void pasteInto2(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView2.setTextToWebView(clipboardText);
    }

    public final void pasteInto3(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView3.setTextToWebView(clipboardText);
    }

    public final void pasteInto4(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView4.setTextToWebView(clipboardText);
    }

    public final void pasteInto5(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView5.setTextToWebView(clipboardText);
    }

    public final void pasteInto6(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView6.setTextToWebView(clipboardText);
    }

    public final void pasteInto7(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView7.setTextToWebView(clipboardText);
    }

    public final void pasteInto8(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView8.setTextToWebView(clipboardText);
    }

    public final void pasteInto9(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView9.setTextToWebView(clipboardText);
    }

    public final void pasteInto10(View view) {
        String clipboardText = ClipboardHelper.getClipboardText(this);
        this.inputWebView10.setTextToWebView(clipboardText);
    }

    public final void clearInput1(View view) {
        this.inputWebView1.clearContent();
    }

    public final void clearInput2(View view) {
        this.inputWebView2.clearContent();
    }

    public final void clearInput3(View view) {
        this.inputWebView3.clearContent();
    }

    public final void clearInput4(View view) {
        this.inputWebView4.clearContent();
    }

    public final void clearInput5(View view) {
        this.inputWebView5.clearContent();
    }

    public final void clearInput6(View view) {
        this.inputWebView6.clearContent();
    }

    public final void clearInput7(View view) {
        this.inputWebView7.clearContent();
    }

    public final void clearInput8(View view) {
        this.inputWebView8.clearContent();
    }

    public final void clearInput9(View view) {
        this.inputWebView9.clearContent();
    }

    public final void clearInput10(View view) {
        this.inputWebView10.clearContent();
    }

    public final void copyResult(View view) {
        String content = this.resultWebView.getContentText();
        // Empty content leaves the clipboard unchanged.
        if (content.isEmpty()) {
            return;
        }
        ClipboardHelper.copyText(this, content);
    }

    /**
     * 收集各输入框中的4位号码,交由消息处理求交集
     */
    public final void onSubmit(View view) {
        // The dialog is shown before parsing. Both the empty-input return below and message 1
        // dismiss it.
        this.progressHelper.show(null);
        selectionLists.clear();
        resultWebView.clearContent();

        // A box adds a list only if it yields at least one code. The group count used in case 1
        // therefore counts non-empty boxes only, kept in box order.
        ArrayList<String> firstCodes = splitCodesStrict(this.inputWebView1.getContentText());
        if (!firstCodes.isEmpty()) {
            selectionLists.add(firstCodes);
        }

        ArrayList<String> secondCodes = splitCodesStrict(this.inputWebView2.getContentText());
        if (!secondCodes.isEmpty()) {
            selectionLists.add(secondCodes);
        }

        ArrayList<String> thirdCodes = splitCodesStrict(this.inputWebView3.getContentText());
        if (!thirdCodes.isEmpty()) {
            selectionLists.add(thirdCodes);
        }

        ArrayList<String> fourthCodes = splitCodesStrict(this.inputWebView4.getContentText());
        if (!fourthCodes.isEmpty()) {
            selectionLists.add(fourthCodes);
        }

        ArrayList<String> fifthCodes = splitCodesStrict(this.inputWebView5.getContentText());
        if (!fifthCodes.isEmpty()) {
            selectionLists.add(fifthCodes);
        }

        ArrayList<String> sixthCodes = splitCodesStrict(this.inputWebView6.getContentText());
        if (!sixthCodes.isEmpty()) {
            selectionLists.add(sixthCodes);
        }

        ArrayList<String> seventhCodes = splitCodesStrict(this.inputWebView7.getContentText());
        if (!seventhCodes.isEmpty()) {
            selectionLists.add(seventhCodes);
        }

        ArrayList<String> eighthCodes = splitCodesStrict(this.inputWebView8.getContentText());
        if (!eighthCodes.isEmpty()) {
            selectionLists.add(eighthCodes);
        }

        ArrayList<String> ninthCodes = splitCodesStrict(this.inputWebView9.getContentText());
        if (!ninthCodes.isEmpty()) {
            selectionLists.add(ninthCodes);
        }

        ArrayList<String> tenthCodes = splitCodesStrict(this.inputWebView10.getContentText());
        if (!tenthCodes.isEmpty()) {
            selectionLists.add(tenthCodes);
        }

        // No box produced a code, so no message is sent.
        if (selectionLists.isEmpty()) {
            ToastMessage("请填写大底!");
            this.progressHelper.dismiss();
            return;
        }
        // The work continues in HandlerReciverMessage, case 1.
        mHandler.sendEmptyMessage(1);
    }

    public final void onPickClicked(View view) {
        // The picker is created once and reused on later clicks.
        if (picker == null) {
            picker = new ListPicker(this, pickerCallback);
        }
        mode = 2;
        final String startValue = minInput.getText().toString();
        rangeItems.clear();
        // minInput must hold an integer. A start of 0 offers 0 to 9, and any other start offers
        // start to 10. For example, 3 gives the eight values 3 to 10, and a start above 10 gives
        // an empty list.
        final int startInt = Integer.parseInt(startValue);
        final int maxCount = startInt == 0 ? 9 : 10;
        for (int j = startInt; j <= maxCount; j++) {
            rangeItems.add("" + j);
        }
        picker.show(maxInput, rangeItems);
    }

    public final void onResetClicked(View view) {
        // This clears the collected groups while the input boxes keep their text. The updater runs
        // after 1000 ms.
        selectionLists.clear();
        resultWebView.postDelayed(new IntersectionUpdater(this, 0), 1000);
    }

    /**
     * 按最小值/最大值选择求交集的方式,结果显示在结果框中
     */
    @Override
    public final void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);
        switch (msg.what) {
            case 1: {
                String minStr = minInput.getText().toString();
                String maxStr = maxInput.getText().toString();

                // Both fields must hold integers, because parseInt throws NumberFormatException
                // otherwise.
                int startInt = Integer.parseInt(minStr);
                int endInt = Integer.parseInt(maxStr);
                ArrayList lists = selectionLists;
                List<String> resultList = new ArrayList<>();
                ArrayList<Integer> rangeIndices = new ArrayList<>();
                int listCount = lists.size();

                // When the minimum exceeds the number of groups, no branch runs. An empty result
                // is still shown and the dialog is still dismissed.
                if (startInt <= listCount) {
                    // The maximum is clamped to the group count, so with 4 groups a max of 10
                    // behaves as 4. A min above the clamped max matches no branch and gives an
                    // empty result.
                    if (endInt > listCount) endInt = listCount;
                    // This test comes before the 0/0 test. If the group count is 0, a 0/0 request
                    // takes this branch instead of the intersection branch.
                    if (startInt == listCount && endInt == listCount) {
                        //合并底码与各组去重后的号码,按出现次数分组筛选
                        List filteredAll = (List) lists.stream()
                                .filter(new FilterPredicate(23))
                                .flatMap(new FilterMapper(12))
                                .distinct()
                                .collect(Collectors.toList());

                        // Base codes from AppMain.loginSettings are merged with the distinct codes
                        // of all groups before grouping, so each key's count covers both sources.
                        Map groupedMap = (Map) Stream.concat(AppMain.loginSettings.fourDigitCodesBackup.stream(), filteredAll.stream())
                                .collect(Collectors.groupingBy(new FilterMapper(23), Collectors.counting()));

                        List resultBag = (List) groupedMap.entrySet().stream()
                                .filter(new ResultFilterPredicate(10))
                                .map(new FilterResultMapper(7))
                                .collect(Collectors.toList());
                        resultBag.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                        resultList = resultBag;
                    } else if (startInt == 0 && endInt == 0) {
                        //各组号码逐一求交集
                        List commonElements = (List) lists.stream()
                                .filter(new ResultFilterPredicate(11))
                                .map(new FilterMapper(13))
                                .reduce(new IntersectOperator(9))
                                .map(new FilterMapper(14))
                                .orElse(new ArrayList<>());
                        commonElements.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                        resultList = commonElements;
                    } else if (startInt <= endInt) {
                        //按底码未出现的组数筛选
                        for (int v = startInt; v <= endInt; v++) {
                            rangeIndices.add(v);
                        }
                        //1.取底码在列表中的频率
                        for (Object item : AppMain.loginSettings.fourDigitCodesBackup) {
                            String code = (String) item;
                            int matchCount = 0;
                            for (Object subList : lists) {
                                if (((List) subList).contains(code)) {
                                    matchCount++;
                                }
                            }
                            // This counts the groups that do not contain the code, not those that
                            // do. With 5 groups and a code found in 3 of them, frequency is 2, so
                            // the code is kept when min is 1 and max is 2.
                            int frequency = listCount - matchCount;
                            if (rangeIndices.contains(frequency)) {
                                resultList.add(code);
                            }
                        }
                        // This is sorted the same way as the other two branches, by the key
                        // IntKeyExtractor(1) gives.
                        resultList.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
                    }
                }
                // Every result element must be a CharSequence for joining. Codes are separated by
                // single spaces.
                String resultText = (String) resultList.stream().collect(Collectors.joining(" "));
                this.resultWebView.setTextToWebView(resultText);
                TextRenderer.setCountText(resultList, new StringBuilder("交集结果:"), "注", this.resultLabel);
                // This dismisses the dialog opened in onSubmit, and every branch of case 1 reaches
                // it.
                progressHelper.dismiss();
                break;
            }
        }
    }

    @Override
    public final void initData() {
        super.initData();
        this.digitItems.clear();
        this.rangeItems.clear();
        // This gives eleven entries, "0" to "10".
        this.digitItems.add("0");
        this.digitItems.add("1");
        this.digitItems.add("2");
        this.digitItems.add("3");
        this.digitItems.add("4");
        this.digitItems.add("5");
        this.digitItems.add("6");
        this.digitItems.add("7");
        this.digitItems.add("8");
        this.digitItems.add("9");
        this.digitItems.add("10");
        //初始化最小值
        this.minInput.setOnClickListener(new Intersection4ClickHandler(this, 0));
        //初始化最大值
        this.maxInput.setOnClickListener(new Intersection44ButtonListener(this, 15));
    }

    @Override
    public final void initTitle() {
        super.initTitle();
        // msgCode comes from the "msg_Code" extra read in onCreate, and a missing extra makes
        // equals throw NullPointerException. Any other code leaves the title unchanged.
        if (msgCode.equals("10001")) {
            mTitle.setText("2星交集");
        } else if (msgCode.equals("10002")) {
            mTitle.setText("3星交集");
        } else if (msgCode.equals("10003")) {
            mTitle.setText("4星交集");
        } else if (msgCode.equals("10004")) {
            mTitle.setText("5星交集");
        }
        // Views are bound here, so initTitle must run after setContentView and before initData,
        // which attaches listeners to minInput and maxInput.
        this.minInput = findViewById(R.id.Edit_3ax);
        this.maxInput = findViewById(R.id.Edit_3bx);
        this.resultLabel = findViewById(R.id.t3_fx);
        this.queryButton = findViewById(R.id.b_Get_fx_zu);
        this.clearButton = findViewById(R.id.b_cls_fx_zu);
        this.copyButton = findViewById(R.id.b_cls_fx_zu_mz);
        this.resultWebView = findViewById(R.id.web_fx_zu_mz);
        this.inputWebView1 = findViewById(R.id.web_Intersect_1);
        this.inputWebView2 = findViewById(R.id.web_Intersect_2);
        this.inputWebView3 = findViewById(R.id.web_Intersect_3);
        this.inputWebView4 = findViewById(R.id.web_Intersect_4);
        this.inputWebView5 = findViewById(R.id.web_Intersect_5);
        this.inputWebView6 = findViewById(R.id.web_Intersect_6);
        this.inputWebView7 = findViewById(R.id.web_Intersect_7);
        this.inputWebView8 = findViewById(R.id.web_Intersect_8);
        this.inputWebView9 = findViewById(R.id.web_Intersect_9);
        this.inputWebView10 = findViewById(R.id.web_Intersect_10);
        this.pickLabel0 = findViewById(R.id.w0_Pick_fx);
        this.pickLabel1 = findViewById(R.id.w1_Pick_fx);
        this.pickLabel2 = findViewById(R.id.w2_Pick_fx);
        this.pickLabel3 = findViewById(R.id.w3_Pick_fx);
        this.pickLabel4 = findViewById(R.id.w4_Pick_fx);
        this.pickLabel5 = findViewById(R.id.w5_Pick_fx);
        this.pickLabel6 = findViewById(R.id.w6_Pick_fx);
        this.pickLabel7 = findViewById(R.id.w7_Pick_fx);
        this.pickLabel8 = findViewById(R.id.w8_Pick_fx);
        this.pickLabel9 = findViewById(R.id.w9_Pick_fx);
        this.mBack.setOnClickListener(new Intersection4ClickHandler(this, 1));
        this.queryButton.setOnClickListener(new Intersection44ButtonListener(this, 0));
        this.clearButton.setOnClickListener(new Intersection44ButtonListener(this, 2));
        this.copyButton.setOnClickListener(new Intersection44ButtonListener(this, 6));
        this.digitCount0 = findViewById(R.id.Number_Count_0);
        this.digitOption0 = findViewById(R.id.Number_Name_0);
        this.digitCount1 = findViewById(R.id.Number_Count_1);
        this.digitOption1 = findViewById(R.id.Number_Name_1);
        this.digitCount2 = findViewById(R.id.Number_Count_2);
        this.digitOption2 = findViewById(R.id.Number_Name_2);
        this.digitCount3 = findViewById(R.id.Number_Count_3);
        this.digitOption3 = findViewById(R.id.Number_Name_3);
        this.digitCount4 = findViewById(R.id.Number_Count_4);
        this.digitOption4 = findViewById(R.id.Number_Name_4);
        this.digitCount5 = findViewById(R.id.Number_Count_5);
        this.digitOption5 = findViewById(R.id.Number_Name_5);
        this.digitCount6 = findViewById(R.id.Number_Count_6);
        this.digitOption6 = findViewById(R.id.Number_Name_6);
        this.digitCount7 = findViewById(R.id.Number_Count_7);
        this.digitOption7 = findViewById(R.id.Number_Name_7);
        this.digitCount8 = findViewById(R.id.Number_Count_8);
        this.digitOption8 = findViewById(R.id.Number_Name_8);
        this.digitCount9 = findViewById(R.id.Number_Count_9);
        this.digitOption9 = findViewById(R.id.Number_Name_9);
        // The integer passed to each listener does not follow view order (digitOption7 gets 11,
        // digitOption4 gets 12), so match views by that number rather than by position.
        this.digitOption0.setOnClickListener(new Intersection44ButtonListener(this, 7));
        this.digitOption1.setOnClickListener(new Intersection44ButtonListener(this, 8));
        this.digitOption2.setOnClickListener(new Intersection44ButtonListener(this, 9));
        this.digitOption3.setOnClickListener(new Intersection44ButtonListener(this, 10));
        this.digitOption4.setOnClickListener(new Intersection44ButtonListener(this, 12));
        this.digitOption5.setOnClickListener(new Intersection44ButtonListener(this, 13));
        this.digitOption6.setOnClickListener(new Intersection44ButtonListener(this, 14));
        this.digitOption7.setOnClickListener(new Intersection44ButtonListener(this, 11));
        this.digitOption8.setOnClickListener(new Intersection44ButtonListener(this, 16));
        this.digitOption9.setOnClickListener(new Intersection44ButtonListener(this, 17));
        this.digitCount0.setOnClickListener(new Intersection44ButtonListener(this, 18));
        this.digitCount1.setOnClickListener(new Intersection44ButtonListener(this, 19));
        this.digitCount2.setOnClickListener(new Intersection44ButtonListener(this, 20));
        this.digitCount3.setOnClickListener(new Intersection44ButtonListener(this, 21));
        this.digitCount4.setOnClickListener(new Intersection44ButtonListener(this, 22));
        this.digitCount5.setOnClickListener(new Intersection44ButtonListener(this, 23));
        this.digitCount6.setOnClickListener(new Intersection44ButtonListener(this, 1));
        this.digitCount7.setOnClickListener(new Intersection44ButtonListener(this, 3));
        this.digitCount8.setOnClickListener(new Intersection44ButtonListener(this, 4));
        this.digitCount9.setOnClickListener(new Intersection44ButtonListener(this, 5));
        // Box 10 gets 0 while boxes 1 to 9 get 3 to 11. The result box gets 1 and pickerCallback
        // gets 2.
        this.inputWebView1.setMyLinener(new Intersection4TextHandler(this, 3));
        this.inputWebView2.setMyLinener(new Intersection4TextHandler(this, 4));
        this.inputWebView3.setMyLinener(new Intersection4TextHandler(this, 5));
        this.inputWebView4.setMyLinener(new Intersection4TextHandler(this, 6));
        this.inputWebView5.setMyLinener(new Intersection4TextHandler(this, 7));
        this.inputWebView6.setMyLinener(new Intersection4TextHandler(this, 8));
        this.inputWebView7.setMyLinener(new Intersection4TextHandler(this, 9));
        this.inputWebView8.setMyLinener(new Intersection4TextHandler(this, 10));
        this.inputWebView9.setMyLinener(new Intersection4TextHandler(this, 11));
        this.inputWebView10.setMyLinener(new Intersection4TextHandler(this, 0));
        this.resultWebView.setMyLinener(new Intersection4TextHandler(this, 1));
    }

    /**
     * This is passed to the ListPicker created in onPickClicked.
     */
    public final Intersection4TextHandler pickerCallback = new Intersection4TextHandler(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p4_p3_4_side_strategy_btn);
        // This must be read before initTitle, which picks the title from it.
        this.msgCode = getIntent().getStringExtra("msg_Code");
        initTitle();
        // This is created after the views are bound and before any submit, since onSubmit shows it
        // without a null check.
        progressHelper = new LoadingDialog(this);
        initData();
        AppMain.p3p5_2Start_Settings.loadResults();
        // The first update is posted to run 1000 ms after creation.
        this.resultWebView.postDelayed(new IntersectionUpdater(this, 1), 1000);
    }

    //Intersection44ButtonListener 的选择值: 0 提交, 2 重置, 6 复制, 15 结束值选择器, 其余为各框粘贴/清空
    public final void onButtonClick0(View view) {
        onSubmit(view);
    }

    public final void onButtonClick1(View view) {
        pasteInto7(view);
    }

    public final void onButtonClick2(View view) {
        onResetClicked(view);
    }

    public final void onButtonClick3(View view) {
        pasteInto8(view);
    }

    public final void onButtonClick4(View view) {
        pasteInto9(view);
    }

    public final void onButtonClick5(View view) {
        pasteInto10(view);
    }

    public final void onButtonClick6(View view) {
        copyResult(view);
    }

    public final void onButtonClick7(View view) {
        clearInput1(view);
    }

    public final void onButtonClick8(View view) {
        clearInput2(view);
    }

    public final void onButtonClick9(View view) {
        clearInput3(view);
    }

    public final void onButtonClick10(View view) {
        clearInput4(view);
    }

    public final void onButtonClick11(View view) {
        clearInput8(view);
    }

    public final void onButtonClick12(View view) {
        clearInput5(view);
    }

    public final void onButtonClick13(View view) {
        clearInput6(view);
    }

    public final void onButtonClick14(View view) {
        clearInput7(view);
    }

    public final void onButtonClick15(View view) {
        onPickClicked(view);
    }

    public final void onButtonClick16(View view) {
        clearInput9(view);
    }

    public final void onButtonClick17(View view) {
        clearInput10(view);
    }

    public final void onButtonClick18(View view) {
        pasteInto1(view);
    }

    public final void onButtonClick19(View view) {
        pasteInto2(view);
    }

    public final void onButtonClick20(View view) {
        pasteInto3(view);
    }

    public final void onButtonClick21(View view) {
        pasteInto4(view);
    }

    public final void onButtonClick22(View view) {
        pasteInto5(view);
    }

    public final void onButtonClick23(View view) {
        pasteInto6(view);
    }

}
