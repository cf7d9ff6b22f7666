package com.ralvalix.jkezt.health.ua;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of the record list. */
final class RecordViewHolder {

    LinearLayout container;
    TextView date;
    TextView time;
    TextView value;
    TextView unit;
    TextView state;
    ImageView stateIcon;
    ImageView bigStateIcon;
}
