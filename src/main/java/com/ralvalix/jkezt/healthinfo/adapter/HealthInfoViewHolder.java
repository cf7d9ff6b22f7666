/*
 * Caches one row's child views so recycled rows skip repeated lookups.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HealthInfoViewHolder{
	ImageView icon;
    TextView title;
    TextView content;
    TextView readCount;
    TextView time;
}
