/*
 * Feeds Bluetooth measurement events into UaMain, acting only on events of the Bluetooth uric acid
 * type. An error state shows the error view, and a finished measurement goes to main.onMeasured.
 * onMeasureStop resets the result area to a waiting state, while start, device-found and
 * in-progress events only log or do nothing.
 */
package com.ralvalix.jkezt.health.ua;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;

import com.ralvalix.jkezt.health.utils.BTUaData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

final class UaMainMeasureListener implements HealthMeasureCallback {
    
    final UaMain main;
    
    UaMainMeasureListener(UaMain main) {
        this.main = main;
    }

    public final void onMeasureStart() {}

    /**
     * 设备被发现事件
     * 
     * @param device
     */
    public final void onDeviceFound(BluetoothDevice device) {
        LogUtils.d("UaMain", "onHealthFindDevice");
    }

    public final void onMeasured(HealthMeasureType type, HealthMeasureState state, Object data) {
        LogUtils.d("UaMain", "onHealthDeviceReceiveData state:" + state);

        // Data is cast to BTUaData before the state is checked, so every event of this type must
        // carry one; on error, its MAC text becomes the toast message.
        if (type == HealthMeasureType.BTUATYPE) {
            // 蓝牙UA数据
            BTUaData uaData = (BTUaData) data;
            if (state == HealthMeasureState.MEASURING) {
                // 测量中
            } else if (state == HealthMeasureState.ERROR) {
                // 测量错误
                UaDisplayHelper.showError(main, uaData.getMac(), main.resultText, main.unitText);
            } else if (state == HealthMeasureState.NOMAL) {
                // 测量结束
                main.onMeasured(uaData);
            }
        }
    }

    public final void onMeasureStop() {
        // 改变蓝牙连接状态的Label
        main.resultText.setText("连接成功，等待测量");
        // The smaller size and black colour undo the size-40, range-tinted styling that
        // showUaResult applies.
        main.resultText.setTextSize(15);
        main.resultText.setTextColor(Color.BLACK);
        //图标单位设空
        main.targetLabel.setText("");
        main.stateText.setText("");
        main.unitText.setText("");
    }
}
