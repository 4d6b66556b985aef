/*
 * AndroidInjector for ComponentBase; its nested Factory creates one from a ComponentBase instance.
 */
package com.norvavik.amedigital.di;

import dagger.android.AndroidInjector;

public interface ComponentBaseInjector extends AndroidInjector<ComponentBase> {

    interface Factory extends AndroidInjector.Factory<ComponentBase> {
    }

}
