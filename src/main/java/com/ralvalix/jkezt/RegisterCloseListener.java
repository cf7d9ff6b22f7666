/*
 * Closes the registration screen on click: it finishes the activity, then plays the close
 * transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class RegisterCloseListener implements View.OnClickListener {
    
	final Register register;

    RegisterCloseListener(Register r) {
        register = r;
    }

    @Override
    public final void onClick(View v) {
        register.finish();
        ActivityUtils.closeTransition(register);
    }
}
