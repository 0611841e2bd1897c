/*
 * Formats a date as local date and time; a new SimpleDateFormat on each call avoids sharing that
 * non-thread-safe class.
 */
package com.pridevex.owner.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** The date to the second: "2026-12-17 09:30:00". */
    public static String getSecond(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
