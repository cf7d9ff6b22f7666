/*
 * Handles a server response by parsing its nodes into BpData and passing the new ones, plus the
 * first node, to a BpResultListener. Mode 0 calls deleteAll before parsing, so it rebuilds the
 * stored records from this response. Other modes keep the existing rows and add only ids that
 * BpDao cannot find. Non-200 codes report CONNECT_600, and onError reports CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;

import com.ralvalix.jkezt.db.BpDao;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存或覆盖血压记录的回调
 * 功能：处理连接请求失败和成功的情况
 * 当连接失败或获取数据失败时，通过回调接口通知相关监听者
 * 当连接成功并获取到数据时，保存新记录并回调新记录和第一条记录
 */
 final class BpRecordSaveCallback implements HttpCallback {
    private final BpResultListener callback;
    /**
     * Only 0 changes the behavior, by wiping the table first. Any other value appends.
     */
    private final int mode;
    private final Context context;

    BpRecordSaveCallback(final Context context, final int mode,
                       final BpResultListener callback) {
        this.context = context;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        LogUtils.d(BpAdapter.TAG, "error..");
        if (this.callback != null) {
            this.callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);

        }
    }

    @Override
    public final void onResponse(final ResponseData response) {
        final List nodes = response.getItems();
        if ("200".equals(response.getCode())) {
            final List list = new ArrayList();
            BpData record = null;
            final BpDao dao = new BpDao(context);
            dao.open();
            if (this.mode == 0) {
                // This runs after open and before any insert, so the same DAO session covers the
                // wipe and the rewrite.
                dao.deleteAll();
            }
            BpData bpData = null;
            for (int i = 0; i < nodes.size(); ++i) {
                bpData = new BpData();
                final XmlNode element = (XmlNode) nodes.get(i);
                final String id = element.getValue("id");
                bpData.setId(id);
                bpData.setSystolic(NumberUtils.toInt(element.getValue("pcp")));
                bpData.setDiastolic(NumberUtils.toInt(element.getValue("pdp")));
                bpData.setPulse(NumberUtils.toInt(element.getValue("pm")));
                bpData.setCreateTime(element.getValue("createTime"));
                // The level is derived from the parsed pressures. A missing or non-numeric field
                // goes through NumberUtils.toInt first.
                bpData.setLevel(HealthIndexCalculator.getBloodPressureLevel(bpData.getSystolic(), bpData.getDiastolic()));
                if (i == 0) {
                    // The first node is reported as the current record whether or not it is new,
                    // and it is null when the response has no items.
                    record = bpData;
                }
                // Rows whose id already exists are neither inserted again nor returned.
                if (dao.findById(id) == null) {
                    list.add(bpData);
                    dao.insert(bpData);
                }
            }
            dao.close();
            if (this.callback != null) {
                this.callback.onDataLoaded(list, record);
            }
        } else if (this.callback != null) {
            this.callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
    }
}
