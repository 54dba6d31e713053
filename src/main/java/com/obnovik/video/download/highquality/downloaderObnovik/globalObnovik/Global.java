/*
 * Gives the constant SsICloudMPlayerConstants.ADMOB_INTERTESTIAL a second public name,
 * Global.ADMOB_ID, for code to read from here.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.globalObnovik;

import com.obnovik.video.download.highquality.downloaderObnovik.constantObnovik.SsICloudMPlayerConstants;

public class Global {
	public static final String ADMOB_ID = SsICloudMPlayerConstants.ADMOB_INTERTESTIAL;
}
