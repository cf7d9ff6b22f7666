/*
 * Caches the title and content text views of one CholInput list row.
 */
package com.ralvalix.jkezt.health.chol;

import android.widget.TextView;

/**
 * 胆固醇输入适配器对象
 * 
 */
final class CholInputViewHolder
{
    CholInputViewHolder(CholInput input)
    {
        activity = input;
    }

    TextView titleView;
    TextView contentView;
    final CholInput activity;
}
