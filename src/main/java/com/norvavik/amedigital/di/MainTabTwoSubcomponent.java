/*
 * Declares the AndroidInjector for FutureTransactionsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.balance.list.FutureTransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainTabTwoSubcomponent extends AndroidInjector<FutureTransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<FutureTransactionsFragment> {
    }
}
