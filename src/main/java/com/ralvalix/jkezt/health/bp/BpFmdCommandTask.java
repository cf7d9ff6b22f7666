package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;

/**
 * BpMain 发送Fmd命令任务
 */
 final class BpFmdCommandTask implements Runnable {
    private final int transport;
    final BpMain main;

    BpFmdCommandTask(final BpMain main, final int transport) {
        this.main = main;
        this.transport = transport;
    }

    /**
     * Acts only for Fmd devices. Transport 4 writes through the wrapper, transport 2 sends through sendData
     * tagged BPDATA, and other values do nothing.
     */
    @Override
    public final void run() {
        if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
            if (4 == transport) {
                PgBtAnalyzer.writeMeasureCommand(this.main.bleWrapper, this.main.characteristic);
            } else if (2 == transport) {
                this.main.sendTransmitData(PgBtAnalyzer.buildMeasureCommand(), "BPDATA");
            }
        }
    }
}
