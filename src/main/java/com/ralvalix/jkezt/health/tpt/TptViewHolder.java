/*
 * Caches one list row's views so TptAdapter finds each of them only once, at inflation, and reuses
 * them through the row's tag.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 体温测量列表项
 */
final class TptViewHolder { 
    TextView stateView;
    ImageView stateIcon;
    ImageView bigStateIcon;
    TextView resultView;
    TextView unitView;
    TextView dateView;
    TextView timeView;
    LinearLayout itemLayout;
}
