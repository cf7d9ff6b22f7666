/*
 * Takes measuring callbacks for TptMain and turns temperature readings into screen updates. Start
 * and device-found events are only logged. A temperature reading is routed by its index. Index 2
 * opens SpaceMain with the device address and the whole data object; index 1 updates TptMain,
 * through TptMain.onMeasured or, on error, by clearing the result area and showing a toast.
 * onMeasureStop puts the result area back to a waiting prompt.
 */
package com.ralvalix.jkezt.health.tpt;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 体温测量回调函数
 */
final class TptMeasureListener implements HealthMeasureCallback {

    final TptMain main;
    
    TptMeasureListener(TptMain main) {
        this.main = main;
    }
    
    @Override
    public void onMeasureStart() {
        LogUtils.d("TptMain", "onHealthDeviceDisconnect");
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        LogUtils.d("TptMain", "onHealthFindDevice");
    }

    @Override
    public void onMeasured(HealthMeasureType type, HealthMeasureState state, Object data) {
        LogUtils.d("TptMain", "onHealthDeviceReceiveData state:" + state);

        // Readings of any other measure type are ignored.
        if (type == HealthMeasureType.BTTEMPERATURETYPE) {
            Intent intent = null;
            Bundle bundle = null;
            // Any SpaceMain that is running is finished before the new reading is routed, whatever
            // its index.
            if (SpaceMain.running) {
                SpaceMain.instance.finish();
            }

            BTTptData tempData = (BTTptData) data;
            // The normal case is judged by the data's own measure state, the error case by the
            // state argument. Any other combination does nothing.
            if (tempData.getMeasureState() == HealthMeasureState.NOMAL) {
                // Index values other than 1 and 2 are ignored in both branches.
                if (tempData.getIndex() == 2) {
                    intent = new Intent(main, SpaceMain.class);
                    // The same key "SpaceMain" carries both the address string and the serialized
                    // data.
                    intent.putExtra("SpaceMain", tempData.getMac());
                    bundle = new Bundle();
                    bundle.putSerializable("SpaceMain", tempData);
                    intent.putExtras(bundle);
                    main.startActivity(intent);
                } else if (tempData.getIndex() == 1) {
                    TptMain.onMeasured(main, tempData);
                }
            } else if (state == HealthMeasureState.ERROR) {
                if (tempData.getIndex() == 2) {
                    intent = new Intent(main, SpaceMain.class);
                    intent.putExtra("SpaceMain", tempData.getMac());
                    bundle = new Bundle();
                    bundle.putSerializable("SpaceMain", tempData);
                    intent.putExtras(bundle);
                    main.startActivity(intent);
                } else if (tempData.getIndex() == 1) {
                    // On error the mac field supplies the text shown in the toast.
                    String errorText = tempData.getMac();
                    TextView resultView = main.resultView;
                    TextView unitView = main.unitView;
                    resultView.setText(" ");
                    unitView.setText(" ");
                    Toast.makeText(main, errorText, Toast.LENGTH_SHORT).show();
                    main.stateView.setText("");
                    main.targetSecondView.setText("");
                }

            }
        }
    }

    @Override
    public void onMeasureStop() {
        // Resets the text size to 15 and the color to black as well as the text.
        main.resultView.setText("连接成功，等待测量");
        main.resultView.setTextSize(15);
        main.resultView.setTextColor(Color.BLACK);
        main.unitView.setText("");
        main.targetSecondView.setText("");
        main.stateView.setText(""); 
    }
}
