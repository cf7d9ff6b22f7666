package com.ralvalix.jkezt.cust;

import android.app.Activity;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.adapter.LoginInfoStore;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.exit.SysApplication;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;

// set-up of the health module when a host app embeds it (what the module's own splash does)
public final class JkezMain {

    private JkezMain() {
    }

    public static void initSDK(Activity activity) {
        SysApplication.getInstance();
        SysApplication.initGuardDeviceInfo();
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(activity);
        LoginInfoStore store = new LoginInfoStore(activity);
        store.loadSavedUser();
        store.refreshUserInfo();
        activity.startService(new android.content.Intent(activity, com.ralvalix.jkezt.server.BackgroundService.class));
    }
}
