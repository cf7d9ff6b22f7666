/*
 * Turns notification frames from a glucose meter into one BTBsData that the analyzer keeps and
 * returns on every call, and turns that object's flag back into a message for the user. Each frame
 * is matched by its first two bytes plus a type byte at index 5. A reading sets flag 0 and the
 * glucose value. Every other recognised frame only changes the flag, so fields left by earlier
 * frames stay in place.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class BsBtAnalyzer extends BaseBluetoothAnalyzer {
	
	/**
	 * Created lazily by parseResponse and reused for every later frame, so every caller holds the
	 * same instance.
	 */
	private BTBsData bsData = null;
	
	/**
	 * Flags 2 to 8 each get their own message, while flag 0, flag 1 and any unknown flag fall back
	 * to the generic retry text.
	 */
	public static String describeError(BTBsData bsData) {
		String msg = "错误，请重新测量";
		if(2 == bsData.getFlag()) {
			msg = "电力不足";
		} else if(3 == bsData.getFlag()){
			msg = "超过仪器测试温度范围";
		} else if(4 == bsData.getFlag()){
			msg = "操作错误";
		} else if(5 == bsData.getFlag()){
			msg = "测试结果高于33.3mmol/L";
		} else if(6 == bsData.getFlag()){
			msg = "请滴血进行测量";
		} else if(7 == bsData.getFlag()){
			msg = "测试结果低于1.1mmol/L";
		} else if(8 == bsData.getFlag()){
			msg = "仪器己关闭";
		}
		return msg;
	}

	public final BTBsData parseResponse(byte[] receivedData) {
		if(bsData == null){
			bsData = new BTBsData();
		}
		
		// No length check comes before these reads, so a frame needs at least six bytes, or eight
		// for the error branch, or the indexing throws. A frame that matches no branch returns the
		// object unchanged.
		if((byte)0x53 == receivedData[0] && (byte)0x4E == receivedData[1] && (byte)0x0A == receivedData[5]) {
			
			bsData.setFlag(1);
		}
		else if((byte)0x53 == receivedData[0] && (byte)0x4E == receivedData[1] && (byte)0x06 == receivedData[2] && (byte)0x00 == receivedData[3] && (byte)0x04 == receivedData[4] && (byte)0x03 == receivedData[5]) {//请滴血进行测量
			
			bsData.setFlag(6);
		}
		else if((byte)0x53 == receivedData[0] && (byte)0x4E == receivedData[1] && (byte)0x0E == receivedData[2] && (byte)0x04 == receivedData[5]){//血糖值
			
			bsData.setFlag(0);
			bsData.markCompleted();
			bsData.setUnit(5);
			bsData.resetRetryCount();
			bsData.setSampleType(2);
			bsData.setTime("5@0");
			
			// Bytes 11 and 12 form a raw value in tenths, so a raw 56 gives 5.6, which is then
			// formatted and parsed back to a float.
			float tmbg = (float)(NumberUtils.bytesToInt(receivedData[11], receivedData[12]) / 10.0);
			bsData.setGlucose(NumberUtils.toFloat(NumberUtils.format(tmbg)));
		}
		else if((byte)0x53 == receivedData[0] && (byte)0x4E == receivedData[1] && (byte)0x02 == receivedData[5]) {//错误
			if((byte)0x00 == receivedData[6] && (byte)0x01 == receivedData[7]) {//电力不足
				
				bsData.setFlag(2);
			}
			else if((byte)0x00 == receivedData[6] && (byte)0x02 == receivedData[7]) {//超过仪器测试温度范围
				
				bsData.setFlag(3);
			}
			else if((byte)0x00 == receivedData[6] && (byte)0x03 == receivedData[7]) {//操作错误
				
				bsData.setFlag(4);
			}
			else if((byte)0x01 == receivedData[6] && (byte)0x01 == receivedData[7]) {//测试结果高于33.3mmol/L
				
				bsData.setFlag(5);
			}
			else if((byte)0x01 == receivedData[6] && (byte)0x02 == receivedData[7]) {//测试结果低于1.1mmol/L
				
				bsData.setFlag(7);
			}
		}
		else if((byte)0x53 == receivedData[0] && (byte)0x4E == receivedData[1] && (byte)0x06 == receivedData[2] && (byte)0x04 == receivedData[4] && (byte)0x0B == receivedData[5]) {//设备关闭
			
			bsData.setFlag(8);
		}
		
		return bsData;
	}
}
