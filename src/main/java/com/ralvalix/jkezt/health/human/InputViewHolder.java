package com.ralvalix.jkezt.health.human;

import android.widget.TextView;

/**
 * Caches the title and content views of one input row.
 */
final class InputViewHolder {
	TextView contentView;
	final HumanInput input;
	TextView titleView;

	InputViewHolder(HumanInput input) {
		this.input = input;
	}
}
