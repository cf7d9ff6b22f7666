package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.TextView;

final class BsItemViewHolder
{
  final BsInput owner;
  TextView titleView;
  TextView contentView;

  BsItemViewHolder(BsInput bsInput)
  {
    owner = bsInput;
  }
}
