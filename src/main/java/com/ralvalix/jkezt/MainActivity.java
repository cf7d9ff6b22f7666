/*
 * Runs the start-up sequence. On create it sets up analytics and, from Android 6.0 on, asks for
 * the phone-state permission before calling enterApp, which the permission result also calls.
 * enterApp resets the static AppConfig user and thresholds, loads settings and the saved user, and
 * schedules delayed start-up tasks on Handlers created on the main thread. Depending on the user's
 * status it either opens the Viewpager screen at once and finishes, or leaves the hand-off to a
 * task posted half a second later.
 */
package com.ralvalix.jkezt;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.adapter.LoginInfoStore;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.exit.SysApplication;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {

    // 1.首先判断是否有网络
    // 2.根据是否是第一次登录判断用户基本信息
    private void enterApp() {
        // check network
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The init task runs only when a network is reported available, and one second later,
            // so it cannot start before enterApp has returned on this thread.
            Handler handler = new Handler();
            handler.postDelayed(
                    new MainActivityInitTask(this), 1000);
        }

        /* init data */
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.AppThresholds = new WarningSetModel();

        /* load settings first */
        new HealthSettingsSync();
        HealthSettingsSync.loadSettings(this);

        LoginInfoStore store = new LoginInfoStore(this);
        store.loadSavedUser();
        store.refreshUserInfo();

        Handler loadHandler = new Handler();
        // Posted with a 20 ms delay, so it runs after enterApp returns and after the status check
        // below has chosen the next screen.
        loadHandler.postDelayed(new MainActivityLoadTask(this), 20);

        // Status 0 opens Viewpager right away and closes this activity; any other value waits 500
        // ms for the menu task. MainMenu.onCreate writes STATUS 1 into the shared preferences.
        if (AppConfig.CurrentUser.getStatus() == 0) {
            IntentUtils.startActivity(this, Viewpager.class);
            this.finish();

            ActivityUtils.openTransition(this);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new MainActivityToMenuTask(this), 500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_main);
        SysApplication.getInstance();
        SysApplication.initGuardDeviceInfo();
        if(AppConfig.analyticsEnabled)
        {
            MobclickAgent.setDebugMode( false );
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }

        // request permission for android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, enterApp is left to onRequestPermissionsResult; with it, or
            // below Android 6.0, it runs straight away.
            if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    LogUtils.d("MainActivity","premiss...");
                }

                // Request code 11 is the value onRequestPermissionsResult checks for.
                requestPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        11);
            } else {
                enterApp();
            }
        } else {
            enterApp();
        }
    }

    // the start goes on once the phone-state permission was answered
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected, so the start goes on whether the user granted or denied
        // the permission.
        if (requestCode == 11) enterApp();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled)
       {
            MobclickAgent.onPageEnd("MainActivity");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart("MainActivity");
            MobclickAgent.onResume(this);
        }
    }
}
