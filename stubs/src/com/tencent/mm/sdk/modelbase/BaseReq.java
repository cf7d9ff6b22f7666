/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk): the base of the requests handed to
 * WeChat. Only the members the app calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
