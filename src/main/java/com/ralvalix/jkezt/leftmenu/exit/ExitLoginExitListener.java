/*
 * Handles a tap on the exit option of ExitLogin: it gives the option the focused look, finishes
 * ExitLogin, then starts ExitApp with the open transition.
 */
package com.ralvalix.jkezt.leftmenu.exit;

import android.view.View;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class ExitLoginExitListener implements View.OnClickListener {

    final ExitLogin login;

    ExitLoginExitListener(final ExitLogin login){
        this.login = login;
    }


    @Override
    public void onClick(View v) {
        login.exitIcon.setImageResource(R.drawable.ls_jkez_pic_exit_exit_foucs);
        login.exitText.setTextColor(ExitLogin.focusColor);
        login.finish();
        IntentUtils.startActivity(login, ExitApp.class);
        ActivityUtils.openTransition(login);
    }
}
