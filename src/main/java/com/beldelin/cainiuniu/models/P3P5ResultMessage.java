package com.beldelin.cainiuniu.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Public boolean switches that all start true, so a new instance has every option on. The Lombok
 * accessors only duplicate direct field access.
 */
public class P3P5ResultMessage {
    //跨度
    @Getter@Setter
    public boolean is_kua_du_ds =true;
    //和尾
    @Getter@Setter
    public boolean is_he_tail_ds = true;
    //二码距离
    @Getter@Setter
    public boolean is_two_code_distance = true;
    //二码总和
    @Getter @Setter
    public boolean is_two_code_total = true;
    //二码同组和
    @Getter @Setter
    public boolean is_two_code_group_total = true;
    //二码形态
    @Getter @Setter
    public boolean is_two_code_shape = true;
    //特殊标志
    @Getter @Setter
    public boolean is_special_sign = true;
    //复试
    @Getter@Setter
    public boolean is_re_test = true;
    //定位
    @Getter @Setter
    public boolean is_position = true;
    //总和值
    @Getter @Setter
    public boolean is_total_value = true;
    //形态计数
    @Getter @Setter
    public boolean is_shape_count = true;
    //单注
    @Getter @Setter
    public boolean is_dan_zhu = true;
}
