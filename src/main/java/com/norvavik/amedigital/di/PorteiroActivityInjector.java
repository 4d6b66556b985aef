/*
 * Injects a PorteiroActivity's dependencies; the nested Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import dagger.android.AndroidInjector;

public interface PorteiroActivityInjector extends AndroidInjector<PorteiroActivity> {
    interface Builder extends AndroidInjector.Factory<PorteiroActivity> {
    }
}
