package com.fendavan.tongle.Bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One service. The prices stay strings; Count 10000 stands for unlimited. ItemName is set by the client.
 */
public class ServiceItem implements Parcelable, Serializable {
	private int ID;
	private String Name;
	private String Des;
	private String IconURL;
	private boolean IsPaidService;
	private String MembersPrice;
	private String UNMembersPrice;
	private String Unit;
	private int Count;
	private int HadServiceCount;
	private String ItemName;

	public ServiceItem() {
	}

	protected ServiceItem(Parcel in) {
		ID = in.readInt();
		Name = in.readString();
		Des = in.readString();
		IconURL = in.readString();
		IsPaidService = in.readByte() != 0;
		MembersPrice = in.readString();
		UNMembersPrice = in.readString();
		Unit = in.readString();
		Count = in.readInt();
		HadServiceCount = in.readInt();
		ItemName = in.readString();
	}

	public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
		@Override
		public ServiceItem createFromParcel(Parcel in) {
			return new ServiceItem(in);
		}

		@Override
		public ServiceItem[] newArray(int size) {
			return new ServiceItem[size];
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
		dest.writeString(Des);
		dest.writeString(IconURL);
		dest.writeByte((byte) (IsPaidService ? 1 : 0));
		dest.writeString(MembersPrice);
		dest.writeString(UNMembersPrice);
		dest.writeString(Unit);
		dest.writeInt(Count);
		dest.writeInt(HadServiceCount);
		dest.writeString(ItemName);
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

	public String getDes() {
		return Des;
	}

	public void setDes(String des) {
		this.Des = des;
	}

	public String getIconURL() {
		return IconURL;
	}

	public void setIconURL(String iconURL) {
		this.IconURL = iconURL;
	}

	public boolean isIsPaidService() {
		return IsPaidService;
	}

	public void setIsPaidService(boolean isPaidService) {
		this.IsPaidService = isPaidService;
	}

	public String getMembersPrice() {
		return MembersPrice;
	}

	public void setMembersPrice(String membersPrice) {
		this.MembersPrice = membersPrice;
	}

	public String getUNMembersPrice() {
		return UNMembersPrice;
	}

	public void setUNMembersPrice(String uNMembersPrice) {
		this.UNMembersPrice = uNMembersPrice;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		this.Unit = unit;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}

	public int getHadServiceCount() {
		return HadServiceCount;
	}

	public void setHadServiceCount(int hadServiceCount) {
		this.HadServiceCount = hadServiceCount;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		this.ItemName = itemName;
	}

}
