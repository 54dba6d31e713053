/*
 * Supplies page titles to a fragment pager built on DBFragmentAdapter, using the title at the same
 * index as the page.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ypyproductions.abtractclass.fragment.DBFragmentAdapter;

import java.util.ArrayList;

public class down_SlidingTripAdapter extends DBFragmentAdapter {
	private ArrayList<String> list_titles;

	public down_SlidingTripAdapter(FragmentManager fm,
			ArrayList<Fragment> listFragments, ArrayList<String> mListTitles) {
		super(fm, listFragments);
		this.list_titles = mListTitles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null or empty title list, or an index outside it, defers to the parent's title.
		if (list_titles != null
				&& list_titles.size() > 0
				&& position < list_titles.size() && position >= 0) {
			return list_titles.get(position);
		}
		return super.getPageTitle(position);
	}

}
