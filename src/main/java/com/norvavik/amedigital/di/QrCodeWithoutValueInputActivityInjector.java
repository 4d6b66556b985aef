/*
 * Injects a QrCodeWithoutValueInputActivity's dependencies; the nested Builder, an
 * AndroidInjector.Factory, creates one injector from each activity instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity;
import dagger.android.AndroidInjector;

public interface QrCodeWithoutValueInputActivityInjector extends AndroidInjector<QrCodeWithoutValueInputActivity> {
    interface Builder extends AndroidInjector.Factory<QrCodeWithoutValueInputActivity> {
    }
}
