/*
 * Maps the reset-password reply onto a ConnectStateListener result. A transport failure or a reply
 * without a code becomes CONNECT_ERROR, and codes 200, 601 and 602 become the matching states.
 */
package com.ralvalix.jkezt.forgetpwd;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

final class ResetPassCallback implements HttpCallback {
	
	/**
	 * May be null; every use is guarded, so with a null listener results are simply dropped.
	 */
	private final ConnectStateListener listener;

	ResetPassCallback(ConnectStateListener listener){
		this.listener = listener;
	}
	
    @Override
    public final void onError() {
	    LogUtils.d(ForgetPwdRequest.TAG, "error..");
    	if(listener!=null){
    		listener.onResult(CONNECTSTATE.CONNECT_ERROR);
    	}
    }

    @Override
    public final void onResponse(ResponseData response) {
        String code = response.getCode();
        // A reply without a code is handled like a transport failure by delegating to onError, so
        // the listener still hears CONNECT_ERROR.
        if (code == null) { onError(); return; }
        // Codes are compared as strings, and any code other than 200, 601 or 602 falls through
        // with no listener call; this includes 603, which SendCodeCallback does handle.
        if (code.equals("200")) {
            if (listener != null) {
                listener.onResult(CONNECTSTATE.CONNECT_200);
            }
        } else if (code.equals("601")) {
            if (listener != null) {
                listener.onResult(CONNECTSTATE.CONNECT_601);
            }
        } else if (code.equals("602")) {
            if (listener != null) {
                listener.onResult(CONNECTSTATE.CONNECT_602);
            }
        }
    }
}
