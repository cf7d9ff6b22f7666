/*
 * Delayed task that starts the version request for CheckNewVersion and passes a new
 * CheckNewVersionCallback that reports back to the same activity.
 */
package com.ralvalix.jkezt.leftmenu.setting;

final class CheckNewVersionRunnable implements Runnable {

    final CheckNewVersion version;

    CheckNewVersionRunnable(CheckNewVersion version){
        this.version = version;
    }

    @Override
    public void run(){
         this.version.updater.requestVersionUpdate(this.version, new CheckNewVersionCallback(this.version));
    }
}
