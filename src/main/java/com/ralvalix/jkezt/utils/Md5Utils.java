package com.ralvalix.jkezt.utils;

import java.security.MessageDigest;

public final class Md5Utils {

    private Md5Utils() {
    }

    // lower-case hex MD5 of the UTF-8 text (callers upper-case it)
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
