/*
 * Positive button of UserInfo's birth-date dialog. It formats the picker's date, writes it into
 * the selected list row, refreshes the list and sends the date to the server through a lazily
 * created UserInfoSaver.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.model.UserInfoListModel.USERINFOFLAG;
import com.ralvalix.jkezt.user.UserInfoSaver;
import com.ralvalix.jkezt.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;

final class DateConfirmListener implements DialogInterface.OnClickListener {
    final UserInfo activity;

    DateConfirmListener(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without network, the row is left unchanged and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "请连接网络进行操作",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(activity.datePicker.getYear()).append("-");
        // DatePicker months start at 0, so 1 is added. Year 1990, month index 4 and day 7 give
        // "1990-5-7", with no zero padding.
        builder.append(activity.datePicker.getMonth() + 1).append("-");
        builder.append(activity.datePicker.getDayOfMonth());
        String newBirth = builder.toString();
        // selectedPosition was set by UserInfoItemClickListener when the birth row was tapped.
        UserInfoListModel listModel = (UserInfoListModel) activity.adapter.getItem(activity.selectedPosition);
        listModel.setContent(newBirth);
        // The row is updated before the upload, so the list shows the new date whatever the save
        // outcome.
        activity.adapter.refresh();
        try {
            if (activity.uploader == null) {
                activity.uploader = new UserInfoSaver();
            }
            activity.uploader.saveUserInfo(activity, newBirth, USERINFOFLAG.FLAG_BIRTH, new BirthSaveCallback(activity));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
