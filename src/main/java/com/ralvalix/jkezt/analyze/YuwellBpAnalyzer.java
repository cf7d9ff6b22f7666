package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBpData;

/**
 * "Yuwell BloodPressure" (BLE): frames in the standard Blood Pressure Measurement (0x2A35) /
 * Intermediate Cuff Pressure (0x2A36) layout: flags, systolic, diastolic, mean arterial pressure
 * (SFLOAT, little-endian), time stamp (7 bytes) when flags bit 1, pulse (SFLOAT) when flags bit 2.
 * A cuff-pressure frame (diastolic not a number) gives unit 1 with the pressure in map; a
 * measurement gives unit 2 with systolic, diastolic and pulse.
 */
public final class YuwellBpAnalyzer extends BaseBluetoothAnalyzer {

	private static final int SFLOAT_NAN = 0x07FF;

	private BTBpData bpData = null;

	public final BTBpData parseResponse(byte[] receivedData) {
		if (bpData == null) {
			bpData = new BTBpData();
		}
		if (receivedData == null || receivedData.length < 7) {
			return null;
		}
		int flags = receivedData[0] & 0xFF;
		int sys = raw(receivedData, 1);
		int dia = raw(receivedData, 3);
		if (dia == SFLOAT_NAN) {
			bpData.setUnit(1);
			bpData.setMap(sfloat(sys));
			return bpData;
		}
		int offset = 7;
		if ((flags & 0x02) != 0) {
			offset += 7;
		}
		int pulse = 0;
		if ((flags & 0x04) != 0 && receivedData.length >= offset + 2) {
			pulse = sfloat(raw(receivedData, offset));
		}
		bpData.setUnit(2);
		bpData.setSystolic(sfloat(sys));
		bpData.setDiastolic(sfloat(dia));
		bpData.setPulse(pulse);
		bpData.setMap(sfloat(raw(receivedData, 5)));
		return bpData;
	}

	private static int raw(byte[] b, int i) {
		return (b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8);
	}

	/** IEEE-11073 16-bit SFLOAT: 12-bit mantissa, 4-bit exponent (both signed). */
	private static int sfloat(int raw) {
		int mantissa = raw & 0x0FFF;
		if (mantissa >= 0x0800) {
			mantissa -= 0x1000;
		}
		int exponent = raw >> 12;
		if (exponent >= 0x08) {
			exponent -= 0x10;
		}
		return (int) Math.round(mantissa * Math.pow(10, exponent));
	}
}
