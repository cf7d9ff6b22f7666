package com.ralvalix.jkezt.health.ua;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UaOtherTypeLandscapeCancelListener implements View.OnClickListener {

    final UaOtherTypeLandscape activity;

    UaOtherTypeLandscapeCancelListener(UaOtherTypeLandscape activity) {
        this.activity = activity;
    }

    /** Closes without a result, so the caller receives the default canceled result. */
    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
