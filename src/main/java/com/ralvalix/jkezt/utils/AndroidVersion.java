package com.ralvalix.jkezt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

// facts about the app and the device sent to the server
public final class AndroidVersion {

    private AndroidVersion() {
    }

    public static final int sdkInt = Build.VERSION.SDK_INT;

    // Bluetooth LE needs Android 4.3 (API 18)
    public static final Integer minVersion = Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // screen diagonal in inches
    public static float getScreenSize(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double w = dm.widthPixels / dm.xdpi, h = dm.heightPixels / dm.ydpi;
        return (float) Math.sqrt(w * w + h * h);
    }

    // the app key from the manifest meta-data "JKEZ_APPKEY"; null when there is none
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            return md == null ? null : md.getString("JKEZ_APPKEY");
        } catch (Exception e) {
            return null;
        }
    }

    // "NO" while no app key is held
    public static String getAppKeyStatus(Context context) {
        return getAppKey(context) == null ? "NO" : "YES";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = info(context);
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static int getVersionNumber(Context context) {
        PackageInfo pi = info(context);
        return pi == null ? 0 : pi.versionCode;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
