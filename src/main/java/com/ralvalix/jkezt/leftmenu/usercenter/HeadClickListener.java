package com.ralvalix.jkezt.leftmenu.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralvalix.jkezt.user.UserCenter;
import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * The head of the profile opens the user centre (its tabs: profile with avatar and age, password,
 * version); UserInfo refreshes its list on result 1.
 */
final class HeadClickListener implements View.OnClickListener {

    final UserInfo activity;

    HeadClickListener(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, UserCenter.class), 1);
        ActivityUtils.openTransition(activity);
    }
}
