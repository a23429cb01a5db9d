/*
 * Intersects up to ten user-entered lists of five-digit codes on an Android screen. onSubmit
 * parses each of ten web-view slots into a list of codes, keeps the non-empty ones in
 * selectedLists and opens a loading dialog. When the handler receives message 1, it reads the
 * start and end bounds from two text views and picks one of three computations from those bounds
 * and the list count. It then writes the space-joined result to resultWebView with a count in
 * resultView and closes the dialog. The other methods paste clipboard text into slots, clear them,
 * copy the result, or open a picker for the end bound.
 */
package com.beldelin.combine;

import app.util.ClipboardHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import app.main.AppMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.listeners.ResultTextBinder;
import app.listeners.ResultFilterPredicate;
import app.listeners.IndexedClickListener;
import app.listeners.StartOrFinishClickListener;

import app.util.LoadingDialog;

import app.util.IntersectOperator;

import app.util.ListPicker;

import app.task.CombineTask;
import app.util.TaskRunner;

import app.util.TextRenderer;

/**
 * 大底交集计算
 */
public class P5_Intersection_P4_Activity  extends BaseActivity {
	
	/**
	 * Exposes the handler inherited from BaseActivity so other classes can post to it; what == 1
	 * is the only value this class handles itself.
	 */
	public static Handler getHandler(P5_Intersection_P4_Activity service) {
		return service.mHandler;
	}

