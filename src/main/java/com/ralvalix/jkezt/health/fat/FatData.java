/*
 * Holds one body fat measurement as a serializable bean. Raw readings are kept as strings, as
 * received from the scale or server, while grades and device fields are ints. Several accessors
 * pair with differently named fields: setFacilityModel and getFacilityModel use position, and
 * setPosition and getPosition use position2. The transient selected mark serves only the trend
 * list.
 */
package com.ralvalix.jkezt.health.fat;

import java.io.Serializable;

/**
 * 体脂信息实体
 * 
 */
public class FatData implements Serializable {
	private Integer dataId;
	private String weight;// 体重
	private String bmi;// BMI
	private String bmr;// 基础代谢
	private String skeleton;// 骨量
	private String moisture;// 水分
	private String fat;// 脂肪率
	private String muscle;// 肌肉率
	private String visceralFat;// 内脂肪
	/**
	 * Set to DateUtils.currentTime() when a measurement arrives, and used by FatMain as the time
	 * mark for paging.
	 */
	private String createTime;
	private String dateText;
	/**
	 * This field and the next six hold the grades written by FatAdapter.saveWithLevels: heightCm
	 * the BMI level, boneScore the muscle level, bodyScore the visceral fat level, visceralScore
	 * the BMR level, rating the fat level, score the skeleton level, and bodyAge the moisture
	 * level.
	 */
	private int heightCm;
	private int boneScore;
	private int bodyScore;
	private int visceralScore;
	private int rating;
	private int score;
	private int bodyAge;
	/**
	 * Defaults to 0; FatMain stores Calendar.DAY_OF_WEEK here, from 1 for Sunday to 7 for
	 * Saturday.
	 */
	private int state = 0;
	private int sourceType;
	/**
	 * Backs setPosition and getPosition and is independent of the String field named position.
	 */
	private int position2;
	private String deviceAddr;
	/**
	 * Receives the BMI category from saveWithLevels.
	 */
	private int msgType;
	/**
	 * These four are filled in FatMain from BtScaleData status, dataFlag, retry and syncState in
	 * that order, and uploadFatData sends them under shifted parameter names.
	 */
	private int factory;
	private int facilityType;
	private int voiceType;
	private int modelCode;
	/**
	 * Holds the facility model string through setFacilityModel and getFacilityModel.
	 */
	private String position;

	public final void setState(int state) {
		this.state = state;
	}

	public final void setDataId(Integer dataId) {
		this.dataId = dataId;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final int getState() {
		return state;
	}

	public final void setWeight(String weight) {
		this.weight = weight;
	}

	public final void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public final int getSourceType() {
		return sourceType;
	}

	public final void setSkeleton(String skeleton) {
		this.skeleton = skeleton;
	}

	public final void setHeightCm(int heightCm) {
		this.heightCm = heightCm;
	}

	public final String getWeight() {
		return weight;
	}

	public final void setFat(String fat) {
		this.fat = fat;
	}

	public final void setBodyAge(int bodyAge) {
		this.bodyAge = bodyAge;
	}

	public final String getSkeleton() {
		return skeleton;
	}

	public final void setMuscle(String muscle) {
		this.muscle = muscle;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final String getFat() {
		return fat;
	}

	public final void setMoisture(String moisture) {
		this.moisture = moisture;
	}

	public final void setRating(int rating) {
		this.rating = rating;
	}

	public final String getMuscle() {
		return muscle;
	}

	public final void setVisceralFat(String visceralFat) {
		this.visceralFat = visceralFat;
	}

	public final void setBoneScore(int boneScore) {
		this.boneScore = boneScore;
	}

	public final String getMoisture() {
		return moisture;
	}

	public final void setBmr(String bmr) {
		this.bmr = bmr;
	}

	public final void setBodyScore(int bodyScore) {
		this.bodyScore = bodyScore;
	}

	public final String getVisceralFat() {
		return visceralFat;
	}

	public final void setBmi(String bmi) {
		this.bmi = bmi;
	}

	public final void setVisceralScore(int visceralScore) {
		this.visceralScore = visceralScore;
	}

	public final String getBmr() {
		return bmr;
	}

	public final void setDateText(String dateText) {
		this.dateText = dateText;
	}

	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public final String getBmi() {
		return bmi;
	}

	public final void setDeviceAddr(String deviceAddr) {
		this.deviceAddr = deviceAddr;
	}

	public final void setFactory(int factory) {
		this.factory = factory;
	}

	public final String getDateText() {
		return dateText;
	}

	/**
	 * Writes the String position field, not position2.
	 */
	public final void setFacilityModel(String facilityModel) {
		this.position = facilityModel;
	}

	public final void setFacilityType(int facilityType) {
		this.facilityType = facilityType;
	}

	public final int getHeightCm() {
		return heightCm;
	}

	public final void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public final int getBodyAge() {
		return bodyAge;
	}

	public final void setModelCode(int modelCode) {
		this.modelCode = modelCode;
	}

	public final int getScore() {
		return score;
	}

	/**
	 * Writes position2, so this int and the facility model string never overwrite each other.
	 */
	public final void setPosition(int position) {
		this.position2 = position;
	}

	public final int getRating() {
		return rating;
	}

	public final int getBoneScore() {
		return boneScore;
	}

	public final int getBodyScore() {
		return bodyScore;
	}

	public final int getVisceralScore() {
		return visceralScore;
	}

	public final int getMsgType() {
		return msgType;
	}

	public final String getDeviceAddr() {
		return deviceAddr;
	}

	public final int getFactory() {
		return factory;
	}

	public final int getFacilityType() {
		return facilityType;
	}

	public final int getVoiceType() {
		return voiceType;
	}

	public final int getModelCode() {
		return modelCode;
	}

	public final int getPosition() {
		return this.position2;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final String getFacilityModel() {
		return position;
	}


	// 1: picked in the trend list (UI only)
	private transient int selected;

	/**
	 * Because the field is transient, it is not written when the record is serialized and reads
	 * back as 0 afterwards.
	 */
	public final int getSelected() {
		return selected;
	}

	public final void setSelected(int selected) {
		this.selected = selected;
	}
}
