/*
 * Creates the activity's AlterPasswordViewModel for the Lazy field on first access. It goes
 * through ViewModelProviders with the base activity's factory, so later requests from the same
 * activity get the same instance, including after configuration changes.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInitializer extends Lambda<AlterPasswordViewModel> implements Function0<AlterPasswordViewModel> {
   final AlterPasswordActivity activity;

   @Override
   public final AlterPasswordViewModel invoke() {
      BaseActivity baseActivity = this.activity;
      return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(AlterPasswordViewModel.class);
   }

   ViewModelLazyInitializer(AlterPasswordActivity activity) {
      super(0);
      this.activity = activity;
   }
}
