/*
 * Confirm click on the extended prompt box: it sends a release to its static callback if one is
 * set, the reverse of PromptBox, then finishes the box and plays the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class PromptBoxExConfirmListener implements View.OnClickListener {
    
	final PromptBoxEx exBox;

    PromptBoxExConfirmListener(PromptBoxEx pbx) {
        exBox = pbx;
    }

    @Override
    public final void onClick(View v) {
        if (null != PromptBoxEx.callback) {
            PromptBoxEx.callback.onRelease();
        }

        exBox.finish();
        ActivityUtils.closeTransition(exBox);
    }
}
