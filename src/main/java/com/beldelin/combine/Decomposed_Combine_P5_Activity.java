/*
 * Turns pasted digit codes into shorter codes by dropping each code's first digit. The string
 * msgCode from the launching intent ("10001", "10002" or "10003") picks the title and the code
 * length, 5, 4 or 3. When the handler gets message 1, parseCodes reads the input web view and each
 * code is shortened. The results are de-duplicated, sorted, and shown in the result web view, with
 * their count in noteView.
 */
package com.beldelin.combine;

import app.util.NumberCombiner;
import app.util.ClipboardHelper;

import app.util.TextRenderer;

import app.main.AppMain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.listeners.DecomposedClickListener;
import app.listeners.DecomposedTextCallback;
import app.listeners.DecomposedInputClickListener;

import app.util.LoadingDialog;

import task.dispatch.TaskRunner;

public class Decomposed_Combine_P5_Activity extends BaseActivity {
	public static final int INITIAL_VALUE = 0;
	/**
	 * Read in onCreate before initTitle. initTitle, parseCodes and HandlerReciverMessage all call
	 * equals on it, so it must be set before any of them runs.
	 */
	public String msgCode;

	public Button copyButton, decomposeButton, resetButton;
	public Kun_WebView inputWebView, resultWebView;
	public TextView pasteView, clearInputView, noteView, noteSecondView;
	/**
	 * Null until onCreate builds it; the message handler dismisses it after showing results.
	 */
	public LoadingDialog loadingDialog = null;

	@Override
	public final void initTitle() {
		// A msgCode other than the three codes leaves the title text unchanged.
		super.initTitle();

		// 设置标题内容
		if (msgCode.equals("10001")) {
			mTitle.setText("五星分解后四");
		} else if (msgCode.equals("10002")) {
			mTitle.setText("后四分解后三");
		} else if (msgCode.equals("10003")) {
			mTitle.setText("后三分解后二");
		}

		// 绑定控件
		copyButton = findViewById(R.id.reset_btn4);
		decomposeButton = findViewById(R.id.clearInput_btn);
		resetButton = findViewById(R.id.paste_btn4);
		inputWebView = findViewById(R.id.kunWebView1);
		pasteView = findViewById(R.id.paste_txt4);
		clearInputView = findViewById(R.id.copy_txt4);
		noteView = findViewById(R.id.note_txt4);
		resultWebView = findViewById(R.id.kunWebView2);
		noteSecondView = findViewById(R.id.note_txt5);

		// 绑定按钮点击事件
		decomposeButton.setOnClickListener(new DecomposedClickListener(this, 0));
		mBack.setOnClickListener(new DecomposedClickListener(this, 1));
		clearInputView.setOnClickListener(new DecomposedInputClickListener(this, 0));
		pasteView.setOnClickListener(new DecomposedInputClickListener(this, 1));
		copyButton.setOnClickListener(new DecomposedClickListener(this, 2));
		resetButton.setOnClickListener(new DecomposedInputClickListener(this, 2));

		// 绑定 WebView 监听器
		inputWebView.setMyLinener(new DecomposedTextCallback(this, 0));
		resultWebView.setMyLinener(new DecomposedTextCallback(this, 1));
	}

	// 重置操作
	public final void onResetClick(View view) {
		// Clears both views and sets both counters back to 0:注.
		resultWebView.clearContent();
		inputWebView.clearContent();
		noteView.setText("0:注");
		noteSecondView.setText("0:注");
	}

	// 清空输入框
	public final void onClearInputClick(View view) {
		inputWebView.clearContent();
	}

	// 粘贴剪贴板内容
	public final void onPasteClick(View view) {
		String clipboardContent = ClipboardHelper.getClipboardText(this);
		inputWebView.setTextToWebView(clipboardContent);
	}

	// 解析输入框中的数字字符串
	public final ArrayList parseCodes(String inputText) {
		// Returns a raw list of Strings in input order, duplicates kept. Each entry is exactly as
		// long as msgCode requires. Null or empty input gives an empty list.
		ArrayList codes = new ArrayList();
		if (inputText == null || inputText.isEmpty()) return codes;

		// A comma anywhere makes commas the only separator, trimming spaces around them. For
		// 10002, "1234 , 5678,12" gives 1234 and 5678. "1234 5678, 9012" keeps only 9012, because
		// its first token has an inner space.
		if (inputText.contains(",")) {
			for (String code : inputText.split("\\s*,\\s*")) {
				if (msgCode.equals("10001") && code.matches("\\d{5}")) {
					codes.add(code);
				} else if (msgCode.equals("10002") && code.matches("\\d{4}")) {
					codes.add(code);
				} else if (msgCode.equals("10003") && code.matches("\\d{3}")) {
					codes.add(code);
				}
			}
		} else if (inputText.contains(" ")) {
			// Splits on single spaces, so a run of spaces yields empty tokens, which fail the
			// digit match and are dropped.
			for (String code : inputText.split(" ")) {
				if (msgCode.equals("10001") && code.matches("\\d{5}")) {
					codes.add(code);
				} else if (msgCode.equals("10002") && code.matches("\\d{4}")) {
					codes.add(code);
				} else if (msgCode.equals("10003") && code.matches("\\d{3}")) {
					codes.add(code);
				}
			}
		} else if (msgCode.equals("10001") && inputText.matches("\\d{5}") || msgCode.equals("10002") && inputText.matches("\\d{4}")
				|| msgCode.equals("10003") && inputText.matches("\\d{3}")) {
			// With no separator, the text is kept only when it is one code of the length that
			// msgCode asks for.
			codes.add(inputText);
		}

		return codes;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kun_web_view_p5_4_5);

