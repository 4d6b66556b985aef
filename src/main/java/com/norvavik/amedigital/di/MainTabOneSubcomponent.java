/*
 * Declares the AndroidInjector for AllTransactionsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.balance.list.AllTransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainTabOneSubcomponent extends AndroidInjector<AllTransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<AllTransactionsFragment> {
    }
}
