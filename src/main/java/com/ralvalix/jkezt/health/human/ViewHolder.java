package com.ralvalix.jkezt.health.human;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a list row's child views, so getView looks them up once per inflated row, not on every
 * bind.
 */
final class ViewHolder {
	LinearLayout itemLayout;
	
	TextView stateText;
	ImageView stateIcon;
	ImageView bigStateIcon;
	
	TextView humanResText;
	TextView unitText;
	TextView dateText;
	TextView timeText;
}
