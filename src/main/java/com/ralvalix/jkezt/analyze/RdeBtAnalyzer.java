/*
 * Handles two kinds of traffic from one device: live blood pressure frames keyed by their first
 * byte, and a glucose record download assembled across several notifications. parseResponse
 * updates one reused BTBpData. parseRecordData keeps recordBuffer and recordNum between calls and
 * expects a head frame first, then data chunks and a record-count frame, and finally a tail frame.
 * At the tail the full page is checked and the glucose value for the counted record is read from
 * it. Each call returns the shared object with a flag that tells which stage was reached.
 */
package com.ralvalix.jkezt.analyze;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.Formatter;

public final class RdeBtAnalyzer extends BaseBluetoothAnalyzer {
	
	private BTBpData bpData = null;
	private BTBsData bsData = null;
	/**
	 * Grows with every chunk between a head frame and a tail frame, and a new head frame replaces
	 * it.
	 */
	private byte[] recordBuffer;
	/**
	 * Set from the count frame and used at the tail to pick a record. It keeps its last value
	 * across downloads and stays 0 if no count frame ever arrives.
	 */
	private int recordNum = 0;
	
	public final static void writeStatusCommand(BleWrapper bleWrapper, BluetoothGattCharacteristic mNotifyCharacteristic){
		byte[] cmdByte = buildStatusCommand();

		bleWrapper.writeDataToCharacteristic(mNotifyCharacteristic, cmdByte);
	}
	
	public final static byte[] buildStatusCommand(){
		byte[] cmdByte = {(byte)0xA0};
		
		return cmdByte;
	}
	
	/**
	 * Returns a new array with value1 followed by value2, so a 16-byte buffer and a 20-byte chunk
	 * give 36 bytes.
	 */
	private static byte[] concatBytes(byte[] value1, byte[] value2){  
        if (value1 == null) return value2; // a chunk before any head starts the buffer
        byte[] result = new byte[value1.length + value2.length]; 
          
        System.arraycopy(value1, 0, result, 0, value1.length);  
        System.arraycopy(value2, 0, result, value1.length, value2.length);  
  
        return result;     
	}

	public final BTBpData parseResponse(byte[] receivedData) {
		try {
			if(bpData == null){
				bpData = new BTBpData();
			}
				
			// The first byte alone picks the frame type and sets unit 0 to 4. Unknown first bytes
			// return the object unchanged.
			if((byte)0x53 == receivedData[0]) {
				
				bpData.setUnit(0);
			}
			else if((byte)0x54 == receivedData[0]) {
				
				bpData.setUnit(1);
			}
			else if((byte)0x55 == receivedData[0]) {//蓝牙返回血压数据
				//BCD编码: receivedData[2]的高位是收缩压百位, 低位是舒张压百位
				String systolicHead = new Formatter().format("%x", receivedData[2]).toString();
				String systolicFoot = new Formatter().format("%x", receivedData[3]).toString();
				int systolicHeadInt = NumberUtils.toInt(systolicHead);
				int systolicFootInt = NumberUtils.toInt(systolicFoot);
				// With byte 2 = 0x10, byte 3 = 0x20 and byte 4 = 0x80, hex formatting followed by
				// decimal parsing gives 10, 20 and 80. Systolic is then 1*100 + 20 = 120 and
				// diastolic is 0*100 + 80 = 80.
				int bSys = systolicHeadInt / 10 * 100 + systolicFootInt;

				String diastolicFoot = new Formatter().format("%x", receivedData[4]).toString();
				int diastolicHeadInt = NumberUtils.toInt(systolicHead);//注意：此处必须使用systolicHead的值
				int diastolicFootInt = NumberUtils.toInt(diastolicFoot);
				int bDia = diastolicHeadInt%10*100 + diastolicFootInt;
				
				// Pulse is read as a plain unsigned byte, not through the hex-text route used for
				// the pressures.
				int bPul = receivedData[5] & 0xFF;
				
				bpData.setUnit(2);
				bpData.setSystolic(bSys);
				bpData.setDiastolic(bDia);
				bpData.setPulse(bPul);
				
				bpData.enableExtendedMode();
				bpData.setStage(3);
				bpData.resetPhase();
				bpData.setLevel(2);
				bpData.setMac("3@0");
				
				LogUtils.d("RdeBtAnalyze", "Hret:" + bSys);
				LogUtils.d("RdeBtAnalyze", "Lret:" + bDia);
				LogUtils.d("RdeBtAnalyze", "Heart:" + bPul);
			}
			else if((byte)0x56 == receivedData[0]) {//错误状态
				int err = receivedData[1] & 0xFF;
				bpData.setUnit(3);
				bpData.setState(err);	
				
				LogUtils.d("RdeBtAnalyze", "err:" + err);
			}
			else if((byte)0x67 == receivedData[0]) {
				
				bpData.setUnit(4);
			}
		}
		catch(Exception e){
			// A frame too short for the indexes above throws and reports unit 0x0A.
			bpData.setUnit(0x0A);
		}
		
		return bpData;
	}
	
