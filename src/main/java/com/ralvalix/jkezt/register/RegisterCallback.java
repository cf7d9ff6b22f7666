/*
 * Maps the server code in a registration reply onto RegisterListener calls. Codes 200, 601 and 602
 * become connection states, while a null code or a failed request ends in onError.
 */
package com.ralvalix.jkezt.register;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class RegisterCallback implements HttpCallback{

	    
    private final RegisterListener listener;
    
    RegisterCallback(RegisterListener listener) {
        this.listener=listener;
    }

    @Override
    public final void onError() {
        
        LogUtils.d(RegisterApi.logTag, "error..");
        
        if(listener!=null)
            listener.onError();
    }

    @Override
    public final void onResponse(ResponseData rd) {

        
        String state = rd.getCode();
        // A null code is routed through onError, so it is logged and reported like a failed
        // request.
        if (state == null) { onError(); return; }
        // Any other code, including 201 and 603, matches no branch and produces no callback.
        if(state.equals("200")) {
            if(listener!=null)
                listener.onStateChanged(ConnectUtils.CONNECTSTATE.CONNECT_200);
        }else if(state.equals("601")) {
            if(listener!=null)
                listener.onStateChanged(ConnectUtils.CONNECTSTATE.CONNECT_601);
        }else if(state.equals("602")) {
            if(listener!=null) {
                listener.onStateChanged(ConnectUtils.CONNECTSTATE.CONNECT_602);
            }
                
        }
        
    }

}
