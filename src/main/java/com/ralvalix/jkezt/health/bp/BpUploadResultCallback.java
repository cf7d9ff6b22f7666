/*
 * Reports the result of uploading one measurement and adds a record to BpMain's list either way,
 * re-sorted by dateComparator. A failure adds the local data, and a success adds the record
 * returned by the server.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpUploadResultCallback implements BpResultListener {
    final BpMain main;
    private final BpData data;


    BpUploadResultCallback(final BpMain main, final BpData data) {
        this.main = main;
        this.data = data;
    }

    @Override
    public final void onConnectState(ConnectUtils.CONNECTSTATE state) {
        Toast.makeText(this.main, "数据上传失败", Toast.LENGTH_SHORT).show();
        // Even after a failed upload, the local measurement stays visible in the list.
        this.main.bpDataList.add(data);
        Collections.sort(this.main.bpDataList, this.main.dateComparator);
    }

    @Override
    public final void onDataLoaded(List records, BpData currentBp) {
        Toast.makeText(this.main, "数据上传成功", Toast.LENGTH_SHORT).show();
        // currentBp is the first node of the server response, so the list shows the server's copy.
        // A response with no items would add null here.
        this.main.bpDataList.add(currentBp);
        Collections.sort(this.main.bpDataList, this.main.dateComparator);
    }
}
