/*
 * Screen that turns up to four boxes of three-digit numbers into groups of strings and filters
 * them against a pool of codes by how many groups hold each code. initTitle binds the views, and
 * each listener and text watcher gets the activity plus an integer action code. When a message
 * with what == 1 reaches HandlerReciverMessage, each box is split into three-digit numbers. Each
 * number is widened into ten strings, one per digit 0-9, placed according to the box. The
 * non-empty groups are then combined under the min and max counts shown in two text views. Box
 * texts and the result are kept in AppMain.p3p5_2Start_Settings, which is loaded on create and
 * restore and saved after a successful calculation, on reset and when instance state is saved.
 */
package com.beldelin.combine;

import callback.SelectionCallback;

import app.util.ClipboardHelper;
import app.util.NumberCombiner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.Combine34ButtonListener;
import app.listeners.P3CombineP4ClickListener;
import app.listeners.CombineP3TextWatcher;
import app.listeners.ResultFilterPredicate;
import app.main.AppMain;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.parent.base.BaseActivity;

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
 * mTitle, mBack, mHandler, ToastMessage and the initTitle, initData and HandlerReciverMessage
 * hooks used here are inherited from BaseActivity.
 */
public class P3_Combine_P4_Activity extends BaseActivity {

	public EditText firstInput, secondInput, thirdInput, fourthInput;
	public Button copyButton,calculateButton,resetButton;
	/**
	 * minCountView and maxCountView hold the bounds as text, and the calculation and showPicker
	 * read them with Integer.parseInt, so text that is not an integer makes those calls throw
	 * NumberFormatException.
	 */
	public TextView firstCountView, secondCountView, thirdCountView, fourthCountView,minCountView,maxCountView;
	public TextView resultView;

	public TextView firstClearButton, secondClearButton, thirdClearButton,fourthClearButton,
    	firstPasteButton,secondPasteButton,thirdPasteButton,fourthPasteButton,betCountView;

	/**
	 * Created in onCreate; each exit path of the what == 1 branch dismisses it.
	 */
	public LoadingDialog loadingDialog = null;

	// 添加一个列表来维护所有组号
	public final ArrayList<ArrayList<String>> groupLists = new ArrayList<ArrayList<String>>();

	/**
	 * Created lazily on the first showPicker call and reused after that.
	 */
	public ListPicker picker;


	public static final int DEFAULT_MODE;
	/**
	 * Set to 2 by showPicker just before the picker opens.
	 */
	public int pickerState = 0;

	/**
	 * Filled by initData with the five strings "0" to "4".
	 */
	public final ArrayList<String> numberOptions = new ArrayList<>();

	/**
	 * Passed to ListPicker when showPicker first creates it.
	 */
	public final SelectionCallback messageHandler = new SelectionCallback(27, this);

