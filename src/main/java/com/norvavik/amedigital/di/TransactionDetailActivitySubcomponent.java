/*
 * Declares the injector for TransactionDetailActivity; its nested Builder is the factory that
 * creates one per activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import dagger.android.AndroidInjector;

public interface TransactionDetailActivitySubcomponent extends AndroidInjector<TransactionDetailActivity> {
  interface Builder extends AndroidInjector.Factory<TransactionDetailActivity> { }
}
