package com.ralvalix.jkezt.forgetpwd;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * @类 功能 <b>服务器请求返回状态的回调</b>
 */
public interface ConnectStateListener {

    /**
     * 验证结果
     * 
     * @param state
     *            {@link  CONNECTSTATE}
     */
    void onResult(CONNECTSTATE state);

}
