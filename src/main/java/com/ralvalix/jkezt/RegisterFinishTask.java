package com.ralvalix.jkezt;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class RegisterFinishTask implements Runnable {
    
	final RegisterResultCallback task;

    RegisterFinishTask(RegisterResultCallback r) {
        task = r;
    }

    @Override
    public final void run() {
        task.register.finish();
        ActivityUtils.closeTransition(task.register);
    }
}
