/*
 * Hosts the monitoring-settings screen with two tabs: SgFragment for warning ranges and switches,
 * and SgNumberFragment for guardian phone numbers. A TabFragmentController switches them inside
 * the tab_content container. On creation the activity also starts fetching the stored settings
 * through HealthSettingsSync. Pause and resume are reported to the analytics agent when analytics
 * is enabled.
 */
package com.ralvalix.jkezt.hwarning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.TabFragmentController;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HealthWarning extends FragmentActivity {

	public static HealthWarning instance = null;

	private TextView titleText;
	private RadioGroup tabGroup;
	public List fragments = new ArrayList<>();

	/**
	 * Calling super lets FragmentActivity pass results on to fragments that started activities
	 * themselves, which SgNumberFragment relies on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_health_mainwarning);

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("监护设置");

		// Both fragments are added before the controller is built, because the controller receives
		// this list.
		fragments.add(new SgFragment());
		fragments.add(new SgNumberFragment());
		tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);
		TabFragmentController tabController = new TabFragmentController(this,
				fragments, R.id.tab_content, tabGroup);
		tabController.setOnTabChangedListener(new TabChangeListener(this));
		((TextView) findViewById(R.id.title_text))
				.setOnClickListener(new TitleClickListener(this));
		HealthSettingsSync syncer = new HealthSettingsSync();
		syncer.fetchSettings(this, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are reported in pairs under the same flag, so sessions are tracked only
		// while analytics is on.
		if (AppConfig.analyticsEnabled){
		      MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled){
		      MobclickAgent.onResume(this);
		}
	}
}
