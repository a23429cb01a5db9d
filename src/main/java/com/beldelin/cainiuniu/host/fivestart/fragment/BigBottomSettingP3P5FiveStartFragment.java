/*
 * Lets the user enter their own five-digit codes for the five-start play and decides which code
 * list is active. On start it restores saved custom codes from AppMain.loginSettings.codeListF
 * into the text field, or else makes the backup direct codes active. After that, a text watcher
 * re-parses the field with combine on every edit. The active list is copied into the shared
 * fiveDigitCodes, and the color_main highlight marks whether the direct or the custom count is in
 * effect. The clear button only empties the field, so it goes through the same watcher.
 */
package com.beldelin.cainiuniu.host.fivestart.fragment;

import app.util.ClipboardHelper;
import app.util.TextRenderer;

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

public class BigBottomSettingP3P5FiveStartFragment extends BaseFragment {
    public static final String TAG = "BigBottomSettingP3P5FiveStartFragment";
    private Button clear_Tv;
    private TextView custom_Tv;
    private TextView bottom1;
    private TextView zhu;
    private Button pase_Tv;
    /**
     * Holds the last parse result; after a valid edit it is the same list object as codeListF.
     */
    List<String> combine;


    /**
     * Splits on commas when any comma is present and on spaces otherwise. Only tokens of exactly
     * five digits are kept, with duplicates dropped in first-seen order. Input with neither
     * separator is one token, so a lone "12345" gives [12345]. For example, "12345,1234,12345, 67890"
     * gives [12345, 67890]: comma parts are trimmed, so " 67890" matches.
     */
    public List<String> combine (String input){
       List<String> result = new ArrayList<String>();
       if (input.length() > 0) {
           if(input.contains(",")) {
               // 逗号模式
               String[] arr = input.split(",");
               for (String s : arr) {
                   if (s.trim().matches("\\d{5}")) { // 必须是5位数字
                       result.add(s.trim());
                   }
               }
           }else {
               // 空格模式
               String[] arr = input.split(" ");
               for (String s : arr) {
                   if (s.matches("\\d{5}")) {
                       result.add(s);
                   }
               }
           }
           // 去重
           return result.stream().distinct().collect(Collectors.toList());
       }else {
           return result;
       }

   }




    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        Log.d(TAG, "initData");
        zhu = rootView.findViewById(R.id.zhu_Tv);
        custom_Tv = rootView.findViewById(R.id.custom_Tv);
        bottom1 = rootView.findViewById(R.id.bottom1_Et);
        pase_Tv = rootView.findViewById(R.id.pase_Tv);
        clear_Tv = rootView.findViewById(R.id.clear_Tv);

        // codeList is the fiveDigitCodesBackup list itself, and its size gives the 直选 count.
        final ArrayList<String> codeList = AppMain.loginSettings.fiveDigitCodesBackup;
        // Saved custom codes take priority over the direct codes when the view is set up.
        if(AppMain.loginSettings.codeListF.size()!=0){

            AppMain.loginSettings.fiveDigitCodes.clear();
            AppMain.loginSettings.fiveDigitCodes.addAll(AppMain.loginSettings.codeListF);

            TextRenderer.setCountText(AppMain.loginSettings.codeListF, new StringBuilder(), "注", custom_Tv);
            zhu.setTextColor(getResources().getColor(R.color.color_text_grey));
            // In both branches the direct count shows the size of the backup list.
            zhu.setText("直选"+codeList.size()+"注");
            custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));


            // Joining with single spaces means a later re-parse of the field uses space mode and
            // yields the same codes.
            String joined = (String) AppMain.loginSettings.codeListF.stream().collect(Collectors.joining(" "));

            bottom1.setText(joined);

        }else {
            zhu.setText("直选"+codeList.size()+"注");
            AppMain.loginSettings.fiveDigitCodes.clear();
            AppMain.loginSettings.fiveDigitCodes.addAll(codeList);

            zhu.setTextColor(getResources().getColor(R.color.color_main));
            custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));
            custom_Tv.setText("0注");
        }

        pase_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardHelper.pasteIntoTextView(getActivity(),bottom1);
            }
        });

        clear_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires afterTextChanged, which takes the empty-result branch
                // and makes the direct codes active again.
                bottom1.setText("");
            }
        });


        // The watcher is registered after the restore above, so filling the field from codeListF
        // does not trigger a re-parse or overwrite fiveDigitCodes; only later edits pass through
        // it.
        bottom1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field instead of the changed range, so every edit re-parses all
                // the codes.
                String content = bottom1.getText().toString();
                combine = combine(content);
                // A single valid code is enough to make the custom list active; for example "12345
                // abc" activates [12345].
                if (!combine.isEmpty()){


                    // codeListF now points at the list returned by combine, not a copy.
                    AppMain.loginSettings.codeListF = combine;
                    TextRenderer.setCountText(combine, new StringBuilder(), "注", custom_Tv);
                    zhu.setTextColor(getResources().getColor(R.color.color_text_grey));


                    // fiveDigitCodes is cleared and refilled rather than replaced, so other code
                    // holding that list object sees the new codes.
                    AppMain.loginSettings.fiveDigitCodes.clear();
                    AppMain.loginSettings.fiveDigitCodes.addAll(combine);


                    custom_Tv.setTextColor(getResources().getColor(R.color.color_main));
                }else{
                    // When the field is emptied or holds no valid code, the direct codes become
                    // active again and the custom codes are cleared.
                    combine = combine(content);
                    custom_Tv.setText("0注");

                    AppMain.loginSettings.fiveDigitCodes.clear();
                    AppMain.loginSettings.fiveDigitCodes.addAll(AppMain.loginSettings.fiveDigitCodesBackup);
                    // Clearing codeListF means a later initData finds no saved custom codes and
                    // starts on the direct list.
                    AppMain.loginSettings.codeListF.clear();
                    zhu.setTextColor(getResources().getColor(R.color.color_main));
                    zhu.setText("直选"+AppMain.loginSettings.fiveDigitCodes.size()+"注");
                    custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));

                    AppMain.loginSettings.codeListF.clear();
                    custom_Tv.setText("0注");
                }
            }
        });

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.big_bottom_setting_fragment_p3p5layout, container, false);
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
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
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
}
