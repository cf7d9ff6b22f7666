package com.ralvalix.jkezt.health.tpt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CancelClickListener implements View.OnClickListener {

    final TptOtherTypeLandscape activity;

    CancelClickListener(TptOtherTypeLandscape activity) {
        this.activity = activity;
    }

    /** Closes without a result, so the caller receives the default canceled result. */
    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
