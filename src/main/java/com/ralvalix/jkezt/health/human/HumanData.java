package com.ralvalix.jkezt.health.human;

import java.io.Serializable;

/**
 * One weight reading with its BMI (local copy of a server record; passed in Intents).
 */
public class HumanData implements Serializable {

	private String id;	// server id
	private String weight;	// kg
	private String height;	// cm
	private String bmi;
	private int bmiLevel;
	private String createTime;	// yyyy-MM-dd HH:mm:ss
	private int dayOfWeek;
	private int uploadState;	// 1 uploaded, 0 not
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

	public final String getWeight() {
		return weight;
	}

	public final void setWeight(String weight) {
		this.weight = weight;
	}

	public final String getHeight() {
		return height;
	}

	public final void setHeight(String height) {
		this.height = height;
	}

	public final String getBmi() {
		return bmi;
	}

	public final void setBmi(String bmi) {
		this.bmi = bmi;
	}

	public final int getBmiLevel() {
		return bmiLevel;
	}

	public final void setBmiLevel(int bmiLevel) {
		this.bmiLevel = bmiLevel;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final int getDayOfWeek() {
		return dayOfWeek;
	}

	public final void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public final int getUploadState() {
		return uploadState;
	}

	public final void setUploadState(int uploadState) {
		this.uploadState = uploadState;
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
