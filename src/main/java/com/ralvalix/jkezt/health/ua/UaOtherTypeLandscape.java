/*
 * A landscape counterpart of the time-slot picker: it inflates a landscape layout and gives each
 * of the five slot rows, plus cancel, its own listener class. Analytics page start and end are
 * reported under the same page name as the portrait picker, only when analytics is enabled.
 */
package com.ralvalix.jkezt.health.ua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * ua类型横屏选择界面
 *
 */
public class UaOtherTypeLandscape extends Activity {
	/**
	 * This is the same page name the portrait picker uses, so analytics counts both orientations
	 * as one page.
	 */
	private String pageName = "BsOtherType";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The row ids match the portrait layout, so the same five slots plus cancel are wired
		// here.
		setContentView(R.layout.ls_jkez_bs_other_type_landscape);
		// 餐前
		((RelativeLayout) findViewById(R.id.rl_bmeal)).setOnClickListener(new UaOtherTypeLandscapeBeforeMealListener(this));
		// 餐后
		((RelativeLayout) findViewById(R.id.rl_ameal)).setOnClickListener(new UaOtherTypeLandscapeAfterMealListener(this));
		// 睡前
		((RelativeLayout) findViewById(R.id.rl_bsleep)).setOnClickListener(new UaOtherTypeLandscapeBeforeSleepListener(this));
		// 清晨
		((RelativeLayout) findViewById(R.id.rl_earlymorning)).setOnClickListener(new UaOtherTypeLandscapeEarlyMorningListener(this));
		// 全天
		((RelativeLayout) findViewById(R.id.rl_allday)).setOnClickListener(new UaOtherTypeLandscapeAllDayListener(this));
		((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new UaOtherTypeLandscapeCancelListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 放到所有onPause的最后
		if (AppConfig.analyticsEnabled) {
			
			// onPageEnd comes before onPause so the page closes within the session it opened in.
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 放到所有onResume的最后
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	}
}
