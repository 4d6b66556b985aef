/*
 * Declares a dagger.android injector that fills the injected members of a
 * PayTransportCardActivity, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;
import dagger.android.AndroidInjector;

public interface PayTransportCardActivityMembersInjector extends AndroidInjector<PayTransportCardActivity> {

  interface Factory extends AndroidInjector.Factory<PayTransportCardActivity> {}
}
