package com.beldelin.combine;

import app.util.ClipboardHelper;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.AppMain;

import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import app.util.TextRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.listeners.IntersectionClickListener;
import app.listeners.IntersectionRefreshTask;
import app.listeners.Intersection34ButtonListener;
import app.listeners.P3IntersectionP4TextCallback;

import app.util.LoadingDialog;

import app.util.ListPicker;

public class P3_Intersection_P4_Activity extends BaseActivity {

	public Kun_WebView resultWebView;
	public Kun_WebView groupWebView1;
	public Kun_WebView groupWebView2;
	public Kun_WebView groupWebView3;
	public Kun_WebView groupWebView4;
	public Kun_WebView groupWebView5;
	public Kun_WebView groupWebView6;
	
	public Kun_WebView groupWebView7;
	public Kun_WebView groupWebView8;
	public Kun_WebView groupWebView9;
	public Kun_WebView groupWebView10;
	
	public TextView cellX,cellY,cellZ;
	public TextView cellA,cellB,cellC,cellD,cellE,cellF,cellG,cellH,cellI,cellJ,cellK,cellL,cellM,cellN,cellO,cellP,cellQ;
	
	public TextView indicator0,indicator1,indicator2,indicator3,indicator4,indicator5,indicator6,indicator7,indicator8,indicator9;
	
	public Button submitButton,clearButton,copyButton;
	
	public ListPicker picker;
    
	public String msgCode;
    
    public final ArrayList groups=new ArrayList();  
    
    public final ArrayList pickerItems=new ArrayList<>();
    
    public final ArrayList selectedGroups =new ArrayList<>();
    
    
    public TextView startInput;
    public TextView endInput;
    public TextView resultView;
    
    
  	/**
  	 * Starts at INITIAL_VALUE, 0; showRangePicker sets it to 2.
  	 */
  	public int mode=INITIAL_VALUE;
  	public static final int INITIAL_VALUE = 0;
  	
