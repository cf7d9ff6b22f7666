/*
 * Handles clicks on the uric acid carousel. The clicked position is reduced modulo the number of
 * page views, and the pager advances one view, wrapping from the last view to the first. A click
 * on view 0 also rebinds that view's result widgets, either with an empty reading or with the
 * entry at dataIndex and the one after it, depending on the list and the current loadDirection.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class UaCarouselListener implements OnItemClickListener {
    final UaMain main;
    UaCarouselListener(UaMain uaMain) {
        this.main = uaMain;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The modulo maps any position onto the views; with 3 views, position 5 gives index 2, the
        // last view, so the pager turns to view 0.
        int index = position % this.main.pageViews.length;
        LogUtils.d("UaMain", "index + :" + index);
        if (this.main.pageViews.length - 1 != index) {
            this.main.turnPage(this.main.pageViews[index + 1]);
        } else {
            this.main.turnPage(this.main.pageViews[0]);
        }
        if (index == 0) {
            UaData nextData;
            // With no data, an empty UaData becomes current so the bound views have something to
            // show.
            if (this.main.dataList.size() == 0) {
                this.main.currentData = new UaData();
                this.main.bindResultViews(view);
            } else if (this.main.loadDirection != 0 && 1 != this.main.loadDirection) {
                this.main.bindResultViews(view);
                this.main.currentData = (UaData) this.main.dataList.get(this.main.dataIndex);
                // With a single entry there is no following reading, so null is passed as the
                // comparison value.
                if (this.main.dataList.size() > 1) {
                    nextData = (UaData) this.main.dataList.get(this.main.dataIndex + 1);
                } else {
                    nextData = null;
                }
                UaDisplayHelper.showUaResult(this.main.currentData, nextData, this.main.resultText, this.main.unitText, this.main.targetView, this.main.timeView, this.main.pointerView, this.main.stateText);
            }
        }
    }
}
