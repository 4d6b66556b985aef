package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

/**
 * Gets BioAccessViewModel through the fragment's own view model factory, scoped to that fragment,
 * so repeated calls on one fragment return the same instance.
 */
final class BioAccessViewModelLazy extends i.f.b.k_2<BioAccessViewModel> implements i.f.a.a_2<BioAccessViewModel> {
   final BecomeAmePlusFragment fragment;

   BioAccessViewModelLazy(BecomeAmePlusFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final BioAccessViewModel d() {
      BaseFragment baseFragment = this.fragment;
      return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(BioAccessViewModel.class);
   }
}
