/*
 * Shows the biometric-access intro screen: onCreateView inflates its layout, onViewCreated wires
 * the intro button to a BackClickListener built with this fragment, and onDestroyView empties the
 * view cache. Button lookups go through findCachedView, so they only succeed while the fragment
 * has a view.
 */
package com.norvavik.amedigital.base.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BioAccessIntroFragment extends SessionBaseFragment {
	/**
	 * Maps view ids to views found under the current root view; it is created on the first lookup.
	 */
	private HashMap viewCache2;

	private final void setupIntroButton() {
		((Button) this.findCachedView(ResourceIds.tvBioAccessIntroBtn)).setOnClickListener( new BackClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
													 Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_bio_access_intro, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, so getView() already returns the inflated root that
		// findCachedView searches.
		this.setupIntroButton();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing here stops views of a destroyed hierarchy from being returned once the view is
		// recreated.
		this.clearFindViewByIdCache();
	}

	// Looks up a view of the fragment's root by id and caches it
	public View findCachedView(int viewId) {
		if (this.viewCache2 == null) {
			this.viewCache2 = new HashMap();
		}
		View view = (View) this.viewCache2.get(viewId);
		if (view == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(viewId);
			// An id that is not found stores null, which get cannot tell from a missing entry, so
			// that id is searched again on each call.
			this.viewCache2.put(viewId, view);
		}
		return view;
	}

	@Override
	public void clearFindViewByIdCache() {
		if (this.viewCache2 != null) {
			this.viewCache2.clear();
		}
	}
}
