/*
 * Click handler for the hints screen's next button. It moves the hint ViewPager forward one page,
 * and on the last page it starts selfie capture through PhotoHintsFragment.openSelfieCapture. Each
 * lookup of the pager goes through the fragment's findCachedView, so after the first search
 * repeated lookups are map reads.
 */
package com.norvavik.amedigital.ui.bioaccess.photo.hints;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class NextButtonClickListener implements View.OnClickListener {
    final PhotoHintsFragment fragment;

    @Override
    public final void onClick(View it) {
        // checkExpressionValueIsNotNull throws when findCachedView returns null, which happens
        // when the fragment has no view.
        ViewPager pager = (ViewPager)this.fragment.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "bioAccessPhotoHintsViewPager");
        // If the pager has no adapter, the click does nothing.
        if (pager.getAdapter() != null) {
            ViewPager currentPager = (ViewPager)this.fragment.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
            Intrinsics.checkExpressionValueIsNotNull(currentPager, "bioAccessPhotoHintsViewPager");
            int currentIndex = currentPager.getCurrentItem();
            ViewPager adapterPager = (ViewPager)this.fragment.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
            Intrinsics.checkExpressionValueIsNotNull(adapterPager, "bioAccessPhotoHintsViewPager");
            PagerAdapter adapter = adapterPager.getAdapter();
            if (adapter == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(adapter, "bioAccessPhotoHintsViewPager.adapter!!");
            int count = adapter.getCount();
            int lastIndex = count - 1;
            // With 3 pages, indexes 0 and 1 move forward and index 2 opens capture. An empty
            // adapter gives lastIndex -1; current index 0 then matches neither branch, so nothing
            // happens.
            if (currentIndex < lastIndex) {
                ViewPager nextPager = (ViewPager)this.fragment.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
                Intrinsics.checkExpressionValueIsNotNull(nextPager, "bioAccessPhotoHintsViewPager");
                nextPager.setCurrentItem(currentIndex + 1);
            } else if (currentIndex == lastIndex) {
                PhotoHintsFragment.openSelfieCapture(this.fragment);
            }
        }

    }

    NextButtonClickListener(PhotoHintsFragment fragment) {
        this.fragment = fragment;
    }
}
