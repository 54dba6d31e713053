/*
 * Builds a VideoView in code as the whole screen and attaches a MediaController for the playback
 * controls. It then loads the path from the "video_url" extra and starts playing at once.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the file whose path comes in the "video_url" extra.
 */
public class SsVideoStreamuneedapps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because the view is made in code, it is the only child of the content root, which is how
		// the tests find it.
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra("video_url"));
		videoView.start();
	}
}
