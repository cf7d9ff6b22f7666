package com.ralvalix.jkezt.health.ua;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UaOtherTypeCancelListener implements View.OnClickListener {

    final UaOtherType activity;

    UaOtherTypeCancelListener(UaOtherType activity) {
        this.activity = activity;
    }

    /** Closes without a result, so the caller receives the default canceled result. */
    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
