/*
 * Reacts to the verification code request on the registration screen. Success shows a confirmation
 * and leaves the countdown running. Errors and the 601, 602 and 603 states stop the timer and
 * restore the send button.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.register.RegisterListener;
import com.ralvalix.jkezt.utils.ConnectUtils;

final class RegisterCodeCallback implements RegisterListener {

	final Register register;

    RegisterCodeCallback(Register r) {
        register = r;
    }

    @Override
    public void onError() {
        // Relies on verifyCodeTimer, which RegisterSendCodeListener creates before it sends the
        // code request; the field is null until then.
        register.verifyCodeTimer.resetButton();
        register.verifyCodeTimer.cancel();
    }

    @Override
    public void onStateChanged(ConnectUtils.CONNECTSTATE state) {
        // Any state not handled below shows nothing and leaves the timer running.
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_200) {
        	Toast.makeText(register, "验证码获取成功", Toast.LENGTH_SHORT).show();
        }else if (state == ConnectUtils.CONNECTSTATE.CONNECT_601) {
        	Toast.makeText(register, "用户已注册", Toast.LENGTH_SHORT).show();
        	register.verifyCodeTimer.resetButton();
        	register.verifyCodeTimer.cancel();
		}else if (state == ConnectUtils.CONNECTSTATE.CONNECT_602) {
        	Toast.makeText(register, "已发送3次验证码", Toast.LENGTH_SHORT).show();
        	register.verifyCodeTimer.resetButton();
        	register.verifyCodeTimer.cancel();
		}else if (state == ConnectUtils.CONNECTSTATE.CONNECT_603) {
        	Toast.makeText(register, "发送失败", Toast.LENGTH_SHORT).show();
        	register.verifyCodeTimer.resetButton();
        	register.verifyCodeTimer.cancel();
		}
    }
}
