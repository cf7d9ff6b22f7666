/*
 * Stand-in for Umeng analytics (stubs/): analytics is not rebuilt; the calls the app makes are
 * kept as a page/session log so that the app's code runs.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    private static boolean debug;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void openActivityDurationTrack(boolean on) {
        log("activity duration track " + on);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    private static void log(String s) {
        if (debug) Log.d("MobclickAgent", s);
    }
}
