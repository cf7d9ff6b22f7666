package com.fendavan.tongle.Bean;

/**
 * One advertising picture: its name, image address and the page it opens.
 */
public class AdImage {
	private String Name;
	private String ImageURL;
	private String TargetURL;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		this.ImageURL = imageURL;
	}

	public String getTargetURL() {
		return TargetURL;
	}

	public void setTargetURL(String targetURL) {
		this.TargetURL = targetURL;
	}

}
