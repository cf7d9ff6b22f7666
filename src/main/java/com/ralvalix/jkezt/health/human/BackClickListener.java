package com.ralvalix.jkezt.health.human;

import android.app.Activity;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * Closes the screen (back text of the weight and input screens).
 */
final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
