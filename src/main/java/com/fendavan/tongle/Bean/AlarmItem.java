package com.fendavan.tongle.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reminder. Tag holds the weekdays as one string, AlertTime is "H:m" and is not checked here.
 */
public class AlarmItem implements Parcelable {
	private int ID;
	private String Name;
	private String Tag;
	private String AlertTime;

	public AlarmItem() {
	}

	protected AlarmItem(Parcel in) {
		ID = in.readInt();
		Name = in.readString();
		Tag = in.readString();
		AlertTime = in.readString();
	}

	public static final Creator<AlarmItem> CREATOR = new Creator<AlarmItem>() {
		@Override
		public AlarmItem createFromParcel(Parcel in) {
			return new AlarmItem(in);
		}

		@Override
		public AlarmItem[] newArray(int size) {
			return new AlarmItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ID);
		dest.writeString(Name);
		dest.writeString(Tag);
		dest.writeString(AlertTime);
	}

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

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		this.Tag = tag;
	}

	public String getAlertTime() {
		return AlertTime;
	}

	public void setAlertTime(String alertTime) {
		this.AlertTime = alertTime;
	}

}
