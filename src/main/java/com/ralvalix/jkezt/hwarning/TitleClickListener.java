package com.ralvalix.jkezt.hwarning;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

// 点击标题返回
final class TitleClickListener implements View.OnClickListener {
	final HealthWarning activity;

	TitleClickListener(HealthWarning activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
