package com.ralvalix.jkezt.view;

import android.content.Context;
import android.widget.Scroller;

// a ViewPager scroller whose page changes take a fixed time once applyDuration() was called
public class FixedScroller extends Scroller {

    private static final int DURATION = 800;
    private int duration = -1;

    public FixedScroller(Context context) {
        super(context);
    }

    public void applyDuration() {
        duration = DURATION;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int d) {
        super.startScroll(startX, startY, dx, dy, duration < 0 ? d : duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, 250);
    }
}