  	public LoadingDialog loadingDialog=null;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p3_intersection_p4);

        msgCode = getIntent().getStringExtra("msg_Code");
        
        loadingDialog=new LoadingDialog(this);
        
        // initTitle runs before initData because it binds startInput and endInput, which initData
        // then gives click listeners. The intent must carry "msg_Code"; equals on a missing extra
        // throws.
        initTitle();
        initData();
        
        AppMain.p3p5_2Start_Settings.loadResults();
        
        // The refresh task runs one second after creation, once the settings above have been
        // loaded.
        resultWebView.postDelayed(new IntersectionRefreshTask(this,1), 1000);

	}

	
	
	 
	/**
     * 初始化一些默认数据
     */
    @Override
    public void initData() {
		super.initData();
		
		// Both lists are cleared first so a repeated initData call does not append duplicates;
		// groups then holds "0" to "10", eleven entries.
		groups.clear();
		pickerItems.clear();
		groups.add("0");
		groups.add("1");
		groups.add("2");
		groups.add("3");
		groups.add("4");
		groups.add("5");
		groups.add("6");
		groups.add("7");
		groups.add("8");
		groups.add("9");
		groups.add("10");
        

		startInput.setOnClickListener(new IntersectionClickListener(this, 0));
		endInput.setOnClickListener(new Intersection34ButtonListener(this, 15));
		
        
	}

    
    /**
     * 初始化标题处理
     */
    @Override
    public void initTitle() {
        super.initTitle();
        
        // An unmatched code leaves the title as set by the base class.
        if (msgCode.equals("10001")) {
        	mTitle.setText("2星交集");
        }else if (msgCode.equals("10002")) {
        	mTitle.setText("3星交集");
        }else if (msgCode.equals("10003")) {
        	mTitle.setText("4星交集");
        }else if (msgCode.equals("10004")) {
        	mTitle.setText("5星交集");
        }       

       

       
        startInput = findViewById(R.id.interval_start);
        endInput = findViewById(R.id.interval_end);
        resultView = findViewById(R.id.intersect_result_textview_p3);
       
        submitButton  = findViewById(R.id.intersect_submit_button);
        clearButton  = findViewById(R.id.intersect_clear_button);
        copyButton  = findViewById(R.id.intersect_fill_button);
        resultWebView  = findViewById(R.id.intersect_result_textview);
        
        groupWebView1  = findViewById(R.id.intersect_group_textview1);
        groupWebView2  = findViewById(R.id.intersect_group_textview2);
        groupWebView3  = findViewById(R.id.intersect_group_textview3);
        groupWebView4  = findViewById(R.id.intersect_group_textview4);
        groupWebView5  = findViewById(R.id.intersect_group_textview5);
        groupWebView6  = findViewById(R.id.intersect_group_textview6);
        
        groupWebView7  = findViewById(R.id.intersect_group_textview7);
        groupWebView8  = findViewById(R.id.intersect_group_textview8);
        groupWebView9  = findViewById(R.id.intersect_group_textview9);
        groupWebView10  = findViewById(R.id.intersect_group_textview10);
        
        indicator0 = findViewById(R.id.indicator_checkbox_0); 
        indicator1 = findViewById(R.id.indicator_checkbox_1); 
        indicator2 = findViewById(R.id.indicator_checkbox_2); 
        indicator3 = findViewById(R.id.indicator_checkbox_3); 
        indicator4 = findViewById(R.id.indicator_checkbox_4); 
        indicator5 = findViewById(R.id.indicator_checkbox_5); 
        indicator6 = findViewById(R.id.indicator_checkbox_6); 
        indicator7 = findViewById(R.id.indicator_checkbox_7); 
        indicator8 = findViewById(R.id.indicator_checkbox_8); 
        indicator9 = findViewById(R.id.indicator_checkbox_9); 
        
        mBack.setOnClickListener(new IntersectionClickListener(this, 1));
        submitButton.setOnClickListener(new Intersection34ButtonListener(this, 16));
        clearButton.setOnClickListener(new Intersection34ButtonListener(this, 3));
        
        copyButton.setOnClickListener(new Intersection34ButtonListener(this, 7));
        
        
        
        
        
	     
	        
	        cellX  = findViewById(R.id.bt_cell_x);
	        cellY  = findViewById(R.id.bt_cell_y);
	        cellZ  = findViewById(R.id.bt_cell_z);
	 		
	        cellA  = findViewById(R.id.bt_cell_a);
	        cellB  = findViewById(R.id.bt_cell_b);
	        cellC  = findViewById(R.id.bt_cell_c);
	        cellD  = findViewById(R.id.bt_cell_d);
	        cellE  = findViewById(R.id.bt_cell_e);
	        cellF  = findViewById(R.id.bt_cell_f);
	        cellG  = findViewById(R.id.bt_cell_g);
	        cellH  = findViewById(R.id.bt_cell_h);
	        cellI  = findViewById(R.id.bt_cell_i);
	        cellJ  = findViewById(R.id.bt_cell_j);
	        
	        cellK  = findViewById(R.id.bt_cell_k);
	        cellL  = findViewById(R.id.bt_cell_l);
	        cellM  = findViewById(R.id.bt_cell_m);
	        cellN  = findViewById(R.id.bt_cell_n);
	        cellO  = findViewById(R.id.bt_cell_o);
	        cellP  = findViewById(R.id.bt_cell_p);
	        cellQ  = findViewById(R.id.bt_cell_q);
	 		
	        cellY.setOnClickListener(new Intersection34ButtonListener(this, 8));
	        cellA.setOnClickListener(new Intersection34ButtonListener(this, 9));
	        cellC.setOnClickListener(new Intersection34ButtonListener(this, 10));
	        cellE.setOnClickListener(new Intersection34ButtonListener(this, 11));
	        cellG.setOnClickListener(new Intersection34ButtonListener(this, 12));
	        cellI.setOnClickListener(new Intersection34ButtonListener(this, 13));
	        cellK.setOnClickListener(new Intersection34ButtonListener(this, 14));
	 		
	        cellM.setOnClickListener(new Intersection34ButtonListener(this, 17));
	        cellO.setOnClickListener(new Intersection34ButtonListener(this, 18));
	         
	        cellQ.setOnClickListener(new Intersection34ButtonListener(this, 19));
	        
	        
	        cellX.setOnClickListener(new Intersection34ButtonListener(this, 20));
	        cellZ.setOnClickListener(new Intersection34ButtonListener(this, 21));
	 		
	        cellB.setOnClickListener(new Intersection34ButtonListener(this, 22));
	        cellD.setOnClickListener(new Intersection34ButtonListener(this, 23));
	        cellF.setOnClickListener(new Intersection34ButtonListener(this, 0));
	        cellH.setOnClickListener(new Intersection34ButtonListener(this, 1));
	        cellJ.setOnClickListener(new Intersection34ButtonListener(this, 2));
	 		
	        cellL.setOnClickListener(new Intersection34ButtonListener(this, 4));
	        cellN.setOnClickListener(new Intersection34ButtonListener(this, 5));
	         
	        cellP.setOnClickListener(new Intersection34ButtonListener(this, 6));
	        
	        
	        
	      //绑定事件 
	        groupWebView1.setMyLinener( new P3IntersectionP4TextCallback(this, 5));
	        groupWebView2.setMyLinener( new P3IntersectionP4TextCallback(this, 6));
	        groupWebView3.setMyLinener( new P3IntersectionP4TextCallback(this, 7));
	        groupWebView4.setMyLinener( new P3IntersectionP4TextCallback(this, 8));
	        groupWebView5.setMyLinener( new P3IntersectionP4TextCallback(this, 9));
	        groupWebView6.setMyLinener( new P3IntersectionP4TextCallback(this, 10));
	        groupWebView7.setMyLinener( new P3IntersectionP4TextCallback(this, 11));
	        groupWebView8.setMyLinener( new P3IntersectionP4TextCallback(this, 0));
	        groupWebView9.setMyLinener( new P3IntersectionP4TextCallback(this, 1));
	        groupWebView10.setMyLinener( new P3IntersectionP4TextCallback(this, 2));
	        resultWebView.setMyLinener( new P3IntersectionP4TextCallback(this, 3));

	}
    

	//绑定按钮事件
	 
   //组1粘贴
    public void pasteGroup1(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView1.setTextToWebView(clipContent);
    }   
    
    //组2粘贴
    public void pasteGroup2(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView2.setTextToWebView(clipContent);
    }   
    
    //组3粘贴
    public void pasteGroup3(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView3.setTextToWebView(clipContent);
    }
    //组4粘贴
    public void pasteGroup4(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView4.setTextToWebView(clipContent);
    }
    //组5粘贴
    public void pasteGroup5(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView5.setTextToWebView(clipContent);
    }
    //组6粘贴
    public void pasteGroup6(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView6.setTextToWebView(clipContent);
    }
    
    //组7粘贴
    public void pasteGroup7(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView7.setTextToWebView(clipContent);
    }
    
    //组8粘贴
    public void pasteGroup8(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView8.setTextToWebView(clipContent);
    }
  //组9粘贴
    public void pasteGroup9(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView9.setTextToWebView(clipContent);
    }
  //组10粘贴
    public void pasteGroup10(View v) {
    	String clipContent = ClipboardHelper.getClipboardText(this);
        groupWebView10.setTextToWebView(clipContent);
    }
  //组1清空
    public void clearGroup1(View v) {
    	groupWebView1.clearContent();
    }
    
    //组2清空
    public void clearGroup2(View v) {
    	 
        groupWebView2.clearContent();
    }
    //组3清空
    public void clearGroup3(View v) {
    	 
        groupWebView3.clearContent();
    }
    //组4清空
    public void clearGroup4(View v) {
    	
        groupWebView4.clearContent();
    }
    //组5清空
    public void clearGroup5(View v) {
    	
        groupWebView5.clearContent();
    }
    //组6清空
    public void clearGroup6(View v) {
    	
    	groupWebView6.clearContent();
       
    }
    
    //组7清空
    public void clearGroup7(View v) {
    	
    	groupWebView7.clearContent();
       
    }
    
    //组8清空
    public void clearGroup8(View v) {
    	groupWebView8.clearContent();
       
    }
  //组9清空
    public void clearGroup9(View v) {
    	groupWebView9.clearContent();
       
    }
  //组10清空
    public void clearGroup10(View v) {
    	groupWebView10.clearContent();
       
    }
  //结果清空
    public void clearSelections(View v) {
    	selectedGroups.clear();
        // Only the collected groups are cleared here; the shown result is redrawn by the refresh
        // task one second later.
        resultWebView.postDelayed(new IntersectionRefreshTask(this,0), 1000); 
       
    }
  //结果复制
    public void copyResultText(View view) {
        // 获取结果文本
    	
        String resultText = resultWebView.getContentText();
        
        // 检查文本是否为空
        if (!resultText.isEmpty()) {
            // 调用ClipboardHelper复制到剪贴板
        	ClipboardHelper.copyText(this, resultText);
        }
    }
  
    //根据起始值显示结束值选择器
    public void showRangePicker(View view) {
    	
    	// The picker is created once and reused on later calls, keeping the same callback.
    	if (this.picker == null) {
			// 创建ListPicker实例
	    	this.picker = new ListPicker(this, pickerCallback);
		}
    	 	
    	// Mode 2 is set before the picker opens, so the callback sees it when a value is picked.
    	mode = 2; 
    	
    	String sourceText = startInput.getText().toString();
    	
    	pickerItems.clear();
        // 获取起始值
        int start = Integer.parseInt(sourceText);
        int end = 10;
       
        
        if (start==0) {
        	end = 9;
		}
               
        // 生成范围内的数字列表
        for (int i = start; i <= end; i++) {            
            pickerItems.add(""+i);
        }
        
      // 显示选择器
    	this.picker.show(this.endInput, pickerItems);
    	
    }
    
  //从webView 找到匹配行
    public static ArrayList parseNumbers(String text) {
    	ArrayList list = new ArrayList<>();
        
        // 处理空字符串
    	if (text.isEmpty()) {
            return list;
        }
        
        if (text.contains(",")) {
        	String[] nums = text.split("\\s*,\\s*");
        	for (String num : nums) {
				// Only tokens of exactly three digits are kept; "12", "1234" and "12a" are
				// skipped.
				if (num.matches("\\d{3}")) {
					list.add(num);
				}
			}
		}else if(text.contains(" ")){
			String[] nums = text.split(" ");
        	for (String num : nums) {
				if (num.matches("\\d{3}")) {
					list.add(num);
				}
			}
		}else if (text.matches("\\d{3}")) {
			list.add(text);
		}
        return list;
    }
    
  //从webView 找到匹配行
    public static ArrayList parseNumbersStrict(String text) {
    	ArrayList list = new ArrayList<>();
        
        // 处理空字符串
    	if (text.isEmpty()) {
            return list;
        }
        
        if (text.contains(",")) {
        	String[] nums = text.split("\\s*,\\s*");
        	for (String num : nums) {
				if (num.matches("\\d{3}")) {
					list.add(num);
				}
			}
		}else if(text.contains(" ")){
			String[] nums = text.split(" ");
        	for (String num : nums) {
				if (num.matches("\\d{3}")) {
					list.add(num);
				}
			}
		}else {
			// 单个号码
			if (text.matches("\\d{3}")) {
				list.add(text);
			}
		}
        return list;
    }
    
    
  //提交
    public void submit(View v) {
    	
    	
    	loadingDialog.show(null);
    	
    	// Groups and the shown result are cleared first so groups from an earlier submit do not
    	// add to the group count.
    	selectedGroups.clear();
    	resultWebView.clearContent();
    	
    	//从webView 找到匹配行
    	ArrayList groupItems1 = parseNumbers(groupWebView1.getContentText());
    	// Groups with no valid numbers are left out, which shrinks listCount and shifts what start
    	// and end select.
    	if (!groupItems1.isEmpty()) {    		
    		selectedGroups.add(groupItems1);
    	}
    	
    	ArrayList groupItems2 = parseNumbers(groupWebView2.getContentText());
    	if (!groupItems2.isEmpty()) {    		
    		selectedGroups.add(groupItems2);
    	}
    	ArrayList groupItems3 = parseNumbers(groupWebView3.getContentText());
    	if (!groupItems3.isEmpty()) {    		
    		selectedGroups.add(groupItems3);
    	}
    	ArrayList groupItems4 = parseNumbers(groupWebView4.getContentText());
    	if (!groupItems4.isEmpty()) {    		
    		selectedGroups.add(groupItems4);
    	}
    	ArrayList groupItems5 = parseNumbers(groupWebView5.getContentText());
    	if (!groupItems5.isEmpty()) {    		
    		selectedGroups.add(groupItems5);
    	}
    	ArrayList groupItems6 = parseNumbers(groupWebView6.getContentText());
    	if (!groupItems6.isEmpty()) {    		
    		selectedGroups.add(groupItems6);
    	}
    	
    	ArrayList groupItems7 = parseNumbers(groupWebView7.getContentText());
    	if (!groupItems7.isEmpty()) {    		
    		selectedGroups.add(groupItems7);
    	}
    	
    	ArrayList groupItems8 = parseNumbers(groupWebView8.getContentText());
    	if (!groupItems8.isEmpty()) {    		
    		selectedGroups.add(groupItems8);
    	}
    	
    	ArrayList groupItems9 = parseNumbers(groupWebView9.getContentText());
    	if (!groupItems9.isEmpty()) {    		
    		selectedGroups.add(groupItems9);
    	}
    	
    	ArrayList groupItems10 = parseNumbers(groupWebView10.getContentText());
    	if (!groupItems10.isEmpty()) {    		
    		selectedGroups.add(groupItems10);
    	}
    	
    	
    	
    	// The loading dialog was already shown, so it is dismissed here before the early return.
    	if (selectedGroups.isEmpty()) {
			ToastMessage("请填写大底!");
			loadingDialog.dismiss();
			return;
		}
    	
    	
    	
    	//交给Handler计算交集
    	mHandler.sendEmptyMessage(1);
    }
    
    @Override
    public void HandlerReciverMessage(Message msg) {
    	super.HandlerReciverMessage(msg);
    	switch (msg.what) {
    	case 1:
    		
    		
    		 
    		// Both fields must hold integer text; parseInt throws NumberFormatException on
    		// anything else, including an empty field.
    		String startText = startInput.getText().toString();
    		String endText = endInput.getText().toString();
    		
    		int start = Integer.parseInt(startText); // 起始值
            int end = Integer.parseInt(endText);   // 结束值
            
            List<String> resultList = new ArrayList<>();
            
            // Local typed view of the field; it holds the groups that submit collected, so
            // listCount counts only groups that parsed at least one number.
            ArrayList<List<String>> selectedGroups = this.selectedGroups;
            
            
            int listCount = selectedGroups.size();
            
            // A number's score is listCount minus the groups holding it, so start and end bound
            // how many groups may miss it. With start above listCount no branch runs and an empty
            // result is still rendered.
            if (start > listCount) {
            	// 起始值超出组数时结果为空
            }else if(end > listCount){
            	//end最大 为listCount
            	end=listCount;
            		
            	if (start==listCount && end==listCount) {
            		// 不在任何一组中的号码
                	List<String> myIntersectionAll = selectedGroups.stream()
                	        .filter(Objects::nonNull)       // 过滤掉子列表中的null
                	        .flatMap(List::stream)          // 将所有子列表合并为一个流
                	        .distinct()                     // 去重
                	        .collect(Collectors.toList());
                	
                	// allNumbers and the de-duplicated union are counted together, so a number
                	// with a count of 1 sits in allNumbers and in no group. The union is made
                	// distinct first so a number in several groups still counts more than 1.
                	resultList = Stream.concat(
                			AppMain.loginSettings.codeListY.stream(),
                			myIntersectionAll.stream())
                			.collect(Collectors.groupingBy(
                					s -> s,Collectors.counting()
                			))
                			.entrySet().stream()
                			.filter(e -> e.getValue() == 1)
                			.map(Map.Entry::getKey)
                			.collect(Collectors.toList());
                	
                	// Sorting compares entries as integers, so "012" sorts as 12 and numeric order
                	// holds regardless of text length.
                	Collections.sort(resultList,Comparator.comparingInt(Integer::valueOf));
				}else if (start==0 && end==0) {
					// 所有组的交集
					resultList = selectedGroups.stream()
				             .filter(Objects::nonNull)
				             .map(HashSet::new)
				             .reduce((h1, h2) -> {
				            	 h1.retainAll(h2);
				            	 return h1;
				             })
				             .map(ArrayList::new)
				             .orElse(new ArrayList<>());
					Collections.sort(resultList,Comparator.comparingInt(Integer::valueOf));
					
				}else if (start <= end) {
					List<Integer> targetValues = new ArrayList<>();
					for (int i = start; i <=end; i++) {      
						targetValues.add(i);
					}
					List<String> allResult = AppMain.loginSettings.codeListY;
				    for(String str : allResult) {
				        int count = 0;  // 统计包含该字符串的List数量
				        
				        for(List<String> sub : selectedGroups) {
				            if(sub.contains(str)) {
				                count++;
				            }
				        }
				        
				        // 检查计数是否在目标集合中
				        if(targetValues.contains(listCount-count)) {
				            resultList.add(str);

				        }
				    }
					resultList.sort(Comparator.comparingInt(Integer::valueOf));
				}
            }else {
            	if (start==listCount && end==listCount) {
            		// 不在任何一组中的号码
                	List<String> myIntersectionAll = selectedGroups.stream()
                	        .filter(Objects::nonNull)       // 过滤掉子列表中的null
                	        .flatMap(List::stream)          // 将所有子列表合并为一个流
                	        .distinct()                     // 去重
                	        .collect(Collectors.toList());
                	
                	resultList = Stream.concat(
                			AppMain.loginSettings.codeListY.stream(),
                			myIntersectionAll.stream())
                			.collect(Collectors.groupingBy(
                					s -> s,Collectors.counting()
                			))
                			.entrySet().stream()
                			.filter(e -> e.getValue() == 1)
                			.map(Map.Entry::getKey)
                			.collect(Collectors.toList());
                	
                	Collections.sort(resultList,Comparator.comparingInt(Integer::valueOf));
            		
				}else if (start==0 && end==0) {
					// 所有组的交集
					resultList = selectedGroups.stream()
				             .filter(Objects::nonNull)
				             .map(HashSet::new)
				             .reduce((h1, h2) -> {
				            	 h1.retainAll(h2);
				            	 return h1;
				             })
				             .map(ArrayList::new)
				             .orElse(new ArrayList<>());
					Collections.sort(resultList,Comparator.comparingInt(Integer::valueOf));
					
				}else if (start <= end) {
	            	List<Integer> targetValues = new ArrayList<>();
					for (int i = start; i <=end; i++) {      
						targetValues.add(i);
					}
					
					List<String> allResult = AppMain.loginSettings.codeListY;
				    for(String str : allResult) {
				        int count = 0;  // 统计包含该字符串的List数量
				        
				        for(List<String> sub : selectedGroups) {
				            if(sub.contains(str)) {
				                count++;
				            }
				        }
				        
				        // 检查计数是否在目标集合中
				        if(targetValues.contains(listCount-count)) {
				            resultList.add(str);

				        }
				    }
				    
					resultList.sort(Comparator.comparingInt(Integer::valueOf));
					
	            }
            }
            
			
            
			String result = resultList.stream()
	                .collect(Collectors.joining(" "));
			
            
            resultWebView.setTextToWebView(result);
            // The web view gets the space-joined list, while resultView gets the same list through
            // TextRenderer under the "交集结果:" prefix.
            TextRenderer.setCountText(resultList, new StringBuilder("交集结果:"), "注", resultView);
            
            // The dialog opened in submit is closed only here, after every branch, including an
            // empty result.
            loadingDialog.dismiss();

            
    		break;
    	}
    }
  //绑定pick事件
    public final P3IntersectionP4TextCallback pickerCallback=new P3IntersectionP4TextCallback(this, 4);
  
  //Intersection34ButtonListener 的选择值: 3 全部重置, 7 复制, 15 结束值选择器, 16 提交, 其余为各组粘贴/清空
    public void onButtonClick0(View v) {
    	pasteGroup5(v);
    }

    public void onButtonClick1(View v) {
    	pasteGroup6(v);
    }

    public void onButtonClick2(View v) {
    	pasteGroup7(v);
    }

    public void onButtonClick3(View v) {
    	clearSelections(v);
    }

    public void onButtonClick4(View v) {
    	pasteGroup8(v);
    }

    public void onButtonClick5(View v) {
    	pasteGroup9(v);
    }

    public void onButtonClick6(View v) {
    	pasteGroup10(v);
    }

    public void onButtonClick7(View v) {
    	copyResultText(v);
    }

    public void onButtonClick8(View v) {
    	clearGroup1(v);
    }

    public void onButtonClick9(View v) {
    	clearGroup2(v);
    }

    public void onButtonClick10(View v) {
    	clearGroup3(v);
    }

    public void onButtonClick11(View v) {
    	clearGroup4(v);
    }

    public void onButtonClick12(View v) {
    	clearGroup5(v);
    }

    public void onButtonClick13(View v) {
    	clearGroup6(v);
    }

    public void onButtonClick14(View v) {
    	clearGroup7(v);
    }

    public void onButtonClick15(View v) {
    	showRangePicker(v);
    }

    public void onButtonClick16(View v) {
    	submit(v);
    }

    public void onButtonClick17(View v) {
    	clearGroup8(v);
    }

    public void onButtonClick18(View v) {
    	clearGroup9(v);
    }

    public void onButtonClick19(View v) {
    	clearGroup10(v);
    }

    public void onButtonClick20(View v) {
    	pasteGroup1(v);
    }

    public void onButtonClick21(View v) {
    	pasteGroup2(v);
    }

    public void onButtonClick22(View v) {
    	pasteGroup3(v);
    }

    public void onButtonClick23(View v) {
    	pasteGroup4(v);
    }

}
