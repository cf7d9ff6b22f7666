/*
 * Holds the title and content TextViews of one user-info list row, so getView can reuse them
 * without looking them up again.
 */
package com.ralvalix.jkezt.user;

import android.widget.TextView;

final class UserinfoItemViewHolder {

	/**
	 * 
	 * 构造方法.
	 * 
	 */
	UserinfoItemViewHolder(Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	final Userinfo userinfo;
	/**
	 * 嵌套视图标题
	 */
	TextView titleView;
	/**
	 * 嵌套视图内容
	 */
	TextView contentView;
}
