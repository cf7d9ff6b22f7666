/*
 * Callback with one notification for a pull and one for a release.
 */
package com.ralvalix.jkezt.nozzle;

public interface PullListener {
    public void onPull();
    public void onRelease();
}
