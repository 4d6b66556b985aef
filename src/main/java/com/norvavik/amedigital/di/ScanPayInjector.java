/*
 * AndroidInjector for ScanPayActivity; its nested Factory builds one from the activity instance to
 * be injected.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivity;
import dagger.android.AndroidInjector;

public interface ScanPayInjector extends AndroidInjector<ScanPayActivity> {

    interface Factory extends AndroidInjector.Factory<ScanPayActivity> {

    }
}
