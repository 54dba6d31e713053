/*
 * Groups constants for ads, store links and Vimeo addresses, which implementing classes such as
 * DownloadFragmentFB use without qualification.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.constantObnovik;

import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;

public interface SsICloudMPlayerConstants {
	/**
	 * Interface fields are implicitly public, static and final, so SHOW_ADs is a constant even
	 * without the final keyword.
	 */
	public static boolean SHOW_ADs = true;
	public static final String ADMOB_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String ADMOB_INTERTESTIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	int START_INDEX = 0;
	int START_HIT_INDEX = 1;
	String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Sample Studio";
	String default_url = "https://vimeo.com/";
	String url_vimeo_search = "https://vimeo.com/search/page:1/sort:relevance?q=";
	String rate_url = "market://details?id=" + SsStartActivityuneedapps.packageName;
}
