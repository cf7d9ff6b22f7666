/*
 * A delayed step that enables notifications on whatever characteristic BpMain holds at the moment
 * it runs.
 */
package com.ralvalix.jkezt.health.bp;

/**
 * BpMain启用通知
 */
 final class BpNotificationEnableTask implements Runnable {

    final BpCharacteristicDiscoveryTask task;

    BpNotificationEnableTask(final BpCharacteristicDiscoveryTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.main.bleWrapper.setNotificationForCharacteristic(this.task.main.characteristic, true);
    }
}
