package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpCarouselListener implements OnItemClickListener {
    final BpMain main;

    BpCarouselListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    /**
     * position wraps into the item count, and showAdjacentRecord gets the following item, wrapping from
     * last to first. Example: 4 items and position 7 give index 3, so item 0 is passed.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        final int index = position % this.main.resultViews.length;
        LogUtils.d("BpMain", "index + :" + index);
        if (this.main.resultViews.length - 1 != index) {
            BpMain.showAdjacentRecord(this.main, this.main.resultViews[index + 1]);
        } else {
            BpMain.showAdjacentRecord(this.main, this.main.resultViews[0]);
        }

        // On the first item with an empty list, only bindResultViewsFor runs. With records, the one at
        // selectedIndex is shown only when scrollDirection is neither 0 nor 1.
        if (index == 0) {
            if (this.main.bpDataList.size() == 0) {
                BpMain.bindResultViewsFor(this.main, view);
            } else {
                if (this.main.scrollDirection == 0 || 1 == this.main.scrollDirection) {
                    return;
                }

                BpMain.bindResultViewsFor(this.main, view);
                BpViewUpdater.showResultWithTime(
                        (BpData) this.main.bpDataList.get(this.main.currentIndex),
                        this.main.scanningIcon, this.main.resultText, this.main.pointerIcon,
                        this.main.pcpText, this.main.pdpText, this.main.pmText,
                        this.main.timeText);
            }
        }
    }
}
