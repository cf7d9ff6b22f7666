package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * "YiCheng" / "finltop" glucose meter. The frame layout is not given anywhere in the tree; this
 * reads the simplest one the callers need: header 0xAA, a status byte (flag), and for flag 0 the
 * glucose in tenths of mmol/L as a big-endian 16-bit value. Flags (as HealthMeasureUIActivity reads
 * them): 0 result, 6/8/9 errors, 10/11/12 no message, others progress.
 */
public final class YiChengAnalyzer extends BaseBluetoothAnalyzer {

	private BTBsData bsData = null;

	public static String describeError(BTBsData bsData) {
		String msg = "错误，请重新测量";
		if (1 == bsData.getFlag()) {
			msg = "请将试纸插入卡槽";
		} else if (2 == bsData.getFlag()) {
			msg = "请滴血进行测量";
		} else if (3 == bsData.getFlag()) {
			msg = "正在测量";
		} else if (6 == bsData.getFlag()) {
			msg = "测试结果低于1.1mmol/L";
		} else if (8 == bsData.getFlag()) {
			msg = "测试结果高于33.3mmol/L";
		} else if (9 == bsData.getFlag()) {
			msg = "电力不足";
		}
		return msg;
	}

	public final BTBsData parseData(byte[] receivedData) {
		if (bsData == null) {
			bsData = new BTBsData();
		}
		if (receivedData == null || receivedData.length < 2 || (byte) 0xAA != receivedData[0]) {
			return null;
		}
		int flag = receivedData[1] & 0xFF;
		if (flag == 0) {
			if (receivedData.length < 4) {
				return null;
			}
			float value = NumberUtils.bytesToInt(receivedData[2], receivedData[3]) / 10.0f;
			bsData.setGlucose(NumberUtils.toFloat(NumberUtils.format(value)));
			bsData.markCompleted();
		}
		bsData.setFlag(flag);
		return bsData;
	}
}
