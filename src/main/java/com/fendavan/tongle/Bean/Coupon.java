package com.fendavan.tongle.Bean;

/**
 * One coupon. Type is a service id as text (or "0"), Count the amount taken off the price. check is set by the client only.
 */
public class Coupon {
	private int ID;
	private String Name;
	private String Type;
	private int Count;
	private String BeginTime;
	private String EndTime;
	private String UseTime;
	private boolean IsUse;
	private boolean check;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		this.BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		this.EndTime = endTime;
	}

	public String getUseTime() {
		return UseTime;
	}

	public void setUseTime(String useTime) {
		this.UseTime = useTime;
	}

	public boolean isIsUse() {
		return IsUse;
	}

	public void setIsUse(boolean isUse) {
		this.IsUse = isUse;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
