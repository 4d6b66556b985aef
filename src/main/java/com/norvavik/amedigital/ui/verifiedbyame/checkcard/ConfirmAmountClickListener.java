/*
 * Click listener that sends the amount typed in etBalanceToUse, together with the fragment's
 * verified card id, to VerifyCardViewModel.checkRandomCharge.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModel;
import kotlin.jvm.internal.Intrinsics;

final class ConfirmAmountClickListener
  implements View.OnClickListener
{
  final VerifiedByAmeValidateFragment fragment;
  
  ConfirmAmountClickListener(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    VerifyCardViewModel localViewModel = fragment.getViewModel();
    String str = fragment.getCreditCardVerifiedId();
    // A null card id throws a NullPointerException before the view model is reached.
    if (str == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // requireView throws if the fragment has no view. The field is looked up again on every click,
    // and its content is read with EditTextExtensionsKt.getValue.
    EditText localEditText = (EditText)fragment.requireView().findViewById(ResourceIds.etBalanceToUse);
    Intrinsics.checkExpressionValueIsNotNull(localEditText, "etBalanceToUse");
    localViewModel.checkRandomCharge(str, EditTextExtensionsKt.getValue(localEditText));
  }
}
