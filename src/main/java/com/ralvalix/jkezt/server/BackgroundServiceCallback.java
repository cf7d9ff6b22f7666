package com.ralvalix.jkezt.server;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;

final class BackgroundServiceCallback implements HttpCallback {

    final BackgroundService service; 
    
    BackgroundServiceCallback(BackgroundService backgroundservice)
    { 
        service = backgroundservice;
    }

    @Override
    public final void onError()
    {
        LogUtils.d(BackgroundService.TAG, "error..");
        service. scheduleAlarm();
    }
 
    @Override
    public final void onResponse(ResponseData responsedata)
    {
        String s = responsedata.getCode();
        if(s == null)
        {
            service. scheduleAlarm();
            return;
        }
        if(s.equals("200"))
            LogUtils.d(BackgroundService.TAG, "200");
        else
            LogUtils.d(BackgroundService.TAG, "600");
        service. scheduleAlarm();
    }
}
