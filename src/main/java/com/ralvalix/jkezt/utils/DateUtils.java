package com.ralvalix.jkezt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    // now as yyyy-MM-dd HH:mm:ss
    public static String currentTime() {
        return format(new Date());
    }

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    // null when the text is no yyyy-MM-dd HH:mm:ss
    public static Date parse(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
