/*
 * HttpCallback for reportOnline's request: an error, a null code and any code all end in
 * service.scheduleAlarm, and the codes differ only in which line is logged.
 */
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
    public final void onResponse(ResponseData response)
    {
        String code = response.getCode();
        // Checked before equals so that a missing code still reschedules without a
        // NullPointerException.
        if(code == null)
        {
            service. scheduleAlarm();
            return;
        }
        // "200" logs 200; any other code logs 600.
        if(code.equals("200"))
            LogUtils.d(BackgroundService.TAG, "200");
        else
            LogUtils.d(BackgroundService.TAG, "600");
        service. scheduleAlarm();
    }
}
