/*
 * Talks to a blood pressure monitor with four-byte commands for connecting and starting a
 * measurement, and parses its frames into one reused BTBpData. A frame is only looked at when its
 * second byte is 0xFF. The first and third bytes then pick a connect query, a live cuff pressure,
 * a final reading or an error code, and each sets a different unit value. describeError maps the
 * stored error code to text.
 */
package com.ralvalix.jkezt.analyze;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.utils.LogUtils;

public final class PgBtAnalyzer extends BaseBluetoothAnalyzer {
	
	/**
	 * Stays null until a frame with 0xFF in its second byte, or an exception, arrives, so
	 * parseResponse can return null for earlier frames.
	 */
	private BTBpData bpData = null;

	/**
	 * States 0 to 4 come straight from the device's error byte, and any higher value gets the
	 * generic retry text.
	 */
	public static String describeError(BTBpData bpData) {
		String msg = "错误，请重新测量";
        if(bpData.getState() == 0) {
            msg = "测量不到有效脉搏";
        } else if(1 == bpData.getState()) {
            msg = "气袋没绑好";
        } else if(2 == bpData.getState()) {
            msg = "测量结果数据有误";
        } else if(3 == bpData.getState()) {
            msg = "进入超压保护";
        } else if(4 == bpData.getState()) {
            msg = "测量中干预过多";
        }
        return msg;
	}
	
	/**
	 * Gets its bytes from buildConnectCommand, so the frame content is defined only there;
	 * writeMeasureCommand relies on buildMeasureCommand the same way.
	 */
	public final static void writeConnectCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic mNotifyCharacteristic){
		byte[] cmdByte = PgBtAnalyzer.buildConnectCommand();
		
		bleWrapper.writeDataToCharacteristic(mNotifyCharacteristic, cmdByte);
	}
	
	public final static byte[] buildConnectCommand(){
		//连接命令: 04 FF A0 A3
		byte[] cmdBytes = new byte[]{(byte)0x04, (byte)0xFF, (byte)0xA0, (byte)0xA3};
					
		return cmdBytes;
	}
	
	public final static void writeMeasureCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic mNotifyCharacteristic){
		byte[] cmdByte = PgBtAnalyzer.buildMeasureCommand();
		
		bleWrapper.writeDataToCharacteristic(mNotifyCharacteristic, cmdByte);
	}
	
	public final static byte[] buildMeasureCommand(){
		//开始测量: 04 FF A6 A9
		byte[] callBytes = new byte[]{0x04, (byte)0xFF, (byte)0xA6, (byte)0xA9};
		
		return callBytes;
	}

	public final BTBpData parseResponse(byte[] receivedData) {
		try {
			// Frames without 0xFF here are ignored and return whatever bpData already holds, which
			// may be null.
			if((byte)0xFF == receivedData[1]){
				if(bpData == null){
					bpData = new BTBpData();
				}
				
				// A connect query only sets unit 0, and the log asks for the connect command to be
				// sent back.
				if(0x04 == receivedData[0] && (byte)0xFF == receivedData[1] && (byte)0xB0 == receivedData[2] && (byte)0xB3 == receivedData[3]) {//查询连接: 04 FF B0 B3
					
					bpData.setUnit(0);
					
					LogUtils.d("PgBtAnalyze", "查询连接,请发送连接成功指令");
				}
				else if(0x06 == receivedData[0] && (byte)0xFF == receivedData[1] && (byte)0xB7 == receivedData[2]){//实时气压值(mmHg): 06 FF B7
					// Masking with 0xFF reads the byte as unsigned, so 0xB4 gives 180 mmHg rather
					// than -76.
					int pressure = receivedData[4] & 0xFF;//气压值
					
					bpData.setUnit(1);
					bpData.setMap(pressure);					
					
					LogUtils.d("PgBtAnalyze", "pressure:" + pressure);
				}
				else if(0x08 == receivedData[0] && (byte)0xFF == receivedData[1] && (byte)0xB8 == receivedData[2]) {//蓝牙返回血压数据: 08 FF B8, 高压,低压,心跳
					// Each value is one unsigned byte, so readings are limited to the range 0 to
					// 255.
					int bSys = receivedData[4] & 0xFF;
					int bDia = receivedData[5] & 0xFF;
					int bPul = receivedData[6] & 0xFF;
					
					bpData.setUnit(2);
					bpData.setSystolic(bSys);
					bpData.setDiastolic(bDia);
					bpData.setPulse(bPul);
					
					bpData.enableExtendedMode();
					bpData.setStage(1);
					bpData.resetPhase();
					bpData.setLevel(1);
					bpData.setMac("1@0");
					
					LogUtils.d("PgBtAnalyze", "Hret:" + bSys);
					LogUtils.d("PgBtAnalyze", "Lret:" + bDia);
					LogUtils.d("PgBtAnalyze", "Heart:" + bPul);
				}
				else if(0x05 == receivedData[0] && (byte)0xFF == receivedData[1] && (byte)0xB9 == receivedData[2]) {//异常
					// The error byte is stored as it is, and describeError gives its own text only
					// for 0 to 4.
					int err = receivedData[3] & 0xFF;
					
					bpData.setUnit(3);
					bpData.setState(err);
					LogUtils.d("PgBtAnalyze", "err:" + err);
				}
				
			}
		}
		catch(Exception e){
			// The catch creates bpData itself because the exception can come before creation, for
			// example when indexing an empty array.
			if (bpData == null) bpData = new BTBpData();
			bpData.setUnit(0x64);
		}
		
		return bpData;
	}
}
