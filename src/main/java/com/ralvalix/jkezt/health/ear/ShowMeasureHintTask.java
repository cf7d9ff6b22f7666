/*
 * Sets the status text to the start-measuring hint once EarMain reports a connection. It must run
 * on the UI thread.
 */
package com.ralvalix.jkezt.health.ear;

/**
 * 开始测量
 */
final class ShowMeasureHintTask implements Runnable {

    final EarMain activity;

    ShowMeasureHintTask(EarMain activity) {
       this.activity = activity;
    }

    @Override
    public final void run() {
    	
        activity.statusText.setText("开始测量");
    }
}
