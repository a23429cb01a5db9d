/*
 * Lets the user type or paste two-digit codes for a custom selection and keeps the shared
 * AppMain.loginSettings lists in step with that box. combine turns the box text into an ordered
 * list of distinct two-digit codes. The text watcher stores a non-empty result in codeListW and
 * copies it into twoDigitCodesU; an empty result resets twoDigitCodesU to twoDigitCodesV. The pink
 * text colour marks which count feeds twoDigitCodesU: zhu for twoDigitCodesV, or custom_Tv for the
 * custom codes. initData must run after initView has inflated the layout, because it looks up
 * every view there.
 */
package com.beldelin.cainiuniu.host.fragment;

import app.main.AppMain;
import app.util.ClipboardHelper;
import app.util.TextRenderer;
import app.model.SettingsStore;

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

public class BigBottomSettingP3P5Fragment extends BaseFragment {

    public static final String TAG = "BigBottomSettingP3P5Fragment";

    private TextView zhu;
    private TextView custom_Tv;
    private TextView bottom1;
    private Button pase_Tv;
    private Button clear_Tv;
    /**
     * Last result of combine from the text watcher; null until the box text first changes.
     */
    List<String> combine;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        return inflater.inflate(R.layout.big_bottom_setting_fragment_p3p5layout, container, false);
    }

    // 按逗号或空格拆分输入，保留两位数字并去重
    public List<String> combine(String bottomText) {

        // Commas take priority over spaces. If any comma is present, the text is split only on
        // commas and each token is trimmed, so "12, 34" keeps both. Text with neither separator
        // counts only when it is a lone code such as "12".
        ArrayList arrayList  = new ArrayList();
        List<String> textList1 = new ArrayList<>();
        String replace = bottomText;

        // Empty input skips every branch and yields an empty list, which the watcher treats as
        // having no custom codes.
        if (replace.length() > 0) {
            if (replace.contains(",")) {
                String[] split = replace.split(",");
                for (String s : split) {
                    // Example: "12, 34,5,123" splits into "12", " 34", "5" and "123". After
                    // trimming, only "12" and "34" match exactly two digits, so "5" and "123" are
                    // dropped.
                    if (s.trim().matches("\\d{2}")) {
                        arrayList.add(s.trim());
                    }
                }
            } else if (replace.contains(" ")) {
                // Tokens here are not trimmed and only a single space separates them. So "12  34"
                // yields an empty token between the codes that fails the match, while "12 34"
                // keeps both. Tabs and newlines are not separators, so "12\t34" yields nothing.
                String[] split = replace.split(" ");
                for (String s : split) {
                    if (s.matches("\\d{2}")) {
                        arrayList.add(s);

                    }
                }
            } else if (replace.matches("\\d{2}")) {
                arrayList.add(replace);
            }

        }
        // distinct keeps the first occurrence in input order, so "12 34 12" becomes [12, 34]; the
        // result is always a new list, never null.
        textList1 = (List<String>) arrayList.stream()
                .distinct()
                .collect(Collectors.toList());
        return textList1;
    }

    @Override
    public void initData(View view) {
        super.initData(view);
        Log.d(TAG, "initData");

        zhu = (TextView) view.findViewById(R.id.zhu_Tv);
        custom_Tv = (TextView) view.findViewById(R.id.custom_Tv);
        bottom1 = (TextView) view.findViewById(R.id.bottom1_Et);
        pase_Tv = (Button) view.findViewById(R.id.pase_Tv);
        clear_Tv = (Button) view.findViewById(R.id.clear_Tv);


        SettingsStore loginSettings = AppMain.loginSettings;
        ArrayList<String> twoDigitCodesV = loginSettings.twoDigitCodesV;
        // An empty codeListW means no custom codes are saved, so the direct count is shown as
        // active. Otherwise the saved custom codes become the working list and are written back
        // into the box.
        if( AppMain.loginSettings.codeListW.size()==0 ) {
            //显示直选总注数
            zhu.setText("直选" +  twoDigitCodesV.size() + "注");
            AppMain.loginSettings.twoDigitCodesU.clear();
            // clear then addAll refills the existing twoDigitCodesU object instead of replacing
            // it, so every holder of that list sees the new contents.
            AppMain.loginSettings.twoDigitCodesU.addAll(twoDigitCodesV);
            zhu.setTextColor(getResources().getColor(R.color.pink));
            custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));
        }else{
            //显示 codeListW 总注数
            AppMain.loginSettings.twoDigitCodesU.clear();
            AppMain.loginSettings.twoDigitCodesU.addAll( AppMain.loginSettings.codeListW);
            TextRenderer.setCountText(AppMain.loginSettings.codeListW, new StringBuilder(), "注", custom_Tv);
            zhu.setText("直选" + twoDigitCodesV.size() + "注");
            zhu.setTextColor(getResources().getColor(R.color.color_text_grey));
            custom_Tv.setTextColor(getResources().getColor(R.color.pink));

            // Joined with single spaces so the restored text parses back through the space branch
            // of combine to the same codes.
            String bx = (String) AppMain.loginSettings.codeListW.stream().collect(Collectors.joining(" "));
            // This runs before the watcher below is attached, so restoring the saved text does not
            // trigger afterTextChanged.
            bottom1.setText(bx);
        }



        pase_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardHelper.pasteIntoTextView(getActivity(), bottom1);

            }
        });

        clear_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with empty text, which takes the reset branch
                // and falls back to twoDigitCodesV.
                bottom1.setText("");
            }
        });

        bottom1.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole box is re-parsed on every edit, so the counts always reflect the full
                // current text rather than just the change.
                String textList1 =    bottom1.getText().toString();
                combine = combine(textList1);
                if (!combine.isEmpty()  ) {
                    // codeListW is pointed at the new list rather than refilled, unlike
                    // twoDigitCodesU just below.
                    AppMain.loginSettings.codeListW = combine;
                    TextRenderer.setCountText(combine, new StringBuilder(), "注", custom_Tv);
                    zhu.setTextColor(getResources().getColor(R.color.color_text_grey));
                    custom_Tv.setTextColor(getResources().getColor(R.color.pink));
                    AppMain.loginSettings.twoDigitCodesU.clear();
                    AppMain.loginSettings.twoDigitCodesU.addAll(  combine  );
                } else {
                    // 输入框为空或无有效号码时，自定义显示"0注"，恢复直选注数
                    combine = combine(textList1);
                    custom_Tv.setText("0注");
                    AppMain.loginSettings.twoDigitCodesU.clear();
                    // A box with no valid code resets the whole custom selection. codeListW and codeListF are
                    // emptied, and the working list falls back to twoDigitCodesV.
                    AppMain.loginSettings.codeListW.clear();
                    AppMain.loginSettings.twoDigitCodesU.addAll(   AppMain.loginSettings.twoDigitCodesV  );
                    zhu.setTextColor(getResources().getColor(R.color.pink));
                    // At this point twoDigitCodesU holds the codes of twoDigitCodesV, so this
                    // shows that list's size.
                    zhu.setText("直选" + AppMain.loginSettings.twoDigitCodesU.size() + "注");
                    custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));
                    AppMain.loginSettings.codeListF.clear();
                    custom_Tv.setText("0注");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case 0:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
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

     /**
      * These static accessors return the fragment's views, which stay null until initData has run.
      */
     public static TextView getBottom1(BigBottomSettingP3P5Fragment bigBottomSettingP3P5Fragment) {
        return bigBottomSettingP3P5Fragment.bottom1;
    }

    public static TextView getCustomTv(BigBottomSettingP3P5Fragment bigBottomSettingP3P5Fragment) {
        return bigBottomSettingP3P5Fragment.custom_Tv;
    }

    public static TextView getZhu(BigBottomSettingP3P5Fragment bigBottomSettingP3P5Fragment) {
        return bigBottomSettingP3P5Fragment.zhu;
    }
}
