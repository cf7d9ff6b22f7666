/*
 * Click handler for meal-time mode 2 on BsMain. Without a logged-in user, the mode changes
 * straight away and the last record is redrawn. For a logged-in user, an already active mode
 * blocks the click unless a save is pending.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;

final class BsModeTwoClickListener implements View.OnClickListener {
	final BsMain activity;

	@Override
	public final void onClick(View v) {
		if (AppConfig.CurrentUser.getUserId() == null) {
			activity.currentType = 2;
			activity.currentData.setType(activity.currentType);
			BsDisplayHelper.showLastRecord(activity, activity.currentData,activity.afterMealButton,activity.beforeMealButton,activity.nightButton,activity.beforeDawnButton,activity.equipmentButton,activity.targetText,activity.isSaving);

		} else if ((activity.currentType == 0 || activity.isSaving != 0)) {
			if (activity.isSaving == 0) {
				if (activity.currentData.getId() != null) {
					// If nothing is saving, a record with an id starts mode 2, and a record
					// without one only returns to the prepare state.
					BsMain.startMode(activity, 2);
				} else {
					BsMain.prepareMeasure(activity);
				}
			} else {
				// While saving, the type is set to 2 on the current record and the last record is
				// redrawn instead.
				activity.currentType = 2;
				activity.currentData.setType(activity.currentType);
				BsDisplayHelper.showLastRecord(activity, activity.currentData,activity.afterMealButton,activity.beforeMealButton,activity.nightButton,activity.beforeDawnButton,activity.equipmentButton,activity.targetText,activity.isSaving);

			}
		}
	}

	BsModeTwoClickListener(BsMain activity) {
		this.activity = activity;
	}
}
