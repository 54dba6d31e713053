/*
 * Holds one entry for a choice list: either a quality label with its link and video id, or a link
 * with a video name, and the constructor used decides which fields stay null.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik;

public class ItemResolution_down {

	private String quality;
	private String v_link;
	private String video_id;
	private String video_name;

	public ItemResolution_down(String quality, String links, String id) {
		this.quality = quality;
		this.v_link = links;
		this.video_id = id;
	}
	/**
	 * Leaves quality and video_id null, so SsQualityAdapter_down shows the name for entries built
	 * this way.
	 */
	public ItemResolution_down(String links , String nameVideo) {
		this.v_link = links;
		this.video_name = nameVideo;
	}
	public String getResolution() {

		return quality;
	}

	public void setResolution(String resolution) {
		this.quality = resolution;
	}

	public void setLink(String link) {
		this.v_link = link;
	}

	public String getLink() {
		return v_link;
	}

	public String getIdVideo() {
		return video_id;
	}

	public void setIdVideo(String idVideo) {
		this.video_id = idVideo;
	}

	public void setNameVideo( String nameVideo) {
		this.video_name = nameVideo;
	}

	public String getNameVideo() {
		return video_name;
	}
}
