/*
 * Shows six type rows and a cancel action, each wired in onCreate to its own listener class
 * constructed with this activity. start opens the screen for a result with request code 0 and then
 * applies the shared opening transition. Analytics page tracking uses pageName and runs only when
 * enabled in AppConfig.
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

public class BpOtherType extends Activity {

    /**
     * Page name reported to analytics from onPause and onResume.
     */
    private String pageName = "FatOtherType";

    public static void start(Context context) {
        Intent intent = new Intent(context, BpOtherType.class);
        ((Activity) context).startActivityForResult(intent, 0);
        ActivityUtils.openTransition(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_other_type);
        RelativeLayout rl_allday = (RelativeLayout) findViewById(R.id.rl_allday);
        rl_allday.setOnClickListener(new BpAllDayTypeClickListener(this));

        RelativeLayout rl_earmor = (RelativeLayout) findViewById(R.id.rl_earmor);
        rl_earmor.setOnClickListener(new BpEarmorTypeClickListener(this));

        RelativeLayout rl_morning = (RelativeLayout) findViewById(R.id.rl_morning);
        rl_morning.setOnClickListener(new BpMorningTypeClickListener(this));

        RelativeLayout rl_noon = (RelativeLayout) findViewById(R.id.rl_noon);
        rl_noon.setOnClickListener(new BpNoonTypeClickListener(this));

        RelativeLayout rl_afternoon = (RelativeLayout) findViewById(R.id.rl_afternoon);
        rl_afternoon.setOnClickListener(new BpAfternoonTypeClickListener(this));

        RelativeLayout rl_night = (RelativeLayout) findViewById(R.id.rl_night);
        rl_night.setOnClickListener(new BpNightTypeClickListener(this));

        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new BpOtherTypeFinishListener(this));

    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause ends and onResume starts the same page name, so the two stay paired.
        if(AppConfig.analyticsEnabled){
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled){
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }

    }


}
