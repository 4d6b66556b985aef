/*
 * Click listener that asks VerifyCardViewModel to send a random charge for the fragment's verified
 * card id.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;

import com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModel;
import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener
  implements View.OnClickListener
{
  final VerifiedByAmeValidateFragment fragment;
  
  SubmitClickListener(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    VerifyCardViewModel localViewModel = fragment.getViewModel();
    String str = fragment.getCreditCardVerifiedId();
    // With no id, a NullPointerException is thrown and no request is made.
    if (str == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    localViewModel.sendRandomCharge(str);
  }
}
