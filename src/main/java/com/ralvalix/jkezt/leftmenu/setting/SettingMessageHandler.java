/*
 * Handler created while Setting is built on the main thread. It turns message codes into long
 * toasts on the application context: 0 for a missing file or folder and 1 for a successful delete.
 * Any other code is ignored.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SettingMessageHandler extends Handler {

    final Setting setting;

    SettingMessageHandler(final Setting setting){
        this.setting = setting;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(setting.getApplicationContext(), "文件或文件夹不存在", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(setting.getApplicationContext(), "删除成功！", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
