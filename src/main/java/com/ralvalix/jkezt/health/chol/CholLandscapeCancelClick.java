package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholLandscapeCancelClick implements View.OnClickListener {

    final CholOtherTypeLandscape activity;

    CholLandscapeCancelClick(CholOtherTypeLandscape activity) {
        this.activity = activity;
    }

    /** Closes without a result, so the caller receives the default canceled result. */
    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
