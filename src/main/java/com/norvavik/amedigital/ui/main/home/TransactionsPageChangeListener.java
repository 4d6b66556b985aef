/*
 * Listens to the home transactions pager and, on each page selection, stores an analytics screen
 * name on the fragment and then reports it. The name is written to the fragment first, and
 * trackScreen reads it back through getCurrentScreenName. Scroll callbacks are left empty.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the analytics screen name for the selected home tab, then tracks it.
 */
public final class TransactionsPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    /**
     * Scroll state and offsets play no part in tracking; only a settled selection does.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    TransactionsPageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        // Pages 0 to 3 map to Tudo, Entrada, Saida and Futuro. Any other index keeps the previous
        // name, but tracking still runs.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        this.fragment.setCurrentScreenName("Inicio_Futuro");
                    }
                } else {
                    this.fragment.setCurrentScreenName("Inicio_Saida");
                }
            } else {
                this.fragment.setCurrentScreenName("Inicio_Entrada");
            }
        } else {
            this.fragment.setCurrentScreenName("Inicio_Tudo");
        }
        HomeFragment homeFragment = this.fragment;
        // requireActivity throws if a page is selected after the fragment has detached.
        FragmentActivity activity = homeFragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // Tracking reads the fragment's stored name, not a local value, so the mapping above must
        // write it before this call.
        homeFragment.trackScreen(activity, this.fragment.getCurrentScreenName());
    }
}
