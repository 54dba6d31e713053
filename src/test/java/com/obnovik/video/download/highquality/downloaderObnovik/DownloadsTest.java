/*
 * Drives the app under Robolectric from the launcher's vimeo_btn to the downloads screen. The
 * tests check the page title, the listing and its order, the empty state, playback, marking,
 * delete and refresh. Each test seeds the media store through DeviceMedia first, then calls
 * openDownloads, because the screen reads its list while it opens. AsyncTask work goes to a paused
 * executor, so finishLoad decides when background loading runs. Rows are read from the ListView's
 * children and items from its adapter.
 */
package com.obnovik.video.download.highquality.downloaderObnovik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.SsItemVideoDirectory_down;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsVideoStreamuneedapps;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The app from its launcher: the Vimeo button, the downloads screen and each of its jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	private Application app;
	/**
	 * Tasks queued here do not run until runAll is called, which lets a test wait for a load to
	 * finish at a point it chooses.
	 */
	private PausedExecutorService background;
	private SsStartActivityuneedapps screen;
	private ListView list;
	/**
	 * JUnit makes a new instance for each test, so this starts at 0 and the first video added gets
	 * a date taken of 1.
	 */
	private long taken;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		background = new PausedExecutorService();
		// This must happen before any activity is built, so that AsyncTasks started while the
		// screen opens use the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// With the receiver registered, a delete broadcast also removes the video's media row, so
		// a later refresh no longer lists it.
		DeviceMedia.registerScanner(app);
	}

	private Intent clickVimeo(Activity launcher) {
		launcher.findViewById(R.id.vimeo_btn).performClick();
		// This returns null when the click started no activity.
		return shadowOf(launcher).getNextStartedActivity();
	}

	private void openDownloads() {
		// The screen is built from the intent the launcher really fires, not from a bare intent.
		screen = Robolectric.buildActivity(SsStartActivityuneedapps.class,
				clickVimeo(Robolectric.buildActivity(ApplicationMainActivity.class).setup().get())).setup().get();
		finishLoad();
		list = (ListView) screen.findViewById(R.id.directory_video_list);
	}

	private void finishLoad() {
		// The order matters: idle the main looper so queued tasks reach the executor, run the
		// background work, then idle again so the results reach the views.
		shadowOf(Looper.getMainLooper()).idle();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void addVideos(String... names) throws Exception {
		for (String name : names) {
			// One byte is enough, because the tests check only that a file exists and what it is
			// called.
			DeviceMedia.addVideo(app, "Movies/DownloadAll", name + ".mp4", ++taken, new byte[] { 1 });
		}
	}

	private SsItemVideoDirectory_down item(int position) {
		return (SsItemVideoDirectory_down) list.getAdapter().getItem(position);
	}

	private List<String> rowNames() {
		List<String> names = new ArrayList<String>();
		// Only rows that have been laid out are read, which covers the few rows these tests use.
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.directorytypename)).getText().toString());
		}
		return names;
	}

	private CheckedTextView checkBox(int row) {
		return (CheckedTextView) list.getChildAt(row).findViewById(R.id.directorytypecheckbox);
	}

	@Test
	public void launcherOnlyVimeoStartsAnActivity() {
		Activity launcher = Robolectric.buildActivity(ApplicationMainActivity.class).setup().get();
		// Clicking fb_btn and vdo_cuter must start nothing, so the next started activity is still
		// null afterwards.
		launcher.findViewById(R.id.fb_btn).performClick();
		launcher.findViewById(R.id.vdo_cuter).performClick();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertEquals(SsStartActivityuneedapps.class.getName(), clickVimeo(launcher).getComponent().getClassName());
	}

	@Test
	public void downloadsScreenShowsTitledPageWithList() {
		openDownloads();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		assertEquals("Downloads", pager.getAdapter().getPageTitle(0));
		ViewGroup strip = (ViewGroup) screen.findViewById(R.id.pager_title);
		// The strip's second child holds the title of the page being shown.
		assertEquals("Downloads", ((TextView) strip.getChildAt(1)).getText().toString());
		assertNotNull(list);
	}

	@Test
	public void listsNewestFirstOnlyFromTheDownloadFolder() throws Exception {
		addVideos("old", "new");
		// This video is the newest one but sits in another folder, so its absence from the list
		// proves the folder filter and not just the ordering.
		DeviceMedia.addVideo(app, "Movies/Other", "other.mp4", ++taken, new byte[] { 1 });
		openDownloads();
		assertEquals(Arrays.asList("new.mp4", "old.mp4"), rowNames());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.directory_no_video).getVisibility());
		assertTrue(((TextView) screen.findViewById(R.id.video_directory_path)).getText().toString().endsWith("/DownloadAll"));
	}

	@Test
	public void showsNoVideoTextWhenThereAreNone() {
		openDownloads();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.directory_no_video).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void rowTapPlaysItsFile() throws Exception {
		addVideos("clip");
		openDownloads();
		list.getChildAt(0).performClick();
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(SsVideoStreamuneedapps.class.getName(), play.getComponent().getClassName());
		// The extra handed to the player is the tapped item's data path.
		assertEquals(item(0).getData(), play.getStringExtra("video_url"));
		Activity player = Robolectric.buildActivity(SsVideoStreamuneedapps.class, play).setup().get();
		VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(item(0).getData(), shadowOf(video).getVideoPath());
		// START means that start() was called on the view.
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void checkBoxMarksAndUnmarksItsItemAcrossRebinding() throws Exception {
		addVideos("a", "b");
		openDownloads();
		checkBox(1).performClick();
		assertEquals(1, item(1).getCheck());
		assertEquals(0, item(0).getCheck());
		// Rebinding through getView with the existing row view must take the check state from the
		// item, not from the old view.
		View rebound = list.getAdapter().getView(1, list.getChildAt(1), list);
		assertTrue(((CheckedTextView) rebound.findViewById(R.id.directorytypecheckbox)).isChecked());
		checkBox(1).performClick();
		assertEquals(0, item(1).getCheck());
		assertFalse(checkBox(1).isChecked());
	}

	@Test
	public void menuMarksAndUnmarksAll() throws Exception {
		addVideos("a", "b");
		openDownloads();
		shadowOf(screen).clickMenuItem(R.id.menu_mark_all);
		assertEquals(1, item(0).getCheck());
		assertEquals(1, item(1).getCheck());
		shadowOf(screen).clickMenuItem(R.id.menu_unmark_all);
		assertEquals(0, item(0).getCheck());
		assertEquals(0, item(1).getCheck());
	}

	@Test
	public void menuMarksAndUnmarksAllWithNoVideos() {
		openDownloads();
		shadowOf(screen).clickMenuItem(R.id.menu_mark_all);
		shadowOf(screen).clickMenuItem(R.id.menu_unmark_all);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.directory_no_video).getVisibility());
	}

	@Test
	public void deleteRemovesOnlyMarkedFiles() throws Exception {
		addVideos("keep", "gone", "gone2");
		openDownloads();
		// The list is newest first, so row 0 is gone2 (taken 3), row 1 is gone (taken 2) and row 2
		// is keep (taken 1).
		String gone2 = item(0).getData(), gone = item(1).getData(), keep = item(2).getData();
		checkBox(0).performClick();
		checkBox(1).performClick();
		shadowOf(screen).clickMenuItem(R.id.menu_delete);
		// Idle the looper so the main-thread work queued by the delete runs before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(gone).exists());
		assertFalse(new File(gone2).exists());
		assertTrue(new File(keep).exists());
		assertEquals(Arrays.asList("keep.mp4"), rowNames());
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		// The first broadcast is for gone2, the row-0 item.
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(gone2, scan.getData().getPath());
	}

	@Test
	public void deleteWithNothingMarkedDeletesNothing() throws Exception {
		addVideos("keep");
		openDownloads();
		shadowOf(screen).clickMenuItem(R.id.menu_delete);
		assertTrue(new File(item(0).getData()).exists());
		assertEquals(1, list.getAdapter().getCount());
		// Nothing was marked, so no "Deleted" toast is shown.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	@Test
	public void refreshReloadsWithLoadingDialog() throws Exception {
		addVideos("deleted", "kept");
		openDownloads();
		// Opening the screen shows no dialog; only the refresh below shows one.
		assertNull(ShadowDialog.getLatestDialog());
		// Row 1 is "deleted" (taken 1), since "kept" (taken 2) is newer and sits in row 0.
		checkBox(1).performClick();
		shadowOf(screen).clickMenuItem(R.id.menu_delete);
		// This video gets taken 3 and is not shown until the refresh, after which the rows are
		// added.mp4 then kept.mp4.
		addVideos("added");
		shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		finishLoad();
		assertEquals(Arrays.asList("added.mp4", "kept.mp4"), rowNames());
		assertNotNull(ShadowDialog.getLatestDialog());
		// The dialog was shown for the reload and then dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
