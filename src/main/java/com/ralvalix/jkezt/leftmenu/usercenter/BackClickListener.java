package com.ralvalix.jkezt.leftmenu.usercenter;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BackClickListener implements View.OnClickListener {

    final UserInfo activity;

    BackClickListener(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
