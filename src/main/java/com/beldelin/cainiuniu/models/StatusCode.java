/*
 * Enum of tool types, each pairing a numeric code from 10001 to 10006 with a Chinese description;
 * fromCode maps a stored number back to its constant.
 */
package com.beldelin.cainiuniu.models;

import app.util.TextRenderer;

public enum StatusCode {
    P3P5(10001, "P3/P5 缩水工具"),
    PK10(10002, "PK10缩水工具"),
    SELECT5(10003, "11选5缩水工具"),
    DOUBLE_FOUND(10004, "双色球缩水工具"),
    DOUBLE(10005, "倍投计算器"),
    PUSH_DOUBLE(10006, "推波计算器");

    private final int code;
    private final String description;

    StatusCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Linear scan over values(). For example, fromCode(10003) returns SELECT5, while an unknown
     * code such as 0 throws IllegalArgumentException with the code at the end of its message.
     */
    public static StatusCode fromCode(int code) {
        for (StatusCode status : StatusCode.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        throw new IllegalArgumentException(TextRenderer.concat("无效状态码: ", code));
    }
}
