/*
 * Decodes one notification payload with the activity's EarAnalyzer and shows a status text chosen
 * by the returned state code. It runs on the UI thread.
 */
package com.ralvalix.jkezt.health.ear;

/**
 * 更新UI界面
 */

final class ParseDataTask implements Runnable {

    final EarMain activity;
    private final byte[] payload;

     ParseDataTask(EarMain activity, byte[] payload) {
       this.activity = activity;
       this.payload = payload;
    }

    @Override
    public final void run() {
    	EarData getData = activity.analyzer.parseEarData(payload);
    	// A null result leaves the text unchanged, and so does any state outside 0 to 3. For
    	// example, state 0 with value 36.5 shows 测量结果:36.5.
    	if(getData!=null){
    		if (getData.getState() == 0) {
    			activity.statusText.setText("测量结果:" + getData.getValue());
    		} else if (1 == getData.getState()) {
    			activity.statusText.setText("连接成功");
    		} else if (2 == getData.getState()) {
    			activity.statusText.setText("请按测量键开始测量");
    		} else if (3 == getData.getState()) {
    			activity.statusText.setText("测量中");
    		}
    		
    		
    	}
    }
}
