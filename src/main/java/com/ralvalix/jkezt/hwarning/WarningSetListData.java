package com.ralvalix.jkezt.hwarning;

import java.io.Serializable;

/**
 * One row of the warning settings lists: a title row, a value row (name, lower and upper value,
 * unit) or a guardian number row (name and number).
 */
public class WarningSetListData implements Serializable {

	/**
	 * BpRangeDialog treats any type other than TYPE_MAXBP and TYPE_MINBP as heart rate.
	 */
	public static enum WARNINGSETTYPE {
		TYPE_TITLE,
		TYPE_MINBP,
		TYPE_MAXBP,
		TYPE_BSBM,	//血糖餐前
		TYPE_BSAM,	//血糖餐后
		TYPE_BSBS,	//血糖睡前
		TYPE_BSEM,	//血糖凌晨
		TYPE_WEIGHT,
		TYPE_FAT,	//脂肪率
		TYPE_INFAT,
		TYPE_WATER,
		TYPE_HEART,
		TYPE_CHOL,
		TYPE_TPT,
		TYPE_UA,	//尿酸
		TYPE_BPNUM1,
		TYPE_BPNUM2,
		TYPE_BPNUM3,
		TYPE_BPUPLOAD,
		TYPE_BPSMS,
		TYPE_SGNUM1,
		TYPE_SGNUM2,
		TYPE_SGNUM3,
		TYPE_SGSOSON,
		TYPE_SGPOSON,
		TYPE_SGTRACKON,
		TYPE_SGTRACKTIME,
		TYPE_OTHER
	}

	private final String name;
	private final String minValue;
	private final String maxValue;
	private final String unit;
	private final int valueFlag;	// 1: the row shows its values and opens a dialog
	private final int titleFlag;	// 1: the row starts a group
	private final WARNINGSETTYPE type;
	private final int boldFlag;	// 1: the name is bold
	private final boolean lineFlag;	// a divider under the row
	private String content;	// guardian number

	public WarningSetListData(String name, String minValue, String maxValue, String unit, int valueFlag,
			int titleFlag, WARNINGSETTYPE type, int boldFlag, boolean lineFlag) {
		this.name = name;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.unit = unit;
		this.valueFlag = valueFlag;
		this.titleFlag = titleFlag;
		this.type = type;
		this.boldFlag = boldFlag;
		this.lineFlag = lineFlag;
	}

	public WarningSetListData(String name, String content, WARNINGSETTYPE type) {
		this(name, null, null, null, 0, 0, type, 0, true);
		this.content = content;
	}

	public final String getName() {
		return name;
	}

	public final String getMinValue() {
		return minValue;
	}

	public final String getMaxValue() {
		return maxValue;
	}

	public final String getUnit() {
		return unit;
	}

	public final int getValueFlag() {
		return valueFlag;
	}

	public final int getTitleFlag() {
		return titleFlag;
	}

	public final WARNINGSETTYPE getType() {
		return type;
	}

	public final int getBoldFlag() {
		return boldFlag;
	}

	public final boolean getLineFlag() {
		return lineFlag;
	}

	public final String getContent() {
		return content;
	}

	public final void setNumber(String number) {
		this.content = number;
	}
}
