/*
 * Holds the child views of one blood pressure list row. BpListAdapter finds them once when it
 * inflates the row, then reuses them from the view tag on every bind.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * view holder for blood pressure list.
 */
final class BpViewHolder {

    LinearLayout itemLayout;
    TextView pcpText;
    TextView pdpText;
    TextView pmText;
    TextView dateText;
    TextView timeText;
    TextView stateText;
    ImageView stateIcon;
    ImageView bigStateIcon;
}
