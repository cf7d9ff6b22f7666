package com.fendavan.tongle.Bean;

/**
 * One instrument for rent: name, description and picture address.
 */
public class Instrument {
	private String Name;
	private String Description;
	private String URL;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		this.URL = uRL;
	}

}