	@Override
	public final void HandlerReciverMessage(Message msg) {// 消息接收方法
		// The base class sees every message first, so other values, such as the 2 posted from
		// onResume, reach only the base.
		super.HandlerReciverMessage(msg);
		switch (msg.what) {
		case 1:
			
			final String startStr = startInput.getText().toString();
			final String endStr = endInput.getText().toString();
			// Both bounds must be plain integers; parseInt throws NumberFormatException on empty
			// or non-numeric text before any result is written or the dialog is dismissed.
			final int startIdx = Integer.parseInt(startStr);
			int endIdx = Integer.parseInt(endStr);

			// Each element is one parsed slot list from onSubmit, so members counts only non-empty
			// slots, not slot positions.
			ArrayList combines = this.selectedLists;

			ArrayList defaultResult = new ArrayList<>();
			// shownResult starts as the same object as defaultResult, so the range branch below
			// fills defaultResult without reassigning shownResult and still gets displayed; if no
			// branch runs, the shown result is empty.
			List shownResult = defaultResult;
			ArrayList alignment = new ArrayList<>();
			
			int members = combines.size();
			// A start beyond the list count skips every branch and shows an empty result.
			// Otherwise the end is clamped: with 3 lists, start 1 and end 10 become the range
			// 1..3.
			if (startIdx <= members) {
				if (endIdx > members) endIdx = members;
				ArrayList current = AppMain.loginSettings.fiveDigitCodesBackup;
				// Checked before the 0/0 case, so with no lists at all a 0/0 request lands here,
				// because both bounds equal members, which is 0.
				if (startIdx == members && endIdx == members) {
					Collection fakeResult = (List) combines.stream().filter(new FilterPredicate(23)).flatMap(new FilterMapper(12)).distinct().collect(Collectors.toList());
					
					// 统计每个号码在全部号码与大底中出现的次数
					Map counts = (Map) Stream.concat(current.stream(), fakeResult.stream()).collect(Collectors.groupingBy(new FilterMapper(24), Collectors.counting()));
					
					// sort works in place on this collected list, so the same list is what gets
					// joined and counted further down.
					shownResult=(List) counts.entrySet().stream().filter(new ResultFilterPredicate(12)).map(new FilterResultMapper(7)).collect(Collectors.toList());
				    shownResult.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
				}else if (startIdx == 0 && endIdx == 0) {
					
					// Reached only with at least one list, since 0/0 with none is caught above.
					// The filtered lists are folded pairwise with IntersectOperator(10). If the
					// filter rejects every list, the Optional is empty and an empty ArrayList is
					// shown.
					shownResult=(List)combines.stream().filter(new ResultFilterPredicate(13)).map(new FilterMapper(13)).reduce(new IntersectOperator(10)).map(new FilterMapper(14)).orElse(new ArrayList<>());
				    shownResult.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
					
				} else if (startIdx <= endIdx) {
					// alignment holds every integer from start to end inclusive, e.g. 1..3 gives
					// [1, 2, 3], and the same object is given to every chunk task.
					for (int n = startIdx; n <= endIdx; n++)
						alignment.add(n);
					ArrayList keep = new ArrayList<>();
					try {
						// 将全部号码分块，并行计算
						ArrayList chunks = TaskRunner.partition(current);
						// One CombineTask per chunk; each receives the same combines and alignment
						// objects, which are shared across threads while invokeAll runs.
						for (int n = 0; n < chunks.size(); n++)
							keep.add(new CombineTask((List) chunks.get(n), combines, alignment));
						// invokeAll blocks the thread handling this message until every task
						// finishes and returns futures in the same order as keep, so chunk results
						// are appended in chunk order before the final sort.
						for (Object item : TaskRunner.executor.invokeAll(keep)) {
							Future task = (Future) item;
							// get rethrows a task's failure as ExecutionException, which leaves
							// the loop and keeps only the results appended before it.
							if (task.isDone())
								defaultResult.addAll((List) task.get());
						}
					} catch (ExecutionException e) {
						// On either exception the stack trace is printed and execution continues,
						// so a partial or empty result is still shown and the dialog is still
						// dismissed.
						e.printStackTrace();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				    defaultResult.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
				}
			}
			
			// Collectors.joining accepts only CharSequence elements, so every branch must produce
			// strings; e.g. ["01234", "56789"] becomes "01234 56789".
			String results = (String) shownResult.stream().collect(Collectors.joining(" "));
			resultWebView.setTextToWebView(results);
			TextRenderer.setCountText(shownResult,new StringBuilder("交集结果:"),"注",resultView);
			
			// Guarded so dismissal only happens while the dialog opened by onSubmit is still
			// visible.
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			break;
		}
	}

	/**
	 * These four labels and the StarLabel fields below are bound in initTitle; each gets an
	 * IndexedClickListener there with its own index.
	 */
	public TextView star5Label, star4Label, star3Label, groupLabel;
	/**
	 * Bound in initTitle to the nine cell labels; no listener is attached to them.
	 */
	public TextView slotLabel1,slotLabel2,slotLabel3,slotLabel4,slotLabel5,slotLabel6,slotLabel7,slotLabel8,slotLabel9;
	/**
	 * resultView shows the 交集结果 count written by the handler and reset by clearAll; countLabel is
	 * reset to 0注 by resetCountLabel.
	 */
	public TextView thirdStarLabel, fourthStarLabel, fifthStarLabel, sixthStarLabel, seventhStarLabel, eighthStarLabel, ninthStarLabel, tenthStarLabel,
			eleventhStarLabel, twelfthStarLabel, thirteenthStarLabel, fourteenthStarLabel, fifteenthStarLabel, sixteenthStarLabel, seventeenthStarLabel, eighteenthStarLabel, resultView,
			countLabel;
	/**
	 * Start value for which showNumberPicker offers end choices 0..9 instead of reaching 10.
	 */
	public static final int ZERO_VALUE = 0;
	/**
	 * Filled by initData with the eleven strings "0" to "10".
	 */
	public final ArrayList allNumbers=new ArrayList<>();
	/**
	 * Reused list of end-bound choices, rebuilt on each showNumberPicker call and handed to the
	 * picker.
	 */
	public final ArrayList rangeNumbers=new ArrayList<>();
	
	public Button submitButton, resetButton, shareButton;
	public ListPicker numberPicker;
	/**
	 * Intent extra msg_Code read in onCreate; initTitle calls equals on it, so the extra must be
	 * present.
	 */
	public String msgCode;
	/**
	 * One list of five-digit strings per non-empty slot; rebuilt on each submit, emptied by
	 * clearAll, and read by the handler as the intersection input.
	 */
	public final ArrayList selectedLists = new ArrayList<>();
	/**
	 * Set to 2 whenever the end-bound picker is opened.
	 */
	public int pickerMode = 0;
	/**
	 * Created in initTitle; onSubmit shows it and the handler's message 1 path dismisses it.
	 */
	public LoadingDialog loadingDialog = null;
	
	/**
	 * Handed to the loading dialog on each submit; index 4 sets it apart from the per-slot binders
	 * and pickerCallback.
	 */
	public final ResultTextBinder submitCallback =new ResultTextBinder(this, 4);
	
	@Override
	public final void initData() {
		super.initData();
		// Clearing first keeps repeated calls from duplicating entries.
		allNumbers.clear();
		rangeNumbers.clear();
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
		// Runs after initTitle, so startInput and endInput are already bound; before it they are
		// still null.
		startInput.setOnClickListener(new StartOrFinishClickListener(this,0));
		endInput.setOnClickListener(new IndexedClickListener(this,0));
	}

	public Kun_WebView resultWebView;
	public Kun_WebView firstWebView;
	public Kun_WebView secondWebView;
	public Kun_WebView thirdWebView;
	public Kun_WebView fourthWebView;
	public Kun_WebView fifthWebView;
	public Kun_WebView sixthWebView;
	public Kun_WebView seventhWebView;
	public Kun_WebView eighthWebView;
	public Kun_WebView ninthWebView;
	public Kun_WebView tenthWebView;

	public  TextView startInput, endInput;
	
	@Override
	public final void initTitle() {
		super.initTitle();
		
		// A code other than these four leaves mTitle unchanged.
		if(msgCode.equals("10001")){
			mTitle.setText("2星交集");
		}else if(msgCode.equals("10002")){
			mTitle.setText("3星交集");
		}else if(msgCode.equals("10003")){
			mTitle.setText("4星交集");
		}else if(msgCode.equals("10004")){
			mTitle.setText("5星交集");
		}
		
		// setContentView has already run in onCreate, so these lookups find the layout's views;
		// every listener below needs these fields non-null.
		startInput = (TextView) this.findViewById(R.id.txtGinsengPct_from);
		endInput = (TextView) this.findViewById(R.id.txtGinsengPct_to);
		resultView = (TextView) this.findViewById(R.id.result_text);
		
		submitButton = (Button) this.findViewById(R.id.btn_submit_bottom);
		resetButton = (Button) this.findViewById(R.id.btn_reset_psrent);
		shareButton = (Button) this.findViewById(R.id.btn_share);
		
		resultWebView = (Kun_WebView) this.findViewById(R.id.edit_text_results);

		firstWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell1);
		secondWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell2);
		thirdWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell3);
		fourthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell4);
		fifthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell5);
		sixthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell6);
		seventhWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell7);
		eighthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell8);
		ninthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell9);
		tenthWebView = (Kun_WebView) this.findViewById(R.id.edit_text_cell10);
		
		mBack.setOnClickListener(new StartOrFinishClickListener(this,1));
		submitButton.setOnClickListener(new IndexedClickListener(this,11));
		resetButton.setOnClickListener(new IndexedClickListener(this,3));
		shareButton.setOnClickListener(new IndexedClickListener(this,7));

		star5Label= (TextView) this.findViewById(R.id.star5_setBtn);
		star4Label= (TextView) this.findViewById(R.id.star4_setBtn);
		star3Label= (TextView) this.findViewById(R.id.star3_setBtn);
		groupLabel= (TextView) this.findViewById(R.id.shanzu1);
		thirdStarLabel = (TextView) this.findViewById(R.id.shanzu1_left);
		fourthStarLabel = (TextView) this.findViewById(R.id.shanzu1_right);
		fifthStarLabel = (TextView) this.findViewById(R.id.shanzu2);
		sixthStarLabel= (TextView) this.findViewById(R.id.shanzu2_left);
		seventhStarLabel = (TextView) this.findViewById(R.id.shanzu2_right);
		eighthStarLabel= (TextView) this.findViewById(R.id.shanzu3);
		ninthStarLabel = (TextView) this.findViewById(R.id.shanzu3_left);
		tenthStarLabel= (TextView) this.findViewById(R.id.shanzu3_right);
		eleventhStarLabel = (TextView) this.findViewById(R.id.shanzu4);
		twelfthStarLabel = (TextView) this.findViewById(R.id.shanzu4_left);
		thirteenthStarLabel = (TextView) this.findViewById(R.id.shanzu4_right);
		fourteenthStarLabel = (TextView) this.findViewById(R.id.shanzu5);
		fifteenthStarLabel = (TextView) this.findViewById(R.id.shanzu5_left);
		sixteenthStarLabel= (TextView) this.findViewById(R.id.shanzu5_right);
		seventeenthStarLabel= (TextView) this.findViewById(R.id.star53_setBtn);
		eighteenthStarLabel= (TextView) this.findViewById(R.id.star32_setBtn);
		
		countLabel = (TextView) this.findViewById(R.id.P5star43_text_count);
		
		slotLabel1= (TextView) this.findViewById(R.id.txt_label_cell1);
		slotLabel2= (TextView) this.findViewById(R.id.txt_label_cell2);
		slotLabel3= (TextView) this.findViewById(R.id.txt_label_cell3);
		slotLabel4= (TextView) this.findViewById(R.id.txt_label_cell4);
		slotLabel5= (TextView) this.findViewById(R.id.txt_label_cell5);
		slotLabel6= (TextView) this.findViewById(R.id.txt_label_cell6);
		slotLabel7= (TextView) this.findViewById(R.id.txt_label_cell7);
		slotLabel8= (TextView) this.findViewById(R.id.txt_label_cell8);
		slotLabel9= (TextView) this.findViewById(R.id.txt_label_cell9);
		
		
		// Across this method and initData, IndexedClickListener indexes 0 through 23 are each used
		// exactly once.
		star4Label.setOnClickListener(new IndexedClickListener(this,8));
		groupLabel.setOnClickListener(new IndexedClickListener(this,9));
		fourthStarLabel.setOnClickListener(new IndexedClickListener(this,10));
		sixthStarLabel.setOnClickListener(new IndexedClickListener(this,12));
		eighthStarLabel.setOnClickListener(new IndexedClickListener(this,13));
		tenthStarLabel.setOnClickListener(new IndexedClickListener(this,14));
		twelfthStarLabel.setOnClickListener(new IndexedClickListener(this,15));
		fourteenthStarLabel.setOnClickListener(new IndexedClickListener(this,16));
		sixteenthStarLabel.setOnClickListener(new IndexedClickListener(this,17));
		eighteenthStarLabel.setOnClickListener(new IndexedClickListener(this,18));
		
		star5Label.setOnClickListener(new IndexedClickListener(this,19));
		star3Label.setOnClickListener(new IndexedClickListener(this,20));
		thirdStarLabel.setOnClickListener(new IndexedClickListener(this,21));
		fifthStarLabel.setOnClickListener(new IndexedClickListener(this,22));
		seventhStarLabel.setOnClickListener(new IndexedClickListener(this,23));
		
		ninthStarLabel.setOnClickListener(new IndexedClickListener(this,1));
		eleventhStarLabel.setOnClickListener(new IndexedClickListener(this,2));
		thirteenthStarLabel.setOnClickListener(new IndexedClickListener(this,4));
		fifteenthStarLabel.setOnClickListener(new IndexedClickListener(this,5));
		seventeenthStarLabel.setOnClickListener(new IndexedClickListener(this,6));
		
		
		// Created before any submit can happen, since onSubmit shows it without a null check.
		loadingDialog = new LoadingDialog(P5_Intersection_P4_Activity.this);
		
		// Slots one to seven get binder indexes 6 to 12 and slots eight to ten get 0 to 2; index 3
		// goes to resultWebView, 4 to submitCallback and 5 to pickerCallback.
		firstWebView.setMyLinener(new ResultTextBinder(this, 6));
		
		secondWebView.setMyLinener(new ResultTextBinder(this, 7));
		
		thirdWebView.setMyLinener(new ResultTextBinder(this, 8));
		
		  fourthWebView.setMyLinener(new ResultTextBinder(this, 9));

		  fifthWebView.setMyLinener(new ResultTextBinder(this, 10));

		  sixthWebView.setMyLinener(new ResultTextBinder(this, 11));

		  seventhWebView.setMyLinener(new ResultTextBinder(this, 12));
		  
		  eighthWebView.setMyLinener(new ResultTextBinder(this, 0));

		   ninthWebView.setMyLinener(new ResultTextBinder(this, 1));

		   tenthWebView.setMyLinener(new ResultTextBinder(this, 2));
		   
		   resultWebView.setMyLinener(new ResultTextBinder(this, 3));
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// Posted 100 ms after each resume; this class acts on what == 1 alone, so message 2 is
		// left to the base class.
		mHandler.sendEmptyMessageDelayed(2, 100);

	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// 爹先表态
		// The layout must be set before initTitle looks up views, and msgCode must be read before
		// initTitle compares it.
		setContentView(R.layout.p5_combine_main_activity);
		msgCode = getIntent().getStringExtra("msg_Code");
		initTitle();
		initData();
         
		AppMain.p3p5_2Start_Settings.loadResults();
		
		// task.dispatch.TaskRunner is a different class from the imported app.util.TaskRunner; it
		// is posted on secondWebView's queue to run one second after creation.
		secondWebView.postDelayed(new task.dispatch.TaskRunner(17,this),1000); 
	}
	
	public final void showNumberPicker(View v) {
		// Created once and reused on later calls, with pickerCallback as its callback.
		if (null == numberPicker)
			numberPicker = new ListPicker(this,this.pickerCallback);
		pickerMode = 2;
		String beginNumber = startInput.getText().toString();
		rangeNumbers.clear();
		int index = Integer.parseInt(beginNumber);
		// Start 0 offers 0..9, ten choices; any other start s offers s..10, e.g. 3 gives 3..10,
		// and a start above 10 leaves the list empty. Non-numeric start text makes parseInt throw.
		int members = (index == ZERO_VALUE) ? 9 : 10;
		for (; index <= members; index++)
			rangeNumbers.add("" + index);
		numberPicker.show(endInput, rangeNumbers);
	}
	
	public final void pasteIntoFirstSlot(View view) {
		// Clipboard text goes into the slot unparsed; filtering to five-digit codes happens only
		// on submit. The other paste methods follow the same pattern for their own slot.
		String contents = ClipboardHelper.getClipboardText(this);
		this.firstWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoSecondSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.secondWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoThirdSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.thirdWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoFourthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.fourthWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoFifthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.fifthWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoSixthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.sixthWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoSeventhSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.seventhWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoEighthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.eighthWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoNinthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.ninthWebView.setTextToWebView(contents);
	}
	
	public final void pasteIntoTenthSlot(View view) {
		String contents = ClipboardHelper.getClipboardText(this);
		this.tenthWebView.setTextToWebView(contents);
	}
	
	public final void clearFifthSlot(View v) {
		this.fifthWebView.clearContent();
	}
	public final void clearSixthSlot(View v) {
		this.sixthWebView.clearContent();
	}
	
	public final void clearSeventhSlot(View v) {
		this.seventhWebView.clearContent();
	}
	
	public final void resetCountLabel(View v) {
		this.firstWebView.clearContent();
		// Only slot one and countLabel are reset here; selectedLists and the shown result stay as
		// they are.
		countLabel.setText("0注");
	}
	
	public final void clearAll(View v) {
		// Emptying selectedLists as well means a later message 1 without a new submit has no lists
		// to intersect.
		selectedLists.clear();
		firstWebView.clearContent();
		secondWebView.clearContent();
		thirdWebView.clearContent();
		fourthWebView.clearContent();
		fifthWebView.clearContent();
		sixthWebView.clearContent();
		seventhWebView.clearContent();
		eighthWebView.clearContent();
		ninthWebView.clearContent();
		tenthWebView.clearContent();
		resultView.setText("交集结果:0注");
		resultWebView.clearContent();
	}
	
	public final void clearSecondSlot(View v) {
		this.secondWebView.clearContent();
	}
	
	public final void clearThirdSlot(View v) {
		this.thirdWebView.clearContent();
	}
	
	public final void clearFourthSlot(View v) {
		this.fourthWebView.clearContent();
	}
	
	public final void clearEighthSlot(View v) {
		this.eighthWebView.clearContent();
	}
	
	public final void clearNinthSlot(View v) {
		this.ninthWebView.clearContent();
	}
	
	public final void clearTenthSlot(View v) {
		this.tenthWebView.clearContent();
	}
	
	public final void copyResult(View view) {
		String text = resultWebView.getContentText();
		// An empty result leaves the clipboard untouched.
		if (text.isEmpty())
			return;
		ClipboardHelper.copyText(this, text);
	}
	
	// 解析5位号码，没有分隔符时仅接受单个5位号码
	public static ArrayList parseCodesStrict(String cellcodes) {
		// A comma anywhere makes commas the only separator, with surrounding spaces trimmed, so
		// "12345, 67890 11111" yields only 12345. Otherwise single spaces separate, repeated
		// spaces give empty pieces that are dropped, and newlines or tabs do not separate. Each
		// kept piece is exactly five ASCII digits; duplicates are kept and null input throws.
		ArrayList codes = new ArrayList<>();
		if (!cellcodes.isEmpty()) {
			String[] codeslist = null;
			if (cellcodes.contains(",")) {
				codeslist = cellcodes.split("\\s*,\\s*");
				for (String code : codeslist)
					if (code.matches("\\d{" + 5 + "}"))
						codes.add(code);
			} else {
				if (cellcodes.contains(" ")) {
					codeslist = cellcodes.split(" ");
					for (String code : codeslist)
						if (code.matches("\\d{" + 5 + "}"))
							codes.add(code);
				} else if (cellcodes.matches("\\d{" + 5 + "}")) {
					codes.add(cellcodes);
				}
			}
		}
		return codes;
	}

	// 解析5位号码，没有分隔符时仅接受单个5位号码
	public static ArrayList parseCodesLenient(String cellcodes) {
		// Applies exactly the same splitting and five-digit test as parseCodesStrict, so both
		// return equal lists for the same input; onSubmit uses this one.
		ArrayList codes = new ArrayList<>();
		if (!cellcodes.isEmpty()) {
			String[] codeslist = null;
			if (cellcodes.contains(",")) {
				codeslist = cellcodes.split("\\s*,\\s*");
				for (String code : codeslist)
					if (code.matches("\\d{" + 5 + "}"))
						codes.add(code);
			} else {
				if (cellcodes.contains(" ")) {
					codeslist = cellcodes.split(" ");
					for (String code : codeslist)
						if (code.matches("\\d{" + 5 + "}"))
							codes.add(code);
				} else if (cellcodes.matches("\\d{" + 5 + "}")) {
					codes.add(cellcodes);
				}
			}
		}
		return codes;
	}
	
    /**
     * Declared after the fields that refer to this one, but all field initializers finish during
     * construction, so it is set before showNumberPicker can run.
     */
    public final ResultTextBinder pickerCallback =new ResultTextBinder(this, 5);

	public final void onSubmit(View view) {
		// Each submit starts from an empty list, so lists from an earlier submit never mix in.
		this.selectedLists.clear();
		resultWebView.clearContent();
		ArrayList list;
		
		// Slots are parsed in order one to ten and empty ones are skipped, so positions shift:
		// with only slots 2 and 5 filled, selectedLists holds two lists at indexes 0 and 1.
		list = parseCodesLenient(this.firstWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.secondWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.thirdWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.fourthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.fifthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.sixthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.seventhWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.eighthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.ninthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

	   list = parseCodesLenient(this.tenthWebView.getContentText());
		if (!list.isEmpty()) {
			this.selectedLists.add(list);
		}

		// With no five-digit code in any slot, the user is asked to fill in the base lists and the
		// loading dialog is not shown.
		if (selectedLists.isEmpty()) {
			ToastMessage("请填写大底!");
			return;
		}
		
		resultWebView.clearContent();
		// The handler's message 1 path later dismisses this dialog after writing the result.
		loadingDialog.showLoading(submitCallback);
	}

	// IndexedClickListener targets: First end picker, Second submit, Third reset all, Fourteenth copy; the rest
	// paste into or clear one slot.
	public final void onFirstButtonClick(View v) {
		showNumberPicker(v);
	}

	public final void onSecondButtonClick(View v) {
		onSubmit(v);
	}

	public final void onThirdButtonClick(View v) {
		clearAll(v);
	}

	/**
	 * Buttons four to six clear slots eight to ten.
	 */
	public final void onFourthButtonClick(View v) {
		clearEighthSlot(v);
	}

	public final void onFifthButtonClick(View v) {
		clearNinthSlot(v);
	}

	public final void onSixthButtonClick(View v) {
		clearTenthSlot(v);
	}

	/**
	 * Buttons seven to thirteen paste into slots one to seven, and fifteen to seventeen paste into
	 * slots eight to ten; fourteen, between them, copies the result instead.
	 */
	public final void onSeventhButtonClick(View v) {
		pasteIntoFirstSlot(v);
	}

	public final void onEighthButtonClick(View v) {
		pasteIntoSecondSlot(v);
	}

	public final void onNinthButtonClick(View v) {
		pasteIntoThirdSlot(v);
	}

	public final void onTenthButtonClick(View v) {
		pasteIntoFourthSlot(v);
	}

	public final void onEleventhButtonClick(View v) {
		pasteIntoFifthSlot(v);
	}

	public final void onTwelfthButtonClick(View v) {
		pasteIntoSixthSlot(v);
	}

	public final void onThirteenthButtonClick(View v) {
		pasteIntoSeventhSlot(v);
	}

	public final void onFourteenthButtonClick(View v) {
		copyResult(v);
	}

	public final void onFifteenthButtonClick(View v) {
		pasteIntoEighthSlot(v);
	}

	public final void onSixteenthButtonClick(View v) {
		pasteIntoNinthSlot(v);
	}

	public final void onSeventeenthButtonClick(View v) {
		pasteIntoTenthSlot(v);
	}

	/**
	 * Slot one has no separate clear handler; this one clears it and also resets countLabel to 0注.
	 */
	public final void onEighteenthButtonClick(View v) {
		resetCountLabel(v);
	}

	/**
	 * Buttons nineteen to twenty-four clear slots two to seven in order.
	 */
	public final void onNineteenthButtonClick(View v) {
		clearSecondSlot(v);
	}

	public final void onTwentiethButtonClick(View v) {
		clearThirdSlot(v);
	}

	public final void onTwentyFirstButtonClick(View v) {
		clearFourthSlot(v);
	}

	public final void onTwentySecondButtonClick(View v) {
		clearFifthSlot(v);
	}

	public final void onTwentyThirdButtonClick(View v) {
		clearSixthSlot(v);
	}

	public final void onTwentyFourthButtonClick(View v) {
		clearSeventhSlot(v);
	}

}
