/*
 * Declares the injector for CashOutFragment; its nested Builder creates one per fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.cashout.menu.CashOutFragment;
import dagger.android.AndroidInjector;

public interface MainSectionBSubcomponent extends AndroidInjector<CashOutFragment> {
  interface Builder extends AndroidInjector.Factory<CashOutFragment> {
  }
}
