/*
 * Lists videos whose paths contain DownloadAll, lets the user mark them and deletes the marked
 * files. openVideoFolder runs getAllVideo's MediaStore query and thumbnail work on a background
 * thread, then on the main thread shows the list through down_VideoDirectoryAdapter or a no-video
 * label. That adapter holds the same arrAllVideo list, so marks from row taps are read by
 * isVideoCheck, markAll, unMarkAll and deleteVideo. onInflateLayout must run before findView,
 * which uses its view.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.fragmentObnovik;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnovik.video.download.highquality.downloaderObnovik.R;
import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.SsItemVideoDirectory_down;
import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.down_VideoDirectoryAdapter;
import com.obnovik.video.download.highquality.downloaderObnovik.constantObnovik.SsICloudMPlayerConstants;
import com.obnovik.video.download.highquality.downloaderObnovik.globalObnovik.Global;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;
import com.ypyproductions.abtractclass.fragment.DBFragment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DownloadFragmentFB extends DBFragment implements
		SsICloudMPlayerConstants {
	public boolean isFrameFolderShow = false;

	private SsStartActivityuneedapps context;
	private ListView mListVideoFolder;
	private TextView mVideoFolderPath;
	private down_VideoDirectoryAdapter adapter;
	/**
	 * Replaced by a new list on each load and handed to the adapter by reference; null until the
	 * first load runs.
	 */
	private ArrayList<SsItemVideoDirectory_down> arrAllVideo;
	private TextView mNoVideo;
	private Activity act;
	/**
	 * True until the first load finishes; only later loads show and dismiss the host's loading
	 * dialog.
	 */
	private boolean isFirst = true;

	View view;
	private InterstitialAd mInterstitialAd;
	

	@Override
	public View onInflateLayout(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activit_download_fragmenty, container, false);

		InterstitialAdmob();
		
		mListVideoFolder = (ListView) view
				.findViewById(R.id.directory_video_list);
		mVideoFolderPath = (TextView) view
				.findViewById(R.id.video_directory_path);
		act = getActivity();
		return view;
	}

	@Override
	public void findView() {
		// Casts the host, so this fragment works only inside SsStartActivityuneedapps; any other
		// host throws ClassCastException.
		this.context = (SsStartActivityuneedapps) getActivity();
		mNoVideo = (TextView) view.findViewById(R.id.directory_no_video);


		openVideoFolder();
	}

	public void openVideoFolder() {

		new AsyncTask<Void, Void, ArrayList<SsItemVideoDirectory_down>>() {

			@Override
			protected ArrayList<SsItemVideoDirectory_down> doInBackground(
					Void... params) {
				arrAllVideo = new ArrayList<SsItemVideoDirectory_down>();
				
				isFrameFolderShow = true;

				// The dialog call touches views, so it is posted to the main thread; the first
				// load skips the dialog.
				if (!isFirst) {
					context.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							context.setUpLoadingDialog();
						}
					});
				}
				arrAllVideo = getAllVideo(context);
				return arrAllVideo;
				
			}

			@Override
			protected void onPostExecute(
					ArrayList<SsItemVideoDirectory_down> result) {
				
				// Shows the external storage root followed by /DownloadAll.
				mVideoFolderPath.setText(Environment.getExternalStorageDirectory() + "/"
						+ "DownloadAll");
				
				if (arrAllVideo.size() > 0) {
					mNoVideo.setVisibility(View.GONE);
					mListVideoFolder.setVisibility(View.VISIBLE);
					adapter = new down_VideoDirectoryAdapter(context,
							context.getApplicationContext(), arrAllVideo);
					adapter.notifyDataSetChanged();
					mListVideoFolder.setAdapter(adapter);
				} else {
					mNoVideo.setVisibility(View.VISIBLE);
					mListVideoFolder.setVisibility(View.GONE);
				}
				if (!isFirst) {
					context.setUpDismissLoading();

				}
				isFirst = false;
				super.onPostExecute(result);
			}
		}.execute(null, null, null);
	}

	public ArrayList<SsItemVideoDirectory_down> getAllVideo(
			SsStartActivityuneedapps activity) {
		ArrayList<SsItemVideoDirectory_down> tmpArraysVideo = new ArrayList<SsItemVideoDirectory_down>();

		// LIKE with % on both sides matches DownloadAll anywhere in the path, so
		// /x/DownloadAllOld/a.mp4 matches too.
		final String where = MediaStore.Video.Media.DATA + " like?";
		final String[] selectionArgs = { "%DownloadAll%" };
		
		final String mProjection[] = {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.ARTIST,
				MediaStore.Video.Media.TAGS };
		// managedQuery leaves the cursor to the activity's lifecycle; rows come newest first by
		// DATE_TAKEN.
		final Cursor videocursor = activity.managedQuery(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				mProjection, where, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
		if (videocursor.moveToFirst()) {
			do {
				// Indices follow mProjection: 2 name, 1 path, 3 duration, 4 artist, 5 tags; each
				// row starts unmarked with a thumbnail made from its path.
				tmpArraysVideo.add(new SsItemVideoDirectory_down(videocursor
						.getString(2), videocursor.getString(1), videocursor
						.getString(3), videocursor.getString(4), videocursor
						.getString(5), 0, getVidioThumbnail(videocursor.getString(1))));
			} while (videocursor.moveToNext());
		}
		return tmpArraysVideo;
	}

	/**
	 * True when at least one item is marked; with two of five marked the count is 2 and the result
	 * true.
	 */
	public boolean isVideoCheck() {
		int tmpTotalMark = 0;
		for (int i = 0; i < arrAllVideo.size(); i++) {

			if (arrAllVideo.get(i).getCheck() == 1) {
				tmpTotalMark++;
			}
		}
		if (tmpTotalMark > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Sets every mark to 1 and redraws the list so each check box shows checked.
	 */
	public void markAll() {
		for (int i = 0; i < arrAllVideo.size(); i++) {
			arrAllVideo.get(i).setCheck(1);
		}
		// An empty folder leaves the adapter unset.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void unMarkAll() {
		for (int i = 0; i < arrAllVideo.size(); i++) {
			arrAllVideo.get(i).setCheck(0);
		}
		// An empty folder leaves the adapter unset.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	

	/**
	 * Deletes each marked file, drops its row and sends a scan request for its path, then
	 * refreshes the list and reports with a toast. Any exception is caught and printed.
	 */
	public void deleteVideo() {
		boolean isKept = false;
		try {
			for (int i = 0; i < arrAllVideo.size(); i++) {
				if (arrAllVideo.get(i).getCheck() == 1) {
					File tmpFile = new File(arrAllVideo.get(i).getData());
					// A file that could not be deleted keeps its row and its mark.
					if (!tmpFile.delete() && tmpFile.exists()) {
						isKept = true;
						continue;
					}
					// Asks the media scanner to rescan the deleted path so MediaStore, which
					// getAllVideo reads, can catch up.
					context.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
									.fromFile(new File(arrAllVideo.get(i)
											.getData()))));
					// Stepping back after remove visits the item that shifted into slot i: with A
					// and B marked, deleting A at 0 moves B to 0.
					arrAllVideo.remove(i);
					i--;
				}
			}
			adapter.notifyDataSetChanged();
			Toast.makeText(context, isKept ? "Not all deleted" : "Deleted",
					Toast.LENGTH_SHORT).show();
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a small thumbnail for a video path, or null when every way below fails.
	 */
	public static Bitmap getVidioThumbnail(String uri) {
		Bitmap thumb = null;
		// From Froyo on, ThumbnailUtils builds a micro-kind thumbnail; a null result falls through
		// to the retriever below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			thumb = ThumbnailUtils.createVideoThumbnail(uri,
					MediaStore.Video.Thumbnails.MICRO_KIND);
			if (thumb != null) {
				return thumb;
			}
		}

		// Fall back to MediaMetadataRetriever via reflection
		Class<?> mediaMetadataRetrieverClass = null;
		Object mediaMetadataRetriever = null;
		try {
			// Reflection loads and calls MediaMetadataRetriever by name; any missing method or
			// failing call lands in the catch and yields null.
			mediaMetadataRetrieverClass = Class
					.forName("android.media.MediaMetadataRetriever");
			mediaMetadataRetriever = mediaMetadataRetrieverClass.newInstance();

			Method setModeMethod = mediaMetadataRetrieverClass.getMethod(
					"setDataSource", String.class);

			setModeMethod.invoke(mediaMetadataRetriever, uri);

			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
				Method captureFrameMethod = mediaMetadataRetrieverClass
						.getMethod("captureFrame");
				thumb = (Bitmap) captureFrameMethod
						.invoke(mediaMetadataRetriever);
			} else {
				// using getEmbeddedPicture() to dump cover bitmap, then using
				// BitmapFactory to get bitmap object.
				Method getEmbeddedPictureMethod = mediaMetadataRetrieverClass
						.getMethod("getEmbeddedPicture");
				byte[] raw = (byte[]) getEmbeddedPictureMethod
						.invoke(mediaMetadataRetriever);
				if (raw != null) {
					thumb = BitmapFactory.decodeByteArray(raw, 0, raw.length);
				}
				if (thumb == null)
					thumb = (Bitmap) mediaMetadataRetrieverClass.getMethod(
							"getFrameAtTime").invoke(mediaMetadataRetriever);
			}
		} catch (Exception e) {
			thumb = null;
		} finally {
			// Release runs even after a failure, and its own errors are swallowed so they cannot
			// escape the finally block.
			if (mediaMetadataRetriever != null) {
				try {
					mediaMetadataRetrieverClass.getMethod("release").invoke(
							mediaMetadataRetriever);
				} catch (Exception e) {
				}
			}
		}
		return thumb;
	}
	
	
	/**
	 * Creates the interstitial with Global.ADMOB_ID and loads one ad; the listener loads another
	 * each time a shown ad is closed, so one is ready for the next show.
	 */
	public void InterstitialAdmob(){
		// Prepare an Interstitial Ad Listener
			mInterstitialAd = new InterstitialAd(getActivity());
			mInterstitialAd.setAdUnitId(Global.ADMOB_ID);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
			// Initiate a generic request to load it with an ad
			requestNewInterstitial();
			
	}
	
	protected void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);

		
	
	}

}
