package com.ralvalix.jkezt.health.bp;

import java.io.Serializable;

/**
 * One blood pressure reading (local copy of a server record; passed in Intents).
 */
public class BpData implements Serializable {

	private String id;	// server id
	private int systolic;	// mmHg
	private int diastolic;	// mmHg
	private int pulse;	// beats/min
	private String createTime;	// yyyy-MM-dd HH:mm:ss
	private int level;
	private int weekDay;	// Calendar.DAY_OF_WEEK
	private int uploadState;	// 1 uploaded, 0 not
	private int index;
	private int msgType;	// device meta, uploaded as msgType
	private int voiceType;
	private int facilityType;
	private int factory;
	private String facilityModel;	// device code, e.g. "1@0"
	private transient int selected;	// 1: picked in the trend list (UI only)

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final int getSystolic() {
		return systolic;
	}

	public final void setSystolic(int systolic) {
		this.systolic = systolic;
	}

	public final int getDiastolic() {
		return diastolic;
	}

	public final void setDiastolic(int diastolic) {
		this.diastolic = diastolic;
	}

	public final int getPulse() {
		return pulse;
	}

	public final void setPulse(int pulse) {
		this.pulse = pulse;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getWeekDay() {
		return weekDay;
	}

	public final void setWeekDay(int weekDay) {
		this.weekDay = weekDay;
	}

	public final int getUploadState() {
		return uploadState;
	}

	public final void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getMsgType() {
		return msgType;
	}

	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public final int getVoiceType() {
		return voiceType;
	}

	public final void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public final int getFacilityType() {
		return facilityType;
	}

	public final void setFacilityType(int facilityType) {
		this.facilityType = facilityType;
	}

	public final int getFactory() {
		return factory;
	}

	public final void setFactory(int factory) {
		this.factory = factory;
	}

	public final String getFacilityModel() {
		return facilityModel;
	}

	public final void setFacilityModel(String facilityModel) {
		this.facilityModel = facilityModel;
	}

	public final int getSelected() {
		return selected;
	}

	public final void setSelected(int selected) {
		this.selected = selected;
	}
}
