/*
 * Handles the server reply to a blood pressure record upload and passes the outcome to a
 * BpResultListener that may be null. On a 200 code it copies the returned id into the record,
 * marks it uploaded, computes its level from systolic and diastolic values, saves it locally and
 * reports it. A null or other code and a transport error each report CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;

import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class BpSubmitCallback implements HttpCallback {
    private final Context context;
    private final BpData data;
    private final BpResultListener listener;

    BpSubmitCallback(BpResultListener listener, BpData data, Context context) {
        this.listener = listener;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void onError() {
        LogUtils.error(BpAdapter.TAG, "error..");
        // With a null listener a failure is only logged here, and a success is still saved below.
        if (this.listener != null) {
            this.listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(ResponseData response) {
        List resultNodes = response.getItems();
        String status = response.getCode();
        if (status == null) {
            if (this.listener != null) {
                this.listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
            }
        } else if (status.equals("200")) {
            // A 200 reply is taken to carry at least one item whose id value becomes the record
            // id; the listener then receives null as the list.
            XmlNode idNode = (XmlNode) resultNodes.get(0);
            String resultID = idNode.getValue("id");
            this.data.setId(resultID);
            this.data.setUploadState(1);
            // The level is set before saving so the stored record already carries it.
            this.data.setLevel(HealthIndexCalculator.getBloodPressureLevel(this.data.getSystolic(), this.data.getDiastolic()));
            BpAdapter.saveBpRecord(this.context, this.data);
            if (this.listener != null) {
                this.listener.onDataLoaded(null, this.data);
            }
        } else if (this.listener != null) {
            this.listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
        }
    }
}
