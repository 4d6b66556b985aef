/*
 * Declares the AndroidInjector for DebitTransactionsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.balance.list.DebitTransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainTabSixSubcomponent extends AndroidInjector<DebitTransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<DebitTransactionsFragment> {
    }
}
