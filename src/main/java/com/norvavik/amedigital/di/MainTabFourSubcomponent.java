/*
 * Declares the AndroidInjector for BaseTransactionFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.balance.list.BaseTransactionFragment;
import dagger.android.AndroidInjector;

public interface MainTabFourSubcomponent extends AndroidInjector<BaseTransactionFragment> {
    interface Builder extends AndroidInjector.Factory<BaseTransactionFragment> {
    }
}
