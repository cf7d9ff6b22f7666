/*
 * Serializable record of one health measurement, with its readings and times held as strings and
 * integer IDs for the record, user and device. The fields are public and also wrapped by getters
 * and setters, so code can bypass the accessors. Neither path converts or checks values.
 */
package com.fendavan.tongle.Bean;

import java.io.Serializable;

public class HealthFinder implements Serializable {

	public int ID;
	/**
	 * Readings are strings, so the caller does any numeric parsing or unit handling.
	 */
	public String SystolicPre;
	public String DiastolicPre;
	public String BloodSugar;
	public String HeartRate;
	public String MeasurTime;
	public int UserID;
	public int DeviceID;
	public String BuildTime;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getSystolicPre() {
		return SystolicPre;
	}

	public void setSystolicPre(String systolicPre) {
		SystolicPre = systolicPre;
	}

	public String getDiastolicPre() {
		return DiastolicPre;
	}

	public void setDiastolicPre(String diastolicPre) {
		DiastolicPre = diastolicPre;
	}

	public String getBloodSugar() {
		return BloodSugar;
	}

	public void setBloodSugar(String bloodSugar) {
		BloodSugar = bloodSugar;
	}

	public String getHeartRate() {
		return HeartRate;
	}

	public void setHeartRate(String heartRate) {
		HeartRate = heartRate;
	}

	public String getMeasurTime() {
		return MeasurTime;
	}

	public void setMeasurTime(String measurTime) {
		MeasurTime = measurTime;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public int getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(int deviceID) {
		DeviceID = deviceID;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		BuildTime = buildTime;
	}
}
