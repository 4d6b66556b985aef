/*
 * Injects a QrCodeWithoutValueActivity's dependencies; the nested Builder creates one injector
 * from each activity instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity;
import dagger.android.AndroidInjector;

public interface QrCodeWithoutValueActivityInjector extends AndroidInjector<QrCodeWithoutValueActivity> {
    interface Builder extends AndroidInjector.Factory<QrCodeWithoutValueActivity> {
    }
}
