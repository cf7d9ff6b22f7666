/*
 * Callback that receives an integer progress value.
 */
package com.ralvalix.jkezt.nozzle;

public interface ProgressListener {
    public void onProgress(int progress);
}
