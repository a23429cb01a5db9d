/*
 * Builds a staged betting table from six text inputs and shows one row per period. The confirm
 * button posts a handler message. HandlerReciverMessage then checks the fields and works out a
 * geometric multiplier schedule for each wave from the fixed profit target. It fills the entity
 * list and inflates one row view for each entry. The radio group sets model, a scale applied to
 * every cost and award, which is read only when the next calculation runs.
 */
package com.beldelin.cainiuniu.host.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.adapter.Push_Ware_Culcalator_Tools_Adapter;
import com.beldelin.cainiuniu.entity.Push_Ware_Culcalator_Entity;
import com.beldelin.cainiuniu.models.StatusCode;
import com.beldelin.parent.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Push_Ware_Culcalator_Tools_Activity extends BaseActivity {
	private EditText fixed_profit_et,single_award_et,single_et,plan_et,push_date_et,push_wave_num_et;
	private Button confirm_button;
	private LinearLayout content_ll;
	private RadioGroup redio_group;
	/**
	 * Money scale factor of 1, 0.1 or 0.01, taken from the radio group; it stays 1 until another
	 * button is checked.
	 */
	private double model = 1;
	int msgCode,num=0;
	List<Push_Ware_Culcalator_Entity> doubleCulcalatorEntitylist = new ArrayList<Push_Ware_Culcalator_Entity>();/*计算信息列表*/
	private Push_Ware_Culcalator_Tools_Adapter doubleCulcalatorToolsAdapter;/*计算适配器*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_ware_culcalator_layout);
		msgCode = getIntent().getIntExtra("msg_code", 0);
		initTitle();
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
	public void HandlerReciverMessage(Message msg) {
		super.HandlerReciverMessage(msg);
		//清除数据
		content_ll.removeAllViews();
		doubleCulcalatorEntitylist.clear();
		String fixedprofitet = fixed_profit_et.getText().toString().trim();
		String singleaward = single_award_et.getText().toString().trim();
		String singleet = single_et.getText().toString().trim();
		String plan_et_num = plan_et.getText().toString().trim();
		String push_date_et_num = push_date_et.getText().toString().trim();
		String push_wave_num_et_num = push_wave_num_et.getText().toString().trim();
		if(fixedprofitet.isEmpty()) {
			ToastMessage("请输入固定利润");
			return;
		}
		if(singleaward.isEmpty()) {
			ToastMessage("请输入奖金");
			return;
		}
		if(singleet.isEmpty()) {
			ToastMessage("请输入单注成本");
			return;
		}
		if(plan_et_num.isEmpty()) {
			ToastMessage("请输入注数");
			return;
		}
		if(push_date_et_num.isEmpty()) {
			ToastMessage("请输入每波期数");
			return;
		}
		if(push_wave_num_et_num.isEmpty()) {
			ToastMessage("请输入波数");
			return;
		}
		try {
			Double.parseDouble(singleaward);
			Double.parseDouble(singleet);
		} catch (NumberFormatException e) {
			ToastMessage("请填写有效数字");
			return;
		}
		//每波期数
		int n = Integer.parseInt(push_date_et_num);
		if(n < 1) {
			ToastMessage("请输入每波期数");
			return;
		}
		//循环计算波数
		int totalNumInteger = Integer.parseInt(push_wave_num_et_num);
		//每期一倍的成本：注数×单注成本
		double totalint = BigDecimal.valueOf(Integer.parseInt(plan_et_num)).multiply(BigDecimal.valueOf(Double.parseDouble(singleet))).doubleValue();
		//奖金
		double totaldou = Double.parseDouble(singleaward);
		//固定利润
		int perDoubleNum = Integer.parseInt(fixedprofitet);
		// Example: award 1.2, count 1, cost 1, n 3, profit 10, model 1 gives q 1.2, s 3.64, f 50, first
		// multiplier 13.74.
		double p = 1.0;     //首期为1
		double q = totaldou/totalint;   //投倍系数q等比，如果q=1.2，那么投倍之比为1:1.2:1.44:1.728
		// Besides rejecting a ratio of 1, this keeps two denominators from being zero: 1 - q in s,
		// and award minus cost in f, which is zero in the same case.
		if(q == 1) {
			ToastMessage("奖金不能等于注数");
			return;
		}
		// Sum of the n multipliers p, pq, ..., pq^(n-1); with n = 1 it is 1.
		double s = (1 - Math.pow(q, n))*p/(1 - q);   //等比数列求和，n期后所有投倍总和

		double a = 0;   //当期投倍（未取整）

		//达到固定利润所需的投倍总和
		double f = (perDoubleNum + 0.0)/(model*(totaldou - totalint));
		// Running total investment; before a row's figures are read it must already include that
		// row's cost.
		double total = 0;
		for (int z = 1; z <= totalNumInteger; z++) {
			for (int i = 0; i < n; i++) {
				Push_Ware_Culcalator_Entity doubleEntity = new Push_Ware_Culcalator_Entity();
				
				double temp;
				if(i==0)
				{
					a = f/s;   //由固定利润计算出本波首期的投倍
					doubleEntity.setId(z);
					double roundedNum = new BigDecimal(a).setScale(2, RoundingMode.CEILING).doubleValue();
					doubleEntity.setNum(roundedNum);
					// In the first wave the first period's cost is added here. For later waves the
					// block after the inner loop has already put it into total, hence the z == 1
					// guard.
					temp = roundedNum * p*totalint *model;
					if(z==1) {total += temp;}   //全期的累计总投入
				}
				else
				{
					// Later periods grow a by q each time, and rounding up keeps the shown
					// multiplier at or above the exact value: 13.7363 × 1.2 = 16.4835 becomes
					// 16.49.
					double roundedNum = new BigDecimal(a).setScale(2, RoundingMode.CEILING).doubleValue();
					doubleEntity.setNum(roundedNum);
					temp = roundedNum * p*totalint*model;
					total += temp;   //全期的累计总投入
					doubleEntity.setId(0);
				}
				// Only the displayed period cost is rounded to cents; total keeps the unrounded
				// sum.
				temp = Math.round(temp*100.0)/100.0;
				doubleEntity.setCurrent_input(temp);//投入金额
				doubleEntity.setAccumulate_input(Math.round(total*100.0)/100.0);
				// Payout if this period wins: rounded multiplier × award × scale.
				double temp_total = doubleEntity.getNum()*totaldou*model;
				doubleEntity.setAward_profit(Math.round(temp_total*100.0)/100.0);//奖金利润

				// Net profit is against the running total, which includes every period so far.
				doubleEntity.setTotal_profit(Math.round((temp_total-total)*100.0)/100.0);  //净利润

				doubleCulcalatorEntitylist.add(doubleEntity);
				a *= q;   //逐期推算出所有投倍
			}
			// After each wave, the next wave is resized to win back everything invested so far
			// plus the fixed profit, using the rounded accumulated input of the wave's last row.
			Push_Ware_Culcalator_Entity temp_entity = doubleCulcalatorEntitylist.get(doubleCulcalatorEntitylist.size()-1);
			f = (temp_entity.getAccumulate_input()+perDoubleNum)/(model*(totaldou - totalint));
			a = f/s;
			BigDecimal temp_t1 = new BigDecimal(a).setScale(2, RoundingMode.CEILING);
			// total restarts as the next wave's first-period cost plus the accumulated input,
			// which is the amount the i == 0 branch skips adding when z > 1.
			total= temp_t1.doubleValue()*totalint*model;//总投资
			total += temp_entity.getAccumulate_input();
		}
		//双层for结束
		for(int i=0;i<doubleCulcalatorEntitylist.size();i++){
			final Push_Ware_Culcalator_Entity doubleEntity =doubleCulcalatorEntitylist.get(i);
			View itemLayout = LayoutInflater.from(this).inflate(R.layout.push_culcalator_layout_item, null);		
			TextView ware_num_Tv=(TextView) itemLayout.findViewById(R.id.ware_num_Tv);	
			TextView multiple_num_Tv=(TextView) itemLayout.findViewById(R.id.multiple_num_Tv);		
			TextView current_input_Tv=(TextView) itemLayout.findViewById(R.id.current_input_Tv);	
			TextView cumulative_input_Tv=(TextView) itemLayout.findViewById(R.id.cumulative_input_Tv);	
			TextView award_profit_Tv=(TextView) itemLayout.findViewById(R.id.award_profit_Tv);	
			TextView net_profit_Tv=(TextView) itemLayout.findViewById(R.id.net_profit_Tv);		
			int id=doubleEntity.getId();
			// Id 0 marks a non-first period, so the wave number shows only on the first row of
			// each wave.
			if(id!=0) {
				ware_num_Tv.setText(id+"");
			}
			multiple_num_Tv.setText(doubleEntity.getNum()+"");
			current_input_Tv.setText(doubleEntity.getCurrent_input()+"");
			cumulative_input_Tv.setText(doubleEntity.getAccumulate_input()+"");
			award_profit_Tv.setText(doubleEntity.getAward_profit()+"");
			net_profit_Tv.setText(doubleEntity.getTotal_profit()+"");
			content_ll.addView(itemLayout);
		}
	}
	@Override
	public void initView() {
		super.initView();
		fixed_profit_et = (EditText) findViewById(R.id.fixed_profit_et);
		single_award_et = (EditText) findViewById(R.id.single_award_et);
		single_et = (EditText) findViewById(R.id.single_et);
		plan_et = (EditText) findViewById(R.id.plan_et);
		push_date_et = (EditText) findViewById(R.id.push_date_et);
		push_wave_num_et = (EditText) findViewById(R.id.push_wave_num_et);
		confirm_button= (Button) findViewById(R.id.confirm_button);
		content_ll= (LinearLayout) findViewById(R.id.content_ll);
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The calculation does not run here; message 1 is posted to mHandler, and the
				// table is built in HandlerReciverMessage.
				mHandler.sendEmptyMessage(1);
			}
		});
		redio_group= (RadioGroup) findViewById(R.id.redio_group);
		redio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A checked id other than these three leaves model unchanged.
				if (R.id.yuan_rb == checkedId) {
					model = 1;
				} else if (R.id.angle_rb == checkedId) {
					model = 0.1;
				} else if (R.id.minute_rb == checkedId) {
					model = 0.01;
				}
			}
		});
	}
	@Override
	public void initData() {
		super.initData();
	
	}
}
