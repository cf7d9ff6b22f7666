package com.ralvalix.jkezt.leftmenu.setting;

import com.ralvalix.jkezt.healthinfo.utils.CacheDirUtils;
import com.ralvalix.jkezt.nozzle.PullListener;

import java.io.File;

final class ClearCacheConfirmCallback implements PullListener {

    final Setting setting;

    ClearCacheConfirmCallback(final Setting setting){
        this.setting = setting;
    }

    @Override
    public void onPull() {
        // Deletes the whole cache directory, itself included, then always posts message 1 for the
        // success toast. onRelease (cancel) does nothing.
        String dirPath = CacheDirUtils.getCachePath();
        File file = new File(dirPath);
        setting.deleteFile(file);
        setting.handler.sendEmptyMessage(1);
    }

    @Override
    public void onRelease() {

    }
}
