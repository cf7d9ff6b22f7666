/*
 * A Timer task that reports a failed connection by sending message 0 to BpMain's errorHandler.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.utils.LogUtils;

import java.util.TimerTask;

/**
 * BpMain连接超时任务
 */
final class BpConnectTimeoutTask extends TimerTask {
    final BpMain main;

    BpConnectTimeoutTask(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void run() {
        LogUtils.d("BpMain", "time out! connetOk == 0");
        this.main.errorHandler.sendEmptyMessage(0);
        // Cancelling the shared timer stops it from firing again after the timeout has been
        // reported.
        this.main.timer.cancel();
    }
}
