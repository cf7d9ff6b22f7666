/*
 * Closes the warning settings screen when its close control is tapped, finishing the activity and
 * then applying the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpWarningSetCloseListener implements View.OnClickListener {
    final BpWarningSetView view;

    BpWarningSetCloseListener(BpWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.finish();
        ActivityUtils.closeTransition(view);
    }
}
