/*
 * Turns Bluetooth blood sugar meter events into BsMain screen updates and ignores every other
 * measure type. During MEASURING, the BTBsData flag selects the message. Flags 1 to 5 show that
 * digit in large text, 6 asks for a drop of blood, 7 asks for a test strip and restores the start
 * state, and 8 reports an error. ERROR shows the device error, and NOMAL passes the finished
 * reading to BsMain.onMeasured.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

final class BsMainHealthListener implements HealthMeasureCallback {
	final BsMain main;

	@Override
	public final void onMeasured(HealthMeasureType type, HealthMeasureState state,
			Object data) {
		LogUtils.d("BsMain", "onHealthDeviceReceiveData state:" + state);
		if (type == HealthMeasureType.BTBSTYPE) {
			if (state == HealthMeasureState.MEASURING) {
				BTBsData btBsData = (BTBsData) data;
				if (btBsData != null) {
					if (btBsData.getFlag() == 1) {
						// Flag 1 shows its digit without calling prepareMeasure, while flags 2 to
						// 5 reset through prepareMeasure first; a null payload or any other flag
						// changes nothing.
						BsMain.showMessage(main,"1", 50);
					} else if (btBsData.getFlag() == 2) {
						BsMain.prepareMeasure(main);
						BsMain.showMessage(main,"2", 50);
					} else if (btBsData.getFlag() == 3) {
						BsMain.prepareMeasure(main);
						BsMain.showMessage(main,"3", 50);
					} else if (btBsData.getFlag() == 4) {
						BsMain.prepareMeasure(main);
						BsMain.showMessage(main,"4", 50);
					} else if (btBsData.getFlag() == 5) {
						BsMain.prepareMeasure(main);
						BsMain.showMessage(main,"5", 50);
					}else if(btBsData.getFlag()==6){
						// Prompts use text size 16; the single digits use 50.
						BsMain.showMessage(main,"请滴血进行测量", 16);
					} else if (btBsData.getFlag() == 7) {
						// The mode is cleared only when no save is pending, so a pending save
						// keeps its currentType.
						if (main.isSaving == 0) {
							main.currentType = 0;
							BsMain.prepareMeasure(main);
						}
						BsDisplayHelper.showStartState(main, main.currentType,
								"请将试纸插入卡槽",16, main.afterMealButton,main.beforeMealButton,main.nightButton,
								main.beforeDawnButton,main.resultText,main.unitText,main.equipmentButton,main.targetText
						);
						main.equipmentButton.setBackgroundResource(R.drawable.ls_jkez_bs_button_start);
					} else if (btBsData.getFlag() == 8) {
						BsMain.showMeasuringState(main, "错误请重新测量");
					}
				}		
			}else if(state==HealthMeasureState.ERROR){
				// Precondition: data is a non-null BTBsData, because its MAC is read directly.
				BsDisplayHelper.showError(main, ((BTBsData) data).getMac(),
						main.resultText, main.unitText, main.equipmentButton);
			}else if(state==HealthMeasureState.NOMAL){
				BsMain.onMeasured(main, (BTBsData)data);
			}

		}
	}

	@Override
	public final void onMeasureStop() {
		// On stop, the mode is cleared and the screen returns to the connected,
		// waiting-for-measurement prompt.
		main.currentType=0;
		BsMain.prepareMeasure(main);
		BsMain.showMessage(main,"连接成功，等待测量!", 16);
	}

	@Override
	public final void onMeasureStart() {
		LogUtils.d("BsMain", "onHealthDeviceDisconnect");
	
	}

	@Override
	public final void onDeviceFound(BluetoothDevice device) {
		LogUtils.d("BsMain", "onHealthFindDevice");
	}

	BsMainHealthListener(BsMain activity) {
		this.main = activity;
	}
}
