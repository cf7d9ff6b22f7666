/*
 * Sets the user center's title text from the chosen tab: indexes 0, 1 and 2 each get a fixed
 * title, and any other index leaves the title as it was.
 */
package com.ralvalix.jkezt.user;

import com.ralvalix.jkezt.control.TabSelectListener;

final class UserCenterTabListener extends TabSelectListener {
	final UserCenter userCenter;

	UserCenterTabListener(UserCenter uCenter) {
		super();
		userCenter = uCenter;
	}

	@Override
	public final void onTabSelected(int index) {
		if (index == 0) {
			userCenter.titleText.setText("个人信息");
		}else if (1 == index) {
			userCenter.titleText.setText("修改密码");
		}else if (2 == index) {
			userCenter.titleText.setText("版本信息");
		}
	}

}
