/*
 * Dagger Android injector for ReceivePayResumeActivity, whose Builder creates one injector for
 * each activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeActivity;

import dagger.android.AndroidInjector;

public interface ReceivePayResumeSubcomponent
    extends AndroidInjector<ReceivePayResumeActivity> {
  interface Builder
      extends AndroidInjector.Factory<ReceivePayResumeActivity> {
  }
}
