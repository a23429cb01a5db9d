/*
 * Room type converters that store a Date as its epoch-millisecond Long and read it back, with null
 * passed through unchanged in both directions.
 */
package com.beldelin.cainiuniu.util;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date timestampToDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
