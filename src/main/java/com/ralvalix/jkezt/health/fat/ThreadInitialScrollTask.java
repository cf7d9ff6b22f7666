package com.ralvalix.jkezt.health.fat;

/**
 * Runs only while FatTread is loading and has more than 5 records. It then scrolls the chart to
 * itemWidth * (n - 2), so 10 records with an item width of 100 scroll to 800.
 */
final class ThreadInitialScrollTask implements Runnable {
    final FatTread owner;

    ThreadInitialScrollTask(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void run() {
        if (owner.isLoading) {
            if (owner.dataList.size() <= 5) {
                return;
            }

            int offsetX = (int) (owner.itemWidth * (owner.dataList.size() - 2));
            owner.scrollView.scrollTo(offsetX, 0);
        }
    }
}
