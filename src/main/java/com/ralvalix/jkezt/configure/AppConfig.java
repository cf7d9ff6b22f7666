package com.ralvalix.jkezt.configure;

import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;


// global settings of the health module
public final class AppConfig {

    private AppConfig() {
    }

    // server address: "host" and ":port" (setting standin.host = "host:port")
    public static String serverHost = host(0, "test.vitals.example");
    public static String serverPort = host(1, "");

    private static String host(int part, String def) {
        String s = System.getProperty("standin.host");
        if (s == null || s.length() == 0) return def;
        int i = s.lastIndexOf(':');
        if (part == 0) return i < 0 ? s : s.substring(0, i);
        return i < 0 ? "" : s.substring(i);
    }

    // Umeng statistics on/off
    public static boolean analyticsEnabled = false;
    public static boolean isDebug = false;

    // set only by a 200 answer of checkAppkey
    public static boolean appKeyValid = false;

    public static PrefKeys CurrentUser;
    public static WarningSetModel AppThresholds;

    public static boolean EXIT_APP = false;
    public static boolean IN_APP = false;
    public static boolean SHOW_USER_CENTER = true;
    public static String MESSAGE_URL = null;

    public static String cmid = "1";
    public static String csid = "1";
    public static String version = "1.0";
    public static String versionName = null;
    public static String downloadUrl = null;
    public static int loginType = 1;
    public static int appType = 1;
    public static int sysType = 1;
    public static int moType = 1;
    public static long codeCountdown = 0L;
    public static boolean onlineReportEnabled = true;

    // measuring devices
    public static String deviceName = "";
    public static int deviceType = 0;
    public static int connectType = 0;
    public static int deviceSearchCount = 0;
    public static boolean uploadEnabled = false;
}
