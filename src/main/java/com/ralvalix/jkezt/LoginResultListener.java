package com.ralvalix.jkezt;

import android.os.Handler;

import com.ralvalix.jkezt.nozzle.RefreshListener;

final class LoginResultListener implements RefreshListener {
    
	final Login login;

    LoginResultListener(Login l) {
        login = l;
    }

    @Override
    public final void onPull() {}

    @Override
    public final void onRelease() {
        new Handler().postDelayed(new LoginFinishTask(this), 500);
    }
}
