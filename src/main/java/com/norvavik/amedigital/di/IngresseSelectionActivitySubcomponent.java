/*
 * Declares an AndroidInjector for the selection activity in its type argument, created through the
 * nested Builder factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.selection.IngresseSelectionActivity;
import dagger.android.AndroidInjector;

public interface IngresseSelectionActivitySubcomponent extends AndroidInjector<IngresseSelectionActivity> {
    interface Builder extends AndroidInjector.Factory<IngresseSelectionActivity> {
    }
}
