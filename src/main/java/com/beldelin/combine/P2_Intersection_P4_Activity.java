/*
 * Lets the user fill up to ten boxes with two-digit numbers by pasting from the clipboard, and
 * clear any box, then derives one combined result from the boxes according to a minimum and a
 * maximum count. Submitting parses each box into a token list kept in selectedGroups and then
 * sends handler message 1. The handler reads the two count inputs and passes the groups to
 * computeSelectedNumbers. The size of the result goes into a label, and the numbers go
 * space-joined into the result view. onCreate must bind views in initTitle before initData sets
 * listeners, and the numbered onButtonClick methods route listener selectors to the box actions.
 */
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util.IntersectOperator;

import app.listeners.Intersection24ButtonListener;
import app.listeners.P2IntersectionP4RefreshTask;
import app.listeners.IntersectionStartListener;
import app.listeners.IntersectionTextCallback;
import app.listeners.ResultFilterPredicate;

import app.util.ListPicker;

public class P2_Intersection_P4_Activity extends BaseActivity {
	/**
	 * Starting value of pickMode; openNumberPicker switches it to 2 and no shown code sets it
	 * back.
	 */
	public static final int DEFAULT_MODE = 0;
	/**
	 * Holds the strings "0" through "10" once initData has run; it is cleared first so a repeated
	 * initData does not duplicate them.
	 */
	public final ArrayList allNumbers = new ArrayList<>();
	/**
	 * Option list handed to the picker; openNumberPicker clears and refills it on each opening, so
	 * it always starts at the current minimum.
	 */
	public final ArrayList pickedNumbers = new ArrayList<>();
	/**
	 * Created on the first opening and reused afterwards, always with the same pickListener.
	 */
	public ListPicker numberPicker;
	/**
	 * Screen code from the intent extra msg_Code, read in onCreate before initTitle uses it to
	 * choose the title; a missing extra leaves it null, and initTitle would then throw.
	 */
	public String msgCode;
	public TextView minCountInput;
	public TextView maxCountInput;
	public TextView resultCountLabel;
	public TextView groupTwoCountLabel;
	public TextView groupThreeCountLabel;
	public TextView groupFourCountLabel;
	public TextView groupFiveCountLabel;
	public TextView groupSixCountLabel;
	public TextView groupSevenCountLabel;
	public TextView groupEightCountLabel;
	public TextView groupNineCountLabel;
	public TextView groupTenCountLabel;
	public Button submitButton;
	public Button copyButton;
	public Button resetButton;
	public Kun_WebView resultWebView;
	public TextView groupOneCountLabel;
	public TextView groupOnePasteButton;
	public TextView groupOneClearButton;
	public TextView groupTwoPasteButton;
	public TextView groupTwoClearButton;
	public TextView groupThreePasteButton;
	public TextView groupThreeClearButton;
	public TextView groupFourPasteButton;
	public TextView groupFourClearButton;
	public TextView groupFivePasteButton;
	public TextView groupFiveClearButton;
	public TextView groupSixPasteButton;
	public TextView groupSixClearButton;
	public TextView groupSevenPasteButton;
	public TextView groupSevenClearButton;
	public TextView groupEightPasteButton;
	public TextView groupEightClearButton;
	public TextView groupNinePasteButton;
	public TextView groupNineClearButton;
	public TextView groupTenPasteButton;
	public TextView groupTenClearButton;
	public Kun_WebView groupOneWebView;
	public Kun_WebView groupTwoWebView;
	public Kun_WebView groupThreeWebView;
	public Kun_WebView groupFourWebView;
	public Kun_WebView groupFiveWebView;
	public Kun_WebView groupSixWebView;
	public Kun_WebView groupSevenWebView;
	public Kun_WebView groupEightWebView;
	public Kun_WebView groupNineWebView;
	public Kun_WebView groupTenWebView;
	/**
	 * One list of two-digit strings per usable box, in box order one to ten; rebuilt on each
	 * submit and emptied by clearResult. Its size is the group count the min and max inputs are
	 * measured against.
	 */
	public final ArrayList selectedGroups = new ArrayList<>();
	public int pickMode = DEFAULT_MODE;
	/**
	 * Callback with selector 4, used by the lazily created picker; the boxes and the result view
	 * get callbacks with other selectors in initTitle.
	 */
	public final IntersectionTextCallback pickListener = new IntersectionTextCallback(this, 4);

