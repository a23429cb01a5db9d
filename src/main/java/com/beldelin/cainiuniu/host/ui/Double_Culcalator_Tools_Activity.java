/*
 * Computes a per-period betting plan from five typed inputs and a unit choice, and shows the plan
 * as a list. initView wires the fields, a radio group that sets the unit multiplier yjf, and two
 * buttons. Confirm runs culcaltor, which validates the inputs, fills doubleCulcalatorEntitylist
 * with one row per period and posts an empty handler message; HandlerReciverMessage then hands the
 * list to the adapter. Reset clears the list and posts the same message. onSaveInstanceState
 * stores the last-read input strings and the list as JSON, and onCreate and onRestoreInstanceState
 * put them back into the fields and the list.
 */
package com.beldelin.cainiuniu.host.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.adapter.Double_Culcalator_Tools_Adapter;
import com.beldelin.cainiuniu.entity.Double_Culcalator_Entity;
import com.beldelin.cainiuniu.models.StatusCode;
import com.beldelin.parent.base.BaseActivity;
import app.util.StringUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 投资计算器
 */
public class Double_Culcalator_Tools_Activity extends BaseActivity {
    private EditText plan_data_et;//计划期数
    private EditText plan_et;//号码注数
    private EditText single_et;//单注成本
    private EditText single_award_et;//平台奖金
    private EditText hold_rate_et;//固定利率



    /**
     * Set in onCreate from the intent extra "msg_code" (default 0) before initTitle runs, which
     * turns it into the title text through StatusCode.
     */
    int msgCode;
    private RadioGroup redio_group;//角分元类型

    /**
     * Unit multiplier applied to every amount in culcaltor: 1, 0.1 or 0.01 as chosen in the radio
     * group. It starts at 1, the same value the yuan button sets.
     */
    private double yjf=1;

    private Button confirm_button;//确定
    private Button reset_button;//重置


    private RecyclerView recyclerView;
    private Double_Culcalator_Tools_Adapter doubleCulcalatorToolsAdapter;
   

   

    /**
     * These strings are written only by culcaltor, before validation, so they hold the inputs of
     * the last calculate attempt, even a rejected one; onSaveInstanceState stores exactly these
     * values.
     */
    String plan_data;//计划期数
    String plan;//号码注数
    String single;//单注成本
    String single_award;//平台奖金
    String hold_rate;//固定利率

    /**
     * Static setter that the radio-group listener uses to change this instance's unit multiplier.
     */
    public static void setYjf(Double_Culcalator_Tools_Activity double_culcalator_tools_activity, double i) {
        double_culcalator_tools_activity.yjf = i;
    }


    @Override
    public void HandlerReciverMessage(Message msg) {
        super.HandlerReciverMessage(msg);

        // The list field is replaced by Gson's result on restore and can be null then; in that
        // case the adapter keeps whatever list it already has.
        if (doubleCulcalatorEntitylist == null)
            return;

        doubleCulcalatorToolsAdapter.setList(doubleCulcalatorEntitylist);
    }
    /**
     * One Gson instance turns the result list to and from JSON for the saved instance state.
     */
    private Gson gson = new Gson();

    /**
     * 倍数  当前注数投入 所有累计投入 毛利 净利
     */
    List<Double_Culcalator_Entity> doubleCulcalatorEntitylist = new ArrayList<>();

