/*
 * Lets the user type or paste a custom list of three-digit codes and keeps three shared lists in
 * AppMain.loginSettings in step: codeListY holds the direct-selection codes, codeListZ the custom
 * ones, and codeListX whichever of the two is active. initData fills X from Z when Z has entries
 * and otherwise from Y. It colours the count label for the active source with R.color.org and the
 * other with grey. A text watcher then re-parses the box through combine on every edit and
 * switches X between the parsed codes and Y. The clear button empties the box, so its effect also
 * flows through that watcher.
 */
package com.beldelin.cainiuniu.host.therestart.fragment;

import app.util.TextRenderer;
import app.util.ClipboardHelper;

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

import app.main.AppMain;

import com.beldelin.cainiuniu.R;
import com.beldelin.parent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BigBottomSettingP3P53StartFragment extends BaseFragment {
    public static final  String TAG="BigBottomSettingP3P5Fragment";
    private TextView  bottom1;
    private Button pase_Tv;
    private Button clear_Tv;
    /**
     * Holds the most recent parse of the box, which each watcher callback replaces.
     */
    List<String> combine;

    private TextView zhu,custom_Tv;

    public BigBottomSettingP3P53StartFragment() {
    }


    /**
     * Returns a new list, which is empty for empty input. Only pieces that are exactly three
     * digits survive.
     */
    public List<String> combine(String data){
        List<String> target = new ArrayList<>();
        List<String> resul= new ArrayList<>();
        if (data.length() > 0) {
            // A comma takes precedence over a space. In "123,456 789" only the comma splits, so
            // "456 789" fails the match and is dropped. Input with neither separator is kept only
            // when it is one three-digit code, such as a lone "123".
            if (data.contains(",")) {
                String[] str = data.split(",");
                for (String item : str) {
                    if (item.trim().matches("\\d{3}")) {
                        target.add(item.trim());
                    }
                }
            } else if (data.contains(" ")) {
                // Pieces here are not trimmed, but a doubled space yields an empty piece that
                // fails the match, so "123  456" still gives 123 and 456.
                String[] str = data.split(" ");
                for (String item : str) {
                    if (item.matches("\\d{3}")) {
                        target.add(item);
                    }
                }
            } else if (data.matches("\\d{3}")) {
                target.add(data);
            }

            // distinct keeps the first occurrence and the original order, so "123 456 123" gives
            // 123, 456.
            return target.stream().distinct().collect(Collectors.toList());//去重

        }else {
            return resul;
        }

    }


    @Override
    public void initData(View inflate) {
        super.initData(inflate);
        Log.d(TAG, "initData");

        zhu = inflate.findViewById(R.id.zhu_Tv);
        custom_Tv =inflate.findViewById(R.id.custom_Tv);
        bottom1 = inflate.findViewById(R.id.bottom1_Et);
        pase_Tv = inflate.findViewById(R.id.pase_Tv);
        clear_Tv = inflate.findViewById(R.id.clear_Tv);
        List<String> y = AppMain.loginSettings.codeListY;

        // A non-empty Z is a custom list kept from an earlier edit; it becomes the active list and
        // is written back into the box.
        if(AppMain.loginSettings.codeListZ.size()==0) {
            zhu.setText("直选" + y.size()+"注");
            AppMain.loginSettings.codeListX.clear();
            AppMain.loginSettings.codeListX.addAll(y);

            zhu.setTextColor(getResources().getColor(R.color.org));
            custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));
        }else{
            AppMain.loginSettings.codeListX.clear();
            AppMain.loginSettings.codeListX.addAll(AppMain.loginSettings.codeListZ);

            TextRenderer.setCountText(AppMain.loginSettings.codeListZ, new StringBuilder(), "注", custom_Tv);
            zhu.setText("直选" + y.size()+"注");
            zhu.setTextColor(getResources().getColor(R.color.color_text_grey));
            custom_Tv.setTextColor(getResources().getColor(R.color.org));

            String joinStr = AppMain.loginSettings.codeListX.stream().collect(Collectors.joining(" "));
            // The box is filled before the text watcher is added below, so this setText does not
            // trigger a re-parse.
            bottom1.setText(joinStr);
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
                bottom1.setText("");
            }
        });

        // Every edit re-parses the box. Text with a valid code makes the parsed list both the custom list
        // Z and the contents of X. A box with no valid code empties Z, puts the Y codes back into X and highlights the
        // direct count again.
        bottom1.addTextChangedListener(
                new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String content= bottom1.getText().toString();
                combine =  combine(content);
                if (!combine.isEmpty()) {
                    // Z takes the parsed list object itself, while X receives a copy of its
                    // elements.
                    AppMain.loginSettings.codeListZ = combine;
                    TextRenderer.setCountText(combine, new StringBuilder(), "注", custom_Tv);
                    zhu.setTextColor(getResources().getColor(R.color.color_text_grey));
                    custom_Tv.setTextColor(getResources().getColor(R.color.org));

                    AppMain.loginSettings.codeListX.clear();
                    AppMain.loginSettings.codeListX.addAll(combine);

                }else{

                    combine =  combine(content);
                    custom_Tv.setText("0注");

                    // With no valid code, the active list falls back to Y. The direct count that
                    // follows reads X's size, which equals Y's size after the copy.
                    AppMain.loginSettings.codeListX.clear();
                    AppMain.loginSettings.codeListX.addAll(AppMain.loginSettings.codeListY);
                    AppMain.loginSettings.codeListZ.clear();

                    zhu.setTextColor(getResources().getColor(R.color.org));
                    custom_Tv.setTextColor(getResources().getColor(R.color.color_text_grey));

                    zhu.setText("直选" + AppMain.loginSettings.codeListX.size()+"注");


                }
            }

        });



    }






    @Override
    public View initView(final LayoutInflater inflate, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(TAG, "initView");

        // Passes false for attachToRoot because the fragment system adds the returned view to the
        // container itself.
        return inflate.inflate(R.layout.big_bottom_setting_fragment_p3p5layout, container, false);
    }

    /**
     * Beyond calling super, the lifecycle overrides below only log under TAG.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }



    @Override
    public void onResume()
    {
        super.onResume();
        Log.d(TAG, "onResume");
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint");
    }

}
