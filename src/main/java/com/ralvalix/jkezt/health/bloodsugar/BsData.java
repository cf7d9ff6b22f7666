package com.ralvalix.jkezt.health.bloodsugar;

import java.io.Serializable;

/**
 * One blood sugar reading (local copy of a server record; passed in Intents).
 */
public class BsData implements Serializable {

	private String id;	// server id
	private String value;	// mmol/L
	private int type;	// meal slot 1..4, 0 none
	private String createTime;	// yyyy-MM-dd HH:mm:ss
	private int level;
	private int weekDay;
	private int uploadFlag;	// 1 uploaded, 0 not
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

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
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

	public final int getUploadFlag() {
		return uploadFlag;
	}

	public final void setUploadFlag(int uploadFlag) {
		this.uploadFlag = uploadFlag;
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
