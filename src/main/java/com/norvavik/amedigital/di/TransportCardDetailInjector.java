/*
 * Injects a PhotoHintsFragment's dependencies; the nested Builder creates one injector from each
 * fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintsFragment;
import dagger.android.AndroidInjector;

public interface TransportCardDetailInjector extends AndroidInjector<PhotoHintsFragment> {
    interface Builder extends AndroidInjector.Factory<PhotoHintsFragment> {
    }
}
