/*
 * Lets the user type or paste custom four-digit codes and shows two counts: the backup "direct
 * selection" codes and the custom codes. On setup, initData picks the active set. When
 * AppMain.loginSettings.codeListC is empty, fourDigitCodes is filled from fourDigitCodesBackup;
 * otherwise it comes from codeListC, which is also written into the input box. After that, every
 * text change is parsed by combine. A non-empty result replaces codeListC and fourDigitCodes; a
 * result with no valid code restores the backup. The highlight colour on the two count labels
 * follows whichever set is active, and the remaining lifecycle overrides only log.
 */
package com.beldelin.cainiuniu.host.fourstart.fragment;

import app.util.ClipboardHelper;

import app.main.AppMain;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldelin.cainiuniu.R;
import com.beldelin.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BigBottomSettingP3P5FourStartFragment extends BaseFragment {
    public static final String TAG = "BigBottomSettingP3P5FourStartFragment";
    private Button pase_Tv;
    private Button clear_Tv;

    private TextView zhu;

    private TextView custom_Tv;

    private TextView bottom1;

     /**
      * Holds the most recent parse result from the text watcher; it shares its name with the
      * combine method.
      */
     List<String> combine;

    /**
     * 从输入中解析出不重复的四位数字
     */
    public List<String> combine(String input) {

        // A comma takes precedence over a space as the separator. Input with neither is split on
        // spaces, so a single valid code is kept. Example: "1234,12345, 5678,1234" keeps "1234"
        // and "5678", because comma-separated parts are trimmed and duplicates are dropped in
        // first-seen order.
        List<String> resultList = new ArrayList<>();
        // A null input would throw here, because length() is called on it.
        if (input.length() == 0) {
            return resultList;
            }

        // With a comma present, spaces do not separate codes. For example, "1234,5678 9012" yields
        // the parts "1234" and "5678 9012", and only 1234 is kept.
        if (input.contains(",")) {
            // 以","分割
            String[] parts = input.split(",");
            for (String part : parts) {
                if (part.trim().matches("\\d{4}")) {
                    // 检查是否是4位数
                    resultList.add(part.trim());
                    }
                }
        } else {
            // 以空格分割
            String[] parts = input.split(" ");
            for (String part : parts) {
                // This branch does not trim. Repeated spaces produce empty parts that simply fail
                // the match. Tabs and newlines are not separators, so "1234\n5678" yields no code.
                // \d matches only ASCII digits here.
                if (part.matches("\\d{4}")) {
                    // 检查是否是4位数
                    resultList.add(part);
                    }
                }
        }
        // 剔除重复项并返回结果
        return resultList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * 执行初始化界面相关的ui
     */
    @Override
    public void initData(View view) {
        super.initData(view);
        Log.d(TAG, "initData");
        Log.d(TAG, "initData");
        zhu = view.findViewById(R.id.zhu_Tv);
        custom_Tv = view.findViewById(R.id.custom_Tv);
        bottom1 = view.findViewById(R.id.bottom1_Et);
        pase_Tv = view.findViewById(R.id.pase_Tv);
        clear_Tv = view.findViewById(R.id.clear_Tv);

        // This is the same list object held in loginSettings, not a copy.
        ArrayList<String> fourDigitCodesBackup = AppMain.loginSettings.fourDigitCodesBackup;
        if (AppMain.loginSettings.codeListC.size() == 0){

            //判断是否存在有效的注数
            zhu.setText("直选"+fourDigitCodesBackup.size()+"注");
            AppMain.loginSettings.fourDigitCodes.clear();
            // fourDigitCodes is cleared and refilled in place rather than replaced. Anything that
            // already holds a reference to it sees the new contents.
            AppMain.loginSettings.fourDigitCodes.addAll(fourDigitCodesBackup);
            zhu.setTextColor(getResources().getColor(R.color.color_main));
            custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey)); 
            custom_Tv.setText(AppMain.loginSettings.codeListC.size() + "注");
            
        }else{

            AppMain.loginSettings.fourDigitCodes.clear();
            AppMain.loginSettings.fourDigitCodes.addAll(  AppMain.loginSettings.codeListC);
            custom_Tv.setText(AppMain.loginSettings.codeListC.size() + "注");
            custom_Tv.setTextColor(getResources().getColor(R.color.color_main));
            zhu.setTextColor(getResources().getColor(R.color.color_text_grey)); 
            zhu.setText("直选"+fourDigitCodesBackup.size()+"注");
            //将list转为String
            String codes = (String) AppMain.loginSettings.codeListC.stream().collect(java.util.stream.Collectors.joining( " "));
            bottom1.setText(codes);

            
        }

        //单击 粘贴按钮
        pase_Tv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                //粘贴
               ClipboardHelper.pasteIntoTextView(getActivity(),bottom1);
                
            }
        });

        //单击 清空按钮
        clear_Tv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                 
                // Empty text makes combine return nothing, so the watcher restores the backup
                // codes and counts.
                bottom1.setText("");
                
                
            }
        });

        

        bottom1.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                 // This reads the box's current text, which is the same content as s.
                 String string = bottom1.getText().toString();
                 combine = combine(string);
                 if (!combine.isEmpty()) {

                     // codeListC is replaced by a new list on each change. Text with no valid code
                     // falls back to the backup, as empty text does.
                     AppMain.loginSettings.codeListC =  combine;
                     //更改底下自定义的注数
                     custom_Tv.setText(combine.size()+"注");
                     zhu.setTextColor(getResources().getColor(R.color.color_text_grey)); 
                     custom_Tv.setTextColor(getResources().getColor(R.color.color_main));

                     
                       //更改注数
                       AppMain.loginSettings.fourDigitCodes.clear();
                       AppMain.loginSettings.fourDigitCodes.addAll(combine);
                     
                 }else{

                     combine = combine(string);
                     custom_Tv.setText("0注");
                    
                    
                        //更改注数
                    AppMain.loginSettings.fourDigitCodes.clear();
                    AppMain.loginSettings.fourDigitCodes.addAll(AppMain.loginSettings.fourDigitCodesBackup);
                    // Clearing codeListC makes the next initData take the backup branch.
                    AppMain.loginSettings.codeListC.clear();
                     zhu.setTextColor(getResources().getColor(R.color.color_main)); 
                     custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));
                     
                     custom_Tv.setText("0注"); 
                     // fourDigitCodes now holds the backup codes, so this count equals the
                     // backup's size.
                     zhu.setText("直选"+AppMain.loginSettings.fourDigitCodes.size()+"注");
                 }
                
            }
        });
    }

    /**
     * 执行填充界面的方法
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        return inflater.inflate(R.layout.big_bottom_setting_fragment_p3p5layout, container, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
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
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }
}
