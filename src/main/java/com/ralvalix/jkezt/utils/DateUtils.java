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

    // today as yyyy-MM-dd
    public static String currentDate() {
        return formatDate(new Date());
    }

    public static int currentHour() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
    }

    // Calendar.DAY_OF_WEEK of the picked date: 1 (Sunday) to 7 (Saturday)
    public static int dayOfWeek(android.widget.DatePicker picker) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day.get(java.util.Calendar.DAY_OF_WEEK);
    }

    // Sets the picker to the date shown on screen, written as 2026-12-17 or 2026年12月17日
    public static void setPickerDate(android.widget.DatePicker picker, String date) {
        String[] parts = date.split("\\D+");
        picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    public static String formatHour(Date date) {
        return new SimpleDateFormat("HH", Locale.CHINA).format(date);
    }

    // yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null when none fits
    public static Date parseDate(String text) {
        if (text == null) return null;
        for (String p : new String[]{PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(text.trim());
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
