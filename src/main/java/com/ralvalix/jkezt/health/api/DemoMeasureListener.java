/*
 * Demo HealthMeasureCallback that shows each measuring event as text in the activity's
 * contentView. Every callback replaces the whole text, so only the latest event stays on screen.
 * onMeasured casts bleResultData according to the measure type, so the payload must match the type
 * or a ClassCastException is thrown.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 在演示界面的文本框中显示测量过程的状态和结果
 */
final class DemoMeasureListener implements HealthMeasureCallback {
    final HealthDemoActivity activity;

    DemoMeasureListener(HealthDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMeasureStart() {
        LogUtils.d("HealthDemoActivity", "onHealthDeviceDisconnect");
        activity.contentView.setText("\u84dd\u7259\u5df2\u7ecf\u65ad\u5f00");
    }

    @Override
    public final void onMeasureStop() {
        activity.contentView.setText("\u8fde\u63a5\u6210\u529f\uff0c\u7b49\u5f85\u6d4b\u91cf");
    }

    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        LogUtils.d("HealthDemoActivity", "onHealthFindDevice");
        // A null device throws here, and string concatenation shows a null name as "null".
        activity.contentView.setText("\u540d\u79f0:" + (bluetoothDevice).getName());
    }

    @Override
    public final void onMeasured(HealthMeasureType measureType, HealthMeasureState measureState, Object bleResultData) {
        LogUtils.d("HealthDemoActivity", "onHealthDeviceReceiveData state:"+measureState);
        // Blood pressure: MEASURING shows getMap, ERROR shows getTime, and any other state shows
        // systolic, diastolic and pulse.
        if(measureType == HealthMeasureType.BTBPTYPE) {
            BTBpData bpData = (BTBpData)bleResultData;
            if(measureState == HealthMeasureState.MEASURING) {
                activity.contentView.setText("\u538b\u529b:" + bpData.getMap());
            } else if(measureState == HealthMeasureState.ERROR) {
                activity.contentView.setText("\u5f02\u5e38:" + bpData.getTime());
            } else {
                activity.contentView.setText("\u6536\u7f29\u538b:"+bpData.getSystolic()+" \u8212\u5f20\u538b:"+bpData.getDiastolic()+" \u5fc3\u7387:"+bpData.getPulse());
            }
        } else if(measureType == HealthMeasureType.BTSCALETYPE) {
            // Scale data ignores the state and always shows the weight.
            BtScaleData scaleData = (BtScaleData)bleResultData;
            activity.contentView.setText("\u4f53\u91cd:" + scaleData.getWeight());
        } else if(measureType == HealthMeasureType.BTBSTYPE) {
            // Blood sugar: MEASURING shows getName, ERROR shows getMac, and other states show
            // glucose in mmol/L. Types not listed here leave the text unchanged.
            BTBsData bsData = (BTBsData)bleResultData;
            if(measureState == HealthMeasureState.MEASURING) {
                activity.contentView.setText(bsData.getName());
            } else if(measureState == HealthMeasureState.ERROR) {
                activity.contentView.setText("\u5f02\u5e38:" + bsData.getMac());
            } else {
                activity.contentView.setText("\u8840\u7cd6:"+bsData.getGlucose()+" mmol/L");
            }
        }
    }
}
