package com.ralvalix.jkezt.exit;

import com.ralvalix.jkezt.configure.AppConfig;

// the module's run: one per process
public final class SysApplication {

    private static SysApplication instance;

    private SysApplication() {
    }

    public static synchronized SysApplication getInstance() {
        if (instance == null) instance = new SysApplication();
        return instance;
    }

    // a new start: no exit pending (MainMenu leaves at once while EXIT_APP is set)
    public static void initGuardDeviceInfo() {
        AppConfig.EXIT_APP = false;
    }
}
