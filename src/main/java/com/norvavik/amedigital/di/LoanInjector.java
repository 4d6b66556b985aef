/*
 * Injects a DiscoverLoanLimitFragment's dependencies; the nested Builder creates one injector from
 * each fragment instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.loan.form.DiscoverLoanLimitFragment;
import dagger.android.AndroidInjector;

public interface LoanInjector extends AndroidInjector<DiscoverLoanLimitFragment> {
    interface Builder extends AndroidInjector.Factory<DiscoverLoanLimitFragment> {
    }
}
