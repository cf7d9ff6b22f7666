/*
 * Shows six time-of-day choices and a cancel text in landscape. onCreate binds each row and the
 * cancel text to its own listener, each built with this activity. launch starts the screen for a
 * result with request code 0, then applies the close transition. onResume and onPause report page
 * start and end to analytics only when AppConfig.analyticsEnabled is set.
 */
package com.ralvalix.jkezt.health.bp;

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

/**
 * 更多type
 */
public class BpOtherTypeLandscape extends Activity {
    /**
     * Page name passed to both the analytics start and end calls; the two calls must use the same
     * string for the page visit to be matched.
     */
    private String pageName = "FatOtherType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all six rows and tv_cancel; otherwise findViewById returns null
        // and setOnClickListener throws.
        setContentView(R.layout.ls_jkez_bp_other_type_landscape);
        RelativeLayout rlAllday = (RelativeLayout) findViewById(R.id.rl_allday);
        rlAllday.setOnClickListener(new BpOtherTypeAllDayListener(this));
        RelativeLayout rlEarmor = (RelativeLayout) findViewById(R.id.rl_earmor);
        rlEarmor.setOnClickListener(new BpOtherTypeEarmorListener(this));
        RelativeLayout rlMorning = (RelativeLayout) findViewById(R.id.rl_morning);
        rlMorning.setOnClickListener(new BpOtherTypeMorningListener(this));
        RelativeLayout rlNoon = (RelativeLayout) findViewById(R.id.rl_noon);
        rlNoon.setOnClickListener(new BpOtherTypeNoonListener(this));
        RelativeLayout rlAfternoon = (RelativeLayout) findViewById(R.id.rl_afternoon);
        rlAfternoon.setOnClickListener(new BpOtherTypeAfternoonListener(this));
        RelativeLayout rlNight = (RelativeLayout) findViewById(R.id.rl_night);
        rlNight.setOnClickListener(new BpOtherTypeNightListener(this));
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new BpOtherTypeLandscapeFinishListener(this));
    }

    /**
     * The context must be an Activity, because it is cast to start this screen for a result; any
     * other Context throws ClassCastException. Request code 0 is what the caller receives in
     * onActivityResult.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BpOtherTypeLandscape.class);
        ((Activity) context).startActivityForResult(intent, 0);
        ActivityUtils.closeTransition(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}
