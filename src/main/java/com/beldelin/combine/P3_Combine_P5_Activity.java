/*
 * Builds five-digit numbers from three-digit numbers entered or pasted into ten input boxes, then
 * combines them with a stored five-digit list. When the handler receives message 1, each box is
 * parsed into three-digit tokens. Each token is widened with two free digits, passed in a
 * different order for each box, and each box that yields a number adds one list to groups. The
 * start and end boxes, filled through pickers, pick one of three ways to reduce those lists, and
 * the result is shown space-joined with a count. onCreate binds the views in initTitle before
 * initData attaches listeners, and onRestoreInstanceState refills the boxes from
 * AppMain.p3p5_2Start_Settings.
 */
package com.beldelin.combine;

import app.util.ClipboardHelper;
import app.util.NumberCombiner;

import app.util.TextRenderer;

import app.task.CombineTask;
import app.util.TaskRunner;

import app.util.IntersectOperator;

import app.util.LoadingDialog;

import app.util.ListPicker;

import app.main.AppMain;


import app.listeners.P3CombineP5ClickListener;
import app.listeners.Combine35ButtonListener;
import app.listeners.P3CombineP5TextCallback;
import app.listeners.ResultFilterPredicate;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class P3_Combine_P5_Activity extends BaseActivity {

	/**
	 * Created in onCreate before any combine can run. The combine branch of HandlerReciverMessage
	 * dismisses it at each of its three normal exits: no input, empty result and shown result.
	 */
	public LoadingDialog loadingDialog = null;
	
	public Kun_WebView group1WebView;//头组数字
	public Kun_WebView group2WebView;//2组数字
	public Kun_WebView group3WebView;//3组数字
	public Kun_WebView group4WebView;//4组数字
	public Kun_WebView group5WebView;//5组数字
	public Kun_WebView group6WebView;//6组数字

	public Kun_WebView group7WebView;
	public Kun_WebView group8WebView;
	public Kun_WebView group9WebView;
	
	public Kun_WebView group10WebView;
	// 拼接组列表
    public final ArrayList groups = new ArrayList();
    /**
     * Each clear button gets a Combine35ButtonListener in initTitle, and the code it carries
     * decides which box is cleared.
     */
    public TextView clearButton1;
    public TextView clearButton2;
    public TextView clearButton3;
    public TextView clearButton4;
    public TextView clearButton5;
    public TextView clearButton6;
    public TextView clearButton7;
    public TextView clearButton8;
    
    /**
     * Each paste button is wired the same way; its listener code maps to one of pasteGroup1 to
     * pasteGroup10.
     */
    public TextView pasteButton1;
    public TextView pasteButton2;
    public TextView pasteButton3;
    public TextView pasteButton4;
    public TextView pasteButton5;
    public TextView pasteButton6;
    public TextView pasteButton7;
    public TextView pasteButton8;
    public TextView clearButton9;
    public TextView pasteButton9;
    public TextView clearButton10;
    
    public TextView pasteButton10;
    public Button copyButton;
    public Button combineButton;
    public Button resetButton;
    // 显示文本
    public TextView noteView;
    /**
     * Shows the space-joined result of the last combine and is refilled from the saved settings on
     * restore.
     */
    public Kun_WebView resultWebView;
    
    public TextView countLabel1;
    public TextView countLabel2;
    public TextView countLabel3;
    public TextView countLabel4;
    public TextView countLabel5;
    public TextView countLabel6;
    public TextView countLabel7;
    public TextView countLabel8;
    public TextView countLabel9;
    public TextView countLabel10;
    // 拼接起始位置
    public TextView startInput;
    /**
     * Holds the last position of the range. showEndPicker offers only values from the current
     * start value up to 10.
     */
    public TextView endInput;
    /**
     * Created lazily by showEndPicker on first use and reused after that with pickerListener.
     */
    public ListPicker numberPicker;
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts at the value of DEFAULT_MODE; showEndPicker sets it to 2 each time it opens.
     */
    public int pickerMode = 0;
    
    /**
     * startOptions is filled with 0 to 10 by initData, while endOptions is cleared and rebuilt in
     * place by every showEndPicker call.
     */
    public final ArrayList startOptions = new ArrayList();
    public final ArrayList endOptions = new ArrayList();
    
    /**
     * Final, so it is built in the constructor with code 6 and shared by the single ListPicker.
     */
    public final P3CombineP5TextCallback pickerListener;
    
    /**
     * Returns the given activity's mHandler so code that holds only the activity can send it
     * messages, such as what 1 to start a combine.
     */
    public static Handler getHandler(P3_Combine_P5_Activity activity) {
    	return activity.mHandler;
    }
    
    /**
     * The superclass sees every message first; only what 1 does anything more here, and other
     * values fall through the switch.
     */
    @Override
	public final void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		
		switch (msg.what) {
		case 1: {
			// groups is rebuilt from scratch on each combine, box by box in order. A box adds a
			// list only when it kept at least one valid number, so a list's index in groups is its
			// rank among filled boxes, not its box number. With only boxes 2 and 5 filled,
			// groupCount is 2, and the start and end positions count over those two lists.
			groups.clear();
			String group1Text = group1WebView.getContentText();
			ArrayList numbers1 = new ArrayList();
			boolean hasNumber1 = false;
	        // Parsing rule shared by all ten boxes. A comma in the text means split on commas,
	        // otherwise split on spaces. Only tokens of exactly three digits are kept. Text with
	        // no comma and no space is kept only when it is a single valid number.
	        if (!group1Text.isEmpty()) {
	            // A comma takes precedence over spaces. In "123, 456" the spaces around the comma
	            // are dropped, so "456" is kept.
	            if (group1Text.contains(",")) {
	                // Mixed example: "123,456 789" splits into "123" and "456 789". The second
	                // token fails the three-digit test, so only 123 is kept.
	                String[] number2 = group1Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                    	numbers1.add(number2[i]);
	                    	hasNumber1 = true;
	                    }
	                }
	            } else if (group1Text.contains(" ")) {
	                // A run of spaces, as in "123  456", leaves empty tokens that fail the test
	                // and are skipped. Text with line breaks but no space or comma matches none of
	                // the branches and gives nothing.
	                String[] number3 = group1Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                    	numbers1.add(number3[i]);
	                        hasNumber1 = true;
	                    }
	                }
	            } else if (group1Text.matches("\\d{3}")) {
	                numbers1.add(group1Text);
	                hasNumber1 = true;
	            }
	            // Each kept number is replaced by 100 five-digit strings made by appending two
	            // digits a and b, so "123" gives "12300", "12301" up to "12399". Repeated inputs
	            // are not merged, so "123 123" yields 200 entries.
	            if (hasNumber1) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers1.size(); i++) {
	                    String s = (String) numbers1.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int a = 0; a < 10; a++) {
	                        for (int b = 0; b < 10; b++) {
	                            tempList.add(s + a + b);
	                        }
	                    }
	                }
	                numbers1 = tempList;
	            }
	        }
	        // An empty box, or one holding only invalid tokens, leaves no entry at all rather than
	        // an empty list.
	        if (hasNumber1) {//给第一组添加组
	            groups.add(numbers1);
	        }
	        
	        
	        // Box 2 parses exactly like box 1; only the widening step differs.
	        String group2Text = group2WebView.getContentText();
	        ArrayList numbers2 = new ArrayList();
	        boolean hasNumber2 = false;
	        if (!group2Text.isEmpty()) {
	            if (group2Text.contains(",")) {
	                String[] number2 = group2Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers2.add(number2[i]);
	                        hasNumber2 = true;
	                    }
	                }
	            } else if (group2Text.contains(" ")) {
	                String[] number3 = group2Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers2.add(number3[i]);
	                        hasNumber2 = true;
	                    }
	                }
	            } else if (group2Text.matches("\\d{3}")) {
	                numbers2.add(group2Text);
	                hasNumber2 = true;
	            }
	            if (hasNumber2) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers2.size(); i++) {
	                    String s = (String) numbers2.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int a = 0; a < 10; a++) {
	                        char char1;char char2;char char3;
	                        // The strings come from NumberCombiner.joinDigits and
	                        // TextRenderer.appendAndAdd. The digits go in as s[0], s[1], a to the
	                        // first call and s[2], b to the second. b advances only through the
	                        // value appendAndAdd returns, so this loop ends only when that return
	                        // reaches 10. Across the ten boxes the order of the five digit
	                        // arguments differs only in where the two free digits sit, and the ten
	                        // boxes use the ten possible pairs of places.
	                        for (int b = 0; b < 10; ) {
	                        	char1 = s.charAt(0);char2 = s.charAt(1);char3 = s.charAt(2);
	                        	// 拼接成5位号码并加入列表，返回下一个下标
	                        	b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(char1 - '0', char2 - '0', a), char3 - '0', b, tempList, b, 1);
	                        }
	                    }
	                }
	                numbers2 = tempList;
	            }
	        }
	        if (hasNumber2) {
	            groups.add(numbers2);//第2组
	        }
	        
	        
	        String group3Text = group3WebView.getContentText();
	        ArrayList numbers3 = new ArrayList();
	        boolean hasNumber3 = false;
	        if (!group3Text.isEmpty()) {
	            if (group3Text.contains(",")) {
	                String[] number2 = group3Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers3.add(number2[i]);
	                        hasNumber3 = true;
	                    }
	                }
	            } else if (group3Text.contains(" ")) {
	                String[] number3 = group3Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers3.add(number3[i]);
	                        hasNumber3 = true;
	                    }
	                }
	            } else if (group3Text.matches("\\d{3}")) {
	                numbers3.add(group3Text);
	                hasNumber3 = true;
	            }
	            if (hasNumber3) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers3.size(); i++) {
	                    String s = (String) numbers3.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int d = 0; d < 10; d++) {
	                        char char1;char char2;char char3;
	                        // Argument order here is s[0], s[1], d to joinDigits, then a, s[2], so
	                        // the free digit a comes before the last given digit, unlike box 2.
	                        for (int a = 0; a < 10; ) {
	                        	char1 = s.charAt(0);char2 = s.charAt(1);char3 = s.charAt(2);
	                        	a = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(char1 - '0', char2 - '0', d), a, char3 - '0', tempList, a, 1);
	                        }
	                    }
	                }
	                numbers3 = tempList;
	            }
	        }
	        if (hasNumber3) {
	            groups.add(numbers3);//第三组
	        }
	        
	        
	        String group4Text = group4WebView.getContentText();
	        ArrayList numbers4 = new ArrayList();
	        boolean hasNumber4 = false;
	        if (!group4Text.isEmpty()) {
	            if (group4Text.contains(",")) {
	                String[] number2 = group4Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers4.add(number2[i]);
	                        hasNumber4 = true;
	                    }
	                }
	            } else if (group4Text.contains(" ")) {
	                String[] number3 = group4Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers4.add(number3[i]);
	                        hasNumber4 = true;
	                    }
	                }
	            } else if (group4Text.matches("\\d{3}")) {
	                numbers4.add(group4Text);
	                hasNumber4 = true;
	            }
	            if (hasNumber4) {
	                ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers4.size(); i++) {
	                    String s = (String) numbers4.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int a = 0; a < 10; a++) {
	                        char char1;char char2;char char3;
	                        // Argument order is s[0], a, s[1] to joinDigits, then s[2], b.
	                        for (int b = 0; b < 10; ) {
	                        	char1 = s.charAt(0);char2 = s.charAt(1);char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(char1 - '0', a, char2 - '0'), char3 - '0', b, tempList, b, 1);
	                        }
	                    }
	                }
	                numbers4 = tempList;
	            }
	        }
	        if (hasNumber4) {
	            groups.add(numbers4);//第4组
	        }
	        
	        
	        String group5Text = group5WebView.getContentText();
	        ArrayList numbers5 = new ArrayList();
	        boolean hasNumber5 = false;
	        if (!group5Text.isEmpty()) {
	            if (group5Text.contains(",")) {
	                String[] number2 = group5Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers5.add(number2[i]);
	                        hasNumber5 = true;
	                    }
	                }
	            } else if (group5Text.contains(" ")) {
	                String[] number3 = group5Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers5.add(number3[i]);
	                        hasNumber5 = true;
	                    }
	                }
	            } else if (group5Text.matches("\\d{3}")) {
	                numbers5.add(group5Text);
	                hasNumber5 = true;
	            }
	            if (hasNumber5) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers5.size(); i++) {
	                    String s = (String) numbers5.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int a = 0; a < 10; a++) {
	                    	char char1;char char2;char char3;
	                        // Argument order is s[0], a, s[1] to joinDigits, then b, s[2].
	                        for (int b = 0; b < 10; ) {
	                            char1 = s.charAt(0);char2 = s.charAt(1);char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(char1 - '0', a, char2 - '0'), b, char3 - '0', tempList, b, 1);
	                        }
	                    }
	                }
	                numbers5 = tempList;
	            }
	        }
	        if (hasNumber5) {
	            groups.add(numbers5);//第5组
	        }
	        
	        
	        String group6Text = group6WebView.getContentText();
	        ArrayList numbers6 = new ArrayList();
	        boolean hasNumber6 = false;
	        if (!group6Text.isEmpty()) {
	            if (group6Text.contains(",")) {
	                String[] number2 = group6Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers6.add(number2[i]);
	                        hasNumber6 = true;
	                    }
	                }
	            } else if (group6Text.contains(" ")) {
	                String[] number3 = group6Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers6.add(number3[i]);
	                        hasNumber6 = true;
	                    }
	                }
	            } else if (group6Text.matches("\\d{3}")) {
	                numbers6.add(group6Text);
	                hasNumber6 = true;
	            }
	            if (hasNumber6) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers6.size(); i++) {
	                    String s = (String) numbers6.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int a = 0; a < 10; a++) {
	                        // Argument order is s[0], a, b to joinDigits, then s[1], s[2]. Here b
	                        // is both a digit passed to joinDigits and the index that appendAndAdd
	                        // advances.
	                        for (int b = 0; b < 10; ) {
	                            char char1 = s.charAt(0);
	                            char char2 = s.charAt(1);
	                            char char3 = s.charAt(2);

	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(char1 - '0', a, b), char2 - '0', char3 - '0', tempList, b, 1);
	                        }
	                    }
	                }
	                numbers6 = tempList;
	            }
	        }
	        if (hasNumber6) {
	            groups.add(numbers6);//第6组
	        }
	        
	        
	        String group7Text = group7WebView.getContentText();
	        ArrayList numbers7 = new ArrayList();
	        boolean hasNumber7 = false;
	        if (!group7Text.isEmpty()) {
	            if (group7Text.contains(",")) {
	                String[] number2 = group7Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers7.add(number2[i]);
	                        hasNumber7 = true;
	                    }
	                }
	            } else if (group7Text.contains(" ")) {
	                String[] number3 = group7Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers7.add(number3[i]);
	                        hasNumber7 = true;
	                    }
	                }
	            } else if (group7Text.matches("\\d{3}")) {
	                numbers7.add(group7Text);
	                hasNumber7 = true;
	            }
	            if (hasNumber7) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers7.size(); i++) {
	                    String s = (String) numbers7.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int c = 0; c < 10; c++) {
	                        // Argument order is c, s[0], s[1] to joinDigits, then s[2], b.
	                        for (int b = 0; b < 10; ) {
	                            char char1 = s.charAt(0);
	                            char char2 = s.charAt(1);
	                            char char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(c, char1 - '0', char2 - '0'), char3 - '0', b, tempList, b, 1);
	                        }
	                    }
	                }
	                numbers7 = tempList;
	            }
	        }
	        if (hasNumber7) {
	            groups.add(numbers7);//第7组
	        }
	        
	        String group8Text = this.group8WebView.getContentText();
	        ArrayList numbers8 = new ArrayList();
	        boolean hasNumber8 = false;
	        if (!group8Text.isEmpty()) {
	            if (group8Text.contains(",")) {
	                String[] number2 = group8Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers8.add(number2[i]);
	                        hasNumber8 = true;
	                    }
	                }
	            } else if (group8Text.contains(" ")) {
	                String[] number3 = group8Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers8.add(number3[i]);
	                        hasNumber8 = true;
	                    }
	                }
	            } else if (group8Text.matches("\\d{3}")) {
	                numbers8.add(group8Text);
	                hasNumber8 = true;
	            }
	            if (hasNumber8) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers8.size(); i++) {
	                    String s = (String) numbers8.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int c = 0; c < 10; c++) {
	                        // Argument order is c, s[0], s[1] to joinDigits, then b, s[2].
	                        for (int b = 0; b < 10; ) {
	                            char char1 = s.charAt(0);
	                            char char2 = s.charAt(1);
	                            char char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(c, char1 - '0', char2 - '0'), b, char3 - '0', tempList, b, 1);
	                        }
	                    }
	                }
	                numbers8 = tempList;
	            }
	        }
	        if (hasNumber8) {
	            groups.add(numbers8);//第八组
	        }
	        
	        String group9Text = group9WebView.getContentText();
	        ArrayList numbers9 = new ArrayList();
	        boolean hasNumber9 = false;
	        if (!group9Text.isEmpty()) {
	            if (group9Text.contains(",")) {
	                String[] number2 = group9Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers9.add(number2[i]);
	                        hasNumber9 = true;
	                    }
	                }
	            } else if (group9Text.contains(" ")) {
	                String[] number3 = group9Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers9.add(number3[i]);
	                        hasNumber9 = true;
	                    }
	                }
	            } else if (group9Text.matches("\\d{3}")) {
	                numbers9.add(group9Text);
	                hasNumber9 = true;
	            }
	            if (hasNumber9) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers9.size(); i++) {
	                    String s = (String) numbers9.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int c = 0; c < 10; c++) {
	                        char char1;char char2;char char3;
	                    	// Argument order is c, s[0], b to joinDigits, then s[1], s[2].
	                    	for (int b = 0; b < 10; ) {
	                            char1 = s.charAt(0);char2 = s.charAt(1);char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(c, char1 - '0', b), char2 - '0', char3 - '0', tempList, b, 1);
	                        }
	                    }
	                }
	                numbers9 = tempList;
	            }
	        }
	        if (hasNumber9) {
	            groups.add(numbers9);//第九组
	        }
	        
	        String group10Text = group10WebView.getContentText();
	        ArrayList numbers10 = new ArrayList();
	        boolean hasNumber10 = false;
	        if (!group10Text.isEmpty()) {
	            if (group10Text.contains(",")) {
	                String[] number2 = group10Text.split("\\s*,\\s*");
	                for (int i = 0; i < number2.length; i++) {
	                    if (number2[i].matches("\\d{3}")) {
	                        numbers10.add(number2[i]);
	                        hasNumber10 = true;
	                    }
	                }
	            } else if (group10Text.contains(" ")) {
	                String[] number3 = group10Text.split(" ");
	                for (int i = 0; i < number3.length; i++) {
	                    if (number3[i].matches("\\d{3}")) {
	                        numbers10.add(number3[i]);
	                        hasNumber10 = true;
	                    }
	                }
	            } else if (group10Text.matches("\\d{3}")) {
	                numbers10.add(group10Text);
	                hasNumber10 = true;
	            }
	            if (hasNumber10) {
	            	ArrayList tempList = new ArrayList();
	                for (int i = 0; i < numbers10.size(); i++) {
	                    String s = (String) numbers10.get(i);
	                    if (s.length() != 3) {
	                        continue;
	                    }
	                    for (int c = 0; c < 10; c++) {
	                        // Argument order is c, b, s[0] to joinDigits, then s[1], s[2], so both
	                        // free digits come first.
	                        for (int b = 0; b < 10; ) {
	                            char char1 = s.charAt(0);
	                            char char2 = s.charAt(1);
	                            char char3 = s.charAt(2);
	                            b = TextRenderer.appendAndAdd(NumberCombiner.joinDigits(c, b, char1 - '0'), char2 - '0', char3 - '0', tempList, b, 1);
	                        }
	                    }
	                }
	                numbers10 = tempList;
	            }
	        }
	        if (hasNumber10) {
	            groups.add(numbers10);//第10组
	        }
	        
	        // Empty only when no box held a valid three-digit number. The toast asks for input,
	        // and the dialog is closed on this exit just as on the others.
	        if (groups.isEmpty()) {
	            ToastMessage("请填写大底!");
	            loadingDialog.dismiss();
	            return;
	        }
	        
	        // Both boxes must hold integer text for parseInt. Their pickers offer 0 to 10, but
	        // empty or non-numeric text throws NumberFormatException here.
	        String leftStr = startInput.getText().toString();
	        String rightStr = endInput.getText().toString();
	        int left = Integer.parseInt(leftStr);
	        int right = Integer.parseInt(rightStr);
	        
	        ArrayList resultNumbers = new ArrayList();
	        // combineNumbers starts as the same list object as resultNumbers. The parallel branch
	        // therefore fills it by adding to resultNumbers, while the other two branches replace
	        // it. If no branch runs, it stays empty and the empty-result toast follows.
	        List combineNumbers = resultNumbers;
	        ArrayList indices = new ArrayList();
	        ArrayList tasks = new ArrayList();
	        int groupCount = groups.size();

	        // A start above the number of filled groups skips every branch and ends at the
	        // empty-result toast; for example, start 4 with three filled boxes.
	        if (left <= groupCount) {
	            // The end is clamped to the group count. Start 3 and end 10 with three filled
	            // boxes becomes 3..3 and takes the first branch below.
	            if (right > groupCount) {
	                right = groupCount;
	            }
	            // The stored five-digit list from the login settings. The all-zero branch is the
	            // only one that does not use it.
	            ArrayList groupConfigs = AppMain.loginSettings.fiveDigitCodesBackup;
	            // Start and end both equal the group count. The distinct values from all groups
	            // are streamed together with the stored list and counted per key from
	            // FilterMapper(20). The entries kept by ResultFilterPredicate(4) are then mapped
	            // by FilterResultMapper(7). Because of distinct(), a value produced by several
	            // boxes still adds only one count.
	            if (left == groupCount && right == groupCount) {
	                Collection intersectNumbers = (List) groups.stream().filter(new FilterPredicate(23))
	                        .flatMap(new FilterMapper(12)).distinct().collect(Collectors.toList());
	                Map frequencyMap = (Map) Stream.concat(groupConfigs.stream(), intersectNumbers.stream())
						 .collect(Collectors.groupingBy(new FilterMapper(20), Collectors.counting()));
	                 combineNumbers = (List) frequencyMap.entrySet().stream()
	                		 .filter(new ResultFilterPredicate(4))
	                		 .map(new FilterResultMapper(7)).collect(Collectors.toList());
	                combineNumbers.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
	            } else if (left == 0 && right == 0) {
	                combineNumbers = (List) groups.stream().filter(new ResultFilterPredicate(5))
	                		.map(new FilterMapper(13))
	                        .reduce(new IntersectOperator(6))
	                        .map(new FilterMapper(14)).orElse(new ArrayList());
	                combineNumbers.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
	            } else if (left <= right) {
	                for (int i = left; i <= right; i++) {
	                    indices.add(i);
	                }
	                // 按起止范围分块并行筛选号码
	                try {
						// TaskRunner.partition splits the stored list into chunks. Each
						// CombineTask gets one chunk and reads the same groups and indices lists
						// as every other task.
						ArrayList configGroups = TaskRunner.partition(groupConfigs);
	                    for (int i = 0; i < configGroups.size(); i++) {
	                        tasks.add(new CombineTask((List) configGroups.get(i), groups, indices));
	                    }
	                    // invokeAll returns only after every task has finished, so each future
	                    // passes isDone. get rethrows a task failure as ExecutionException, which
	                    // leaves the loop, keeps the results added so far and still sorts them.
	                    List futures = TaskRunner.executor.invokeAll(tasks);
	                    for (Iterator iterator = futures.iterator(); iterator.hasNext();) {
	                        Future future = (Future)iterator.next();
	                        if (future.isDone()) {
	                            resultNumbers.addAll((List)future.get());
	                        }
	                    }
	                } catch (ExecutionException e) {
	                    e.printStackTrace();
	                } catch (InterruptedException e) {
	                    e.printStackTrace();
	                }
	                // Sorted by the int key from IntKeyExtractor(1), the same ordering the other
	                // two branches apply.
	                resultNumbers.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
	            }
	        }
			// Reached when no branch ran, when a branch produced nothing, or when the tasks failed
			// before adding any result.
			if (combineNumbers.isEmpty()) {
				 ToastMessage("请选择数据!");
		         loadingDialog.dismiss();
		         return;
			}
			
			// Results are joined with single spaces, a separator the box parsing also accepts.
			// TextRenderer.setCountText then writes the count, with the unit 注, into noteView.
			String combinedNumbers = (String)combineNumbers.stream().collect(Collectors.joining(" ")); 
	        resultWebView.setTextToWebView(combinedNumbers);
		    TextRenderer.setCountText(combineNumbers, new StringBuilder(), "注", noteView);
			loadingDialog.dismiss();
			break;
		}
		
		}		
	}
    
    /**
     * 解析数字字符串
     */
    public static ArrayList splitNumbers(String numberStr) {
    	// Same separator rule as the combine parsing: text with neither comma nor space is kept
    	// only when it is one three-digit number. Empty text gives an empty list.
    	ArrayList result = new ArrayList();
        // Returns the raw three-digit tokens, without the two-digit widening that the combine
        // applies.
        if (!numberStr.isEmpty()) {
            if (numberStr.contains(",")) {
                String[] numbers = numberStr.split("\\s*,\\s*");
                for (String num : numbers) {
                    if (num.matches("\\d{3}")) {
                        result.add(num);
                    }
                }
            } else if (numberStr.contains(" ")) {
                String[] numbers = numberStr.split(" ");
                for (String num : numbers) {
                    if (num.matches("\\d{3}")) {
                        result.add(num);
                    }
                }
            } else if (numberStr.matches("\\d{3}")) {
                result.add(numberStr);
            }
        }
        // Example: "123 4567 089" gives ["123", "089"]. Leading zeros survive because tokens stay
        // strings.
        return result;
    }
	
	/**
	 * pickerListener is final, so it is created here with code 6 before any view exists.
	 */
	public P3_Combine_P5_Activity(){
		pickerListener = new P3CombineP5TextCallback(this, 6);
	}
	/**
	 * Opens the picker on the end box with choices from the current start value up to 10. Start
	 * "3" gives "3" to "10", eight choices, and start "10" gives only "10". The start box must
	 * hold integer text or parseInt throws. pickerMode is set to 2 before the picker is shown.
	 */
	public final void showEndPicker(View view) {
        if(numberPicker == null){
        	numberPicker = new ListPicker(this, pickerListener);
        }
        pickerMode = 2;
        String leftStr = startInput.getText().toString();
        ArrayList items = this.endOptions;
        items.clear();
        for (int number = Integer.parseInt(leftStr); number <= 10; number++) {
            items.add("" + number);
        }
        numberPicker.show(endInput, items);
    }
	
	
	/**
	 * Clears box 1 only. Nothing else needs resetting, because groups is rebuilt at the next
	 * combine.
	 */
	public final void clearGroup1(View view) {//清空第一组
		this.group1WebView.clearContent();
	}
	
	/**
	 * 粘贴3星数组
	 * @param view
	 */
	public final void pasteGroup1(View view) {//粘贴第一组
		// The clipboard text goes into box 1 unchecked; it is parsed and filtered only when the
		// next combine reads the box.
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group1WebView.setTextToWebView(clipboardText);
	}
	
	/**
	 * Same as pasteGroup1, for box 2; pasteGroup3 to pasteGroup10 repeat this for their own boxes.
	 */
	public final void pasteGroup2(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group2WebView.setTextToWebView(clipboardText);
	}
	public final void pasteGroup3(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group3WebView.setTextToWebView(clipboardText);
	}
	public final void pasteGroup4(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group4WebView.setTextToWebView(clipboardText);
	}
	
	public final void pasteGroup5(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group5WebView.setTextToWebView(clipboardText);
	}
	
	public final void pasteGroup6(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group6WebView.setTextToWebView(clipboardText);
	}
	
	/**
	 * Must run after initTitle, because it sets listeners on startInput and endInput, which
	 * initTitle binds.
	 */
	@Override
	public final void initData() {
		super.initData();
		// 初始化选项
		ArrayList items = this.startOptions;//0-10
		items.clear();
        this.endOptions.clear();
        // Eleven start choices, 0 to 10. 0 with an end of 0 selects the all-zero branch, and 10
        // matches the largest possible group count, one per box.
        items.add("0");
        items.add("1");
        items.add("2");
        items.add("3");
        items.add("4");
        items.add("5");
        items.add("6");
        items.add("7");
        items.add("8");
        items.add("9");
        items.add("10");
        startInput.setOnClickListener(new P3CombineP5ClickListener(this, 1));
        // The end box uses Combine35ButtonListener code 12, the one value from 0 to 20 not given
        // to a clear or paste button.
        endInput.setOnClickListener(new Combine35ButtonListener(this, 12));
	}
	
	/**
	 * Sets the title and binds every view from the layout, so it must run after setContentView. It
	 * then attaches click and text listeners, each carrying a code that selects its action.
	 */
	@Override
	public final void initTitle() {
		super.initTitle();
		mTitle.setText("3星拼接5星");
		group1WebView = (Kun_WebView) findViewById(R.id.et_group1);
    	group2WebView = (Kun_WebView) findViewById(R.id.et_group2);
    	group3WebView = (Kun_WebView) findViewById(R.id.et_group3);
    	group4WebView = (Kun_WebView) findViewById(R.id.et_group4);
    	group5WebView = (Kun_WebView) findViewById(R.id.et_group5);
    	group6WebView = (Kun_WebView) findViewById(R.id.et_group6);
    	group7WebView = (Kun_WebView) findViewById(R.id.et_group7);
    	group8WebView = (Kun_WebView) findViewById(R.id.et_group8);
    	group9WebView = (Kun_WebView) findViewById(R.id.et_group9);
    	group10WebView = (Kun_WebView) findViewById(R.id.et_group10);
    	startInput = (TextView) findViewById(R.id.et_start);
        endInput = (TextView) findViewById(R.id.et_end);
        
        
    	pasteButton1 = (TextView) findViewById(R.id.tv_rule1);
    	clearButton1 = (TextView) findViewById(R.id.tv_clear_one);
    	pasteButton2 = (TextView) findViewById(R.id.tv_rule2);
    	clearButton2 = (TextView) findViewById(R.id.tv_clear_two);
    	pasteButton3 = (TextView) findViewById(R.id.tv_rule3);
    	clearButton3 = (TextView) findViewById(R.id.tv_clear_three);
    	pasteButton4 = (TextView) findViewById(R.id.tv_rule4);
    	clearButton4 = (TextView) findViewById(R.id.tv_clear_four);
    	pasteButton5 = (TextView) findViewById(R.id.tv_rule5);
    	clearButton5 = (TextView) findViewById(R.id.tv_clear_five);
    	pasteButton6 = (TextView) findViewById(R.id.tv_rule6);
    	clearButton6 = (TextView) findViewById(R.id.tv_clear_six);
    	pasteButton7 = (TextView) findViewById(R.id.tv_rule7);
    	clearButton7 = (TextView) findViewById(R.id.tv_clear_seven);
    	pasteButton8 = (TextView) findViewById(R.id.tv_rule8);
    	clearButton8 = (TextView) findViewById(R.id.tv_clear_eight);
    	pasteButton9 = (TextView) findViewById(R.id.tv_rule9);
    	clearButton9 = (TextView) findViewById(R.id.tv_rule8_alter);
    	pasteButton10 = (TextView) findViewById(R.id.tv_rule10);
    	clearButton10 = (TextView) findViewById(R.id.tv_rule4_alter);
    	
    	copyButton = (Button) findViewById(R.id.bt_reset);
    	combineButton = (Button) findViewById(R.id.bt_combine);
    	resetButton = (Button) findViewById(R.id.bt_copy);
    	noteView = (TextView) findViewById(R.id.tv_note);
    	resultWebView = (Kun_WebView) findViewById(R.id.easy_webview);
        
        countLabel1 = (TextView) findViewById(R.id.tv_result);
        
        countLabel2 = (TextView) findViewById(R.id.tv_count1);
        countLabel3 = (TextView) findViewById(R.id.tv_count2);
        countLabel4 = (TextView) findViewById(R.id.tv_count3);
        countLabel5 = (TextView) findViewById(R.id.tv_count4);
        countLabel6 = (TextView) findViewById(R.id.tv_count5);
        countLabel7 = (TextView) findViewById(R.id.tv_count6);
        countLabel8 = (TextView) findViewById(R.id.tv_count7);
        countLabel9 = (TextView) findViewById(R.id.tv_count8);
        countLabel10 = (TextView) findViewById(R.id.tv_count9);
        // P3CombineP5ClickListener codes 0 to 4 are spread over reset, the start box, combine, back
        // and copy.
        combineButton.setOnClickListener(new P3CombineP5ClickListener(this, 2));
        mBack.setOnClickListener(new P3CombineP5ClickListener(this, 3));
        // Combine35ButtonListener codes: 0 and 2 to 10 go to clear buttons 1 to 10, while 11, 13
        // to 20 and then 1 go to paste buttons 1 to 10.
        clearButton1.setOnClickListener(new Combine35ButtonListener(this, 0));
        clearButton2.setOnClickListener(new Combine35ButtonListener(this, 2));
        clearButton3.setOnClickListener(new Combine35ButtonListener(this, 3));
        clearButton4.setOnClickListener(new Combine35ButtonListener(this, 4));
        clearButton5.setOnClickListener(new Combine35ButtonListener(this, 5));
        clearButton6.setOnClickListener(new Combine35ButtonListener(this, 6));
        clearButton7.setOnClickListener(new Combine35ButtonListener(this, 7));
        clearButton8.setOnClickListener(new Combine35ButtonListener(this, 8));
        clearButton9.setOnClickListener(new Combine35ButtonListener(this, 9));
        clearButton10.setOnClickListener(new Combine35ButtonListener(this, 10));
    	pasteButton1.setOnClickListener(new Combine35ButtonListener(this, 11));
    	pasteButton2.setOnClickListener(new Combine35ButtonListener(this, 13));
    	pasteButton3.setOnClickListener(new Combine35ButtonListener(this, 14));
    	pasteButton4.setOnClickListener(new Combine35ButtonListener(this, 15));
    	pasteButton5.setOnClickListener(new Combine35ButtonListener(this, 16));
    	pasteButton6.setOnClickListener(new Combine35ButtonListener(this, 17));
    	pasteButton7.setOnClickListener(new Combine35ButtonListener(this, 18));
    	pasteButton8.setOnClickListener(new Combine35ButtonListener(this, 19));
        pasteButton9.setOnClickListener(new Combine35ButtonListener(this, 20));  
        pasteButton10.setOnClickListener(new Combine35ButtonListener(this, 1));
        copyButton.setOnClickListener(new P3CombineP5ClickListener(this, 4));
        // Text callbacks for boxes 1 to 5 use codes 7 to 11, and boxes 6 to 10 use codes 0 to 4.
        group1WebView.setMyLinener(new P3CombineP5TextCallback(this, 7));
        group2WebView.setMyLinener(new P3CombineP5TextCallback(this, 8));
        group3WebView.setMyLinener(new P3CombineP5TextCallback(this, 9));
        group4WebView.setMyLinener(new P3CombineP5TextCallback(this, 10));
        group5WebView.setMyLinener(new P3CombineP5TextCallback(this, 11));
        // P3CombineP5TextCallback codes 0 to 11 cover the ten boxes, the result view and
        // pickerListener.
        group6WebView.setMyLinener(new P3CombineP5TextCallback(this, 0));
        group7WebView.setMyLinener(new P3CombineP5TextCallback(this, 1));
        group8WebView.setMyLinener(new P3CombineP5TextCallback(this, 2));
        group9WebView.setMyLinener(new P3CombineP5TextCallback(this, 3));
        group10WebView.setMyLinener(new P3CombineP5TextCallback(this, 4));
        resultWebView.setMyLinener(new P3CombineP5TextCallback(this, 5));
        resetButton.setOnClickListener(new P3CombineP5ClickListener(this, 0));
	}
	
	public final void pasteGroup7(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group7WebView.setTextToWebView(clipboardText);
	}
	
	public final void pasteGroup8(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group8WebView.setTextToWebView(clipboardText);
	}
	
	public final void pasteGroup9(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group9WebView.setTextToWebView(clipboardText);
	}
	
	public final void pasteGroup10(View view) {
		String clipboardText = ClipboardHelper.getClipboardText(this);
		group10WebView.setTextToWebView(clipboardText);
	}
	
	/**
	 * The order of these steps matters. The layout is set before initTitle binds views, the dialog
	 * exists before any combine message, and initData follows initTitle. Saved results are loaded
	 * into AppMain.p3p5_2Start_Settings, and a task is posted to the result view to run on the
	 * main thread after 1000 ms.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p3p5_2start_layout);
		getIntent().getIntExtra("msg_Code", 0);
    	loadingDialog = new LoadingDialog(this);
		initTitle();
		initData();
        AppMain.p3p5_2Start_Settings.loadResults();
        resultWebView.postDelayed(new task.dispatch.TaskRunner(16, this), 1000L);
	}
	
	/**
	 * Android calls this after onStart and only when saved state exists, so the views bound in
	 * onCreate are ready. It reloads the saved settings and writes the eleven stored texts, the
	 * ten boxes and the result, back into their views. noteView is not recomputed here.
	 */
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AppMain.p3p5_2Start_Settings.loadResults();
		group1WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom1);
		group2WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom2);
		group3WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom3);
		group4WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom4);
		group5WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom5);
		group6WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom6);
		group7WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom7);
		group8WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom8);
		group9WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom9);
		group10WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom10);
		resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Result);
	}
	
	/**
	 * Clears box 5; like every clear method, it touches only its own box's view.
	 */
	public final void clearGroup5(View view) {//清空第五组
		this.group5WebView.clearContent();
	}
	
	public final void clearGroup6(View view) {//清空第六组
		this.group6WebView.clearContent();
	}
	
	public final void clearGroup7(View view) {//清空第七组
		this.group7WebView.clearContent();
	}
	
	public final void clearGroup8(View view) {//清空第八组
		this.group8WebView.clearContent();
	}
	
	public final void clearGroup9(View view) {//清空第九组
		this.group9WebView.clearContent();
	}
	
	public final void clearGroup10(View view) {//清空第十组
		this.group10WebView.clearContent();
	}
	
	public final void clearGroup2(View view) {//清空第二组
		this.group2WebView.clearContent();
	}
	
	
	public final void clearGroup3(View view) {//清空第三组
		this.group3WebView.clearContent();
	}
	
	public final void clearGroup4(View view) {//清空第四组
		this.group4WebView.clearContent();
	}
}
