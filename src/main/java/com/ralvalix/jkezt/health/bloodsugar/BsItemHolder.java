/*
 * Caches the views of one list row; BsListAdapter fills it when it inflates a row and stores it as
 * that row's tag for reuse.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BsItemHolder {

	TextView tvUnit;
	TextView tvState;
	TextView tvDate;
	TextView tvTime;
	TextView tvBsRes;
	ImageView ivState;
	LinearLayout llItem;
	ImageView ivBigState;
}
