/*
 * Closes the BsOtherType type picker with result code 3 and an "earlymorning" extra of "0"; the
 * extra rides on the activity's own launch intent.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsOtherTypeEarlyMorningListener implements View.OnClickListener {
	final BsOtherType activity;
	
	BsOtherTypeEarlyMorningListener(BsOtherType otherType) {
		activity = otherType;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("earlymorning", "0");
		activity.setResult(3, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
