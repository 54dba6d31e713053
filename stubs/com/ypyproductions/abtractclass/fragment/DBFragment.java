/*
 * Stand-in for DBFragment of a fragment library that no registry serves: a support Fragment whose
 * view comes from onInflateLayout and which calls findView once its view and activity exist.
 */
package com.ypyproductions.abtractclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DBFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return onInflateLayout(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		findView();
	}

	public abstract View onInflateLayout(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	public abstract void findView();
}
