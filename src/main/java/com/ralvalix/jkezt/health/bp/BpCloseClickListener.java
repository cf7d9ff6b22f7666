/*
 * Closes BpMain by finishing it and then applying the close transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpCloseClickListener implements View.OnClickListener {
    final BpMain main;

    BpCloseClickListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void onClick(final View v) {
        this.main.finish();
        ActivityUtils.closeTransition(this.main);
    }
}
