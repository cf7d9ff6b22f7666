/*
 * Callback contract for a reset and for left/top position changes that carry the old values.
 */
package com.ralvalix.jkezt.nozzle;

public interface BoundsListener {
    public void onReset();
    public void onBoundsChanged(int l, int t, int oldl, int oldt);
}
