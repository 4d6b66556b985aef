/*
 * Zero-argument Kotlin function that fetches the activity's ResendVerificationCodeViewModel
 * through ViewModelProviders, using the factory from BaseActivity.getViewModelFactory. Repeated
 * calls for the same activity get back the same instance.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

final class ResendViewModelProvider extends kotlin.jvm.internal.Lambda<ResendVerificationCodeViewModel> implements kotlin.jvm.functions.Function0<ResendVerificationCodeViewModel> {
   final ResendVerificationCodeActivity activity;

   ResendViewModelProvider(ResendVerificationCodeActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ResendVerificationCodeViewModel invoke() {
      BaseActivity baseActivity = this.activity;
      return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(ResendVerificationCodeViewModel.class);
   }
}