	/**
	 * Reused as the picker's option list and rebuilt on every showPicker call.
	 */
	public final ArrayList<String> selectedOptions = new ArrayList<>();
	
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p3_combine_p4_layout);
		getIntent().getIntExtra("msg_Code", 0);
		loadingDialog = new LoadingDialog(this);
		// initTitle must run before initData, because initData sets listeners on minCountView and
		// maxCountView, which initTitle looks up; in the other order those fields are still null.
		initTitle();
		initData();
		// The stored texts are applied after initTitle has attached the CombineP3TextWatcher
		// instances, so each setText below also reaches those watchers.
		AppMain.p3p5_2Start_Settings.loadResults();
		firstInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom1);
		secondInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom2);
		thirdInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom3);
		fourthInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom4);
		resultView.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Result);
	}

	@Override public final void initTitle() {
		super.initTitle();
		mTitle.setText("3星拼接4星");
		firstInput = (EditText) findViewById(R.id.bottom1_Et);
		secondInput = (EditText) findViewById(R.id.bottom_Et);
		thirdInput = (EditText) findViewById(R.id.cmb_bottom3_Et);
		fourthInput = (EditText) findViewById(R.id.cmb_bottom4_Et);
		

		firstPasteButton = (TextView) findViewById(R.id.pase_Tv);
		firstClearButton = (TextView) findViewById(R.id.clear_Tv);
		secondPasteButton = (TextView) findViewById(R.id.cmb_pase2_Tv);
		secondClearButton = (TextView) findViewById(R.id.cmb_clear2_Tv);
		thirdPasteButton = (TextView) findViewById(R.id.pase2_Tv);
		thirdClearButton = (TextView) findViewById(R.id.clear2_Tv);
		fourthPasteButton = (TextView) findViewById(R.id.cmb_pase4_Tv);
		fourthClearButton = (TextView) findViewById(R.id.cmb_clear4_Tv);

		copyButton = (Button) findViewById(R.id.confirm_button);
		calculateButton = (Button) findViewById(R.id.cmb_calc_Btn);
		resetButton = (Button) findViewById(R.id.cmb_reset_all_Btn);
		
		betCountView = (TextView) findViewById(R.id.count_Tv);
		
		resultView = (TextView) findViewById(R.id.result_Et);


		firstCountView = (TextView) findViewById(R.id.zhu_su_Tv);
		secondCountView = (TextView) findViewById(R.id.cmb_zhu2_Tv);
		thirdCountView = (TextView) findViewById(R.id.cmb_zhu3_Tv);
		fourthCountView = (TextView) findViewById(R.id.cmb_zhu4_Tv);
		
		minCountView = (TextView) findViewById(R.id.eleven);
		maxCountView = (TextView) findViewById(R.id.twelve);
		

		// One listener class serves several views, which are told apart by the integer passed with
		// the activity.
		this.calculateButton.setOnClickListener(new P3CombineP4ClickListener(this, 1));

    	this.copyButton.setOnClickListener(new P3CombineP4ClickListener(this, 2));


		mBack.setOnClickListener(new P3CombineP4ClickListener(this, 3));

        this.firstClearButton.setOnClickListener(new Combine34ButtonListener(this, 2));

        this.secondClearButton.setOnClickListener(new Combine34ButtonListener(this, 3));

        this.thirdClearButton.setOnClickListener(new Combine34ButtonListener(this, 4));

        this.fourthClearButton.setOnClickListener(new Combine34ButtonListener(this, 5));

        this.firstPasteButton.setOnClickListener(new Combine34ButtonListener(this, 6));

        this.secondPasteButton.setOnClickListener(new Combine34ButtonListener(this, 7));

        this.thirdPasteButton.setOnClickListener(new Combine34ButtonListener(this, 8));

        this.fourthPasteButton.setOnClickListener(new Combine34ButtonListener(this, 9));

        this.firstInput.addTextChangedListener(new CombineP3TextWatcher(this, 1));
    	
    	this.secondInput.addTextChangedListener(new CombineP3TextWatcher(this, 2));
    	
    	this.thirdInput.addTextChangedListener(new CombineP3TextWatcher(this, 3));
    	
    	this.fourthInput.addTextChangedListener(new CombineP3TextWatcher(this, 4));
    	
    	this.resultView.addTextChangedListener(new CombineP3TextWatcher(this, 0));

    	this.resetButton.setOnClickListener(new Combine34ButtonListener(this, 0));
	}

    /**
     * Static access to the inherited mHandler for code that holds only the activity.
     */
    public static Handler obtainHandler(P3_Combine_P4_Activity activity) {
        return activity.mHandler;
    }

    @Override public final void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		// Only what == 1 runs the calculation; other messages get just the base class handling.
		if (msg.what != 1) {
		} else {
			// groupLists is rebuilt from scratch on each run, so groups from an earlier run never
			// carry over.
			this.groupLists.clear();
			String groupValue1 = this.firstInput.getText().toString();
			ArrayList<String> group1 = new ArrayList<>();
			// If the text has a comma anywhere, only commas split it, and spaces around a comma
			// are dropped. So "123, 456" keeps "456", but "123,456 789" loses "456 789". Text
			// with neither a comma nor a space is kept only when it is one number, such as a lone
			// "123".
			if (!groupValue1.isEmpty()) {
				// 按逗号或空格分割，只保留三位数字
				if (groupValue1.contains(",")) {
					for (String part : groupValue1.split("\\s*,\\s*")) {
						if (part.matches("\\d{3}")) {
							group1.add(part);
						}
					}
				} else if (groupValue1.contains(" ")) {
					for (String part : groupValue1.split(" ")) {
						if (part.matches("\\d{3}")) {
							group1.add(part);
						}
					}
				} else if (groupValue1.matches("\\d{3}")) {
					group1.add(groupValue1);
				}
				// Box 1 widens each number by appending one digit: "123" becomes "1230" through
				// "1239". Duplicates are kept, so "123,123" gives 20 strings.
				if (!group1.isEmpty()) {
					ArrayList<String> temGroup = new ArrayList<>();
					for (String temString : group1) {
						if (temString.length() != 3) {
							continue;
						}
						for (int i = 0; i < 10; i++) {
							temGroup.add(temString + i);
						}
					}
					group1 = temGroup;
				}
			}

			// Only non-empty groups are added, so groupLists.size() counts the boxes that yielded
			// a number, not all four boxes.
			if (!group1.isEmpty()) {
				this.groupLists.add(group1);
			}
			String groupValue2 = this.secondInput.getText().toString();
			ArrayList<String> group2 = new ArrayList<>();
			if (!groupValue2.isEmpty()) {
				// Box 2 is split by the same rules as box 1.
				if (groupValue2.contains(",")) {
					for (String part : groupValue2.split("\\s*,\\s*")) {
						if (part.matches("\\d{3}")) {
							group2.add(part);
						}
					}
				} else if (groupValue2.contains(" ")) {
					for (String part : groupValue2.split(" ")) {
						if (part.matches("\\d{3}")) {
							group2.add(part);
						}
					}
				} else if (groupValue2.matches("\\d{3}")) {
					group2.add(groupValue2);
				}
				if (!group2.isEmpty()) {
					ArrayList<String> temGroup = new ArrayList<>();
					for (String temString : group2) {
						if (temString.length() != 3) {
							continue;
						}
						for (int i = 0; i < 10; i++) {
							// Subtracting 48 turns a digit char into its value, since '0' is 48:
							// '7' - 48 = 7. Here the loop digit is the third joinDigits argument,
							// and the last input digit is appended after its result.
							char channelB = temString.charAt(0);
							char channelS = temString.charAt(1);
							char channelG = temString.charAt(2);
							temGroup.add(NumberCombiner.joinDigits(channelB-48, channelS-48, i).append("").append(channelG-48).toString());
						}
					}
					group2 = temGroup;
				}
			}

			if (!group2.isEmpty()) {
				this.groupLists.add(group2);
			}



			String groupValue3 = this.thirdInput.getText().toString();
			ArrayList<String> group3 = new ArrayList<>();
			if (!groupValue3.isEmpty()) {
				if (groupValue3.contains(",")) {
					for (String part : groupValue3.split("\\s*,\\s*")) {
						if (part.matches("\\d{3}")) {
							group3.add(part);
						}
					}
				} else if (groupValue3.contains(" ")) {
					for (String part : groupValue3.split(" ")) {
						if (part.matches("\\d{3}")) {
							group3.add(part);
						}
					}
				} else if (groupValue3.matches("\\d{3}")) {
					group3.add(groupValue3);
				}
				if (!group3.isEmpty()) {
					ArrayList<String> temGroup = new ArrayList<>();
					for (String temString : group3) {
						if (temString.length() != 3) {
							continue;
						}
						for (int i = 0; i < 10; i++) {
							char channelB = temString.charAt(0);
							char channelS = temString.charAt(1);
							char channelG = temString.charAt(2);

							// Same as box 2, except that the loop digit is the second joinDigits
							// argument.
							temGroup.add(NumberCombiner.joinDigits(channelB-48, i, channelS-48).append("").append(channelG-48).toString());
						}

					}
					group3 = temGroup;
				}
			}

			if (!group3.isEmpty()) {
				this.groupLists.add(group3);
			}





			String groupValue4 = this.fourthInput.getText().toString();
			ArrayList<String> group4 = new ArrayList<>();
			if (!groupValue4.isEmpty()) {
				if (groupValue4.contains(",")) {
					for (String part : groupValue4.split("\\s*,\\s*")) {
						if (part.matches("\\d{3}")) {
							group4.add(part);
						}
					}
				} else if (groupValue4.contains(" ")) {
					for (String part : groupValue4.split(" ")) {
						if (part.matches("\\d{3}")) {
							group4.add(part);
						}
					}
				} else if (groupValue4.matches("\\d{3}")) {
					group4.add(groupValue4);
				}
				if (!group4.isEmpty()) {
					ArrayList<String> temGroup = new ArrayList<>();
					for (String temString : group4) {
						if (temString.length() != 3) {
							continue;
						}
						for (int i = 0; i < 10; i++) {
							char channelB = temString.charAt(0);
							char channelS = temString.charAt(1);
							char channelG = temString.charAt(2);
							// Here the loop digit is the first joinDigits argument.
							temGroup.add(NumberCombiner.joinDigits(i, channelB-48, channelS-48).append("").append(channelG-48).toString());
						}
					}
					group4 = temGroup;
				}
			}

			if (!group4.isEmpty()) {
				this.groupLists.add(group4);
			}

			// When no box yields a valid three-digit number, the run stops here, before the count
			// views are read.
			if (this.groupLists.isEmpty()) {
				ToastMessage("请填写大底!");
				this.loadingDialog.dismiss();
				return;
			}



			String minCountStr = this.minCountView.getText().toString(); // 获取最小保留次数
			String maxCountStr = this.maxCountView.getText().toString(); // 获取最大保留次数
			int minCount = Integer.parseInt(minCountStr);
			int maxCount = Integer.parseInt(maxCountStr);
			List<String> validCombinations = new ArrayList<>();
			List<String> calculateNumbers = new ArrayList<>();
			ArrayList<Integer> allowedCounts = new ArrayList<>(); // 存放允许的计数值

			// If minCount exceeds the number of filled groups, no branch runs and
			// validCombinations stays empty, which ends in the toast below; for example, two
			// filled boxes with min 3.
			int groupCount = this.groupLists.size();
			if (minCount <= groupCount) {
				// maxCount is capped at groupCount: with 3 groups and max 4, max becomes 3.
				if (maxCount > groupCount) {
					maxCount = groupCount;
				}
				// When min, max and the group count are all equal, the groups are flattened and
				// de-duplicated. They are then merged with the pool in
				// AppMain.loginSettings.fourDigitCodesBackup and counted per key from
				// FilterMapper(19), and the counted entries are filtered and mapped.
				if (minCount == maxCount && minCount == groupCount) {
					calculateNumbers = (List) this.groupLists.stream()
							.filter(new FilterPredicate(23))
							.flatMap(new FilterMapper(12))
							.distinct()
							.collect(Collectors.toList());
					
					Map<String, Long> allOptionsAliveCountMap = (Map) Stream.concat(AppMain.loginSettings.fourDigitCodesBackup.stream(), calculateNumbers.stream())
							.collect(Collectors.groupingBy(new FilterMapper(19), Collectors.counting()));;
					validCombinations = (List) allOptionsAliveCountMap.entrySet().stream()
							.filter(new ResultFilterPredicate(3))
							.map(new FilterResultMapper(7))
							.collect(Collectors.toList());

					validCombinations.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
				} else if(minCount == 0 && maxCount == 0) {
					calculateNumbers = (List) this.groupLists.stream()
							.filter(new ResultFilterPredicate(2))
							.map(new FilterMapper(13))
							.reduce(new IntersectOperator(5))
							.map(new FilterMapper(14))
							.orElse(new ArrayList<>());
					validCombinations = calculateNumbers;
					
					validCombinations.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
				} else {
					
					// A min above max leaves validCombinations empty, which ends in the toast
					// below.
					if (minCount > maxCount) {
					} else {
						// Example: min 1 and max 3 give allowedCounts [1, 2, 3].
						for (int i = minCount; i <= maxCount; i++) {
							allowedCounts.add(i);
						}
						// Candidates come only from the pool, so a group string that is not in the
						// pool never reaches this branch's output.
						List<String> minUnion = AppMain.loginSettings.fourDigitCodesBackup;
						
						for (String temS : minUnion) {
							int temC = 0;
							// contains scans each list, so the cost grows with the pool size times
							// the total length of the groups.
							for (ArrayList<String> tArray : this.groupLists) {
								if(tArray.contains(temS)) {
									temC++;
								}
							}
							// groupCount - temC is how many groups lack the code, and it must fall
							// within min to max. With 3 groups, min 1 and max 2, a code in 2
							// groups misses 1 and is kept, while a code in all 3 misses 0 and is
							// dropped. When max equals groupCount, codes found in no group are
							// kept as well.
							if(allowedCounts.contains(groupCount - temC)) {
								validCombinations.add(temS);
							}
						}
						// Every branch sorts its output by the int key from IntKeyExtractor(1).
						validCombinations.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
					}
				}
			}
			
			if (validCombinations.isEmpty()) {
				ToastMessage("请选择数据!");
				this.loadingDialog.dismiss();
				return;
			}

			 // The result is joined with single spaces, shown, and counted into betCountView with
			 // the suffix 注.
			 String resultString = validCombinations.stream().collect(Collectors.joining(" "));
	    	 this.resultView.setText(resultString);
	    	 TextRenderer.setCountText(validCombinations, new StringBuilder(),"注",this.betCountView);
			this.loadingDialog.dismiss();
			// The stored result changes only on success; the early returns above leave it as it
			// was.
			AppMain.p3p5_2Start_Settings.p3CombineP4Result = resultString;
			AppMain.p3p5_2Start_Settings.saveResults();
		}
	}

	/**
	 * Runs from onCreate after initTitle and attaches click listeners to the two count views.
	 */
	@Override public final void initData() {
		super.initData();
		this.numberOptions.clear();
		this.selectedOptions.clear();
		this.numberOptions.add("0");
		this.numberOptions.add("1");
		this.numberOptions.add("2");
		this.numberOptions.add("3");
		this.numberOptions.add("4");

		this.minCountView.setOnClickListener(new P3CombineP4ClickListener(this, 0));
		this.maxCountView.setOnClickListener(new Combine34ButtonListener(this, 1));
	}

	/**
	 * Applies the same split and three-digit filter as the calculation but returns the numbers
	 * without widening them. For example, "123, 45, 678" gives ["123", "678"]. Empty input gives
	 * an empty list, and value must not be null because isEmpty is called on it.
	 */
	public static ArrayList<String> parseNumbers(String value) {
		ArrayList<String> groupNumbers = new ArrayList<String>();
		if (!value.isEmpty()) {
			// 检查是否包含分隔符并分割成每组
			if (value.contains(",")) {
				String[] parts = value.split("\\s*,\\s*");
				for (String part : parts) {
					// 确保每部分都是三位数字
					if (part.matches("\\d{3}")) {
						groupNumbers.add(part);
					}
				}
			} else if (value.contains(" ")) {
				String[] parts = value.split(" ");
				for (String part : parts) {
					// 确保每部分都是三位数字
					if (part.matches("\\d{3}")) {
						groupNumbers.add(part);
					}
                } 
            } else if (value.matches("\\d{3}")) {
            	// As in the calculation, input with no comma or space is kept only when it is one
            	// three-digit number.
            	groupNumbers.add(value);
                return groupNumbers;
            }
        }
		return groupNumbers;
	}


	/*===============================控件事件========================================*/

	/**重置*/
	public final void resetAll(View v) {
		this.firstInput.setText("");
		this.secondInput.setText("");
		this.thirdInput.setText("");
		this.fourthInput.setText("");
		this.betCountView.setText("0注");

		this.resultView.setText("");
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom1 = "";
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom2 = "";
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom3 = "";
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom4 = "";
		AppMain.p3p5_2Start_Settings.p3CombineP4Result = "";
		AppMain.p3p5_2Start_Settings.saveResults();
	}


	/*=============================数字输入辅助========================================*/
	/**清空第一行*/
	public final void clearFirstInput(View v){
		this.firstInput.setText("");
	}

	
	/**清空第三行*/
	public final void clearThirdInput(View v){
		this.thirdInput.setText("");
	}

	/**清空第四行*/
	public final void clearFourthInput(View v){
		this.fourthInput.setText("");
	}

	public final void clearSecondInput(View v){
		this.secondInput.setText("");
	}

	/**
	 * Each paste method hands this activity and one target box to ClipboardHelper; the calculation
	 * rereads the box on its next run.
	 */
	public final void pasteFirstInput(View v){
		ClipboardHelper.pasteIntoEditText(this, this.firstInput);
	}

	public final void pasteSecondInput(View v) {
		ClipboardHelper.pasteIntoEditText(this, this.secondInput);
	}

	public final void pasteThirdInput(View v){
		ClipboardHelper.pasteIntoEditText(this, this.thirdInput);
	}

	public final void pasteFourthInput(View v){
		ClipboardHelper.pasteIntoEditText(this, this.fourthInput);
	}

	public final void showPicker(View v) {
		if (this.picker == null)
			this.picker = new ListPicker(this, this.messageHandler);
		this.pickerState = 2;
		// The current min is parsed first because it bounds the options offered for max.
		String minString = this.minCountView.getText().toString();
		int iMinCount = Integer.parseInt(minString);
		this.selectedOptions.clear();
		// Options run from the current min up to 4, so max cannot be picked below min: min "2"
		// gives "2", "3" and "4", and a min above 4 gives an empty list.
		for (int i = iMinCount; i <= 4; i++) {
			this.selectedOptions.add(i+"");
		}
		// The picker is shown with maxCountView as its first argument.
		this.picker.show(this.maxCountView, this.selectedOptions);
	}

	/**重写*/
	@Override public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// State is reloaded from AppMain.p3p5_2Start_Settings, not from the Bundle, so it matches
		// what onCreate restores.
		AppMain.p3p5_2Start_Settings.loadResults();
		this.firstInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom1);
		this.secondInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom2);
		this.thirdInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom3);
		this.fourthInput.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Bottom4);

		this.resultView.setText(AppMain.p3p5_2Start_Settings.p3CombineP4Result);

	}

	/**重写onSaveInstanceState*/
	@Override public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Box and result texts go to the settings object and are saved there; nothing is written
		// into outState.
		String firstContent = this.firstInput.getText().toString();
		String secondContent = this.secondInput.getText().toString();
		String thirdContent = this.thirdInput.getText().toString();
		String fourthContent = this.fourthInput.getText().toString();

		String resultContent = this.resultView.getText().toString();
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom1 = firstContent;
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom2 = secondContent;
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom3 = thirdContent;
		AppMain.p3p5_2Start_Settings.p3CombineP4Bottom4 = fourthContent;
		AppMain.p3p5_2Start_Settings.p3CombineP4Result = resultContent;
		AppMain.p3p5_2Start_Settings.saveResults();
	}

    static {
    
        // DEFAULT_MODE is final with no initializer, so this static block gives it its only value.
        DEFAULT_MODE = 0;
    }
}
