package com.ralvalix.jkezt.hwarning;

import android.widget.TextView;

final class WarningViewHolder {
	TextView nameText;
	TextView valueText;
	TextView unitText;
}
