package com.ralvalix.jkezt.health.chol;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one history row for CholListAdapter; only one of stateIcon and bigStateIcon
 * is shown at a time.
 */
final class CholItemViewHolder
{
    TextView stateText;
    ImageView stateIcon;
    ImageView bigStateIcon;
    TextView resultText;
    TextView unitText;
    TextView dateText;
    TextView timeText;
    LinearLayout itemLayout;

    CholItemViewHolder()
    {
    }
}
