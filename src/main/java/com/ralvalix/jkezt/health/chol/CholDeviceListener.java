/*
 * Receives measurement callbacks for CholMain's Bluetooth cholesterol device and turns them into
 * screen updates. Start and discovery events are only logged. Measured data of the BTCHOLTYPE type
 * goes to CholMain's static helpers, and a stop puts the result area back into its waiting state.
 */
package com.ralvalix.jkezt.health.chol;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;

import com.ralvalix.jkezt.health.utils.BTCholData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 连接胆固醇设备状态的监听类
 * 
 */
final class CholDeviceListener
    implements HealthMeasureCallback
{

    CholDeviceListener(CholMain activity)
    {
        this.activity = activity;
    }

    public final void onMeasureStart()
    {
        LogUtils.d("CholMain", "onHealthDeviceDisconnect");
    }

    public final void onDeviceFound(BluetoothDevice bluetoothdevice)
    {
        LogUtils.d("CholMain", "onHealthFindDevice");
    }

    public final void onMeasured(HealthMeasureType type,
            HealthMeasureState state, Object obj)
    {
        LogUtils.d("CholMain",
                (new StringBuilder("onHealthDeviceReceiveData state:"))
                        .append(state).toString());
        // Other measurement types are ignored, and obj is cast to BTCholData only for this type.
        if (type == HealthMeasureType.BTCHOLTYPE)
        {
            BTCholData btCholData = (BTCholData)obj;
            // An ERROR state goes to showMeasureProgress with the device MAC rather than to the
            // result handler.
            if (state == HealthMeasureState.ERROR)
                CholMain.showMeasureProgress(activity, btCholData.getMac());
            else
                CholMain.handleMeasureResult(activity, btCholData);
        }
    }

    public final void onMeasureStop()
    {
        // Clears the unit, state and target texts and restores 15sp black text for the waiting
        // message.
        activity.resultView.setText("\u8FDE\u63A5\u6210\u529F\uFF0C\u7B49\u5F85\u6D4B\u91CF");
        activity.resultView.setTextSize(15F);
        activity.resultView.setTextColor(Color.BLACK);
        activity.unitView.setText("");
        activity.stateView.setText("");
        activity.targetView.setText("");
    }

    final CholMain activity;
}
