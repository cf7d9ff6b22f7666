package com.ralvalix.jkezt.health.fat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a row's child views. FatDataAdapter stores it as the row view's tag.
 */
final class FatDataHolder {
	LinearLayout layout;
	TextView dateText;
	TextView timeText;
	TextView valueText;
	TextView unitText;
	TextView stateText;
	ImageView stateIcon;
	ImageView bigStateIcon;
}
