/*
 * Handles the registration submit result. The loading dialog is dismissed in every case, success
 * saves the typed username and closes the screen after one second, and code errors appear as
 * toasts.
 */
package com.ralvalix.jkezt;

import android.os.Handler;
import android.widget.Toast;

import com.ralvalix.jkezt.register.RegisterListener;
import com.ralvalix.jkezt.utils.ConnectUtils;

final class RegisterResultCallback implements RegisterListener {
    
	final Register register;

    RegisterResultCallback(Register r) {
        register = r;
    }

    @Override
    public void onError() {
        register.loadingDialog.dismiss();

        Toast.makeText(register, "注册失败,请先检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStateChanged(ConnectUtils.CONNECTSTATE state) {
        register.loadingDialog.dismiss();
        // States other than 200, 601 and 602 only dismiss the dialog and show no message.
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_200) {
            //注册成功
        	Toast.makeText(register, "注册成功", Toast.LENGTH_SHORT).show();
            //用户名与密码

            Register.saveUserInfo(register, null, register.usernameEdit.getText().toString());
            // The Handler is bound to the calling thread's looper; 1 * 1000 gives 1000 ms before
            // RegisterFinishTask finishes the screen.
            new Handler().postDelayed(new RegisterFinishTask(this), 1 * 1000);
		} else if (state == ConnectUtils.CONNECTSTATE.CONNECT_601) {
			Toast.makeText(register, "验证码错误", Toast.LENGTH_SHORT).show();

		} else if(state == ConnectUtils.CONNECTSTATE.CONNECT_602){
			Toast.makeText(register, "验证码超时", Toast.LENGTH_SHORT).show();
		}
    }
}
