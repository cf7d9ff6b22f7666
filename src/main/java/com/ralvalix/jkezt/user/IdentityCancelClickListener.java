package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class IdentityCancelClickListener implements View.OnClickListener {

	IdentityCancelClickListener(UserIdentity identity) {
		this.identity = identity;
	}

	final UserIdentity identity;

	@Override
	public final void onClick(View v) {
		identity.finish();
		ActivityUtils.closeTransition(identity);
	}
}
