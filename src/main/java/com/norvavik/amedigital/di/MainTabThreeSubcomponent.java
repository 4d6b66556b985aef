/*
 * Declares the AndroidInjector for CreditTransactionsFragment, with the nested Builder as the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.balance.list.CreditTransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainTabThreeSubcomponent extends AndroidInjector<CreditTransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<CreditTransactionsFragment> {
    }
}
