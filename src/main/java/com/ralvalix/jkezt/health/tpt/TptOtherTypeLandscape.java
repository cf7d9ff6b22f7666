/*
 * Landscape option screen that gives each of its five option rows (rl_bmeal, rl_ameal, rl_bsleep,
 * rl_earlymorning, rl_allday) its own click listener, plus one for the cancel text. Every listener
 * is built with this activity. While analytics is enabled, the screen reports page start and end
 * under its page name.
 */
package com.ralvalix.jkezt.health.tpt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class TptOtherTypeLandscape extends Activity {
	/**
	 * The name reported to MobclickAgent, shared by onPause and onResume so that start and end
	 * events pair up.
	 */
	private String pageName = "BsOtherType";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bs_other_type_landscape);
		RelativeLayout bmeal = (RelativeLayout) findViewById(R.id.rl_bmeal);
		bmeal.setOnClickListener(new BmealClickListener(this));
		RelativeLayout ameal = (RelativeLayout) findViewById(R.id.rl_ameal);
		ameal.setOnClickListener(new AmealClickListener(this));
		RelativeLayout bsleep = (RelativeLayout) findViewById(R.id.rl_bsleep);
		bsleep.setOnClickListener(new BsleepClickListener(this));
		RelativeLayout earlymorning = (RelativeLayout) findViewById(R.id.rl_earlymorning);
		earlymorning.setOnClickListener(new EarlyMorningClickListener(this));
		RelativeLayout allday = (RelativeLayout) findViewById(R.id.rl_allday);
		allday.setOnClickListener(new AllDayClickListener(this));
		TextView cancel = (TextView) findViewById(R.id.tv_cancel);
		cancel.setOnClickListener(new CancelClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics calls run only while AppConfig.analyticsEnabled is set.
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
