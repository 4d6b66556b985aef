/*
 * Page-change listener for the hints ViewPager that restyles the shared next button whenever a
 * page is selected. The last page gets the default background, the default text colour and the
 * start label; every other page gets the inverted style and the next label. Only onPageSelected
 * does any work; the scroll callbacks are empty. Views come from the fragment's findCachedView, so
 * the fragment's view must exist when a page is selected.
 */
package com.norvavik.amedigital.ui.bioaccess.photo.hints;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoHintPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoHintsFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager pager = (ViewPager)this.fragment.findCachedView(ResourceIds.bioAccessPhotoHintsViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "bioAccessPhotoHintsViewPager");
        PagerAdapter adapter = pager.getAdapter();
        // A missing adapter counts as zero pages. The pre-decrement below turns count into the
        // last index: 3 pages gives 2, and zero pages gives -1, which no position matches, so the
        // next styling is applied.
        int count = adapter != null ? adapter.getCount() : 0;
        // Last page turns the button into the start action
        if (position == --count) {
            Button startButton = (Button)this.fragment.findCachedView(ResourceIds.btnAccessBioPhotoHintsNext);
            // requireActivity throws IllegalStateException if the fragment is detached, so this
            // listener must only fire while the fragment is attached.
            Drawable startBackground = ContextCompat.getDrawable(this.fragment.requireActivity(), R.drawable.seletor_botao_default);
            startButton.setBackground(startBackground);
            // Anko's setTextColor extension takes the colour int resolved from the colour
            // resource.
            org.jetbrains.anko.Sdk27PropertiesKt.setTextColor(startButton, ContextCompat.getColor(this.fragment.requireActivity(), R.color.seletor_botao_texto_default));
            startButton.setText(this.fragment.getString(R.string.start_label));
        } else {
            Button nextButton = (Button)this.fragment.findCachedView(ResourceIds.btnAccessBioPhotoHintsNext);
            Drawable nextBackground = ContextCompat.getDrawable(this.fragment.requireActivity(), R.drawable.seletor_botao_default_invertido);
            nextButton.setBackground(nextBackground);
            org.jetbrains.anko.Sdk27PropertiesKt.setTextColor(nextButton, ContextCompat.getColor(this.fragment.requireActivity(), R.color.seletor_botao_texto_default_invertido_light));
            nextButton.setText(this.fragment.getString(R.string.next_label));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    PhotoHintPageChangeListener(PhotoHintsFragment fragment) {
        this.fragment = fragment;
    }
}
