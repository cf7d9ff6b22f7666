/*
 * Holds the title and content views of one list row for reuse by the adapter.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.TextView;

final class BpInputViewHolder {
    TextView content;
    final BpInput input;
    TextView title;

    BpInputViewHolder(BpInput input) {
        this.input = input;
    }
}
