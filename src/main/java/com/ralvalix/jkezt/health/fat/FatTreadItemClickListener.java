/*
 * Handles taps on FatTread list rows by selecting the matching record and then turning on the
 * index view's popup.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;
import android.widget.AdapterView;

final class FatTreadItemClickListener implements AdapterView.OnItemClickListener {
    
    final FatTread tread;


    FatTreadItemClickListener(FatTread fatTread) {
        this.tread = fatTread;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Positions are shifted by one list header
        this.tread.selectItem(position - 1);
        this.tread.indexView.setShowPop(true);
    }
}
