/*
 * Runs the app from start to finish under Robolectric as a demonstration. It seeds the media store
 * with the video files in the folder given by -Dvideos and opens the launcher. It then follows the
 * vimeo_btn intent to the downloads screen. It prints the page title, the folder path, and either
 * each listed video's name or the no-video text. It saves PNGs of the launcher and the downloads
 * screen under target. The executor and looper steps match DownloadsTest's finishLoad, so the list
 * has loaded before anything is read.
 */
package com.obnovik.video.download.highquality.downloaderObnovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.SsItemVideoDirectory_down;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: runs the app in its host, Robolectric. It does the device's part (the media scanner
 * stand-in, and the video files of the folder named by -Dvideos under Movies/DownloadAll), starts
 * the launcher, clicks Vimeo, prints what the downloads screen shows and saves a PNG of both
 * screens under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		DeviceMedia.registerScanner(app);
		String folder = System.getProperty("videos");
		// Without -Dvideos no files are added, and the screen shows its no-video text.
		File[] files = folder == null ? new File[0] : new File(folder).listFiles();
		// Sorting by file name fixes the order in which rows are inserted; the list order still
		// follows each file's lastModified.
		Arrays.sort(files);
		for (File file : files) {
			// The match ignores case and covers mpg and mpeg; for example, "Clip.MP4" is added and
			// "notes.txt" is skipped.
			if (file.getName().matches("(?i).+\\.(mp4|m4v|3gp|webm|mkv|avi|mov|mpe?g)")) {
				// The file's lastModified becomes the date taken, so the most recently changed
				// file is listed first.
				DeviceMedia.addVideo(app, "Movies/DownloadAll", file.getName(),
						file.lastModified(), Files.readAllBytes(file.toPath()));
			}
		}

		Activity launcher = Robolectric.buildActivity(ApplicationMainActivity.class).setup().get();
		// Idle the looper so the launcher's layout is done before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		savePicture(launcher, "launcher.png");
		launcher.findViewById(R.id.vimeo_btn).performClick();
		Intent intent = shadowOf(launcher).getNextStartedActivity();

		Activity screen = Robolectric.buildActivity(SsStartActivityuneedapps.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Title: " + ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getPageTitle(0));
		System.out.println("Path: " + ((TextView) screen.findViewById(R.id.video_directory_path)).getText());
		ListView list = (ListView) screen.findViewById(R.id.directory_video_list);
		// The list is visible only when videos were found; otherwise the no-video text is printed.
		if (list.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println("Video: " + ((SsItemVideoDirectory_down) list.getAdapter().getItem(i)).getName());
			}
		} else {
			System.out.println(((TextView) screen.findViewById(R.id.directory_no_video)).getText());
		}
		savePicture(screen, "downloads.png");
	}

	private static void savePicture(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the activity must already be set up.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// FileOutputStream does not create directories, so the target directory must already
		// exist.
		FileOutputStream out = new FileOutputStream(new File("target", name));
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: target/" + name);
	}
}
