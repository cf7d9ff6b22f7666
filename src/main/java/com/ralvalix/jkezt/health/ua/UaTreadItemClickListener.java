/*
 * Selects the tapped history row after shifting the position down by one, so position 1 selects
 * entry 0. The index view is then redrawn to reflect the new selection.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;
import android.widget.AdapterView;

final class UaTreadItemClickListener implements AdapterView.OnItemClickListener {
    final UaTread tread;

    UaTreadItemClickListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.tread.selectItem(position - 1);
        this.tread.indexView.invalidate();
    }
}
