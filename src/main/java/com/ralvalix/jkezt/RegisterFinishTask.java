/*
 * Runnable posted one second after a successful registration; it finishes the registration screen
 * and plays its close transition.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class RegisterFinishTask implements Runnable {
    
	final RegisterResultCallback callback;

    RegisterFinishTask(RegisterResultCallback r) {
        callback = r;
    }

    @Override
    public final void run() {
        callback.register.finish();
        ActivityUtils.closeTransition(callback.register);
    }
}
