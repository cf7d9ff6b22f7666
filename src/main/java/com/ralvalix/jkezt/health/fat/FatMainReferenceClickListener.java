/*
 * Opens the FatReference screen from FatMain when the bound view is clicked, then plays the app's
 * opening transition.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainReferenceClickListener
 *
 */
final class FatMainReferenceClickListener implements View.OnClickListener {

	/**
	 * 主界面
	 */
	final FatMain mainActivity;

	/**
	 * 构造函数：Creates a new instance of FatMainReferenceClickListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainReferenceClickListener(FatMain fatMainActivity) {
		this.mainActivity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：进入参考界面
	 */
	public void onClick(View v) {
		IntentUtils.startActivity(mainActivity,FatReference.class);
		// The transition is applied to FatMain after the start request, with no login check,
		// unlike the trend and warning listeners.
		ActivityUtils.openTransition(mainActivity);
	}
}
