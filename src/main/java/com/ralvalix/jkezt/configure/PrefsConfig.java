package com.ralvalix.jkezt.configure;

// names of the SharedPreferences files
public final class PrefsConfig {

    private PrefsConfig() {
    }

    public static final String PREFS_NAME = "jkez_login_info";
    public static final String SETTINGS_PREFS_NAME = "jkez_settings";
}
