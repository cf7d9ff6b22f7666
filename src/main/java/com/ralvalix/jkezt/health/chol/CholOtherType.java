/*
 * Portrait screen with five selectable rows and a cancel text. Each row has its own click listener
 * class, built with this activity so the listener can act on it. The rows' handling lives entirely
 * in those listeners. Page-level analytics are reported only when AppConfig enables them.
 */
package com.ralvalix.jkezt.health.chol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class CholOtherType extends Activity {

    /**
     * Analytics name shared with CholOtherTypeLandscape, so both screens are counted as one page.
     */
    private String pageName="BsOtherType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bs_other_type);

        RelativeLayout bm = (RelativeLayout) findViewById(R.id.rl_bmeal);
        // Each listener gets this activity, so it can read its state or finish it.
        bm.setOnClickListener(new CholBeforeMealClick(this));

        RelativeLayout am = (RelativeLayout) findViewById(R.id.rl_ameal);
        am.setOnClickListener(new CholAfterMealClick(this));

        RelativeLayout bs = (RelativeLayout) findViewById(R.id.rl_bsleep);
        bs.setOnClickListener(new CholBeforeSleepClick(this));

        RelativeLayout em = (RelativeLayout) findViewById(R.id.rl_earlymorning);
        em.setOnClickListener(new CholEarlyMorningClick(this));

        RelativeLayout ad = (RelativeLayout) findViewById(R.id.rl_allday);
        ad.setOnClickListener(new CholAllDayClick(this));

        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        // Cancel has its own listener rather than using the system back behaviour.
        cancel.setOnClickListener(new CholOtherTypeCancelClick(this));
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Analytics end and pause are sent only when enabled, matching onResume.
        if(AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }

}
