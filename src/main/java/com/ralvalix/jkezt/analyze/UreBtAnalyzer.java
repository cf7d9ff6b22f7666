/*
 * Sends a six-byte start command to a blood pressure monitor and parses its FD FD frames into one
 * reused BTBpData. The third byte picks a final reading, an error code or a live pressure.
 * headParsed stops a repeated reading frame from being reported twice: parseResponse returns null
 * until an error frame or pressure frame clears it.
 */
package com.ralvalix.jkezt.analyze;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.utils.LogUtils;

public final class UreBtAnalyzer {
	
	private BTBpData bpData = null;
	
	/**
	 * True after a reading is taken. It is reset by error and pressure frames, not by
	 * writeStartCommand.
	 */
	private boolean headParsed = false;
	
	public static void writeStartCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic mNotifyCharacteristic){
		byte[] cmdByte = new byte[]{(byte)0xFD, (byte)0xFD, (byte)0xFE, (byte)0x06, (byte)0x0D, (byte)0x0A};
		
		bleWrapper.writeDataToCharacteristic(mNotifyCharacteristic, cmdByte);
	}
	
	public static String describeError(BTBpData bpData) {
		String errMsg = "量测错误,请根据说明书,重新戴好CUFF,保持安静,重新量测";
		// Only device code 11, stored as state 6, has its own text, and every other state gets the
		// generic cuff message.
		if(6 == bpData.getState()){
			errMsg = "电源低电压";
		}
		
		return errMsg;
	}

	public final BTBpData parseResponse(byte[] receivedData) {
		try {
			if(bpData == null){
				bpData = new BTBpData();
			}
			
			LogUtils.d("UREBtAnalyze", "lenght" + receivedData.length);
			
			if((byte)0xFD == receivedData[0] && (byte)0xFD == receivedData[1] && (byte)0xFC == receivedData[2]) {//结束
				if(headParsed){
					// A second reading frame with no error or pressure frame in between returns
					// null, so callers must handle a null result.
					return null;
				}
				headParsed = true;
				int bSys = receivedData[3] & 0xFF;
				int bDia = receivedData[4] & 0xFF;
				int bPul = receivedData[5] & 0xFF;
				
				bpData.setUnit(3);
				bpData.setSystolic(bSys);
				bpData.setDiastolic(bDia);
				bpData.setPulse(bPul);
				
				bpData.enableExtendedMode();
				bpData.setStage(12);
				bpData.resetPhase();
				bpData.setLevel(1);
				bpData.setMac("12@0");
			}
			else if((byte)0xFD == receivedData[0] && (byte)0xFD == receivedData[1] && (byte)0xFD == receivedData[2]) {//异常
				bpData.setUnit(2);
				// Codes 1, 2, 3 and 5 keep their number, and 11, 12 and 14 become 6, 7 and 8. Any
				// other code leaves the previous state in place.
				if(1 == receivedData[3]){
					bpData.setState(1);
				}
				else if(2 == receivedData[3]){
					bpData.setState(2);
				}
				else if(3 == receivedData[3]){
					bpData.setState(3);
				}
				else if(5 == receivedData[3]){
					bpData.setState(5);
				}
				else if(11 == receivedData[3]){//电源低电压
					bpData.setState(6);
				}
				else if(12 == receivedData[3]){
					bpData.setState(7);
				}
				else if(14 == receivedData[3]){
					bpData.setState(8);
				}
				
				headParsed = false;
			}
			else if((byte)0xFD == receivedData[0] && (byte)0xFD == receivedData[1] && (byte)0xFB == receivedData[2]){//实时气压值: FD FD FB, 高字节,低字节
				// The value is the high byte times 256 plus the low byte, so 0x01 0x2C gives 300.
				int pressure = (receivedData[3] & 0xFF) * 256 + (receivedData[4] & 0xFF);//气压值
				
				bpData.setUnit(1);
				bpData.setMap(pressure);	
				
				headParsed = false;
			}
			else{
				// Any other frame, like a frame too short for the indexes and caught below, is
				// marked with unit 0x64.
				bpData.setUnit(0x64);
			}
		}
		catch(Exception e){
			bpData.setUnit(0x64);
		}
		
		return bpData;
	}
}
