package com.beldelin.cainiuniu.models;

/**
 * Public boolean switches that all start true, so a new instance has every option on.
 */
public class P3P5ResultMessage {
    //跨度
    public boolean is_kua_du_ds =true;
    //和尾
    public boolean is_he_tail_ds = true;
    //二码距离
    public boolean is_two_code_distance = true;
    //二码总和
    public boolean is_two_code_total = true;
    //二码同组和
    public boolean is_two_code_group_total = true;
    //二码形态
    public boolean is_two_code_shape = true;
    //特殊标志
    public boolean is_special_sign = true;
    //复试
    public boolean is_re_test = true;
    //定位
    public boolean is_position = true;
    //总和值
    public boolean is_total_value = true;
    //形态计数
    public boolean is_shape_count = true;
    //单注
    public boolean is_dan_zhu = true;
}
