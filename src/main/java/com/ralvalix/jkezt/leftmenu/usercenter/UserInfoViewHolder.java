/*
 * Keeps one row's title and content text views so UserInfoAdapter can rebind recycled rows.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.widget.TextView;

final class UserInfoViewHolder {
	TextView nameView;
	TextView contentView;
	final UserInfo activity;

	UserInfoViewHolder(UserInfo activity) {
		super();
		this.activity = activity;
	}

}
