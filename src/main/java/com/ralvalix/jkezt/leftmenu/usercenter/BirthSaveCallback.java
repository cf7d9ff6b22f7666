package com.ralvalix.jkezt.leftmenu.usercenter;

import android.widget.Toast;

import com.ralvalix.jkezt.user.UploadCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A 200 result stays silent, 600 shows a failure toast, and any other state is ignored.
 */
final class BirthSaveCallback implements UploadCallback {

    final UserInfo activity;

    BirthSaveCallback(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUploadFailed() {
        Toast.makeText(activity, "出生日期上传失败,请重新上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadResult(CONNECTSTATE state) {
        if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(activity, "出生日期修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
