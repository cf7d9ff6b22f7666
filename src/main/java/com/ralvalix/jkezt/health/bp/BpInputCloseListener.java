/*
 * Closes the BpInput screen when its close control is tapped: it finishes the activity, then
 * applies the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpInputCloseListener implements View.OnClickListener {
    final BpInput input;

    BpInputCloseListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        this.input.finish();
        ActivityUtils.closeTransition(this.input);
    }
}
