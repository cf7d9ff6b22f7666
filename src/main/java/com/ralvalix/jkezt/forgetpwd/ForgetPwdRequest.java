/*
 * Builds the two password-reset requests against the configured server and hands each one to
 * ConnectUtils.request together with a callback. The callback turns the reply code into a
 * CONNECTSTATE for the caller's listener. Both methods follow the same steps: build the URL from
 * the AppConfig host and port, append form-style parameters, log the full URL, name "success" as
 * the reply's success key, and then issue the request. Results arrive later through
 * SendCodeCallback or ResetPassCallback.
 */
package com.ralvalix.jkezt.forgetpwd;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * @类 功能 <b>向服务器发送请求并处理返回的数据</b>
 */
public final class ForgetPwdRequest {

     /**
      * Log tag that both callbacks also read when they log errors; it is package-visible and not
      * final.
      */
     static String TAG = "ForgetPwdAdapter";

    /**
     * 发送验证码
     * @param phoneNumber
     * @param connectStateListener
     */
    public static void sendPassCode(String phoneNumber, ConnectStateListener connectStateListener) {
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/resetPassCode";
        StringBuilder urlParams = new StringBuilder();
        // The query string is kept apart from the URL and passed separately to
        // ConnectUtils.request.
        urlParams.append("mo=").append(phoneNumber);
        LogUtils.d(TAG,"URL:" + url + "?" + urlParams.toString());
        // 返回的对象的通用包装类
        RequestParams requestParams = new RequestParams();
        // 返回的对象的Key
        requestParams.setSuccessKey("success");
        ConnectUtils.request(url, urlParams.toString(), requestParams,
                new SendCodeCallback(connectStateListener));
    }
    
    /**
     * 重设密码
     * @param phoneNumber
     * @param verifyCode
     * @param connectStateListener
     */
    public static void resetPassword(String phoneNumber, String verifyCode, ConnectStateListener connectStateListener) {
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/resetPass";
        StringBuilder urlParams = new StringBuilder();
        urlParams.append("mo=").append(phoneNumber);
        // The verification code becomes a second parameter, giving mo=<phone>&code=<code>.
        urlParams.append("&code=").append(verifyCode);
        LogUtils.d(TAG,"URL:" + url + "?" + urlParams.toString());
        // 返回的对象的通用包装类
        RequestParams requestParams = new RequestParams();
        // 返回的对象的Key
        requestParams.setSuccessKey("success");
        ConnectUtils.request(url, urlParams.toString(), requestParams,
                new ResetPassCallback(connectStateListener));
    }
    
  
}
