package com.ralvalix.jkezt.health.tpt;

import android.widget.TextView;

/** One row of the input list: title and content. */
final class InputItemHolder {

    final TptInput input;
    TextView title;
    TextView content;

    InputItemHolder(TptInput input) {
        this.input = input;
    }
}
