/*
 * Dispatches taps on UserInfo's rows by the row model's flag. Most flags launch a dedicated editor
 * activity, in several cases seeded with the current content, while the birth flag reuses the
 * activity's date dialog. The tapped index is stored first so the later result lands in the same
 * row. Flags without a branch do nothing.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.model.UserInfoListModel.USERINFOFLAG;
import com.ralvalix.jkezt.user.UserBirthAddr;
import com.ralvalix.jkezt.user.UserBlood;
import com.ralvalix.jkezt.user.UserHeight;
import com.ralvalix.jkezt.user.UserIdentity;
import com.ralvalix.jkezt.user.UserName;
import com.ralvalix.jkezt.user.UserSex;
import com.ralvalix.jkezt.user.UserTel;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class UserInfoItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfo activity;

    UserInfoItemClickListener(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // listview中点击按键弹出对话框
        LogUtils.d(UserInfo.TAG, "listview click...");
        // Must be set before anything is launched; onActivityResult and DateConfirmListener update
        // the row at this index.
        activity.selectedPosition = position;
        UserInfoListModel listModel = (UserInfoListModel) activity.adapter
                .getItem(position);
        if (USERINFOFLAG.FLAG_NAME == listModel.getFlag()) {
            UserName.launch(activity, listModel.getContent());
        } else if (USERINFOFLAG.FLAG_SEX == listModel.getFlag()) {
            // The sex and blood editors get no current value, unlike the name, height, tel and
            // identity editors.
            UserSex.launch(activity);
        } else if (USERINFOFLAG.FLAG_BLOOD == listModel.getFlag()) {
            UserBlood.start(activity);
        } else if (USERINFOFLAG.FLAG_HEIGHT == listModel.getFlag()) {
            UserHeight.launch(activity, listModel.getContent());
        } else if (USERINFOFLAG.FLAG_BIRTH == listModel.getFlag()) {
            String content = listModel.getContent();
            // "1990-5-7" has 8 characters, the shortest full date form. Null or shorter content
            // leaves the picker at its previous date.
            if (content != null && content.length() >= 8) {
                String[] parts = NumberUtils.split(content, "-");
                // The month part has 1 subtracted because DatePicker months start at 0. Passing
                // null sets no date-change listener.
                activity.datePicker.init(NumberUtils.toInt(parts[0]), NumberUtils.toInt(parts[1])
                        - 1, NumberUtils.toInt(parts[2]), null);
            }
            activity.dateDialog.show();
        } else if (USERINFOFLAG.FLAG_LIVEADDR == listModel.getFlag()) {
            // The live-address editor is seeded from AppConfig.CurrentUser rather than from the
            // row text, and it also receives the flag.
            UserBirthAddr.start(activity, AppConfig.CurrentUser.getLiveAddress(), listModel.getFlag());
        }else if(USERINFOFLAG.FLAG_TEL == listModel.getFlag()){
            UserTel.launch(activity, listModel.getContent());
        }else if(USERINFOFLAG.FLAG_IDENTITY == listModel.getFlag()){
            UserIdentity.launch(activity, listModel.getContent());
        }
    }
}
