package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholOtherTypeCancelClick implements View.OnClickListener {

    final CholOtherType activity;

    CholOtherTypeCancelClick(CholOtherType activity) {
        this.activity = activity;
    }

    /** Closes without a result, so the caller receives the default canceled result. */
    @Override
    public final void onClick(View v) {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }
}
