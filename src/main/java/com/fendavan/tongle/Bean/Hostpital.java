package com.fendavan.tongle.Bean;

/**
 * One hospital (also used for areas and departments): id and name.
 */
public class Hostpital {
	private int ID;
	private String Name;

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

}
