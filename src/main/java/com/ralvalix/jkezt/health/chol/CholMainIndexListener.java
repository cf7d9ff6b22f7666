/*
 * Reacts to taps on the main screen's cyclic pages by turning to the next page. On the first page,
 * it also shows the reading at pageIndex.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class CholMainIndexListener implements OnItemClickListener {

    final CholMain main;

    CholMainIndexListener(final CholMain main) {
        this.main = main;

    }

    @Override
    public final void onItemClick(final int index, final View v) {
        // index may run past the page count. With 3 pages, index 4 maps to 1 and turns to page 2,
        // while index 5 maps to 2, the last page, and wraps to page 0.
        final int realIndex = index % main.pageViews.length;
        LogUtils.d("CholMain", "index + :" + realIndex);
        if (main.pageViews.length - 1 != realIndex) {
            CholMain.turnPage(main, main.pageViews[realIndex + 1]);
        } else {
            CholMain.turnPage(main, main.pageViews[0]);
        }
        if (realIndex == 0) {
            if (0 == main.records.size()) {
                main.currentData = new CholData();
                CholMain.bindPage(main, v);
            } else {
                // A direction of 0 or 1 leaves the page unbound. Otherwise the record after
                // pageIndex, if there is one, serves as the previous reading, and null makes
                // showResult compare against 0.
                if (main.direction == 0 || 1 == main.direction) {
                } else {
                    CholMain.bindPage(main, v);
                    main.currentData = (CholData) main.records.get(main.pageIndex);

                    CholData lastData = null;
                    if (main.records.size() > main.pageIndex + 1) {
                        lastData = (CholData) main.records.get(main.pageIndex + 1);
                    }

                    CholDisplay.showResult(main.currentData, lastData, main.resultView,
                    		main.unitView, main.targetView, main.timeView,
                    		main.cholView, main.stateView);
                }
            }
        }

    }
}
