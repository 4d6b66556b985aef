/*
 * AndroidInjector for the address fragment it is typed on; its nested Factory builds one from that
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.helpie.address.HelpieAddressFragment;
import dagger.android.AndroidInjector;

public interface HelpieInjector extends AndroidInjector<HelpieAddressFragment> {

    interface Factory extends AndroidInjector.Factory<HelpieAddressFragment> { }

}
