/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk) — a billing stand-in: there is no
 * WeChat app here, so no payment is ever made and every order stays unpaid. It reports the API level
 * at which WeChat pay is offered (so the app's own checks and its prepay request still run), records
 * the requests it is handed, and answers false to each ("not passed on to WeChat").
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {

    /** The API level of a WeChat that offers pay (PAY_SUPPORTED_SDK_INT). */
    public static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

    /** Every request handed to a stand-in handle, in order (none of them is paid). */
    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.length() > 0;
            }

            @Override
            public int getWXAppSupportAPI() {
                return PAY_SUPPORTED_SDK_INT;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (SENT) {
                    SENT.add(req);
                }
                return false;
            }
        };
    }
}
