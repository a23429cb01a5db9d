/*
 * Holds one double_culcalator_entity row: an int id, an int num, five text values kept as String,
 * and a Date for when the row was added. Double_Culcalator_Entity_Dao_Impl reads these getters
 * when it binds its INSERT. For each row it reads, it fills a new instance through the setters.
 */
package com.beldelin.cainiuniu.entity;

import java.util.Date;

public class Double_Culcalator_Entity {
    /**
     * If left at 0 on a new object, the id is inserted as NULL rather than 0. Delete matches rows
     * by this value alone.
     */
    private int id;
    //数字
    private int num;
    //倍率
    private String multiple;
    //当前输入
    private String current_input;
    //累计投入
    private String cumulative_investment;
    //中奖利润定投
    private String gross_profit;
    //其他中奖时，盈利
    private String net_profit;
    //添加时间
    private Date add_time;

    /**
     * May be null. The DAO stores it as a long through DateConverter and writes SQL NULL when the
     * converter returns null.
     */
    public Date getAdd_time() {
        return add_time;
    }

    public String getCumulative_investment() {
        return cumulative_investment;
    }

    public String getCurrent_input() {
        return current_input;
    }

    public String getGross_profit() {
        return gross_profit;
    }

    public int getId() {
        return id;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getNet_profit() {
        return net_profit;
    }

    public int getNum() {
        return num;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setCumulative_investment(String cumulative_investment) {
        this.cumulative_investment = cumulative_investment;
    }

    public void setCurrent_input(String current_input) {
        this.current_input = current_input;
    }

    public void setGross_profit(String gross_profit) {
        this.gross_profit = gross_profit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setNet_profit(String net_profit) {
        this.net_profit = net_profit;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
