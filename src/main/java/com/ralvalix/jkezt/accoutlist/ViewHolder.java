package com.ralvalix.jkezt.accoutlist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.swipemenulistview.SwipeLayout;

// the views of one account row
final class ViewHolder {
    ImageView icon;
    TextView name;
    TextView line;
    ImageView check;
    SwipeLayout swipe;
    LinearLayout menu;
}
