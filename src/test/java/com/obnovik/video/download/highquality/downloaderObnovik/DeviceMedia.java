/*
 * Test helpers that do the device's part of the work. registerScanner hooks MediaScannerStandIn to
 * scan-file broadcasts. addVideo inserts a media store row for a video and then writes its bytes
 * through the uri the insert returns, so the row and the file both exist.
 */
package com.obnovik.video.download.highquality.downloaderObnovik;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

import standin.MediaScannerStandIn;

/**
 * The host's part, done as a device would: the media scanner stand-in, and videos added to the
 * media store.
 */
class DeviceMedia {

	static void registerScanner(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// An IntentFilter with no data scheme does not match intents that carry a data uri, and
		// the delete broadcast carries a file: uri.
		filter.addDataScheme("file");
		context.registerReceiver(new MediaScannerStandIn(), filter,
				Context.RECEIVER_EXPORTED);
	}

	static Uri addVideo(Context context, String folder, String name,
			long dateTaken, byte[] bytes) throws IOException {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		// The folder, such as Movies/DownloadAll, decides whether the downloads screen lists the
		// video at all.
		values.put(MediaStore.Video.Media.RELATIVE_PATH, folder);
		// Callers pass rising values so that a video added later counts as newer.
		values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
		ContentResolver resolver = context.getContentResolver();
		Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		// The bytes are written after the insert, so the file exists on disk when the screen lists
		// it or when a test checks it after delete.
		OutputStream out = resolver.openOutputStream(uri);
		out.write(bytes);
		out.close();
		return uri;
	}
}