	@Override
	public final void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		if (msg.what != 1) {
			return;
		}
		String minText = minCountInput.getText().toString();// 获取最小命中数输入
		String maxText = maxCountInput.getText().toString();// 获取最大命中数输入
		int minCount = Integer.parseInt(minText);// 转换为整数
		int maxCount = Integer.parseInt(maxText);// 转换为整数
		// Empty list that the range branch of computeSelectedNumbers fills and returns; the other
		// branches return lists of their own instead.
		List filteredNumbers = new ArrayList<>();
		List selectedNumbers = computeSelectedNumbers((ArrayList<List<String>>) selectedGroups, filteredNumbers,
				minCount, maxCount);
		// An empty result, for example when the minimum is above the number of filled boxes, shows
		// 0注 and leaves the result view empty.
		resultCountLabel.setText("交集结果:" + selectedNumbers.size() + "注");
		// Joined with single spaces, which is a format splitTwoDigitNumbers accepts, so a copied
		// result can be pasted back into a box.
		String formattedNumbers = String.join(" ", selectedNumbers);
		resultWebView.setTextToWebView(formattedNumbers);
	}

	/**
	 * Offers the maximum's choices, anchored on the max input and starting at the current minimum,
	 * so the maximum cannot be picked below it. The top end is 9 when the minimum is 0 and 10
	 * otherwise: minimum 3 offers "3" to "10", and minimum 0 offers "0" to "9". A minimum above 10
	 * gives an empty list.
	 */
	public final void openNumberPicker(View view) {
		if (numberPicker == null) {
			numberPicker = new ListPicker(this, pickListener);
		}
		pickMode = 2;
		String minCount = minCountInput.getText().toString();
		pickedNumbers.clear();
		int minValue = Integer.parseInt(minCount);
		int maxRange = (minValue == 0) ? 9 : 10;
		for (int i = minValue; i <= maxRange; i++) {
			pickedNumbers.add(i + "");
		}
		numberPicker.show(maxCountInput, pickedNumbers);
	}

	/**
	 * Forgets the submitted groups and resets the count label, then posts the refresh task with
	 * selector 0 to run one second later on the result view; this method itself does not touch the
	 * boxes.
	 */
	public final void clearResult(View view) {
		selectedGroups.clear();
		resultCountLabel.setText("交集结果:0注");
		resultWebView.postDelayed(new P2IntersectionP4RefreshTask(this, 0), 1000);
	}

	/**
	 * Each clearGroup method empties only its own box; selectedGroups keeps the last submitted
	 * lists until the next submit or reset.
	 */
	public final void clearGroupOne(View view) {
		groupOneWebView.clearContent();
	}

	public final void clearGroupTwo(View view) {
		groupTwoWebView.clearContent();
	}

	public final void clearGroupThree(View view) {
		groupThreeWebView.clearContent();
	}

	public final void clearGroupFour(View view) {
		groupFourWebView.clearContent();
	}

	public final void clearGroupFive(View view) {
		groupFiveWebView.clearContent();
	}

	public final void clearGroupSix(View view) {
		groupSixWebView.clearContent();
	}

	public final void clearGroupSeven(View view) {
		groupSevenWebView.clearContent();
	}

	public final void clearGroupEight(View view) {
		groupEightWebView.clearContent();
	}

	public final void clearGroupNine(View view) {
		groupNineWebView.clearContent();
	}

	public final void clearGroupTen(View view) {
		groupTenWebView.clearContent();
	}

	/**
	 * Each pasteInto method puts the clipboard text into its box unparsed; tokens are extracted
	 * and filtered only at submit.
	 */
	public final void pasteIntoGroupOne(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupOneWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupTwo(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupTwoWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupThree(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupThreeWebView.setTextToWebView(pasteText);
	}

	@Override
	public final void initData() {
		super.initData();
		allNumbers.clear();
		pickedNumbers.clear();
		allNumbers.add("0");
		allNumbers.add("1");
		allNumbers.add("2");
		allNumbers.add("3");
		allNumbers.add("4");
		allNumbers.add("5");
		allNumbers.add("6");
		allNumbers.add("7");
		allNumbers.add("8");
		allNumbers.add("9");
		allNumbers.add("10");
		minCountInput.setOnClickListener(new IntersectionStartListener(this, 0));
		maxCountInput.setOnClickListener(new Intersection24ButtonListener(this, 0));
	}

	@Override
	public final void initTitle() {
		super.initTitle();
		// Codes 10001 to 10004 choose the two- to five-star title; any other code leaves the title
		// as the base class set it.
		if(msgCode.equals("10001")) {// 检查消息代码是否为10001
        	mTitle.setText("2星交集");
		}
		else if(msgCode.equals("10002")) {
        	mTitle.setText("3星交集");
		}
		else if(msgCode.equals("10003")) {
        	mTitle.setText("4星交集");
		}
		else if(msgCode.equals("10004")) {
        	mTitle.setText("5星交集");
		}
        // The p2_three ids are bound in order: 1 and 2 are the inputs, 3 the count label, 4 to 6
        // the buttons, 7 the result view, 8 to 17 the boxes, 18 to 27 the per-box count labels,
        // and 28 to 47 the paste and clear pairs for boxes one to ten.
        minCountInput = (TextView) findViewById(R.id.p2_three1);
        maxCountInput = (TextView) findViewById(R.id.p2_three2);
        resultCountLabel = (TextView) findViewById(R.id.p2_three3);
        submitButton = (Button) findViewById(R.id.p2_three4);
        copyButton = (Button) findViewById(R.id.p2_three5);
        resetButton = (Button) findViewById(R.id.p2_three6);
        resultWebView = (Kun_WebView) findViewById(R.id.p2_three7);
        groupOneWebView = (Kun_WebView) findViewById(R.id.p2_three8);
        groupTwoWebView = (Kun_WebView) findViewById(R.id.p2_three9);
        groupThreeWebView = (Kun_WebView) findViewById(R.id.p2_three10);
        groupFourWebView = (Kun_WebView) findViewById(R.id.p2_three11);
        groupFiveWebView = (Kun_WebView) findViewById(R.id.p2_three12);
        groupSixWebView = (Kun_WebView) findViewById(R.id.p2_three13);
        groupSevenWebView = (Kun_WebView) findViewById(R.id.p2_three14);
        groupEightWebView = (Kun_WebView) findViewById(R.id.p2_three15);
        groupNineWebView = (Kun_WebView) findViewById(R.id.p2_three16);
        groupTenWebView = (Kun_WebView) findViewById(R.id.p2_three17);
        groupOneCountLabel = (TextView) findViewById(R.id.p2_three18);
        groupTwoCountLabel = (TextView) findViewById(R.id.p2_three19);
        groupThreeCountLabel = (TextView) findViewById(R.id.p2_three20);
        groupFourCountLabel = (TextView) findViewById(R.id.p2_three21);
        groupFiveCountLabel = (TextView) findViewById(R.id.p2_three22);
        groupSixCountLabel = (TextView) findViewById(R.id.p2_three23);
        groupSevenCountLabel = (TextView) findViewById(R.id.p2_three24);
        groupEightCountLabel = (TextView) findViewById(R.id.p2_three25);
        groupNineCountLabel = (TextView) findViewById(R.id.p2_three26);
        groupTenCountLabel = (TextView) findViewById(R.id.p2_three27);
        // The back control gets IntersectionStartListener with selector 1, the same listener class
        // the minimum input uses with selector 0.
        mBack.setOnClickListener(new IntersectionStartListener(this, 1));
        submitButton.setOnClickListener(new Intersection24ButtonListener(this, 17));
        copyButton.setOnClickListener(new Intersection24ButtonListener(this, 5));
        resetButton.setOnClickListener(new Intersection24ButtonListener(this, 9));
        groupOnePasteButton = (TextView) findViewById(R.id.p2_three28);
        groupOneClearButton = (TextView) findViewById(R.id.p2_three29);
        groupTwoPasteButton = (TextView) findViewById(R.id.p2_three30);
        groupTwoClearButton = (TextView) findViewById(R.id.p2_three31);
        groupThreePasteButton = (TextView) findViewById(R.id.p2_three32);
        groupThreeClearButton = (TextView) findViewById(R.id.p2_three33);
        groupFourPasteButton = (TextView) findViewById(R.id.p2_three34);
        groupFourClearButton = (TextView) findViewById(R.id.p2_three35);
        groupFivePasteButton = (TextView) findViewById(R.id.p2_three36);
        groupFiveClearButton = (TextView) findViewById(R.id.p2_three37);
        groupSixPasteButton = (TextView) findViewById(R.id.p2_three38);
        groupSixClearButton = (TextView) findViewById(R.id.p2_three39);
        groupSevenPasteButton = (TextView) findViewById(R.id.p2_three40);
        groupSevenClearButton = (TextView) findViewById(R.id.p2_three41);
        groupEightPasteButton = (TextView) findViewById(R.id.p2_three42);
        groupEightClearButton = (TextView) findViewById(R.id.p2_three43);
        groupNinePasteButton = (TextView) findViewById(R.id.p2_three44);
        groupNineClearButton = (TextView) findViewById(R.id.p2_three45);
        groupTenPasteButton = (TextView) findViewById(R.id.p2_three46);
        groupTenClearButton = (TextView) findViewById(R.id.p2_three47);
        // Clear selectors run 10 to 16 for boxes one to seven, skip 17 because it submits, and
        // continue with 18 to 20 for boxes eight to ten.
        groupOneClearButton.setOnClickListener(new Intersection24ButtonListener(this, 10));
        groupTwoClearButton.setOnClickListener(new Intersection24ButtonListener(this, 11));
        groupThreeClearButton.setOnClickListener(new Intersection24ButtonListener(this, 12));
        groupFourClearButton.setOnClickListener(new Intersection24ButtonListener(this, 13));
        groupFiveClearButton.setOnClickListener(new Intersection24ButtonListener(this, 14));
        groupSixClearButton.setOnClickListener(new Intersection24ButtonListener(this, 15));
        groupSevenClearButton.setOnClickListener(new Intersection24ButtonListener(this, 16));
        groupEightClearButton.setOnClickListener(new Intersection24ButtonListener(this, 18));
        groupNineClearButton.setOnClickListener(new Intersection24ButtonListener(this, 19));
        groupTenClearButton.setOnClickListener(new Intersection24ButtonListener(this, 20));
        // Paste selectors are 21 to 23 for boxes one to three, then fill the gaps around 0, 5 and
        // 9: 1 to 4 for boxes four to seven and 6 to 8 for boxes eight to ten.
        groupOnePasteButton.setOnClickListener(new Intersection24ButtonListener(this, 21));
        groupTwoPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 22));
        groupThreePasteButton.setOnClickListener(new Intersection24ButtonListener(this, 23));
        groupFourPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 1));
        groupFivePasteButton.setOnClickListener(new Intersection24ButtonListener(this, 2));
        groupSixPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 3));
        groupSevenPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 4));
        groupEightPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 6));
        groupNinePasteButton.setOnClickListener(new Intersection24ButtonListener(this, 7));
        groupTenPasteButton.setOnClickListener(new Intersection24ButtonListener(this, 8));
        // Each box and the result view get their own IntersectionTextCallback; selectors 0 to 3
        // and 5 to 11 cover these eleven views, and 4 is left for pickListener.
        groupOneWebView.setMyLinener(new IntersectionTextCallback(this, 5));
        groupTwoWebView.setMyLinener(new IntersectionTextCallback(this, 6));
        groupThreeWebView.setMyLinener(new IntersectionTextCallback(this, 7));
        groupFourWebView.setMyLinener(new IntersectionTextCallback(this, 8));
        groupFiveWebView.setMyLinener(new IntersectionTextCallback(this, 9));
        groupSixWebView.setMyLinener(new IntersectionTextCallback(this, 10));
        groupSevenWebView.setMyLinener(new IntersectionTextCallback(this, 11));
        groupEightWebView.setMyLinener(new IntersectionTextCallback(this, 0));
        groupNineWebView.setMyLinener(new IntersectionTextCallback(this, 1));
        groupTenWebView.setMyLinener(new IntersectionTextCallback(this, 2));
        resultWebView.setMyLinener(new IntersectionTextCallback(this, 3));
	}

	/**
	 * Rejects a minimum above the group count, caps the maximum at that count, then picks one of
	 * three computations from the two bounds. With three groups and max 10, max becomes 3. Each
	 * branch sorts with IntKeyExtractor(1). A pair that fits no branch, such as min 2 and max 1,
	 * returns result unchanged.
	 */
	private List computeSelectedNumbers(ArrayList<List<String>> groups, List<String> result, int min, int max) {
		int groupSize = groups.size();
		// Serves as the empty list returned when min exceeds the group count, and in the range
		// branch as the list of accepted missing counts.
		ArrayList intersectionResult = new ArrayList<>();
		if (min > groupSize) {
			return intersectionResult;
		}
		if (max > groupSize) {
			max = groupSize;
		}
		List unionSet;
		List filteredSet;
		Map counts;
		// Taken when both bounds equal the group count, including after max was capped down to it.
		// The groups are flattened into one distinct list and concatenated with the stored
		// two-digit code list. That stream is grouped and counted by FilterMapper(18), and the
		// counted entries are then filtered and mapped back into a list.
		if (min == groupSize && max == groupSize) {
			unionSet = (List) groups.stream()
		            .filter(new FilterPredicate(23))
		            .flatMap(new FilterMapper(12))
		            .distinct()
		            .collect(Collectors.toList());
	        counts = (Map) Stream.concat(AppMain.loginSettings.twoDigitCodesV.stream(), unionSet.stream())
		            .collect(Collectors.groupingBy(new FilterMapper(18), Collectors.counting()));
			filteredSet = (List) counts.entrySet().stream()
					.filter(new ResultFilterPredicate(1))
					.map(new FilterResultMapper(7)).collect(Collectors.toList());
			filteredSet.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
			result = filteredSet;
		} else if (min == 0 && max == 0) {
			Optional reduced = groups.stream()
				       .filter(new ResultFilterPredicate(0))
				       .map(new FilterMapper(13))
				       .reduce(new IntersectOperator(4));
			result = (List) reduced.map(new FilterMapper(14))
					.orElse(new ArrayList<>());
			result.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
		} else if (min <= max) {
			for (int i = min; i <= max; i++) {
				intersectionResult.add(Integer.valueOf(i));
			}
			// 保留缺失组数在[min, max]范围内的号码
			Iterator baseIterator = AppMain.loginSettings.twoDigitCodesV.iterator();
			while (baseIterator.hasNext()) {
				String number = (String) baseIterator.next();
				int count = 0;

				// contains counts a group once however often the code repeats in it, so count
				// never exceeds the group count and missing never falls below 0.
				for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext();) {
					List group = (List) groupIterator.next();
					if (group.contains(number)) {
						count++;
					}
				}
				int missing = groupSize - count;
				if (intersectionResult.contains(Integer.valueOf(missing))) {
					// Adds to the list the caller passed in, so the handler's filteredNumbers ends
					// up as the same list it gets back.
					result.add(number);
				}
			}
			result.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
		}
		return result;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.p2_three);
        msgCode = getIntent().getStringExtra("msg_Code");// 获取msgCode
		initTitle();
        initData();
		AppMain.p3p5_2Start_Settings.loadResults();
		resultCountLabel.postDelayed(new P2IntersectionP4RefreshTask(this, 1), 1000);
	}

	/**
	 * Rebuilds selectedGroups from the ten boxes in order and leaves out any box with no two-digit
	 * token, so the group count is the number of usable boxes, not ten. With only boxes one and
	 * four filled, the groups are those two lists and the count is 2. The result view is cleared
	 * first so an old result does not sit beside the new groups.
	 */
	public final void submitGroups(View view) {
		selectedGroups.clear();
		resultWebView.clearContent();
		String contentText8 = groupOneWebView.getContentText();
		ArrayList groupItemsOne = splitTwoDigitNumbers(contentText8);
		if (!groupItemsOne.isEmpty()) {
			selectedGroups.add(groupItemsOne);
		}
		String contentText7 = groupTwoWebView.getContentText();
		ArrayList groupItemsTwo = splitTwoDigitNumbers(contentText7);
		if (!groupItemsTwo.isEmpty()) {
			selectedGroups.add(groupItemsTwo);
		}
		String contentText6 = groupThreeWebView.getContentText();
		ArrayList groupItemsThree = splitTwoDigitNumbers(contentText6);
		if (!groupItemsThree.isEmpty()) {
			selectedGroups.add(groupItemsThree);
		}
		String contentText5 = groupFourWebView.getContentText();
		ArrayList groupItemsFour = splitTwoDigitNumbers(contentText5);
		if (!groupItemsFour.isEmpty()) {
			selectedGroups.add(groupItemsFour);
		}
		String contentText4 = groupFiveWebView.getContentText();
		ArrayList groupItemsFive = splitTwoDigitNumbers(contentText4);
		if (!groupItemsFive.isEmpty()) {
			selectedGroups.add(groupItemsFive);
		}
		String contentText3 = groupSixWebView.getContentText();
		ArrayList groupItemsSix = splitTwoDigitNumbers(contentText3);
		if (!groupItemsSix.isEmpty()) {
			selectedGroups.add(groupItemsSix);
		}
		String contentText2 = groupSevenWebView.getContentText();
		ArrayList groupItemsSeven = splitTwoDigitNumbers(contentText2);
		if (!groupItemsSeven.isEmpty()) {
			selectedGroups.add(groupItemsSeven);
		}
		String contentText1 = groupEightWebView.getContentText();
		ArrayList groupItemsEight = splitTwoDigitNumbers(contentText1);
		if (!groupItemsEight.isEmpty()) {
			selectedGroups.add(groupItemsEight);
		}
		String contentText = groupNineWebView.getContentText();
		ArrayList groupItemsNine = splitTwoDigitNumbers(contentText);
		if (!groupItemsNine.isEmpty()) {
			selectedGroups.add(groupItemsNine);
		}
		String contentText9 = groupTenWebView.getContentText();
		ArrayList groupItemsTen = splitTwoDigitNumbers(contentText9);
		if (!groupItemsTen.isEmpty()) {
			selectedGroups.add(groupItemsTen);
		}
		// When no box is usable the user gets a toast and no message is sent, so this path never
		// passes an empty group list to computeSelectedNumbers.
		if (selectedGroups.isEmpty()) {
			ToastMessage("请填写大底!");
			return;
		} else {
			mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Splits on commas if any are present, otherwise on spaces. Only tokens of exactly two digits
	 * are kept, and spaces around a comma are dropped, so "01, 02" keeps "01" and "02". Text with
	 * neither separator is kept only when it is a single number. A null text would throw.
	 */
	public static ArrayList splitTwoDigitNumbers(String text) {
		ArrayList numberList = new ArrayList<>();
		if (!text.isEmpty()) {
			String[] splitByComma;
			String[] splitBySpace;
			// Commas take precedence over spaces: "01 02,03" splits into "01 02" and "03", and
			// only "03" is kept because the first piece is not two digits.
			if (text.contains(",")) {
				splitByComma = text.split("\\s*,\\s*");
				for (String item : splitByComma) {
					if (item.matches("\\d{2}")) {
						numberList.add(item);
					}
				}
			} else if (text.contains(" ")) {
				// Splits on a single space, so a run of spaces leaves empty pieces that fail the
				// two-digit check: "01  02" still keeps "01" and "02". Tabs and line breaks are
				// not separators.
				splitBySpace = text.split(" ");
				for (String item : splitBySpace) {
					if (item.matches("\\d{2}")) {
						numberList.add(item);
					}
				}
			} else if (text.matches("\\d{2}")) {
				numberList.add(text);
			}
		}
		return numberList;
	}

	/**
	 * Same splitting as splitTwoDigitNumbers.
	 */
	public static ArrayList parseTwoDigitList(String text) {
		// Gives the same list as splitTwoDigitNumbers for any text, and it also throws on null.
		ArrayList result = new ArrayList<>();
		if (!text.isEmpty()) {
			String[] splitResult;
			if (text.contains(",")) {
				splitResult = text.split("\\s*,\\s*");
				for (String item : splitResult) {
					if (item.matches("\\d{2}")) {
						result.add(item);
					}
				}
			} else if (text.contains(" ")) {
				splitResult = text.split(" ");
				for (String item : splitResult) {
					if (item.matches("\\d{2}")) {
						result.add(item);
					}
				}
			} else if (text.matches("\\d{2}")) {
				result.add(text);
			}
		}
		return result;
	}


	/**
	 * An empty result returns early and leaves the clipboard as it was.
	 */
	public final void copyResult(View view) {
		String resultText = resultWebView.getContentText();
		if (resultText.isEmpty()) {
			return;
		}
		ClipboardHelper.copyText(this, resultText);
	}

	public final void pasteIntoGroupSeven(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupSevenWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupSix(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupSixWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupFive(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupFiveWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupFour(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupFourWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupEight(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupEightWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupNine(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupNineWebView.setTextToWebView(pasteText);
	}

	public final void pasteIntoGroupTen(View view) {
		String pasteText = ClipboardHelper.getClipboardText(this);
		groupTenWebView.setTextToWebView(pasteText);
	}

	// Intersection24ButtonListener selectors: 0 end picker, 5 copy, 9 reset all, 17 submit, the rest paste into
	// or clear one box.
	public final void onButtonClick0(View view) {
		openNumberPicker(view);
	}

	public final void onButtonClick1(View view) {
		pasteIntoGroupFour(view);
	}

	public final void onButtonClick2(View view) {
		pasteIntoGroupFive(view);
	}

	public final void onButtonClick3(View view) {
		pasteIntoGroupSix(view);
	}

	public final void onButtonClick4(View view) {
		pasteIntoGroupSeven(view);
	}

	public final void onButtonClick5(View view) {
		copyResult(view);
	}

	public final void onButtonClick6(View view) {
		pasteIntoGroupEight(view);
	}

	public final void onButtonClick7(View view) {
		pasteIntoGroupNine(view);
	}

	public final void onButtonClick8(View view) {
		pasteIntoGroupTen(view);
	}

	/**
	 * Reached from the reset button; the boxes keep their text and only the submitted groups and
	 * the count label are reset.
	 */
	public final void onButtonClick9(View view) {
		clearResult(view);
	}

	public final void onButtonClick10(View view) {
		clearGroupOne(view);
	}

	public final void onButtonClick11(View view) {
		clearGroupTwo(view);
	}

	public final void onButtonClick12(View view) {
		clearGroupThree(view);
	}

	public final void onButtonClick13(View view) {
		clearGroupFour(view);
	}

	public final void onButtonClick14(View view) {
		clearGroupFive(view);
	}

	public final void onButtonClick15(View view) {
		clearGroupSix(view);
	}

	public final void onButtonClick16(View view) {
		clearGroupSeven(view);
	}

	/**
	 * Reached from the submit button through selector 17, which initTitle sets.
	 */
	public final void onButtonClick17(View view) {
		submitGroups(view);
	}

	public final void onButtonClick18(View view) {
		clearGroupEight(view);
	}

	public final void onButtonClick19(View view) {
		clearGroupNine(view);
	}

	public final void onButtonClick20(View view) {
		clearGroupTen(view);
	}

	/**
	 * The paste methods for boxes one to three use the highest selectors, 21 to 23, because the
	 * lower gaps went to boxes four to ten.
	 */
	public final void onButtonClick21(View view) {
		pasteIntoGroupOne(view);
	}

	public final void onButtonClick22(View view) {
		pasteIntoGroupTwo(view);
	}

	public final void onButtonClick23(View view) {
		pasteIntoGroupThree(view);
	}

}
