package com.ralvalix.jkezt.health.chol;

import java.io.Serializable;

/**
 * Serializable so a record can travel as an Intent extra; CholMain reads one back with
 * getSerializable under the key CholInput.class.getSimpleName().
 */
public class CholData implements Serializable {

	
	/**
     * Date
     */
    private String measureTime;
    
    /**
     * 星期
     */
    private int weekDay;
    
    
    /**
     * 记录ID
     */
    private Integer sequence;

    
    
    /**
     * 状态
     */
    private int mealState;
    

    /**
     * 原始数据
     */
    private String rawValue;

    /**
     * Result
     */
    private String result;

    /**
     * 等级
     */
    private int level;

    /**
     * 数据来源
     */
    private String sourceId;

    /**
     * 周期
     */
    private int cycle;

    /**
     * 时间段
     */
    private int timeSlot;
    
    /**
     * 采样类型
     */
	private int sampleType;
    
    
    /**
     * 数据源
     */
    private int dataSource;

    /**
     * 状态
     */
    private int period;

   
    /**
     * @return the sourceId
     */
    public final String getSourceId() {
        return sourceId;
    }

    /**
     * @return the dataSource
     */
    public final int getDataSource() {
        return dataSource;
    }

    /**
     * @return the result
     */
    public final String getResult() {
        // The result is held as text. CholMain parses it with NumberUtils.parse before classifying
        // it, so it must hold a parseable number.
        return result;
    }

    /**
     * @return the period
     */
    public final int getPeriod() {
        return period;
    }

    /**
     * @param sourceId the sourceId to set
     */
    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * @param dataSource the dataSource to set
     */
    public final void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @param result the result to set
     */
    public final void setResult(String result) {
        this.result = result;
    }

    /**
     * @param period the period to set
     */
    public final void setPeriod(int period) {
        // For manual entries CholMain sets this from CholNetwork.classifyLevel of the parsed
        // result.
        this.period = period;
    }


    /**
     * @return the measureTime
     */
    public final String getMeasureTime() {
        return measureTime;
    }

    /**
     * @param measure the measure to set
     */
    public final void setMeasureTime(String measure) {
        // Manual entries store the draft remark followed by ":", the seconds and ".000". With
        // seconds 7 the tail is ":7.000", not zero-padded.
        this.measureTime = measure;
    }

	/**
	 * @return weekDay
	 */
	public final int getWeekDay() {
		return weekDay;
	}

	/**
	 * @param weekDay
	 */
	public final void setWeekDay(int weekDay) {
		// Manual entries set this from Calendar.DAY_OF_WEEK, so 1 is Sunday and 7 is Saturday.
		this.weekDay = weekDay;
	}

	/**
	 * @return rawvalue
	 */
	public final String getRawValue() {
		return rawValue;
	}

	/**
	 * @return cycle
	 */
	public final int getCycle() {
		return cycle;
	}

	/**
	 * @return level
	 */
	public final int getLevel() {
		return level;
	}

	/**
	 * @return timeSlot
	 */
	public final int getTimeSlot() {
		return timeSlot;
	}

	/**
	 * @param mealState
	 */
	public final void setMealState(int mealState) {
		this.mealState = mealState;
	}

	/**
	 * @return  mealState
	 */
	public final int getMealState() {
		return mealState;
	}

	/**
	 * @param rawValue
	 */
	public final void setRawValue(String rawValue) {
		this.rawValue = rawValue;
	}

	/**
	 * @param level
	 */
	public final void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @param cycle
	 */
	public final void setCycle(int cycle) {
		this.cycle = cycle;
	}

	/**
	 * @param timeSlot
	 */
	public final void setTimeSlot(int timeSlot) {
		this.timeSlot = timeSlot;
	}

    /**
     * @param sequence
     */
    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

	/**
	 * @return sampleType
	 */
	public final int getSampleType() {
		return sampleType;
	}

	/**
	 * @param sampleType
	 */
	public final void setSampleType(int sampleType) {
		this.sampleType = sampleType;
	}

	// 1: picked in the trend list (UI only)
	private transient int selectState;

	public final int getSelectState() {
		return selectState;
	}

	public final void setSelectState(int selectState) {
		this.selectState = selectState;
	}
}
