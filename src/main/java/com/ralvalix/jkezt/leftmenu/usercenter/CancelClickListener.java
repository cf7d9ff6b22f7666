package com.ralvalix.jkezt.leftmenu.usercenter;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CancelClickListener implements View.OnClickListener {

    final ChangePwd activity;

    CancelClickListener(ChangePwd activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
