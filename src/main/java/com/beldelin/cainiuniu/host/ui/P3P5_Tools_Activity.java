/*
 * Menu screen that opens one of eight tool screens, passing each the same msgCode under the
 * "msg_Code" extra. onCreate reads msgCode from its own intent, and initTitle turns it into a
 * title through StatusCode. onResume empties four shared code lists in AppMain.loginSettings every
 * time the screen comes to the foreground.
 */
package com.beldelin.cainiuniu.host.ui;

import app.main.AppMain;
import app.model.SettingsStore;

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

public class P3P5_Tools_Activity extends BaseActivity {



    /**
     * 0 when the launching intent lacks the extra. StatusCode.fromCode maps it to the description
     * shown as the title.
     */
    int msgCode;

    @Override
    public void initTitle() {
        super.initTitle();
        mTitle.setText(StatusCode.fromCode(msgCode).getDescription());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBtnClick(View v) {
        // After the base class handling, this dispatches on the clicked view's id; ids not listed
        // here start nothing.
        super.onBtnClick(v);
        if (AppResources.id.p2_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, P2_Tools_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        } else if (AppResources.id.p3_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, P3_Tools_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        }else if (AppResources.id.p4_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, P4_Tools_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        } else if (AppResources.id.p5_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, P5_Tools_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        } else if (AppResources.id.gold_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, Gold_Divider_Tools_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        }
        else if (AppResources.id.pin_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, BIg_Bottom_Combine_Menu_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        }
        else if (AppResources.id.decompose_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, BIg_Bottom_Intersection_Menu_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        } else if (AppResources.id.fenjie_ll == v.getId()) {
            Intent intent = new Intent(P3P5_Tools_Activity.this, BIg_Bottom_Decomposed_Menu_Activity.class);
            intent.putExtra("msg_Code", msgCode);
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.p3p5_tools_layout);
        // Read before initTitle, which needs it for the title.
        msgCode = getIntent().getIntExtra("msg_code", 0);
        initTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show and on every return from a tool screen, so the four lists
        // are cleared each time this menu comes back to the foreground, before another tool is
        // opened.
        SettingsStore loginSettings = AppMain.loginSettings;
        loginSettings.codeListW.clear();
        loginSettings.codeListZ.clear();
        loginSettings.codeListC.clear();
        loginSettings.codeListF.clear();
    }

}
