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
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    // a number at all (sign and decimal point allowed)
    public static boolean isValidNumber(String s) {
        return !isEmpty(s) && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    // at most two decimals, no trailing zeros: 5.2, 0.42, 36.5
    public static String format(float value) {
        java.math.BigDecimal d = new java.math.BigDecimal(Float.toString(value)).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    // two bytes, high byte first
    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }

    public static int hexToInt(String hex) {
        try {
            return Integer.parseInt(hex.trim(), 16);
        } catch (Exception e) {
            return 0;
        }
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) return null;
        hex = hex.replace(" ", "");
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // low byte of the sum of the bytes
    public static byte checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) sum += b & 0xff;
        return (byte) sum;
    }
}
