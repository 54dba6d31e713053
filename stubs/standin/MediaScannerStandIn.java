/*
 * Stand-in for the device's media scanner, which nothing plays under Robolectric: on a scan
 * broadcast for a file that no longer exists it deletes that file's media row. The tests and the
 * start example register it, as the device would.
 */
package standin;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

public class MediaScannerStandIn extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String path = intent.getData().getPath();
		if (new File(path).exists()) {
			return;
		}
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media._ID },
				MediaStore.Video.Media.DATA + "=?", new String[] { path }, null);
		while (cursor.moveToNext()) {
			resolver.delete(ContentUris.withAppendedId(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
					null, null);
		}
		cursor.close();
	}
}
