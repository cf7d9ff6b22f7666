package com.ralvalix.jkezt.health.ear;

/**
 * 开始测量
 */
final class ShowMeasureHintTask implements Runnable {

    final EarMain activity;

    ShowMeasureHintTask(EarMain xml) {
       activity = xml;
    }

    @Override
    public final void run() {
    	
        // This runs on the UI thread after connecting, and later parsed states overwrite this
        // text.
        activity.statusText.setText("开始测量");
    }
}
