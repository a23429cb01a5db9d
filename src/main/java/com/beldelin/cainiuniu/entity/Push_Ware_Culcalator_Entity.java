/*
 * Holds an int id and five double values behind plain getters and setters, with no logic and no
 * checks. Any value, including NaN or a negative number, is kept as given.
 */
package com.beldelin.cainiuniu.entity;

public class Push_Ware_Culcalator_Entity {
    private int id;
    /**
     * This num is a double, whereas Double_Culcalator_Entity keeps num as an int.
     */
    private double num;
    private double current_input;
    private double accumulate_input;
    private double award_profit;
    private double total_profit;

    public double getAccumulate_input() {
        return accumulate_input;
    }

    public double getAward_profit() {
        return award_profit;
    }

    public double getCurrent_input() {
        return current_input;
    }

    public int getId() {
        return id;
    }

    public double getNum() {
        return num;
    }

    public double getTotal_profit() {
        return total_profit;
    }

    public void setAccumulate_input(double accumulate_input) {
        this.accumulate_input = accumulate_input;
    }

    public void setAward_profit(double award_profit) {
        this.award_profit = award_profit;
    }

    public void setCurrent_input(double current_input) {
        this.current_input = current_input;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setTotal_profit(double total_profit) {
        this.total_profit = total_profit;
    }
}
