/*
 * Landscape form of the type chooser: the same rows and cancel text, launched the same way for a
 * result with request code 0, but built from a landscape layout with the BsLandscape listener
 * classes. start casts the caller to an Activity, so it must be given one. When AppConfig enables
 * analytics, page and session events go out on pause and resume.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

public class BsOtherTypeLandscape extends Activity {

    /**
     * Holds the same name as BsOtherType, so analytics counts both the portrait and landscape
     * screens under one page name.
     */
    private String pageName = "BsOtherType";

    /**
     * Opens the landscape screen for choosing a measurement type.
     *
     * @param caller the calling activity
     */
    public static void start(Context caller) {
        // The result comes back to the caller's onActivityResult under request code 0, the same
        // code the portrait screen uses.
        Intent intent = new Intent(caller, BsOtherTypeLandscape.class);
        ((Activity) caller).startActivityForResult(intent, 0);
        ActivityUtils.openTransition(caller);
    }

    /**
     * (non-Javadoc)
     *
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bs_other_type_landscape);
        // Row ids match those of the portrait screen, while each row gets a listener class of its
        // own for landscape.
        RelativeLayout bmeal = (RelativeLayout) findViewById(R.id.rl_bmeal);
        bmeal.setOnClickListener(new BsLandscapeMealListener(this));

        // activate BAmeal control
        RelativeLayout amela = (RelativeLayout) findViewById(R.id.rl_ameal);
        amela.setOnClickListener(new BsLandscapeAMealListener(this));

        // activate BsSleep control
        RelativeLayout bsSleep = (RelativeLayout) findViewById(R.id.rl_bsleep);
        bsSleep.setOnClickListener(new BsLandscapeSleepListener(this));

        // activate earlyMorning control
        RelativeLayout earlyMorning = (RelativeLayout) findViewById(R.id.rl_earlymorning);
        earlyMorning.setOnClickListener(new BsLandscapeEarlyMorningListener(
                this));

        // activate allDay control
        RelativeLayout allDay = (RelativeLayout) findViewById(R.id.rl_allday);
        allDay.setOnClickListener(new BsLandscapeAllDayListener(this));

        // activate closePage control
        TextView closePage = (TextView) findViewById(R.id.tv_cancel);
        // The cancel text has its own listener, separate from the type rows.
        closePage.setOnClickListener(new BsLandscapeCloseListener(this));
    }

    /**
     * (non-Javadoc)
     *
     * @see Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Analytics calls run only when enabled, and pair with the start calls in onResume.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}
