/*
 * Supplies the pages of a FragmentStatePagerAdapter: three photo-hint fragments in a fixed order,
 * first, second, then third. The instances are built once in the constructor, so getCount always
 * returns 3 and getItem hands back the same object for a position each time instead of making a
 * new one.
 */
package com.norvavik.amedigital.onboarding.pager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintFirstFragment;
import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintSecondFragment;
import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintThirdFragment;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

  private final ArrayList<Fragment> fragments = new ArrayList<>();

  public OnboardingPagerAdapter(FragmentManager manager) {
    super(manager);
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    fragments.addAll(kotlin.collections.CollectionsKt.listOf(new SessionBaseFragment[] {
        new PhotoHintFirstFragment(),
        new PhotoHintSecondFragment(),
        new PhotoHintThirdFragment()
    }));
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // A position outside 0 to 2 makes ArrayList.get throw IndexOutOfBoundsException.
    Object fragment = this.fragments.get(position);
    Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");

    return (Fragment) fragment;
  }
}
