/*
 * Broadcast receiver that logs and then calls CodeUtils.startService for five actions: boot
 * completed, package added, package removed, user present, and the custom destroy action. Any
 * other action is ignored.
 */
package com.fendavan.tongle.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fendavan.tongle.Utils.CodeUtils;

public class AlertServiceReceiver extends BroadcastReceiver {
    static final String ACTION = Intent.ACTION_BOOT_COMPLETED;
    public static boolean isServiceStarted = false;

    @Override
    public void onReceive(Context context, Intent intent) {


        // The constant is the receiver of equals, so a null action falls through every branch
        // without a NullPointerException.
        if (ACTION.equals(intent.getAction())) {
            Log.v("GPS", "手机开机了...bootComplete!");
            CodeUtils.startService(context);

        } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            Log.v("GPS", "新安装了应用程序....pakageAdded!");
            CodeUtils.startService(context);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            Log.v("GPS", "应用程序被卸载了....pakageRemoved!");
            CodeUtils.startService(context);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Log.v("GPS", "手机被唤醒了.....userPresent");
            CodeUtils.startService(context);
        } else if ("com.fendavan.ACTION_ON_DESTROY".equals(intent.getAction())) {
            Log.v("GPS", "手机被摧毁.....ACTION_ON_DESTROY");
            CodeUtils.startService(context);
        }
    }


}
