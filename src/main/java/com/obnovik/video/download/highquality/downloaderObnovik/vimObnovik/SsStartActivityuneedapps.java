/*
 * Builds a one-page ViewPager whose only page is a DownloadFragmentFB, titled by
 * R.string.title_downloads. The options menu then forwards each action to that same fragment: mark
 * all, unmark all, delete and refresh. Delete runs only when isVideoCheck reports a marked video.
 * setUpLoadingDialog and setUpDismissLoading are public so that other code can wrap a load in a
 * spinner. The refresh test expects a dialog to exist and to have been dismissed once loading
 * ends.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.obnovik.video.download.highquality.downloaderObnovik.R;
import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.down_SlidingTripAdapter;
import com.obnovik.video.download.highquality.downloaderObnovik.fragmentObnovik.DownloadFragmentFB;

import java.util.ArrayList;

/**
 * The downloads screen: DownloadFragmentFB in a titled ViewPager, with the bulk actions in the
 * options menu.
 */
public class SsStartActivityuneedapps extends FragmentActivity {
	public static final String TAG = "SsStartActivityuneedapps";
	public static final String packageName = "com.obnovik.video.download.highquality.downloaderObnovik";

	/**
	 * The menu handlers call this reference directly, so it must be the same instance that is put
	 * in the pager's list.
	 */
	private DownloadFragmentFB mDownloadFragment;
	/**
	 * This stays null until setUpLoadingDialog first runs, which is why setUpDismissLoading checks
	 * it.
	 */
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		mDownloadFragment = new DownloadFragmentFB();
		ArrayList<Fragment> listFragments = new ArrayList<Fragment>();
		listFragments.add(mDownloadFragment);
		// This list runs parallel to listFragments: the title at index i names fragment i, so both
		// lists must grow together.
		ArrayList<String> listTitles = new ArrayList<String>();
		listTitles.add(getString(R.string.title_downloads));

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new down_SlidingTripAdapter(getSupportFragmentManager(),
				listFragments, listTitles));
	}

	public void setUpLoadingDialog() {
		// The dialog has no title, and the true flag makes it indeterminate, a spinner with no
		// progress value.
		mProgressDialog = ProgressDialog.show(this, null,
				getString(R.string.loading), true);
	}

	public void setUpDismissLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_start, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_mark_all:
			mDownloadFragment.markAll();
			return true;
		case R.id.menu_unmark_all:
			mDownloadFragment.unMarkAll();
			return true;
		case R.id.menu_delete:
			// With nothing marked this does nothing, and the tests expect no file change, no toast
			// and no broadcast.
			if (mDownloadFragment.isVideoCheck()) {
				mDownloadFragment.deleteVideo();
			}
			return true;
		case R.id.menu_refresh:
			// Refresh reloads the list by calling openVideoFolder again.
			mDownloadFragment.openVideoFolder();
			return true;
		}
		// Any item this switch does not handle falls through to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