    /**
     * 计算投资计算器
     */
    public void culcaltor()
    {
        // Inputs are read and trimmed on every calculation, overwriting the fields that
        // onSaveInstanceState saves.
        plan_data = plan_data_et.getText().toString().trim();
        plan = plan_et.getText().toString().trim();
        single = single_et.getText().toString().trim();
        single_award = single_award_et.getText().toString().trim();
        hold_rate = hold_rate_et.getText().toString().trim();

        /**
         * 判断参数是奥否有效
         */
        if (StringUtils.isEmpty(plan_data)) {
            ToastMessage("请填写计划期数");
            return;
        }
        if (StringUtils.isEmpty(plan)) {
            ToastMessage("请填写号码注数");
            return;
        }
        if (StringUtils.isEmpty(single)) {
            ToastMessage("请填写单注成本");
            return;
        }
        if (StringUtils.isEmpty(single_award)) {
            ToastMessage("请填写平台奖金");
            return;
        }
        if (StringUtils.isEmpty(hold_rate)) {
            ToastMessage("请填写固定利率");
            return;
        }

        // Parsing each input once here means the repeated parseDouble and parseInt calls below
        // cannot throw. plan_data must parse as an integer, so "10.0" is rejected.
        try {
            Double.parseDouble(single_award);
            Double.parseDouble(plan);
            Double.parseDouble(single);
            Double.parseDouble(hold_rate);
            Integer.parseInt(plan_data);
        } catch (NumberFormatException e) {
            ToastMessage("请填写有效数字");
            return;
        }
        double jiang = Double.parseDouble(single_award);
        // zs is the cost of one multiple: bets × cost per bet.
        double zs = BigDecimal.valueOf(Double.parseDouble(plan)).multiply(BigDecimal.valueOf(Double.parseDouble(single))).doubleValue();
        // The award must exceed that cost, or the divisor (award − cost) below is zero or
        // negative.
        if(jiang<=zs)
        {
            ToastMessage("奖金不能小于相等注数");
            return;
        }

        /**
         * 清楚留存数据
         */
        doubleCulcalatorEntitylist.clear();
        // qs is the number of rows. Zero or a negative count leaves the list empty, and that empty
        // list is still posted for display.
        int qs =Integer.parseInt(plan_data);
        // Running total invested over all earlier periods, kept as a double and fed into each
        // period's multiple.
        double jiharu = 0f;
        for(int i=0;i<qs;i++)
        {
            Double_Culcalator_Entity entity = new Double_Culcalator_Entity();
            entity.setNum(i+1);

            BigDecimal beishu =null;
            // With a fixed amount of 0, the first period would compute 0 / divisor = 0, so it is
            // forced to 1. From period 2 on, the cumulative input makes the formula positive.
            if(Double.parseDouble(hold_rate)==0&&i==0)
            {
                beishu = BigDecimal.valueOf(1);
            }else {

                // The multiple is the smallest whole number whose win on this period, multiple ×
                // (award − bets × cost) × unit, covers the fixed amount plus everything already
                // invested. Example: fixed 10, award 19.5, bets 5, cost 2, unit 1: period 1 gives
                // 10 / 9.5 = 1.05, rounded up to 2; period 2 gives (10 + 20) / 9.5 = 3.16, rounded
                // up to 4.
                beishu = BigDecimal.valueOf(Double.parseDouble(hold_rate)).add(BigDecimal.valueOf(jiharu)).divide(BigDecimal.valueOf(jiang).subtract(BigDecimal.valueOf(zs)).multiply(BigDecimal.valueOf(this.yjf)), 10, RoundingMode.UP);
            }
            // The division has already rounded up at 10 decimals; this rounds up again to a whole
            // multiple, so 1.05 becomes 2, never 1.
            beishu=beishu.setScale(0, RoundingMode.UP);
            entity.setMultiple(""+beishu);
            // This period's input is multiple × bets × cost × unit, rounded up to cents. In the
            // example, period 1 puts in 2 × 5 × 2 × 1 = 20.00.
            BigDecimal xz = beishu.multiply(BigDecimal.valueOf(zs)).multiply(BigDecimal.valueOf(this.yjf)).setScale(2, RoundingMode.UP);
            entity.setCurrent_input(""+xz);
            // The total is updated after this period's input is computed. The multiple above
            // therefore used only earlier periods, while the cumulative and net figures below
            // include this one.
            jiharu = xz.add(BigDecimal.valueOf(jiharu)).doubleValue();
            entity.setCumulative_investment(""+BigDecimal.valueOf(jiharu).setScale(2, RoundingMode.UP));

            // Gross win if this period hits: multiple × award × unit, rounded up to cents; net
            // subtracts the cumulative total. In the example, period 1 gives 2 × 19.5 = 39.00
            // gross and 39 − 20 = 19.00 net. Period 2 gives 4 × 19.5 = 78.00 gross, cumulative 20
            // + 40 = 60, net 18.00.
            BigDecimal mlr = beishu.multiply(BigDecimal.valueOf(jiang)).multiply(BigDecimal.valueOf(this.yjf)).setScale(2, RoundingMode.UP);
            entity.setGross_profit(""+mlr);
            entity.setNet_profit(""+mlr.subtract(BigDecimal.valueOf(jiharu)));

            doubleCulcalatorEntitylist.add(entity);
        }

        // The list reaches the screen through this handler message, which HandlerReciverMessage
        // handles by setting the list on the adapter.
        mHandler.sendEmptyMessage(0);

    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitle.setText(StatusCode.fromCode(msgCode).getDescription());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        plan_data_et = (EditText) findViewById(AppResources.id.plan_data_et);
        plan_et = (EditText) findViewById(AppResources.id.plan_et);
        single_et = (EditText) findViewById(AppResources.id.single_et);
        single_award_et = (EditText) findViewById(AppResources.id.single_award_et);
        hold_rate_et = (EditText) findViewById(AppResources.id.hold_rate_et);

        redio_group = (RadioGroup) findViewById(AppResources.id.redio_group);
        redio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to one unit factor; an id that matches none of them leaves yjf
                // unchanged.
                if(AppResources.id.yuan_rb==checkedId)
                {
                    Double_Culcalator_Tools_Activity.setYjf(Double_Culcalator_Tools_Activity.this,1);
                }else if(AppResources.id.angle_rb==checkedId)
                {
                    Double_Culcalator_Tools_Activity.setYjf(Double_Culcalator_Tools_Activity.this, 0.1);

                }else if(AppResources.id.minute_rb==checkedId)
                {
                    Double_Culcalator_Tools_Activity.setYjf(Double_Culcalator_Tools_Activity.this,0.01);
                }
            }
        });

        confirm_button = (Button) findViewById(AppResources.id.confirm_button);
        reset_button = (Button) findViewById(AppResources.id.reset_button);
        recyclerView = (RecyclerView) findViewById(AppResources.id.recyclerView);

        // The adapter starts empty; rows arrive only through setList in HandlerReciverMessage.
        doubleCulcalatorToolsAdapter = new Double_Culcalator_Tools_Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(doubleCulcalatorToolsAdapter);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                culcaltor();
            }
        });
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the result list; the input fields and the saved strings keep
                // their values.
                doubleCulcalatorEntitylist.clear();
                mHandler.sendEmptyMessage(0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.double_culcalator_layout);

        // msgCode must be read before initTitle uses it, and initView must run before the restore
        // below, which writes into the fields that initView looks up.
        msgCode = getIntent().getIntExtra("msg_code", 0);
        initTitle();
        initView();
        initData();
        if (savedInstanceState != null) {

            String plan_data = savedInstanceState.getString("plan_data");
            String plan = savedInstanceState.getString("plan");
            String single = savedInstanceState.getString("single");
            String single_award = savedInstanceState.getString("single_award");
            String hold_rate = savedInstanceState.getString("hold_rate");

            // The saved list is parsed with a TypeToken so that Gson builds
            // Double_Culcalator_Entity elements rather than generic maps.
            String doubleCulcalatorEntitylist = savedInstanceState.getString("doubleCulcalatorEntitylist");
            Type listType = new TypeToken<List<Double_Culcalator_Entity>>() {
            }.getType();
            this.doubleCulcalatorEntitylist = gson.fromJson(doubleCulcalatorEntitylist, listType);
            if(!StringUtils.isEmpty(hold_rate))
            {
                hold_rate_et.setText(""+hold_rate);
            }
            if(!StringUtils.isEmpty(plan_data))
            {
                plan_data_et.setText(""+plan_data);
            }
            if(!StringUtils.isEmpty(plan))
            {
                plan_et.setText(""+plan);
            }
            if(!StringUtils.isEmpty(single))
            {
                single_et.setText(""+single);
            }
            if(!StringUtils.isEmpty(single_award))
            {
                single_award_et.setText(""+single_award);
            }
            // Here only a non-empty restored list triggers a refresh, whereas
            // onRestoreInstanceState posts the refresh regardless.
            if(this.doubleCulcalatorEntitylist!=null&&this.doubleCulcalatorEntitylist.size()!=0)
            {
                mHandler.sendEmptyMessage(0);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String plan_data = savedInstanceState.getString("plan_data");
        String plan = savedInstanceState.getString("plan");
        String single = savedInstanceState.getString("single");
        String single_award = savedInstanceState.getString("single_award");
        String hold_rate = savedInstanceState.getString("hold_rate");
        // Reads the same keys as onCreate and replaces the list again with a fresh parse of the
        // saved JSON.
        String doubleCulcalatorEntitylist = savedInstanceState.getString("doubleCulcalatorEntitylist");
        Type listType = new TypeToken<List<Double_Culcalator_Entity>>() {
        }.getType();

        this.doubleCulcalatorEntitylist = gson.fromJson(doubleCulcalatorEntitylist, listType);
        // 未计算过时保存的值为空，不覆盖输入框
        if(!StringUtils.isEmpty(hold_rate))
        {
            hold_rate_et.setText(""+hold_rate);
        }
        if(!StringUtils.isEmpty(plan_data))
        {
            plan_data_et.setText(""+plan_data);
        }
        if(!StringUtils.isEmpty(plan))
        {
            plan_et.setText(""+plan);
        }
        if(!StringUtils.isEmpty(single))
        {
            single_et.setText(""+single);
        }
        if(!StringUtils.isEmpty(single_award))
        {
            single_award_et.setText(""+single_award);
        }
        // Posted even when the parsed list is null; HandlerReciverMessage then skips the adapter
        // update.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("plan_data",plan_data);
        outState.putString("plan",plan);
        outState.putString("single",single);
        outState.putString("single_award",single_award);
        outState.putString("hold_rate",hold_rate);
        // The list is stored as a JSON string. An empty list is saved as "[]", so it restores as
        // an empty list rather than null.
        outState.putString("doubleCulcalatorEntitylist", gson.toJson(doubleCulcalatorEntitylist));
    }





}
