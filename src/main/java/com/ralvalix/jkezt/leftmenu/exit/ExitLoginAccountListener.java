/*
 * Handles a tap on the account option of ExitLogin: it gives the option's icon and text the
 * focused look, finishes ExitLogin, then starts AccountList with the open transition.
 */
package com.ralvalix.jkezt.leftmenu.exit;

import android.view.View;

import com.ralvalix.jkezt.AccountList;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class ExitLoginAccountListener implements View.OnClickListener {

    final ExitLogin login;

    ExitLoginAccountListener(final ExitLogin login){
        this.login = login;
    }


    @Override
    public void onClick(View v) {
        login.userIcon.setImageResource(R.drawable.ls_jkez_pic_exit_user_focus);
        login.userText.setTextColor(ExitLogin.focusColor);
        login.finish();
        IntentUtils.startActivity(login, AccountList.class);
        ActivityUtils.openTransition(login);
    }
}
