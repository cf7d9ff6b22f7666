/*
 * Cancel click on the prompt box: it finishes the box, sends a release to the static callback if
 * one is set, then plays the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class PromptBoxCancelListener implements View.OnClickListener {
    
	final PromptBox box;

    PromptBoxCancelListener(PromptBox pb) {
        box = pb;
    }

    @Override
    public final void onClick(View v) {
        box.finish();

        if (null != PromptBox.callback) {
            PromptBox.callback.onRelease();
        }

        ActivityUtils.closeTransition(box);
    }
}
