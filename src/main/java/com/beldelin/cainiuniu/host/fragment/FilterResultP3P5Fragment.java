/*
 * Filters a pool of two-character digit codes (AppMain.loginSettings.twoDigitCodesU) against rule
 * lists kept under string keys in SettingsStore.codeMapX. It shows the surviving codes in a web
 * view with a count label and persists both in AppMain.p3p5_2Start_Settings. refresh_layout clears
 * the view and posts message 1. HandlerReciverMessage then calls one getter per filter, and each
 * getter returns either the codes matching its key or, when its loginSettings flag is false, the
 * pool codes that did not match. The three buttons rework the displayed text, and the state
 * callbacks save and restore it through the same settings fields.
 */
package com.beldelin.cainiuniu.host.fragment;

import app.util.TextRenderer;
import app.util.ClipboardHelper;
import app.util.NumberConverter;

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
import com.beldelin.cainiuniu.util.Util;
import com.beldelin.parent.base.BaseFragment;
import com.beldelin.parent.view.Kun_WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Result screen for the two-digit filters. Each filter yields a list of codes from
 * AppMain.loginSettings.twoDigitCodesU. The non-empty lists are passed to Util.getCalData, and the text
 * shown is also written back to p3p5_2Start_Settings.
 */
public class FilterResultP3P5Fragment extends BaseFragment {
	
	/**
	 * Tag passed to every Log.d call in this fragment.
	 */
	public static final String TAG = "FilterResultP3P5Fragment";

	/**
	 * Bound in initData: confirm copies the shown text, back replaces it with its difference
	 * against twoDigitCodesV, and reset regroups it through Util.group_Choise.
	 */
	private Button confirm_button,back_button,reset_button;

	/** 注数部分 */
	private TextView count_Tv,big_bottom_Tv;

	/**
	 * Shows the joined result string. Its getContentText is what the buttons and
	 * onSaveInstanceState read back, so the display is also the working state between actions.
	 */
	private Kun_WebView result_Et;



