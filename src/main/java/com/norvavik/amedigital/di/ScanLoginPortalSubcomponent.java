/*
 * Dagger Android injector for ScanLoginPortalActivity, whose nested Builder is the AndroidInjector
 * factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.loginportal.ScanLoginPortalActivity;

import dagger.android.AndroidInjector;

public interface ScanLoginPortalSubcomponent extends AndroidInjector<ScanLoginPortalActivity> {

    interface Builder extends AndroidInjector.Factory<ScanLoginPortalActivity> {
    }

}
