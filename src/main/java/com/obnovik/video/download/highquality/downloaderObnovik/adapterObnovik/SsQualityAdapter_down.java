/*
 * Adapts a list of ItemResolution_down to rows of item_quality_layout, each filled through a
 * single text view. A row shows the item's video name when it has one and its quality label
 * otherwise, so both constructor forms of ItemResolution_down can share this adapter.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnovik.video.download.highquality.downloaderObnovik.R;

import java.util.ArrayList;

public class SsQualityAdapter_down extends BaseAdapter {
	private ArrayList<ItemResolution_down> quality_list;
	private Context mContext;

	public SsQualityAdapter_down(Context context,
			ArrayList<ItemResolution_down> arrayList) {
		mContext = context;
		quality_list = arrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a ListView shows no rows.
		return quality_list != null ? quality_list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return quality_list != null ? quality_list.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the list offers no recycled row to reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_quality_layout, null);
		}

		TextView resolution = (TextView) convertView
				.findViewById(R.id.quality);

		// Name wins over quality: an item built with a link and name shows the name, one built
		// with quality, link and id shows the quality.
		if (quality_list.get(position).getNameVideo() != null) {
			resolution.setText(quality_list.get(position).getNameVideo());
		} else if (quality_list.get(position).getResolution() != null) {
			resolution.setText(quality_list.get(position).getResolution());
		}

		return convertView;
	}

}
