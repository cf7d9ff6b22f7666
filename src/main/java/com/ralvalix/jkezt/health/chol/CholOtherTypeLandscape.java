/*
 * Landscape counterpart of CholOtherType, with the same five rows and cancel text but a landscape
 * layout and a separate set of listener classes. Each listener receives this activity. Analytics
 * are reported under the same page name, and only when AppConfig enables them.
 */
package com.ralvalix.jkezt.health.chol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class CholOtherTypeLandscape extends Activity {
    /**
     * The same name as the portrait screen, so analytics do not tell the two orientations apart.
     */
    private String pageName="BsOtherType";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the same view ids as the portrait one, since every lookup below
        // uses them.
        setContentView(R.layout.ls_jkez_bs_other_type_landscape);

        RelativeLayout bm = (RelativeLayout) findViewById(R.id.rl_bmeal);
        // The landscape listener classes are separate from the portrait ones, so a change in one
        // screen's handling does not affect the other.
        bm.setOnClickListener(new CholLandscapeBeforeMealClick(this));

        RelativeLayout am = (RelativeLayout) findViewById(R.id.rl_ameal);
        am.setOnClickListener(new CholLandscapeAfterMealClick(this));

        RelativeLayout bs = (RelativeLayout) findViewById(R.id.rl_bsleep);
        bs.setOnClickListener(new CholLandscapeBeforeSleepClick(this));

        RelativeLayout em = (RelativeLayout) findViewById(R.id.rl_earlymorning);
        em.setOnClickListener(new CholLandscapeEarlyMorningClick(this));

        RelativeLayout ad = (RelativeLayout) findViewById(R.id.rl_allday);
        ad.setOnClickListener(new CholLandscapeAllDayClick(this));

        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new CholLandscapeCancelClick(this));
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported only when analytics are enabled, as in onResume.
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
