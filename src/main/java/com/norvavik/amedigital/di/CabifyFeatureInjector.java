/*
 * Injects a VouchersFragment's dependencies; the nested Builder produces an injector bound to each
 * fragment instance passed to it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cabify.vouchers.VouchersFragment;
import dagger.android.AndroidInjector;

public interface CabifyFeatureInjector extends AndroidInjector<VouchersFragment> {
    interface Builder extends AndroidInjector.Factory<VouchersFragment> {
    }
}
