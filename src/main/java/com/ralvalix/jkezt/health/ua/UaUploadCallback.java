/*
 * Handles the reply to an upload started from UaMain. Both outcomes show a toast, add a reading to
 * dataList, re-sort it and make its first element current. On error the stored reading is added,
 * while on success the reading passed back with the result is added.
 */
package com.ralvalix.jkezt.health.ua;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UaUploadCallback implements UaCallback {
    private final UaData data;
    final UaMain main;

    UaUploadCallback(UaMain uaMain, UaData uaData) {
        this.main = uaMain;
        this.data = uaData;
    }

    @Override
    public final void onError(CONNECTSTATE state) {
        Toast.makeText(main, "数据上传失败", Toast.LENGTH_SHORT).show();
        // Failing uploads still keep the reading in the displayed list.
        main.dataList.add(data);
        Collections.sort(main.dataList, main.comparator);
        main.currentData = (UaData) main.dataList.get(0);
    }

    @Override
    public final void onResult(List list, UaData data) {
        Toast.makeText(main, "数据上传成功", Toast.LENGTH_SHORT).show();
        // The parameter hides the field, so this adds the reading from the result, not the one
        // stored at construction.
        main.dataList.add(data);
        Collections.sort(main.dataList, main.comparator);
        main.currentData = (UaData) main.dataList.get(0);
    }
}
