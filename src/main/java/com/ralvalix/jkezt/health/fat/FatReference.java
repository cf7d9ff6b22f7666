/*
 * Shows the static body-fat reference layout, whose back text view closes the screen through
 * FatReferenceCloseListener, and reports Umeng page and session events under the fixed name
 * FatReference.
 */
package com.ralvalix.jkezt.health.fat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 体脂基础参考界面
 */
public class FatReference extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ls_jkez_fat_reference);

		((TextView) this.findViewById(R.id.tv_back))
				.setOnClickListener(new FatReferenceCloseListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			// The page name is a literal repeated in onResume; start and end are paired by this
			// name, so the two literals must stay equal.
			MobclickAgent.onPageEnd("FatReference");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("FatReference");
			MobclickAgent.onResume(this);
		}

	}
}
