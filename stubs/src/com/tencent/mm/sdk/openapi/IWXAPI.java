/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk): the app's handle on WeChat.
 * Only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
