/*
 * Declares the AndroidInjector for HomeTransactionsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainTabSevenSubcomponent extends AndroidInjector<HomeTransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<HomeTransactionsFragment> {
    }
}
