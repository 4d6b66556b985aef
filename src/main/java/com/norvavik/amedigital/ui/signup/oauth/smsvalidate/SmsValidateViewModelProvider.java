/*
 * Zero-argument Kotlin function that fetches the activity's SmsValidateViewModel through
 * ViewModelProviders, using the factory from BaseActivity.getViewModelFactory. Repeated calls for
 * the same activity get back the same instance.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

final class SmsValidateViewModelProvider extends kotlin.jvm.internal.Lambda<SmsValidateViewModel> implements kotlin.jvm.functions.Function0<SmsValidateViewModel> {
   final SignUpOAuthSMSValidateActivity activity;

   SmsValidateViewModelProvider(SignUpOAuthSMSValidateActivity activity) {
      // Passing 0 to super sets the lambda's arity to zero, which matches Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public final SmsValidateViewModel invoke() {
      BaseActivity baseActivity = this.activity;
      return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(SmsValidateViewModel.class);
   }
}
