/*
 * Starts the UserHead screen from the Userinfo page with request code 1, so the result comes back
 * to userinfo. It then runs the opening transition on userinfo's activity.
 */
package com.ralvalix.jkezt.user;

import android.content.Intent;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * 头像点击事件监听
 * 
 */
final class UserHeadClickListener implements View.OnClickListener {

	final Userinfo userinfo;

	/**
	 * 构造函数
	 * 
	 * @param userinfo
	 */
	UserHeadClickListener(Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	@Override
	public final void onClick(View v) {
		Intent head = new Intent(userinfo.getActivity(), UserHead.class);
		userinfo.startActivityForResult(head, 1);
		ActivityUtils.openTransition(userinfo.getActivity());
	}
}
