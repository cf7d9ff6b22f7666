/*
 * Callback for FeedBackUploader.send: a state for a coded reply, otherwise onError.
 */
package com.ralvalix.jkezt.leftmenu.setting.feed;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

public interface FeedBackListener
{

    public abstract void onStateChanged(CONNECTSTATE connectstate);

    public abstract void onError();
}
