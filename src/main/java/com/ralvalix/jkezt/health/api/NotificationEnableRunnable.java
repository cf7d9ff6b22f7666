/*
 * Enables notifications on whatever activity.dataCharacteristic holds when it runs, not
 * necessarily the characteristic that scheduled it.
 */
package com.ralvalix.jkezt.health.api;

final class NotificationEnableRunnable implements Runnable {
    final CharacteristicDiscoveryRunnable parent;

    NotificationEnableRunnable(CharacteristicDiscoveryRunnable characteristicDiscoveryRunnable) {
        this.parent = characteristicDiscoveryRunnable;
    }

    @Override
    public final void run() {
        parent.activity.bleWrapper.setNotificationForCharacteristic(parent.activity.dataCharacteristic, true);
    }
}
