/*
 * Date formatting and zone-shifted current time.
 */
package com.ai.da.common.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static String dateToStr(Date date, String pattern) {
        // A new SimpleDateFormat on each call avoids sharing one formatter across threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 用户所在时区的当前时间, 如 'Asia/Tokyo', 'Asia/Shanghai'
     */
    public static Date getByTimeZone(String timeZone) {
        LocalDateTime now = LocalDateTime.now(ZoneId.of(timeZone));
        // Takes the wall-clock time in the given zone and reinterprets it as system-default local
        // time, so the instant shifts: 10:00 in Asia/Tokyo on a UTC server becomes the instant
        // 10:00 UTC. An unknown zone id throws.
        return Date.from(now.atZone(ZoneId.systemDefault()).toInstant());
    }
}
