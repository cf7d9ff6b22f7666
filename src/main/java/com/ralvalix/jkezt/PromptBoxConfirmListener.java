/*
 * Confirm click on the prompt box: it sends a pull to the static callback if one is set, then
 * finishes the box and plays the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class PromptBoxConfirmListener implements View.OnClickListener {
    
	final PromptBox box;

    PromptBoxConfirmListener(PromptBox pb) {
        box = pb;
    }

    @Override
    public final void onClick(View v) {
        if (null != PromptBox.callback) {
            PromptBox.callback.onPull();
        }

        box.finish();
        ActivityUtils.closeTransition(box);
    }
}
