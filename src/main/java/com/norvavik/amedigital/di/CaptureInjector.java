/*
 * Injects a PhotoHintThirdFragment's dependencies; the nested Builder creates one injector from
 * each fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintThirdFragment;
import dagger.android.AndroidInjector;

public interface CaptureInjector extends AndroidInjector<PhotoHintThirdFragment> {
    interface Builder extends AndroidInjector.Factory<PhotoHintThirdFragment> {
    }
}
