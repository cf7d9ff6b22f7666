/*
 * Presents five selectable time-slot rows and a cancel control, each handled by its own listener
 * class that receives this activity. It also reports page start and end to Umeng analytics when
 * analytics is enabled.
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
 * ua类型选择界面
 *
 */
public class UaOtherType extends Activity {
	/**
	 * Analytics page name; the same string is used for onPageStart and onPageEnd, so the two
	 * events pair up.
	 */
	private String pageName = "BsOtherType";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This uses the same layout ids (rl_bmeal to rl_allday, tv_cancel) as the landscape
		// variant, which inflates its own layout.
		setContentView(R.layout.ls_jkez_bs_other_type);
		// 餐前
		((RelativeLayout) findViewById(R.id.rl_bmeal)).setOnClickListener(new UaOtherTypeBeforeMealListener(this));
		// 餐后
		((RelativeLayout) findViewById(R.id.rl_ameal)).setOnClickListener(new UaOtherTypeAfterMealListener(this));
		// 睡前
		((RelativeLayout) findViewById(R.id.rl_bsleep)).setOnClickListener(new UaOtherTypeBeforeSleepListener(this));
		// 清晨
		((RelativeLayout) findViewById(R.id.rl_earlymorning)).setOnClickListener(new UaOtherTypeEarlyMorningListener(this));
		// 全天
		((RelativeLayout) findViewById(R.id.rl_allday)).setOnClickListener(new UaOtherTypeAllDayListener(this));
		((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new UaOtherTypeCancelListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 放到所有onPause的最后
		if (AppConfig.analyticsEnabled) {
			
			// The page end is recorded before the session pause, mirroring the start-then-resume
			// order in onResume.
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
