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

/**
 * Pager over three fixed photo-hint pages, shown in the order they are listed in the constructor.
 */
public final class OnboardingPagerAdapter extends C {

  private final ArrayList<h_2> fragments = new ArrayList<>();

  public OnboardingPagerAdapter(o_2 manager) {
    super(manager);
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    // The pages are created once here, so the list always holds exactly three entries.
    fragments.addAll(i.a.h_2.a(new SessionBaseFragment[] {
        new PhotoHintFirstFragment(),
        new PhotoHintSecondFragment(),
        new PhotoHintThirdFragment()
    }));
  }

  @Override
  public int a() {
    return fragments.size();
  }

  @Override
  public h_2 c(int position) {
    // Position must be 0 to 2; any other value makes ArrayList.get throw
    // IndexOutOfBoundsException.
    Object fragment = this.fragments.get(position);
    Intrinsics.checkExpressionValueIsNotNull(fragment, "fragmentList[position]");

    return (h_2) fragment;
  }
}