	/**
	 * Acts only on what == 1, the value refresh_layout posts. It builds one list per filter and
	 * keeps only the non-null, non-empty ones, so a filter with no entries contributes nothing to
	 * what is passed on. The lists are collected in a fixed order: the danma intersection first,
	 * then span, sum tail and the rest.
	 */
	@Override
	public void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		// An empty rule map means no filter is configured, and the method leaves the display and
		// the saved result untouched.
		if (SettingsStore.codeMapX.size() == 0) {
			return;
		}
		if (msg.what == 1) {
			ArrayList<List<String>> lists = new ArrayList<>();

			// When the danma key is absent but the listCenter key is present, danma1 returns an
			// empty list while danma2 and danma3 return null. getIntersection drops both cases, so
			// only configured danma groups are intersected.
			List<String> list_center = getIntersection(danma1(), danma2(), danma3());//三个胆码取交集


			if (list_center != null && !list_center.isEmpty()) {
				lists.add(list_center);
			}

			List<String> kuaDu = getKuaDu();
			if (kuaDu!=null&&!kuaDu.isEmpty()) {//跨度
				lists.add(kuaDu);
			}

			List<String> numNumTrail = getNumNumTrail();//和尾
			if (numNumTrail!= null && !numNumTrail.isEmpty()) {
				lists.add(numNumTrail);
			}

			List<String> twoCodeKua = getTwoCodeKua();//两码差
			if (twoCodeKua != null && !twoCodeKua.isEmpty()) {
				lists.add(twoCodeKua);
			}

			List<String> twoCodeTotal = getTwoCodeTotal();//两码和
			if (twoCodeTotal != null && !twoCodeTotal.isEmpty()) {
				lists.add(twoCodeTotal);
			}

			List<String> twoCodeGroupTotal = getTwoCodeGroupTotal();//两码组合
			if (twoCodeGroupTotal != null && !twoCodeGroupTotal.isEmpty()) {
				lists.add(twoCodeGroupTotal);
			}

			List<String> shapeTotal = getShapeTotal();//形态
			if (shapeTotal != null && !shapeTotal.isEmpty()) {
				lists.add(shapeTotal);
			}

			List<String> specialSignTotal = getSpecialSignTotal();//特殊号
			if (specialSignTotal != null && !specialSignTotal.isEmpty()) {
				lists.add(specialSignTotal);
			}

			List<String> reTestTotal = getReTestTotal();//复试
			if (reTestTotal != null && !reTestTotal.isEmpty()) {
				lists.add(reTestTotal);
			}

			List<String> position = getPosition();//定位
			if (position != null && !position.isEmpty()) {
				lists.add(position);
			}

			List<String> totalValue = getTotal_Value();//和值
			if (totalValue != null && !totalValue.isEmpty()) {
				lists.add(totalValue);
			}

			List<String> shape_Count_Value = getShape_Count_Value();//形态个数
			if (shape_Count_Value != null && !shape_Count_Value.isEmpty()) {
				lists.add(shape_Count_Value);
			}


			List<String> dan_Group_Value = getDan_Group_Value();//胆组
			if (dan_Group_Value != null && !dan_Group_Value.isEmpty()) {
				lists.add(dan_Group_Value);
			}



			// With isAllReady true, the whole pool is shown and saved as is, and the filter lists
			// are bypassed. The count is the pool size plus the 注 suffix, set directly rather than
			// through TextRenderer.
			if (AppMain.loginSettings.isAllReady()){
				String result = AppMain.loginSettings.twoDigitCodesU.stream().collect(Collectors.joining(" "));
				result_Et.setTextToWebView(result);
				count_Tv.setText(AppMain.loginSettings.twoDigitCodesU.size() + "注");
				AppMain.p3p5_2Start_Settings.start2Result=result;
				AppMain.p3p5_2Start_Settings.start2ResultCont= AppMain.loginSettings.twoDigitCodesU.size() + "注";
				AppMain.p3p5_2Start_Settings.saveResults();
			}else {
				// Integer.parseInt throws NumberFormatException if elevenStrTwo or twelveStrTwo is
				// not a plain integer string, which ends the message before anything is shown or
				// saved.
				List<String> datas = Util.getCalData(Integer.parseInt
								(AppMain.loginSettings.elevenStrTwo),
						Integer.parseInt(AppMain.loginSettings.twelveStrTwo), lists,
						AppMain.loginSettings.twoDigitCodesU);
				      // This is the same display-and-persist sequence as the branch above.
				      // start2ResultCont is built from datas.size() independently of whatever
				      // TextRenderer writes into count_Tv.
				      String result = datas.stream().collect(Collectors.joining(" "));
					  result_Et.setTextToWebView(result);
					  TextRenderer.setCountText(datas, new StringBuilder(), "注", count_Tv);
					  AppMain.p3p5_2Start_Settings.start2Result=result;
					  AppMain.p3p5_2Start_Settings.start2ResultCont=datas.size() + "注";
					  AppMain.p3p5_2Start_Settings.saveResults();
			}

		}
	}

	/** 多个列表取交集，忽略空列表 */
	public static List<String> getIntersection(List<String>... lists) {
		// Starts from a HashSet copy of the first non-empty list and narrows it with retainAll for
		// each later one, so duplicates collapse and the result follows HashSet iteration order.
		// Example: [12,13], [], [13,14,13] gives [13]. Null arguments are skipped like empty ones,
		// and with no non-empty argument the result is a new empty list.
		List<List<String>> nonEmptyLists = Arrays.stream(lists).filter(FilterResultP3P5Fragment::isNonEmpty)
				.collect(Collectors.toList());
		if (nonEmptyLists.isEmpty()) {
			return new ArrayList<>();
		}
		Set<String> set = new HashSet<>(nonEmptyLists.get(0));
		for (int i = 1; i < nonEmptyLists.size(); i++) {
			set.retainAll(new HashSet<>(nonEmptyLists.get(i)));
		}
		return new ArrayList<>(set);
	}


	/**
	 * 获取和值
	 */
	public  List<String> getTotal_Value() {
		// Adds both digits of every pool code and keeps the codes whose sum equals a key from 和值1
		// or 和值2. For example, "47" gives 4 + 7 = 11 and is kept if either list holds key "11".
		// Entries form the outer loop, so a code is added once per matching entry.
		List<String> totalList_value=new ArrayList<>();//和值条码

		List<PreferenceEntry> dataset_total = new ArrayList<>();
		List<String> result;//隐码结果
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		List<PreferenceEntry> total_value1=SettingsStore.codeMapX.get("和值1");//和值1
		List<PreferenceEntry> total_value2=SettingsStore.codeMapX.get("和值2");//和值2
		
		// If both keys are absent, the result is an empty list, which the handler skips. The
		// hidden mode below runs only when at least one key is present.
		if (total_value2!=null||total_value1!=null) {//不为空，取出相关内定码
			if (total_value1!=null) {
				dataset_total.addAll(total_value1);
			}
			if (total_value2!=null) {
				dataset_total.addAll(total_value2);
			}

			for (PreferenceEntry c_t_v : dataset_total) {//找到匹配的和值条码
				for (String danma : danmas) {
					int first = danma.charAt(0) - '0';
					int last = danma.charAt(1) - '0';
					int total = first + last;
					// Keys must parse as integers, or NumberFormatException escapes. The parse
					// sits in the inner loop and so runs once per code.
					int code = Integer.parseInt(c_t_v.key);
					if (total==code) {
						totalList_value.add(danma);//和值内定码
					}
				}
			}

			// Hidden mode streams the pool plus the matches, counts each code by identity key and
			// keeps those counted once. If each code occurs once in the pool, a matched code
			// counts at least 2 and drops out, so the result is the pool minus the matches. Pool
			// [47, 12, 90] with key 11 gives [12, 90], in HashMap order rather than pool order.
			if (!AppMain.loginSettings.p3p5TotalValue) {//隐码
				Stream<String> stream2=totalList_value.stream();
				result = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::totalValueKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isTotalValueSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				return result;
			}
		}
		
		
		return  totalList_value;
	}
	
	
	/**
	 * 获取跨度
	 */
	public  List<String> getKuaDu() {

		// Keeps the codes whose digit difference from getNumDivider equals a 跨度 key; "73" has
		// difference 4. Without that key the empty list is returned whatever p3p5KuaDu holds.
		List<String> kuaDuList=new ArrayList<>();
		List<String> datadanma;
		List<PreferenceEntry> kuadu=SettingsStore.codeMapX.get("跨度");//内定
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (kuadu!=null) {
			for (PreferenceEntry kuadu_c : kuadu) {
				String key = kuadu_c.key;
				for (String danma : danmas) {
					int numDivider = getNumDivider(danma);
					if (Integer.parseInt(key)==numDivider) {
						kuaDuList.add(danma);//跨度胆码
					}
				}
			}

			// When p3p5KuaDu is false, the complement is built with the same pipeline as
			// getTotal_Value.
			if (!AppMain.loginSettings.p3p5KuaDu) {
				Stream<String> stream2=kuaDuList.stream();
				datadanma = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::kuaDuKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isKuaDuSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				return datadanma;
			}

		}
		
		
		return  kuaDuList;
	}


	/**
	 * 获取和尾
	 */
	public  List<String> getNumNumTrail() {

		// Keeps the codes whose digit sum modulo 10 equals a 和尾 key: "78" sums to 15, so its tail
		// is 5. This loop repeats inline the arithmetic of getNumTrail.
		List<String> numNumTrailList=new ArrayList<>();
		List<String> datadanma;
		List<PreferenceEntry> numNumTrail=SettingsStore.codeMapX.get("和尾");//和尾内定码
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (numNumTrail!=null) {//内定和尾条码不为空
			
			for (PreferenceEntry s : numNumTrail) {
				String key = s.key;
				
				for (String danma : danmas) {
					int first = danma.charAt(0) - '0';
					int last = danma.charAt(1) - '0';
					int total = first + last;
					int result_trail = total%10;
					
					
					if (Integer.parseInt(key)==result_trail) {
						numNumTrailList.add(danma);
					}
				}
			}
			
		// The complement, used when p3p5HeWei is false, sits inside the null check, so a missing
		// 和尾 key always yields the empty match list.
		if (!AppMain.loginSettings.p3p5HeWei) {//隐码
			
				Stream<String> stream2=numNumTrailList.stream();
				datadanma = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::numNumTrailKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isNumNumTrailSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				return datadanma;
			}
		}
		

		
		return  numNumTrailList;

	}

	/**
	 * Returns the sum of the first two digit characters modulo 10, which is 0–9 for digit input:
	 * "99" gives 18 % 10 = 8. isValidNumberTwo relies on it.
	 */
	public int getNumTrail(String danma) {
		int last = danma.charAt(1) - '0';
		int first = danma.charAt(0) - '0';
		return (first + last)%10;
	}

	/**
	 * 获取两码差
	 */
	public  List<String> getTwoCodeKua() {

		// Uses the same getNumDivider difference as getKuaDu, but reads its own key 两码差 and its
		// own flag p3p5CodeDistance, so the two filters can hold different values.
		List<String> twoCodeKuaList=new ArrayList<>();
		List<String> datadanma;
		List<PreferenceEntry> twoCodeKua=SettingsStore.codeMapX.get("两码差");
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (twoCodeKua!=null) {//两码差不为空
			for (PreferenceEntry t_k:twoCodeKua) {//取出两码差条件
				
				String key = t_k.key;
				
				for (String danma : danmas) {
					int numDivider = getNumDivider(danma);
					if (Integer.parseInt(key)==numDivider) {
						//找到两码差条码
						twoCodeKuaList.add(danma);
					}
				}
			}
			
			if (!AppMain.loginSettings.p3p5CodeDistance) {//隐码
				
				Stream<String> stream2=twoCodeKuaList.stream();
				datadanma = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::twoCodeKuaKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isTwoCodeKuaSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				
				return datadanma;
			}
			
		}
	
		
		return  twoCodeKuaList;

	}

	/**
	 * Returns the absolute difference of the two digits, 0–9 for digit input and independent of
	 * order: "73" and "37" both give 4.
	 */
	public int getNumDivider(String danma) {
		int last = danma.charAt(1) - '0';
		int first = danma.charAt(0) - '0';
		return Math.max(first, last) - Math.min(first, last);
	}

	/**
	 * 获取两码和值
	 */
	public List<String> getTwoCodeTotal() {

		// Tests each code against the 两码和1 entries through isValidNumberTwo, which compares the
		// digit sum modulo 10, not the full sum, with each key: "58" sums to 13 and passes for key
		// "3". The test runs once per code, so each pool occurrence is added at most once.
		List<String> twoCodeTotalList=new ArrayList<>();
		List<String> datas;
		List<PreferenceEntry> twoCodeTotal=SettingsStore.codeMapX.get("两码和1");
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (twoCodeTotal!=null) {//和值不为空
			for (String num:danmas) {
				if (isValidNumberTwo(num, twoCodeTotal)) {
					twoCodeTotalList.add(num);
				}
			}
			
			// When p3p5CodeTotal is false, the complement is built with the same pipeline as
			// getTotal_Value.
			if (!AppMain.loginSettings.p3p5CodeTotal) {//隐码
				
				Stream<String> stream2=twoCodeTotalList.stream();
				datas = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::twoCodeTotalKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isTwoCodeTotalSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				
				return datas;
			}
			
		}
		
		
		
		return twoCodeTotalList;

	}

	/**
	 * 获取两码组合（任意两码，与定位无关）
	 */
	public  List<String> getTwoCodeGroupTotal() {

		// A code passes when some 两码组合1 key equals it or its reversed digits, so key "12" selects
		// both "12" and "21". As in getTwoCodeTotal, the test runs once per code.
		List<String> twoCodeGroupTotalList=new ArrayList<>();
        List<String> datas;
		List<PreferenceEntry> twoCodeGroupTotal=SettingsStore.codeMapX.get("两码组合1");
        List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码

		if (twoCodeGroupTotal!=null) {//两码组合不为空

			for (String number_danma : danmas) {//任意位置
				if (isValidTwoCodeNumber(number_danma,twoCodeGroupTotal)) {//找内定两位数，包括倒置
					twoCodeGroupTotalList.add(number_danma);
				}
			}
			
			if (!AppMain.loginSettings.p3p5CodeGroupTotal) {//隐码
				
				Stream<String> stream2=twoCodeGroupTotalList.stream();
				datas = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::twoCodeGroupTotalKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isTwoCodeGroupSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				
				return datas;
			}
			
		}
		
		
		return twoCodeGroupTotalList;

	}


	/**
	 * 获取形态
	 */
	public  List<String> getShapeTotal() {

		// A code passes a 形态 entry when both of its digits are in that entry's items (see
		// isShapeTotal). Codes are the outer loop and entries the inner one, so a code matching
		// two entries is added twice. The complement still removes such a code, because its count
		// exceeds 1.
		List<String> shapeTotalList=new ArrayList<>();
		List<String> datas;
		List<PreferenceEntry> shapeTotal=SettingsStore.codeMapX.get("形态");
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (shapeTotal!=null) {//形态不为空
			for (String danma : danmas) {
				for (PreferenceEntry shape : shapeTotal) {
					if (isShapeTotal(danma, shape)) {//两位都属于该形态
						shapeTotalList.add(danma);
					}
				}
			}
			
			if (!AppMain.loginSettings.p3p5CodeShape) {//隐码
				
				Stream<String> stream2=shapeTotalList.stream();
				datas = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::shapeTotalKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isShapeTotalSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				
				return datas;
			}
			
		}
		
		
		return shapeTotalList;

	}

	/**
	 * 获取特殊号
	 */
	public  List<String> getSpecialSignTotal() {

		// Each 特殊号 key adds its own matches, and keys other than the five compared below are
		// ignored. A code can be added under several keys: "12" counts under both 连号 and 上山.
		List<String> specialSignTotalList=new ArrayList<>();
		List<String> datas;
		List<PreferenceEntry> specialSignTotal=SettingsStore.codeMapX.get("特殊号");
		
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		if (specialSignTotal!=null) {//特殊号不为空
			for (PreferenceEntry signTotal : specialSignTotal) {
				String key = signTotal.key;
				
				if (key.equals("对子")) {//两位相同
					for (String danma : danmas) {
						int first = danma.charAt(0) - '0';
						int second = danma.charAt(1) - '0';
						if (first == second) {
							specialSignTotalList.add(danma);
						}
					}
				} else if (key.equals("杂号")) {//既非连号也非对子即为杂号

					for (String danma : danmas) {
						int one = danma.charAt(0) - '0';
						int two = danma.charAt(1) - '0';

						// The 0/9 pair counts as adjacent (wrap-around), so "09" and "90" are not
						// 杂号. The empty branches only exclude adjacent and equal-digit pairs such
						// as "44". "35" reaches the final else and is added.
						if ((one == 0 && two == 9) || (one == 9 && two == 0)) {//9 0 的连续

						} else if (one - two == 1 || two - one == 1) {//相差1 连续

						} else if (one == two) {//任意 对子

						} else {//出现杂号
							specialSignTotalList.add(danma);
						}


					}
				} else if (key.equals("连号")) {

					for (String danma : danmas) {
						int one = danma.charAt(0) - '0';
						int two = danma.charAt(1) - '0';
						// Adjacency includes the 0/9 wrap, mirroring the exclusion in the 杂号
						// branch: "09", "90", "45" and "54" are added, but "44" is not.
						if (one == 0 && two == 9) {
							specialSignTotalList.add(danma);
						} else if (one == 9 && two == 0) {
							specialSignTotalList.add(danma);
						} else if (one - two == 1) {
							specialSignTotalList.add(danma);
						} else if (two - one == 1) {
							specialSignTotalList.add(danma);
						}

					}
				} else if (key.equals("上山")) {
					// 上山 keeps codes whose first digit is strictly less than the second, and 下山
					// keeps the reverse. Pairs of equal digits fall into neither.
					for (String danma : danmas) {
						int one = danma.charAt(0) - '0';
						int two = danma.charAt(1) - '0';
						if (one<two) {
							specialSignTotalList.add(danma);
						}
					}
				} else if (key.equals("下山")) {
					for (String danma : danmas) {
						int one = danma.charAt(0) - '0';
						int two = danma.charAt(1) - '0';
						if (one>two) {
							specialSignTotalList.add(danma);
						}
					}
				}
			}
			
			// When p3p5SpecialCode is false, the complement is built as in getTotal_Value. Codes
			// added under several keys still drop out, since any count above 1 is filtered.
			if (!AppMain.loginSettings.p3p5SpecialCode) {//隐码
				
				Stream<String> stream2=specialSignTotalList.stream();
				datas = Stream.concat(danmas.stream(), stream2)
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::specialSignTotalKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isSpecialSignSingle)//隐码
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				
				return datas;
			}
			
		}
		
		
		return specialSignTotalList;

	}


	/**
	 * 获取胆码
	 */
	public List<String> danma1() {
          // Works in one of three modes, set by the danma1 and listCenter1 keys. With listCenter1,
          // each entry keyed "0", "1" or "2" adds the codes holding that many danma1 digits.
          // Without listCenter1, a code is added for each danma1 key it contains. With neither
          // key, the result is an empty list. For "1" and "2" the test runs on
          // NumberConverter.convert of the code unless jiCong is true, and key "0" tests the raw
          // code.
          List<String> danma1List=new ArrayList<>();
		  
		  List<String> danmaCenter=new ArrayList<>();
		  
		  List<String> danmaCenter0=new ArrayList<>();
		  List<String> danmaCenter1=new ArrayList<>();
		  List<String> danmaCenter2=new ArrayList<>();
		
		List<PreferenceEntry> danma1 = SettingsStore.codeMapX.get("danma1");

		List<PreferenceEntry> listCenter1=SettingsStore.codeMapX.get("listCenter1");//定胆码
		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码
		
		//胆码为空而有定胆码时，返回空列表
		if (danma1!=null||listCenter1==null) {

			// listCenter1 takes precedence: once it is present, the substring mode below is never
			// reached, even if danma1 holds keys.
			if (listCenter1!=null) {//按定胆码处理
			
			for (int i = 0; i < listCenter1.size(); i++) {//取出定胆位
				
				PreferenceEntry c = listCenter1.get(i);
				if (c.key.equals("0")) {//不含胆码
					
					List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma1");
					if (danma!=null) {
						for (String danmaonly : danmas) {
							if (isValidNumberZero(danmaonly, danma)) {
								danmaCenter0.add(danmaonly);
							}
						}
						
					}
					
				} else if (c.key.equals("1")) {
					
					List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma1");
					if (danma!=null) {
						for (String danmaonly : danmas) {
							// When jiCong is true the stored code is tested; otherwise the
							// NumberConverter.convert result is tested. In both cases the
							// unconverted code is the one added.
							if (isValidNumberOne(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
								danmaCenter1.add(danmaonly);
							}
						}
						
					}
					
				
				}else if (c.key.equals("2")) {
					
					List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma1");
					if (danma!=null) {
						for (String danmaonly : danmas) {
							if (isValidNumbertwo(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
								danmaCenter2.add(danmaonly);
							}
						}
						
					}
				
				}
				
			}
			
			
			// Results for keys 0, 1 and 2 are concatenated in that order, and a repeated
			// listCenter1 key repeats its codes. getIntersection later collapses such duplicates.
			danmaCenter.addAll(danmaCenter0);
			danmaCenter.addAll(danmaCenter1);
			danmaCenter.addAll(danmaCenter2);
			
			return danmaCenter;
			
			}

			if (danma1!=null) {//胆码不为空，无定胆码

			for (PreferenceEntry Dan_c : danma1) {//取出任意胆码

				for (String danma_num : danmas) {
					// contains is a substring test, so key "3" matches both "34" and "43". A code
					// holding two different keys, such as "34" with keys 3 and 4, is added twice.
					if (danma_num.contains(Dan_c.key)) {//包含这个元素，找出两位数含胆码的元素
							danma1List.add(danma_num);
					}

				}

			}
			}
		}
		
		
		return  danma1List;
	}

	/**
	 * Uses the same three modes as danma1 over the danma2 and listCenter2 keys. It differs in
	 * returning null, not an empty list, when only listCenter2 is present, and getIntersection
	 * treats both results alike.
	 */
	public List<String> danma2() {

		if(SettingsStore.codeMapX.get("danma2")==null&&SettingsStore.codeMapX.get("listCenter2")!=null){//danma2为空,定胆不为空
			return null;
		}

		 List<String> danma2List=new ArrayList<>();
		 List<String> danmaCenter=new ArrayList<>();
		 List<String> danmaCenter0=new ArrayList<>();
		 List<String> danmaCenter1=new ArrayList<>();
		 List<String> danmaCenter2=new ArrayList<>();

		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码

		List<PreferenceEntry> listCenter2=SettingsStore.codeMapX.get("listCenter2");//定胆码
		//取出定胆码
     if (listCenter2!=null) {//获取定胆码
		
	   for (int i = 0; i < listCenter2.size(); i++) {//取出定胆位

		PreferenceEntry c = listCenter2.get(i);
		if (c.key.equals("0")) {//不含胆码

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma2");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumberZero(danmaonly, danma)) {
						danmaCenter0.add(danmaonly);
					}
				}

			}

		} else if (c.key.equals("1")) {

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma2");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumberOne(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
						danmaCenter1.add(danmaonly);
					}
				}

			}


		}else if (c.key.equals("2")) {

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma2");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumbertwo(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
						danmaCenter2.add(danmaonly);
					}
				}

			}

		}

	}

    danmaCenter.addAll(danmaCenter0);
    danmaCenter.addAll(danmaCenter1);
    danmaCenter.addAll(danmaCenter2);

    return danmaCenter;

}else {//无定胆码

		List<PreferenceEntry> danma2=SettingsStore.codeMapX.get("danma2");
		if (danma2!=null) {

			for (PreferenceEntry Dan_c : danma2) {//取出任意胆码

				for (String danma_num : danmas) {
					if (danma_num.contains(Dan_c.key)) {//包含这个元素，找出两位数含胆码的元素
						danma2List.add(danma_num);
					}

				}

			}
		}

    return  danma2List;

}
}

	/**
	 * Mirrors danma2 but reads the danma3 and listCenter3 keys; the two methods differ only in the
	 * map keys they use.
	 */
	public List<String> danma3() {

		if(SettingsStore.codeMapX.get("danma3")==null&&SettingsStore.codeMapX.get("listCenter3")!=null){//danma3为空,定胆不为空
			return null;
		}

		 List<String> danma3List=new ArrayList<>();
		 List<String> danmaCenter=new ArrayList<>();
		 List<String> danmaCenter0=new ArrayList<>();
		 List<String> danmaCenter1=new ArrayList<>();
		 List<String> danmaCenter2=new ArrayList<>();

		List<String> danmas= AppMain.loginSettings.twoDigitCodesU;//全部条码

		List<PreferenceEntry> listCenter3=SettingsStore.codeMapX.get("listCenter3");//定胆码
		//取出定胆码
     if (listCenter3!=null) {//获取定胆码
		
	   for (int i = 0; i < listCenter3.size(); i++) {//取出定胆位

		PreferenceEntry c = listCenter3.get(i);
		if (c.key.equals("0")) {//不含胆码

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma3");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumberZero(danmaonly, danma)) {
						danmaCenter0.add(danmaonly);
					}
				}

			}

		} else if (c.key.equals("1")) {

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma3");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumberOne(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
						danmaCenter1.add(danmaonly);
					}
				}

			}


		}else if (c.key.equals("2")) {

			List<PreferenceEntry> danma=SettingsStore.codeMapX.get("danma3");
			if (danma!=null) {
				for (String danmaonly : danmas) {
					if (isValidNumbertwo(AppMain.loginSettings.jiCong?danmaonly:NumberConverter.convert(danmaonly), danma)) {
						danmaCenter2.add(danmaonly);
					}
				}

			}

		}

	}

    danmaCenter.addAll(danmaCenter0);
    danmaCenter.addAll(danmaCenter1);
    danmaCenter.addAll(danmaCenter2);

    return danmaCenter;

}else {//无定胆码

		List<PreferenceEntry> danma3=SettingsStore.codeMapX.get("danma3");
		if (danma3!=null) {

			for (PreferenceEntry Dan_c : danma3) {//取出任意胆码

				for (String danma_num : danmas) {
					if (danma_num.contains(Dan_c.key)) {//包含这个元素，找出两位数含胆码的元素
						danma3List.add(danma_num);
					}

				}

			}
		}

    return  danma3List;

}
}



	/**
	 * 获取复试
	 */
	public  List<String> getReTestTotal() {

		// Unlike the matching filters, this returns the 复试 keys themselves, without checking them
		// against the pool and with no hidden mode. An absent key gives an empty list.
		List<String> reTestTotalList=new ArrayList<>();
		
		List<PreferenceEntry> reTestTotal=SettingsStore.codeMapX.get("复试");
		
		if (reTestTotal!=null) {//复试不为空
			for (PreferenceEntry re_t:reTestTotal) {//取出复试条件
				reTestTotalList.add(re_t.key);//存入复试
			}
		}
		
		return  reTestTotalList;

	}

	/**
	 * 获取定位
	 */
	public  List<String> getPosition() {

		// Passes the 定位 keys through unchanged, in the same way as getReTestTotal.
		List<String> positionList=new ArrayList<>();
		
		List<PreferenceEntry> position=SettingsStore.codeMapX.get("定位");
		
		if (position!=null) {//定位不为空
			for (PreferenceEntry p:position) {//取出定位条件
				positionList.add(p.key);//存入定位
			}
		}
		
		return  positionList;

	}

	/**
	 * 获取形态个数
	 */
	public  List<String> getShape_Count_Value() {

		// Passes the 形态个数 keys through unchanged, with no matching against the pool.
		List<String> shape_Count_ValueList=new ArrayList<>();
		
		List<PreferenceEntry> shape_Count_Value=SettingsStore.codeMapX.get("形态个数");
		
		if (shape_Count_Value!=null) {//形态个数不为空
			for (PreferenceEntry p:shape_Count_Value) {//取出形态个数条件
				shape_Count_ValueList.add(p.key);//存入形态个数
			}
		}
		
		return  shape_Count_ValueList;

	}
	
	/**
	 * 获取胆组
	 */
	public  List<String> getDan_Group_Value() {

		// Passes the 胆组 keys through unchanged, with no matching against the pool.
		List<String> dan_Group_ValueList=new ArrayList<>();
		
		List<PreferenceEntry> dan_Group_Value=SettingsStore.codeMapX.get("胆组");
		
		if (dan_Group_Value!=null) {//胆组不为空
			for (PreferenceEntry p:dan_Group_Value) {//取出胆组条件
				dan_Group_ValueList.add(p.key);//存入胆组
			}
		}
		
		return  dan_Group_ValueList;

	}

	/**
	 * Returns the full digit sum, 0–18 for digit input. "47" gives 11, the same value
	 * getTotal_Value computes inline.
	 */
	public int getTwoCode(String danma) {
		int first = danma.charAt(0) - '0';
		int second = danma.charAt(1) - '0';
		return first + second;
	}

	private boolean isValidNumberTwo(String num,List<PreferenceEntry> codes){//和尾等于任一内定码
		// both digits must be present
		num.charAt(0);
		num.charAt(1);
		boolean result=false;
		// Scans every key without stopping at a match and returns true if any key equals the sum
		// tail from getNumTrail. Each key must parse as an integer, or NumberFormatException
		// escapes.
		for (int i = 0; i < codes.size(); i++) {
			PreferenceEntry preferenceEntry = codes.get(i);
			if (getNumTrail(num)==Integer.parseInt(preferenceEntry.key)) {
				result=true;
			}
		}
		return result;
	}

	/**
	 * For every character of num, counts the entries whose key starts with that character, and
	 * returns true only for exactly 2 hits. With keys "3" and "5": "35" and "33" give 2, and "34"
	 * gives 1. A key listed twice doubles its hits, so "34" with keys 3, 3 also gives 2.
	 */
	private boolean isValidNumbertwo(String num,List<PreferenceEntry> danma){//带 有 2
	
		int count=0;
		
		for(char c:num.toCharArray()){
			for (int i = 0; i < danma.size(); i++) {
				PreferenceEntry preferenceEntry = danma.get(i);
				if(c==(preferenceEntry.key.toCharArray()[0])){
					count++;
				}
			}
		}
		
		if (count==2) {
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 * Uses the same counting as isValidNumbertwo and returns true for exactly one hit. With key
	 * "3", "34" passes and "33", which has two hits, does not.
	 */
	private boolean isValidNumberOne(String num,List<PreferenceEntry> danma){//带 有 1
	
		int count=0;
		
		for(char c:num.toCharArray()){
			for (int i = 0; i < danma.size(); i++) {
				PreferenceEntry preferenceEntry = danma.get(i);
				if(c==(preferenceEntry.key.toCharArray()[0])){
					count++;
				}
			}
		}
		
		if (count==1) {
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 * Uses the same counting and returns true when no character of num equals any key's first
	 * character. With an empty entry list, every code passes.
	 */
	private boolean isValidNumberZero(String num,List<PreferenceEntry> danma){//不带 0
	
		int count=0;
		
		for(char c:num.toCharArray()){
			for (int i = 0; i < danma.size(); i++) {
				PreferenceEntry preferenceEntry = danma.get(i);
				if(c==(preferenceEntry.key.toCharArray()[0])){
					count++;
				}
			}
		}
		
		if (count==0) {
			return true;
		}else {
			return false;
		}
		
	}

	/** 是否是两码/二不同组合 */
	private boolean isValidTwoCodeNumber(String num,List<PreferenceEntry> codes){
		// Rebuilds the code and its reverse from the two digit values and compares each key with
		// both, so "21" matches key "12". Only the first two characters are used, and a key of
		// another form, such as "5", never matches.
		int count=0;
		int first = num.charAt(0) - '0';
		int second = num.charAt(1) - '0';

		for(int i=0;i < codes.size();i++){
			if(codes.get(i).key.equals(first+""+second)||codes.get(i).key.equals(second+""+first)){
				count++;
			}
		}
		return count > 0;
	}



	/**
	 * Inflates the result layout without attaching it to the container; initData looks up the
	 * views later.
	 */
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		Log.d(TAG, "initView");
		return inflater.inflate(R.layout.filter_result_fragment_p3p5layout, container, false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
		Log.d(TAG, "onConfigurationChanged");
	}

	/**
	 * Loads both settings objects, then binds views and listeners. The listeners use result_Et and
	 * count_Tv, so the findViewById lookups must come before the listeners are added.
	 */
	@Override
	public void initData(View view) {
		super.initData(view);

		AppMain.loginSettings.loadSettings();
		AppMain.p3p5_2Start_Settings.loadResults();

		count_Tv = (TextView) view.findViewById(R.id.count_Tv);
		result_Et = (Kun_WebView) view.findViewById(R.id.result_Et);
		confirm_button = (Button) view.findViewById(R.id.confirm_button);
		back_button = (Button)view.findViewById(R.id.back_button);
		reset_button = (Button)view.findViewById(R.id.reset_button);

		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing when the display is empty, so the clipboard keeps its previous
				// content.
				String s = result_Et.getContentText();
				if (s.isEmpty()){
					return;
				}
				ClipboardHelper.copyText(getActivity(),s);
			}
		});

		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the codes that occur exactly once across twoDigitCodesV and the displayed
				// codes. That is the symmetric difference when neither side repeats a code: V [01,
				// 02, 03] with [02] shown gives [01, 03], and a shown code absent from V is kept
				// too.
				Collection<String> codes = AppMain.loginSettings.twoDigitCodesV;
				List<String> listTwo = Util.getOneP3(result_Et.getContentText());//过滤后两码空
				if (listTwo.isEmpty()){
					return;
				}

				List<String> result = Stream.concat(codes.stream(), listTwo.stream())
						.collect(Collectors.groupingBy(FilterResultP3P5Fragment::initDataKey, Collectors.counting()))
						.entrySet().stream().filter(FilterResultP3P5Fragment::isInitDataSingle)
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());

				// Grouping leaves the result in no useful order, so it is sorted by integer value
				// before display; a non-numeric code would throw here.
				sortNumericStrings(result);

				String finalResult = result.stream().collect(Collectors.joining(" "));
				result_Et.setTextToWebView(finalResult);
				TextRenderer.setCountText(result, new StringBuilder(), "注", count_Tv);
				AppMain.p3p5_2Start_Settings.start2Result=finalResult;
				AppMain.p3p5_2Start_Settings.start2ResultCont=result.size() + "注";
				AppMain.p3p5_2Start_Settings.saveResults();
			}
		});

		reset_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> listTwo= Util.getOneP3(result_Et.getContentText());//过滤后两码空
				if (listTwo.isEmpty()){
					return;
				}

				// Util.group_Choise replaces the displayed codes. Each item is followed by a
				// space, so unlike the other paths the stored start2Result ends with a trailing
				// space.
				List<String> lists= Util.group_Choise(listTwo);
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < lists.size(); i++) {
					builder.append(lists.get(i)+" ");
				}
				result_Et.setTextToWebView(builder.toString());
				TextRenderer.setCountText(lists, new StringBuilder(), "注", count_Tv);
				AppMain.p3p5_2Start_Settings.start2Result=builder.toString();
				AppMain.p3p5_2Start_Settings.start2ResultCont=lists.size() + "注";
				AppMain.p3p5_2Start_Settings.saveResults();
			}
		});

	}

	
	/**
	 * Clears the display first, then queues message 1, so the recomputation happens later on the
	 * handler. If codeMapX is empty at that point, the display stays cleared.
	 */
	public void refresh_layout() {
		result_Et.clearContent();
		mHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.d(TAG, "setUserVisibleHint");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.d(TAG, "onDetach");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		
	}
	
	/**
	 * Persists the displayed text and the count label as they stand, through the same start2Result
	 * fields the handler and buttons write, rather than into the Bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle arg0) {
		super.onSaveInstanceState(arg0);

		String s = result_Et.getContentText();
		String s1 = count_Tv.getText().toString();
		AppMain.p3p5_2Start_Settings.start2Result=s;
		AppMain.p3p5_2Start_Settings.start2ResultCont=s1;
		AppMain.p3p5_2Start_Settings.saveResults();

	}

	/**
	 * Reloads the saved result and applies it 100 ms later via postDelayed on result_Et. The
	 * restored text is whatever saveResults last wrote, from whichever path wrote it.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		AppMain.p3p5_2Start_Settings.loadResults();
		result_Et.postDelayed(new Runnable() {
			@Override
			public void run() {
				result_Et.setTextToWebView(AppMain.p3p5_2Start_Settings.start2Result);
				count_Tv.setText(AppMain.p3p5_2Start_Settings.start2ResultCont);
			}
		},100L);

	}

	/**
	 * Sorts in place by Integer.parseInt value, so ["10", "02", "9"] becomes ["02", "9", "10"].
	 * Strings of equal value, such as "07" and "7", keep their relative order because List.sort is
	 * stable.
	 */
	public static void sortNumericStrings(List<String> inputList){
		inputList.sort(Comparator.comparing(v -> Integer.parseInt(v)));
	}


	/**
	 * Checks each digit separately against the entry's items, parsed as integers, and returns true
	 * only when both digits appear there. Items [1, 3, 5] accept "35" and "11" but not "36", and a
	 * non-numeric item throws NumberFormatException.
	 */
	public boolean isShapeTotal(String danma,PreferenceEntry shape_value){//判断当前条码是否为 形态
		
		boolean f=false;
		boolean s=false;
		
		int first = danma.charAt(0) - '0';
		int last = danma.charAt(1) - '0';
		

		
		List<String> items = shape_value.items;
		   for (String n:items) {
			   if(Integer.parseInt(n)==first) {
				   f=true;
			   }
		   }
		   
		   for (String n:items) {
			   if(Integer.parseInt(n)==last) {
				   s=true;
			   }
		   }
		   
		
		
		return f&&s;
	}

	/**
	 * All the predicates in this group are identical: each keeps the entries whose count is
	 * exactly 1. Together with the identity key functions below, they drive every complement and
	 * the back-button difference.
	 */
	public static boolean isKuaDuSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}

	public static boolean isNumNumTrailSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}

	private static boolean isTwoCodeKuaSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}

	private static boolean isTwoCodeTotalSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	private static boolean isTwoCodeGroupSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	private static boolean isShapeTotalSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	public static boolean isTotalValueSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	private static boolean isInitDataSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	private static boolean isSpecialSignSingle(Map.Entry<String,Long> entry) {
		return entry.getValue()==1;
	}
	/**
	 * Null-safe check that lets getIntersection drop both null and empty lists.
	 */
	public static boolean isNonEmpty(List<String> list){
		return list!=null && !list.isEmpty();
	}
	/**
	 * These identity classifiers for groupingBy group by the full code string, so "5" and "05"
	 * count as different codes.
	 */
	public static String kuaDuKey(String v){
		return v;
	}
	public static String numNumTrailKey(String v){
		return v;
	}
	public static String twoCodeTotalKey(String v){
		return v;
	}
	public static String twoCodeGroupTotalKey(String v){
		return v;
	}
	public static String shapeTotalKey(String v){
		return v;
	}
	public static String specialSignTotalKey(String v){
		return v;
	}
	public static String twoCodeKuaKey(String v){
		return v;
	}
	public static String totalValueKey(String v){
		return v;
	}
	private static String initDataKey(String v){
		return v;
	}

	
}
