/*
 * Declares the injector for TransferActivity; its nested Builder creates one per activity
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.transfer.TransferActivity;
import dagger.android.AndroidInjector;

public interface TransferActivitySubcomponent extends AndroidInjector<TransferActivity> {
  interface Builder extends AndroidInjector.Factory<TransferActivity> { }
}
