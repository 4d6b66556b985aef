/*
 * Declares the injector for TransportCardActivity; its nested Builder is the factory that creates
 * one per activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.TransportCardActivity;
import dagger.android.AndroidInjector;

public interface TransportCardActivitySubcomponent extends AndroidInjector<TransportCardActivity> {
  interface Builder extends AndroidInjector.Factory<TransportCardActivity> { }
}
