package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;

/**
 * BpMain 发送Fmd命令任务
 */
 final class BpFmdCommandTask implements Runnable {
    private final int step;
    final BpMain main;

    BpFmdCommandTask(final BpMain main, final int step) {
        this.main = main;
        this.step = step;
    }

    /**
     * Acts only for Fmd devices. Step 4 writes through the wrapper, step 2 sends through sendData
     * tagged BPDATA, and other steps do nothing.
     */
    @Override
    public final void run() {
        if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
            if (4 == step) {
                PgBtAnalyzer.writeMeasureCommand(this.main.bleWrapper, this.main.characteristic);
            } else if (2 == step) {
                this.main.sendTransmitData(PgBtAnalyzer.buildMeasureCommand(), "BPDATA");
            }
        }
    }
}