	/**
	 * Only states 0 to 3 have their own text, and higher codes get the generic retry message.
	 */
	public static String describeError(BTBpData bpData) {
		String msg = "错误，请重新测量";
        if(bpData.getState() == 0) {
            msg = "压力值小于40mmHg(冲压)，或者脉搏值小于4";
        } else if(1 == bpData.getState()) {
            msg = "连续冲压超过15秒";
        } else if(2 == bpData.getState()) {
            msg = "压力值超过300mmHg(冲压)";
        } else if(3 == bpData.getState()) {
            msg = "获取不到收缩压或者舒张压";
        }
        return msg;
	}
	
	public final BTBsData parseRecordData(byte[] readbuf) {
		if(bsData == null){
			bsData = new BTBsData();
		}
		
		if(bsData == null){
			bsData = new BTBsData();
		}
		
		final String mAsciiValue;
		// The hex string is built only for the log line below.
		if (readbuf != null && readbuf.length > 0) {
			final StringBuilder stringBuilder = new StringBuilder(
					readbuf.length);
			for (final byte byteChar : readbuf) {
				stringBuilder.append(String.format("%02X", byteChar));
			}
			mAsciiValue = "0x" + stringBuilder.toString();
		}
		else{
			mAsciiValue = "";
		}
		
		LogUtils.d("RdeBtAnalyze", "mAsciiValue " + mAsciiValue);
		
		// A head frame starts a new buffer and sets flag 2.
		if((byte)0xFA == readbuf[0] && (byte)0x5A == readbuf[1] && (byte)0xF1 == readbuf[2] && (byte)0xF2 == readbuf[3]){
			//head
			LogUtils.d("RdeBtAnalyze", "head... ");
			
			recordBuffer = readbuf;
			
			bsData.setFlag(2);
		}
		else if((byte)0xF5 == readbuf[0] && (byte)0xA5 == readbuf[1] && (byte)0xF5 == readbuf[2] && (byte)0xF6 == readbuf[3]){
			//tail
			LogUtils.d("RdeBtAnalyze", "tail... ");
			
			recordBuffer = concatBytes(recordBuffer, readbuf);
			
			// A complete page is 120 six-byte records plus 16 more bytes, which is 736 in all. Any
			// other length gives flag 3 and leaves the buffer as it is.
			if(recordBuffer.length == 120 * 6 + 16){//一页完整数据: 120条记录,每条6字节
				LogUtils.d("RdeBtAnalyze", "tail...OK ");
				
				float glucose = 0;
				if(recordNum <= 120){//当血糖值条数不足1个page即120个时
					LogUtils.d("RdeBtAnalyze", "rde recordnum <= 120");
					// The value for record n is in bytes n*6+6 and n*6+7, so recordNum 5 reads
					// bytes 36 and 37.
					int rawGlucose = (NumberUtils.bytesToInt(recordBuffer[recordNum * 6 + 7 - 1], recordBuffer[recordNum * 6 + 7]));//获取血糖值
					// The raw value is divided by 18, so a raw 90 becomes 5.0.
					glucose = (float)(rawGlucose / 18.0);//血糖值换算
				}
				else{//当血糖值条数大于1个page时
					LogUtils.d("RdeBtAnalyze", "rde recordnum > 120");
					// Counts past one page wrap into 1..120: 121 maps to slot 1, 240 maps to 120,
					// and 241 maps to 1 again.
					int rawGlucose = (NumberUtils.bytesToInt(recordBuffer[((recordNum - 1) % 120 + 1) * 6 + 7 - 1], recordBuffer[((recordNum - 1) % 120 + 1) * 6 + 7]));
					glucose = (float)(rawGlucose / 18.0);//血糖值换算
				}
				
				bsData.setFlag(0);
				bsData.markCompleted();
				bsData.setUnit(3);
				bsData.resetRetryCount();
				bsData.setSampleType(2);
				bsData.setTime("3@0");
				
				// The value is rounded to one decimal through text, so 5.04 is stored as 5.0.
				float roundedGlucose = NumberUtils.toFloat(String.format("%.1f", glucose));
				bsData.setGlucose(roundedGlucose);
			}
			else{
				bsData.setFlag(3);
			}
		}
		else {
			// A frame whose first byte is 1 carries the record count in bytes 2 and 3 and sets
			// flag 1. Every other frame is appended as data with flag 10.
			if(1 == readbuf[0]){//Record Num
				recordNum = NumberUtils.bytesToInt(readbuf[2], readbuf[3]);
				
				LogUtils.d("RdeBtAnalyze", "recordNum... " + recordNum);
				
				bsData.setFlag(1);
			}
			else{
				recordBuffer = concatBytes(recordBuffer, readbuf);//多次读取到的数据拼接
				bsData.setFlag(10);
				
				LogUtils.d("RdeBtAnalyze", "readbuf: " + readbuf.length + "  data: " + recordBuffer.length);
			}
		}

		return bsData;
	}
}
