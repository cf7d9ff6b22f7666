/*
 * Sends the user's feedback text to the server's uploadfeedback endpoint as form parameters. It
 * hands the reply to a new FeedBackCallback bound to the given listener.
 */
package com.ralvalix.jkezt.leftmenu.setting.feed;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FeedBackUploader {

    public final void send(String text, final FeedBackListener listener
            ) throws UnsupportedEncodingException {
        // Host and port are concatenated with nothing between them.
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
                + "/jkezapp/uploadfeedback";
        StringBuilder params = new StringBuilder();
        params.append("userid=").append(AppConfig.CurrentUser.getUserId());
        // The text is URL-encoded as UTF-8 so characters such as & or = cannot split the parameter
        // string. The checked encoding exception is passed to the caller.
        params.append("&text=").append(URLEncoder.encode(text, "utf-8"));
        LogUtils.d("FeedBackAdapter", "URL:" + url + "?" + params.toString());
        RequestParams connectParams = new RequestParams();
        connectParams.setSuccessKey("success");
        // 连接服务器
        ConnectUtils.request(url, params.toString(), connectParams,
                new FeedBackCallback(this, listener));
    }
}
