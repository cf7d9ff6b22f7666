/*
 * Parses a server response into BpData records and hands the outcome to a BpResultListener. A
 * "200" code builds one record per node, with the level computed from systolic and diastolic.
 * Records whose id BpDao cannot find are inserted and returned. Any other code reports
 * CONNECT_600, and a transport failure reports CONNECT_ERROR.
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

 final class BpRecordFetchCallback implements HttpCallback {
    private final Context context;
    private final BpResultListener callback;

    BpRecordFetchCallback(final Context context, final BpResultListener callback) {
        this.context = context;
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
        // Items are read before the code is checked, but they are used only on the 200 path.
        final List nodes = response.getItems();
        if ("200".equals(response.getCode())) {
            final List list = new ArrayList();

            final BpDao dao = new BpDao(this.context);
            dao.open();
            BpData record = null;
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
                bpData.setLevel(HealthIndexCalculator.getBloodPressureLevel(bpData.getSystolic(), bpData.getDiastolic()));
                // The first node becomes the current record even if it is already stored. With no
                // nodes, the listener gets an empty list and a null record.
                if (i == 0) {
                    record = bpData;
                }
                // Only ids not yet in the database are added to the returned list, so the list can
                // be shorter than the response.
                if (dao.findById(id) == null) {
                    list.add(bpData);
                    dao.insert(bpData);
                }
            }
            // The DAO is opened once around the whole loop and closed before the callback runs.
            dao.close();
            // A null listener is allowed, and the response is then only stored.
            if (this.callback != null) {
                this.callback.onDataLoaded(list, record);
            }
        } else if (this.callback != null) {
            this.callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
    }
}