		// 获取上一个 Activity 传递过来的值
		Intent intent = getIntent();
		msgCode = intent.getStringExtra("msg_Code");

		loadingDialog = new LoadingDialog(this);
		initTitle(); // 初始化标题
		super.initData();
		AppMain.p3p5_2Start_Settings.loadResults();

		// 延迟 1 秒后执行
		inputWebView.postDelayed(new TaskRunner(18, this), 1000);

	}

	public static Handler getHandler(Decomposed_Combine_P5_Activity activity) {
		return activity.mHandler;
	}
	/**
	 * 处理线程接收到的消息
	 *
	 * @param msg 线程消息
	 */
	@Override
	public final void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		// Only what 1 is handled; it rebuilds the output from the current input, so the old result
		// is cleared first.
		if (msg.what == 1) {
			resultWebView.clearContent();
			ArrayList<String> codes = new ArrayList<>();
			String inputText = inputWebView.getContentText();
			List<String> pickList = null;

			if(msgCode.equals("10001")){
				codes = parseCodes(inputText);
				ArrayList<String> codeListSet = new ArrayList<>();
				for (String code : codes) {
					// parseCodes has already checked the length, also of unseparated input, so this
					// check only guards the charAt calls below.
					if (code.length() != 5) continue;
					char char1 = code.charAt(0);
					char char2 = code.charAt(1);
					char char3 = code.charAt(2);
					char char4 = code.charAt(3);
					char char5 = code.charAt(4);

					// Char arithmetic gives 0 to 9 here, since Java's \d matches only ASCII digits
					// by default. The first character is not used in the result.
					int digit1 = char2 - '0';
					int digit2 = char3 - '0';
					int digit3 = char4 - '0';
					int digit4 = char5 - '0';

					// Digits 2 to 4 go through NumberCombiner.joinDigits and digit 5 is appended.
					// For 12345 the result is what joinDigits gives for 2, 3, 4, followed by 5.
					String result = NumberCombiner.joinDigits(digit1, digit2, digit3).append("").append(digit4).toString();
					codeListSet.add(result);
				}
				// distinct keeps the first occurrence of each result, so 12345 and 92345 yield one
				// entry.
				pickList = codeListSet.stream().distinct().collect(Collectors.toList());

			} else if(msgCode.equals("10002")){
				codes = parseCodes(inputText);
				ArrayList<String> codeListSet = new ArrayList<>();
				for (String code : codes) {
					if (code.length() != 4) continue;
					char char1 = code.charAt(0);
					char char2 = code.charAt(1);
					char char3 = code.charAt(2);
					char char4 = code.charAt(3);

					int digit1 = char2 - '0';
					int digit2 = char3 - '0';
					int digit3 = char4 - '0';

					// 1234 and 5234 both give "234", which distinct then merges.
					String result = "" + digit1 + digit2 + digit3;
					codeListSet.add(result);
				}
				pickList = codeListSet.stream().distinct().collect(Collectors.toList());
			} else if(msgCode.equals("10003")){
				codes = parseCodes(inputText);
				ArrayList<String> codeListSet = new ArrayList<>();
				for (String code : codes) {
					if (code.length() != 3) continue;
					char char1 = code.charAt(0);
					char char2 = code.charAt(1);
					char char3 = code.charAt(2);

					int digit1 = char2 - '0';
					int digit2 = char3 - '0';

					// A leading 0 in the result is kept, so 105 gives "05".
					String result = "" + digit1 + digit2;
					codeListSet.add(result);
				}
				pickList = codeListSet.stream().distinct().collect(Collectors.toList());
			}

			// pickList stays null when msgCode is none of the three codes. In that case nothing is
			// shown and loadingDialog is not closed.
			if (pickList != null) {
				// Sorted by the int key IntKeyExtractor(1) yields for each string, then joined
				// with single spaces; the number of distinct results goes to noteView.
				pickList.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
				String result = pickList.stream().collect(Collectors.joining(" "));
				resultWebView.setTextToWebView(result);
				TextRenderer.setCountText(pickList, new StringBuilder(), "注", noteView);
				loadingDialog.dismiss();
			}

		}
	}
}
