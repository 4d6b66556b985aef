/*
 * Supplies BioAccessViewModel to BecomeAmePlusFragment on demand. invoke() asks
 * ViewModelProviders, scoped to that fragment, using the fragment's own factory, so later calls
 * for the same fragment return the stored instance.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

final class BioAccessViewModelLazy extends kotlin.jvm.internal.Lambda<BioAccessViewModel> implements kotlin.jvm.functions.Function0<BioAccessViewModel> {
   final BecomeAmePlusFragment fragment;

   BioAccessViewModelLazy(BecomeAmePlusFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final BioAccessViewModel invoke() {
      BaseFragment baseFragment = this.fragment;
      return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(BioAccessViewModel.class);
   }
}
