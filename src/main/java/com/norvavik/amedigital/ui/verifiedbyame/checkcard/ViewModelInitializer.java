/*
 * Kotlin zero-argument function that supplies the VerifyCardViewModel of a
 * VerifiedByAmeValidateFragment, built with the fragment's own view model factory.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer
  extends Lambda<VerifyCardViewModel>
  implements Function0<VerifyCardViewModel>
{
  final VerifiedByAmeValidateFragment fragment;
  
  ViewModelInitializer(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    // Arity 0 matches Function0, which takes no arguments.
    super(0);
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final VerifyCardViewModel invoke()
  {
    BaseFragment localBaseFragment = fragment;
    // ViewModelProviders.of scopes the model to the fragment, so repeated calls return the same
    // instance while the fragment's store is alive.
    return ViewModelProviders.of(localBaseFragment, localBaseFragment.getViewModelFactory()).get(VerifyCardViewModel.class);
  }
}
