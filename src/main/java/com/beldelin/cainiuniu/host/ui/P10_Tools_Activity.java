/*
 * Shows a menu of tool entries and opens the tool activity that matches the tapped entry. onCreate
 * reads the code from the msg_code intent extra before initTitle, which shows the description
 * StatusCode gives for that code. onBtnClick compares the tapped view's id with each entry's id
 * and starts the matching activity, passing the same code under the key msg_Code, which tool
 * activities such as Gold_Divider_Tools_Activity read.
 */
package com.beldelin.cainiuniu.host.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fivestart.P5_Tools_Activity;
import com.beldelin.cainiuniu.host.fourstart.P4_Tools_Activity;
import com.beldelin.cainiuniu.host.therestart.P3_Tools_Activity;
import com.beldelin.cainiuniu.models.StatusCode;
import com.beldelin.combine.BIg_Bottom_Combine_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Decomposed_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Intersection_Menu_Activity;
import com.beldelin.parent.base.BaseActivity;

/**
 * 功能选项
 */
public class P10_Tools_Activity extends BaseActivity {

   /**
    * Code read in onCreate and forwarded unchanged to each activity started from here.
    */
   int msgCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.p10_tools_layout);
        // Read under msg_code in lower case, while the code is forwarded under msg_Code.
        msgCode = getIntent().getIntExtra("msg_code",0);
        initTitle();
    }

    @Override
    public void initTitle() {
        super.initTitle();

        // The title text is whatever StatusCode holds for msgCode. fromCode throws for 0, so the
        // extra must be passed.
        mTitle.setText(StatusCode.fromCode(msgCode).getDescription());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBtnClick(View v) {
        super.onBtnClick(v);
        // The id checks run in order and at most one branch starts an activity; an id matching
        // none does nothing.
        if (AppResources.id.p2_ll == v.getId()){

        }else if (AppResources.id.p3_ll == v.getId()){
            Intent p3_intent = new Intent(P10_Tools_Activity.this, P3_Tools_Activity.class);
            p3_intent.putExtra("msg_Code", msgCode);
            startActivity(p3_intent);
        }else if (AppResources.id.p4_ll == v.getId()){
            Intent p4_intent = new Intent(P10_Tools_Activity.this, P4_Tools_Activity.class);
            p4_intent.putExtra("msg_Code", msgCode);
            startActivity(p4_intent);
        }else if (AppResources.id.p5_ll == v.getId()){
            Intent p5_intent = new Intent(P10_Tools_Activity.this, P5_Tools_Activity.class);
            p5_intent.putExtra("msg_Code", msgCode);
            startActivity(p5_intent);
        }else if (AppResources.id.gold_ll == v.getId()){
            // Gold_Divider_Tools_Activity reads msg_Code to choose between its three titles.
            Intent gold_intent = new Intent(P10_Tools_Activity.this, Gold_Divider_Tools_Activity.class);
            gold_intent.putExtra("msg_Code", msgCode);
            startActivity(gold_intent);
        }else if (AppResources.id.pin_ll == v.getId()){
            // The pin entry opens the combine menu, decompose_ll the intersection menu and
            // fenjie_ll the decomposed menu, as the classes in the intents show.
            Intent pin_intent = new Intent(P10_Tools_Activity.this, BIg_Bottom_Combine_Menu_Activity.class);
            pin_intent.putExtra("msg_Code", msgCode);
            startActivity(pin_intent);
        }else if (AppResources.id.decompose_ll == v.getId()){
            Intent decompose_intent = new Intent(P10_Tools_Activity.this, BIg_Bottom_Intersection_Menu_Activity.class);
            decompose_intent.putExtra("msg_Code", msgCode);
            startActivity(decompose_intent);
        }else if (AppResources.id.fenjie_ll == v.getId()){
            Intent fenjie_intent = new Intent(P10_Tools_Activity.this, BIg_Bottom_Decomposed_Menu_Activity.class);
            fenjie_intent.putExtra("msg_Code", msgCode);
            startActivity(fenjie_intent);
        }
    }
}
