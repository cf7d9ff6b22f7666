package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class HeadCancelClickListener implements View.OnClickListener {

	HeadCancelClickListener(UserHead head) {
		this.head = head;
	}

	final UserHead head;

	@Override
	public final void onClick(View v) {
		head.finish();
		ActivityUtils.closeTransition(head);
	}
}
