/*
 * Supplies BecomeAmePlusViewModel to ConfirmAmePlusFragment on demand. invoke() uses
 * ViewModelProviders scoped to that fragment with the fragment's own factory, so repeated calls
 * return the same stored instance for that fragment.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

final class ValidateViewModelLazy extends kotlin.jvm.internal.Lambda<BecomeAmePlusViewModel> implements kotlin.jvm.functions.Function0<BecomeAmePlusViewModel> {
   final ConfirmAmePlusFragment fragment;

   ValidateViewModelLazy(ConfirmAmePlusFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final BecomeAmePlusViewModel invoke() {
      BaseFragment baseFragment = this.fragment;
      return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(BecomeAmePlusViewModel.class);
   }
}
