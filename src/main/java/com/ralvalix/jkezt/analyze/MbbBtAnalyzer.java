/*
 * Builds the fixed eight-byte mode commands for a blood pressure monitor, either writing them
 * through BleWrapper or returning them for the caller to send. It also parses the monitor's
 * notification frames into one reused BTBpData. Frames that start AA 80 are sorted by the type
 * byte at index 5 into unit markers, a reading with systolic, diastolic and pulse, or an error
 * whose code is mapped to a state. describeError then turns that state into text.
 */
package com.ralvalix.jkezt.analyze;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class MbbBtAnalyzer extends BaseBluetoothAnalyzer {
	
	/**
	 * Created on the first parse and shared by every later call, so values from earlier frames
	 * persist until they are overwritten.
	 */
	private BTBpData bpData = null;
	
	public static void writeModeOneCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic bluetoothGattCharacteristic){
		// Bytes 0 to 4 are the same in every mode command. Bytes 5 and 7 both carry the mode
		// number (1, 2 or 4), and byte 6 keeps the array's default zero.
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x01;
		command[7] = (byte)0x01;
		
		bleWrapper.writeDataToCharacteristic(bluetoothGattCharacteristic, command);
	}
	
	/**
	 * Holds the same bytes as writeModeOneCommand but returns them instead of writing them, so the
	 * two methods must be kept in step if the frame changes; the same holds for the mode two and
	 * mode four pairs.
	 */
	public static byte[] buildModeOneCommand(){
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x01;
		command[7] = (byte)0x01;
		
		return command;
	}
	
	public static void writeModeTwoCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic bluetoothGattCharacteristic){
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x02;
		command[7] = (byte)0x02;
		
		bleWrapper.writeDataToCharacteristic(bluetoothGattCharacteristic, command);
	}
	
	public static byte[] buildModeTwoCommand(){
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x02;
		command[7] = (byte)0x02;
		
		return command;
	}
	
	public static void writeModeFourCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic bluetoothGattCharacteristic){
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x04;
		command[7] = (byte)0x04;
		
		bleWrapper.writeDataToCharacteristic(bluetoothGattCharacteristic, command);
	}
	
	public static byte[] buildModeFourCommand(){
		byte command[] = new byte[8];
		command[0] = (byte)0xCC;
		command[1] = (byte)0x80;
		command[2] = (byte)0x02;
		command[3] = (byte)0x03;
		command[4] = (byte)0x01;
		command[5] = (byte)0x04;
		command[7] = (byte)0x04;
		
		return command;
	}
	
	public final BTBpData parseResponse(byte[] receivedData) {
		try{
			if(bpData == null){
				bpData = new BTBpData();
			}
			
			// Frames that do not start AA 80 fall through and return the object unchanged.
			if((byte)0xAA == receivedData[0] && (byte)0x80 == receivedData[1]) {
				if(1 == receivedData[5]) {
					bpData.setUnit(1);
				}
				else if(2 == receivedData[5]) {
					bpData.setUnit(2);
				}
				else if(6 == receivedData[5]) {//蓝牙返回血压数据
					// Each value comes from a byte pair at 13–14, 15–16 and 17–18, so a reading
					// frame needs at least 19 bytes. A shorter frame throws and ends in the catch.
					int bSys = NumberUtils.bytesToInt(receivedData[13], receivedData[14]);
					int bDia = NumberUtils.bytesToInt(receivedData[15], receivedData[16]);
					int bPul = NumberUtils.bytesToInt(receivedData[17], receivedData[18]);
					bpData.setUnit(0);
					bpData.setSystolic(bSys);
					bpData.setDiastolic(bDia);
					bpData.setPulse(bPul);
					
					bpData.enableExtendedMode();
					bpData.setStage(2);
					bpData.resetPhase();
					bpData.setLevel(2);
					bpData.setMac("2@0");
					
					LogUtils.d("MbbBtAnalyze", "Hret:" + bSys);
					LogUtils.d("MbbBtAnalyze", "Lret:" + bDia);
					LogUtils.d("MbbBtAnalyze", "Heart:" + bPul);
				}
				else if(7 == receivedData[5]) {//异常
					// Device codes 2, 4, 6 and 7 map to states 1 to 4, which describeError has
					// texts for. Any other code becomes 5 and gets the generic message.
					int err = 0;
					bpData.setUnit(3);
					if(2 == receivedData[6]) err = 1;//漏气或者绑带过松
					else if(4 == receivedData[6]) err = 2;//没有正确佩戴，测量错误
					else if(6 == receivedData[6]) err = 3;//没有检测到信号，测量错误
					else if(7 == receivedData[6]) err = 4;//电池电量低
					else err = 5;//其他错误
					
					bpData.setState(err);
				}

			}
		}
		catch(Exception e){
			// Any exception, such as a frame too short for the indexes above, reports unit 0x0A.
			// bpData is already set here because it is created before any byte is read.
			bpData.setUnit(0x0A);
			LogUtils.d("MbbBtAnalyze", "catch ...");	
		}
		
		return bpData;
	}
	
	/**
	 * Only states 1 to 4 have their own text, and 5 or any other value returns the generic retry
	 * message.
	 */
	public static String describeError(BTBpData bpData) {
		String msg = "错误，请重新测量";
		if(1 == bpData.getState()) {
			msg = "漏气或者绑带过松";
		} else if(2 == bpData.getState()){
			msg = "没有正确佩戴，测量错误";
		} else if(3 == bpData.getState()){
			msg = "没有检测到信号，测量错误";
		} else if(4 == bpData.getState()){
			msg = "电池电量低";
		}
		return msg;
	}
}
