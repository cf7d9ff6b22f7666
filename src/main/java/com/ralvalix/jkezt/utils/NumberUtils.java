package com.ralvalix.jkezt.utils;

public final class NumberUtils {

    private NumberUtils() {
    }

    // null, empty or only blanks
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isDigits(String s) {
        if (isEmpty(s)) return false;
        for (int i = 0; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
        return true;
    }

    public static boolean isNumeric(String s) {
        return isDigits(s);
    }

    // 0 when the text is no whole number
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return (int) toFloat(s);
        }
    }

    // 0 when the text is no number
    public static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static String[] split(String s, String sep) {
        return s == null ? new String[0] : s.split(java.util.regex.Pattern.quote(sep), -1);
    }

    public static String replaceChars(String s, String from, String to) {
        return s == null ? null : s.replace(from, to);
    }
}
