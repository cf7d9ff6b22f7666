package com.ralvalix.jkezt.health.ua;

import android.widget.TextView;

/** One row of the input list: title and content. */
final class InputViewHolder {

    final UaInput input;
    TextView title;
    TextView content;

    InputViewHolder(UaInput input) {
        this.input = input;
    }
}
