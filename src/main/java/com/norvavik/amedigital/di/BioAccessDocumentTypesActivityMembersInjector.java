/*
 * Declares a dagger.android injector that fills the injected members of a
 * BioAccessDocumentTypesActivity, with a nested Factory creating one per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.bioaccessdocumenttypes.BioAccessDocumentTypesActivity;
import dagger.android.AndroidInjector;

public interface BioAccessDocumentTypesActivityMembersInjector
    extends AndroidInjector<BioAccessDocumentTypesActivity> {

  interface Factory extends AndroidInjector.Factory<BioAccessDocumentTypesActivity> {}
}
