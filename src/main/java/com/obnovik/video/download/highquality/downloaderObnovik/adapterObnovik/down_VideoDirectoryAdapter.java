/*
 * Binds SsItemVideoDirectory_down rows to list_video_directory views with a thumbnail, a name and
 * a check box. Tapping a row starts SsVideoStreamuneedapps with the row's file path in the
 * video_url extra; tapping the check box flips the row's mark. Marks live in the items rather than
 * only in the views, so the list passed in, also held by its owner, carries marks that survive
 * scrolling.
 */
package com.obnovik.video.download.highquality.downloaderObnovik.adapterObnovik;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnovik.video.download.highquality.downloaderObnovik.R;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsStartActivityuneedapps;
import com.obnovik.video.download.highquality.downloaderObnovik.vimObnovik.SsVideoStreamuneedapps;

import java.util.ArrayList;

public class down_VideoDirectoryAdapter extends BaseAdapter {
	private ArrayList<SsItemVideoDirectory_down> dir_list;
	private Context mContext;
	public final static int SHARE_ID = 2;
	public final static int DELETE_ID = 3;
	/**
	 * Activity used to start the player; the separate Context is only used to inflate rows.
	 */
	private SsStartActivityuneedapps mainActivity;

	public down_VideoDirectoryAdapter(SsStartActivityuneedapps pMainActiviy,
			Context context, ArrayList<SsItemVideoDirectory_down> arrayList) {
		mContext = context;
		this.dir_list = arrayList;
		this.mainActivity = pMainActiviy;
	}

	@Override
	public int getCount() {
		return dir_list != null ? dir_list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dir_list != null ? dir_list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A new row gets a ViewHolder stored as its tag, so recycled rows skip the findViewById
		// lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_video_directory, null);
			mViewHolder = new ViewHolder();
			mViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.video_layout_item);
			mViewHolder.img = (ImageView) convertView
					.findViewById(R.id.directorytypeimage);
			mViewHolder.name = (TextView) convertView
					.findViewById(R.id.directorytypename);
			mViewHolder.checkedTextView = (CheckedTextView) convertView
					.findViewById(R.id.directorytypecheckbox);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.img.setImageBitmap(dir_list.get(position).getBitmap());
		mViewHolder.name.setText(dir_list.get(position).getName());
		// Listeners are set again on every bind because a recycled view may have served another
		// position; the new ones capture the current position.
		mViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mainActivity, SsVideoStreamuneedapps.class);
				i.putExtra("video_url",dir_list.get(position).getData());
				mainActivity.startActivity(i);	
			}
		});
		// Restores the box from the item, since a recycled view may still show the previous row's
		// state; any value other than 1 shows unchecked.
		if (dir_list.get(position).getCheck() == 1) {
			mViewHolder.checkedTextView.setChecked(true);

		} else {
			mViewHolder.checkedTextView.setChecked(false);
		}
		mViewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the view's state, flips it and writes the matching 1 or 0 back to the
				// item; an unchecked box becomes checked and the item's mark becomes 1.
				if (!mViewHolder.checkedTextView.isChecked()) {
					Log.e(SsStartActivityuneedapps.TAG, "CheckTextView");
					mViewHolder.checkedTextView.setChecked(true);
					dir_list.get(position).setCheck(1);
				} else {
					Log.e(SsStartActivityuneedapps.TAG, "CheckTextViewNot");
					mViewHolder.checkedTextView.setChecked(false);
					dir_list.get(position).setCheck(0);
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView name;
		ImageView img;
		CheckedTextView checkedTextView;
		RelativeLayout itemLayout;
	}
}
