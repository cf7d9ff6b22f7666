package com.ralvalix.jkezt.leftmenu.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SettingViewHolder {

    final Setting setting;
    TextView titleText;
    ImageView iconImage;
    TextView contentText;
    TextView tagText;
    View line;

    SettingViewHolder(Setting setting) {
        this.setting = setting;
    }
}
