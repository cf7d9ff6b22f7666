/*
 * Click handler that starts a version check by calling checkVersion on its VersionInfo.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

final class VersionCheckClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	VersionCheckClickListener(VersionInfo info) {
		this.info=info;
	}

	final VersionInfo info;

	@Override
	public final void onClick(View v) {
		info.checkVersion();
	}
}
