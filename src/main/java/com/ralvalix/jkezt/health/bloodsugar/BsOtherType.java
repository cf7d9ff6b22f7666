/*
 * Lets the user pick one measurement type from a list of rows, each wired to its own click
 * listener, or leave through a cancel text. Callers open it through start, which launches it for a
 * result with request code 0 and then plays the app's open transition. The caller must be an
 * Activity, since start casts the context to one. When AppConfig enables analytics, page and
 * session events go out on pause and resume under pageName.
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

public class BsOtherType extends Activity {

    /**
     * Name this screen reports to analytics.
     */
    private String pageName = "BsOtherType";

    /**
     * Opens the screen for choosing a measurement type.
     *
     * @param caller the calling activity
     */
    public static void start(Context caller) {
        // The result comes back to the caller's onActivityResult under request code 0.
        Intent intent = new Intent(caller, BsOtherType.class);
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
        setContentView(R.layout.ls_jkez_bs_other_type);
        // Each type row gets its own listener class; the row ids come from the portrait layout.
        RelativeLayout bmeal = (RelativeLayout) findViewById(R.id.rl_bmeal);
        bmeal.setOnClickListener(new BsOtherTypeMealListener(this));

        // activate BAmeal control
        RelativeLayout amela = (RelativeLayout) findViewById(R.id.rl_ameal);
        amela.setOnClickListener(new BsOtherTypeAMealListener(this));

        // activate BsSleep control
        RelativeLayout bsSleep = (RelativeLayout) findViewById(R.id.rl_bsleep);
        bsSleep.setOnClickListener(new BsOtherTypeSleepListener(this));

        // activate earlyMorning control
        RelativeLayout earlyMorning = (RelativeLayout) findViewById(R.id.rl_earlymorning);
        earlyMorning.setOnClickListener(new BsOtherTypeEarlyMorningListener(
                this));

        // activate allDay control
        RelativeLayout allDay = (RelativeLayout) findViewById(R.id.rl_allday);
        allDay.setOnClickListener(new BsOtherTypeAllDayListener(this));

        // activate closePage control
        TextView closePage = (TextView) findViewById(R.id.tv_cancel);
        // The cancel text has its own listener, separate from the type rows.
        closePage.setOnClickListener(new BsOtherTypeCloseListener(this));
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
