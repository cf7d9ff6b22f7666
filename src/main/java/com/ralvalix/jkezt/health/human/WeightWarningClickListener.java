/*
 * Opens the warning range dialog for weight, passing the configured maximum and minimum weight
 * limits from AppConfig cast to int, so a limit of 150.9 becomes 150.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class WeightWarningClickListener implements android.view.View.OnClickListener {

	final HumanWarningSetView warningSetView;
	
	WeightWarningClickListener(HumanWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}

	@Override
	public final void onClick(View view) {
		warningSetView.showWarningDialog((int)AppConfig.AppThresholds.BodyCompositionLimits.getMaxWeight(), (int)AppConfig.AppThresholds.BodyCompositionLimits.getMinWeight(), WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT);
	}
}
