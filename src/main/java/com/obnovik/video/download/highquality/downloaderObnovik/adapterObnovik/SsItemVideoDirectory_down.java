/*
 * Holds one video row for down_VideoDirectoryAdapter: display name, file path, duration, artist,
 * tags, thumbnail and a mark flag. Setters change a row in place, so the adapter and the list's
 * owner see the same object.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik;

import android.graphics.Bitmap;

public class SsItemVideoDirectory_down {
	String d_name;
	String d_data;
	String d_duration;
	/**
	 * Mark flag, 1 for marked and 0 for unmarked; DownloadFragmentFB and
	 * down_VideoDirectoryAdapter only ever compare it with 1.
	 */
	int d_check;
	Bitmap d_bitmap;
	String d_artist;
	String d_tag;

	public SsItemVideoDirectory_down(String name, String path, String duration,
			String artist, String tags,int check, Bitmap bitmap) {
		
		this.d_name = name;
		this.d_data = path;
		this.d_duration = duration;
		this.d_check = check;
		this.d_bitmap = bitmap;
		this.d_artist = artist;
		this.d_tag = tags;
	}

	public void setName(String name) {
		this.d_name = name;
	}

	public void setData(String path) {
		this.d_data = path;
	}

	public void setDuration(String duration) {
		this.d_duration = duration;
	}

	public void setCheck(int check) {
		this.d_check = check;
	}

	public void setBitmap(Bitmap bitmap) {
		this.d_bitmap = bitmap;
	}

	public String getName() {
		return d_name;
	}

	public String getData() {
		return d_data;
	}

	public String getDuration() {
		return d_duration;
	}

	public int getCheck() {
		return d_check;
	}

	public Bitmap getBitmap() {
		return d_bitmap;
	}
}
