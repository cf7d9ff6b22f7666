/*
 * Screen for choosing the blood sugar time period. start() launches it for a result with request
 * code 1, the code BsInput.onActivityResult treats as the period result, and plays the opening
 * transition. onCreate attaches a click listener to each of the four period rows and to the cancel
 * text, and hides the all-day row. Page analytics are reported only while
 * AppConfig.analyticsEnabled is true.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：血糖时间类型选择界面
 * */
public class BsInputTimeType extends Activity {

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, BsInputTimeType.class);
        ((Activity) c).startActivityForResult(intent, 1);
        ActivityUtils.openTransition(c);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bs_other_type);

        RelativeLayout beforeMeal = (RelativeLayout) findViewById(R.id.rl_bmeal);
        beforeMeal.setOnClickListener(new BsTimeTypeClickListener(this));

        RelativeLayout afterMeal = (RelativeLayout) findViewById(R.id.rl_ameal);
        afterMeal.setOnClickListener(new BsAfterMealTypeClickListener(this));

        RelativeLayout beforeSleep = (RelativeLayout) findViewById(R.id.rl_bsleep);
        beforeSleep.setOnClickListener(new BsSleepTypeClickListener(this));

        RelativeLayout earlyMorning = (RelativeLayout) findViewById(R.id.rl_earlymorning);
        earlyMorning.setOnClickListener(new BsEarlyMorningTypeClickListener(this));

        RelativeLayout allDay = (RelativeLayout) findViewById(R.id.rl_allday);
        // With the all-day row gone, only the four meal and sleep periods can be picked.
        allDay.setVisibility(View.GONE);

        // 点击事件-取消
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new BsTimeTypeCancelListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is recorded before the session pause, the reverse of onResume's order, and
        // both use the page name "BsOtherType" so the two calls pair up.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("BsOtherType");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("BsOtherType");
            MobclickAgent.onResume(this);
        }
    }
}
