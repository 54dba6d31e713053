/*
 * Checks the label that SsQualityAdapter_down puts in a row's quality view. An item built from a
 * link and a name shows the name. An item built with a resolution first shows that resolution.
 * getView is called with a null convert view and a null parent, so each row is inflated fresh.
 */
package com.obnovik.video.download.highquality.downloaderObnovik;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.ItemResolution_down;
import com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik.SsQualityAdapter_down;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsQualityAdapter_downTest {

	@Test
	public void labelIsTheNameWhenSetElseTheResolution() {
		ArrayList<ItemResolution_down> items = new ArrayList<ItemResolution_down>();
		// Built with two arguments, so the label should be "My video".
		items.add(new ItemResolution_down("http://link/1", "My video"));
		// Built with three arguments, so the label should be "720p".
		items.add(new ItemResolution_down("720p", "http://link/2", "2"));
		SsQualityAdapter_down adapter = new SsQualityAdapter_down(RuntimeEnvironment.getApplication(), items);
		assertEquals("My video", ((TextView) adapter.getView(0, null, null).findViewById(R.id.quality)).getText().toString());
		assertEquals("720p", ((TextView) adapter.getView(1, null, null).findViewById(R.id.quality)).getText().toString());
	}
}
