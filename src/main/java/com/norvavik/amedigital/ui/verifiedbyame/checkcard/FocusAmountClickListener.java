/*
 * Click listener that moves focus into the etBalanceToUse amount field and then has KeyboardUtils
 * toggle the soft keyboard for it. Focus is requested first, so the keyboard is toggled against a
 * focused field.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

final class FocusAmountClickListener
  implements View.OnClickListener
{
  final VerifiedByAmeValidateFragment fragment;
  
  FocusAmountClickListener(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ((EditText)fragment.requireView().findViewById(ResourceIds.etBalanceToUse)).requestFocus();
    KeyboardUtils localKeyboardUtils = KeyboardUtils.INSTANCE;
    FragmentActivity localActivity = fragment.getActivity();
    // A detached fragment throws a NullPointerException here, after focus was already requested.
    if (localActivity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(localActivity, "activity!!");
    // The field is looked up again rather than reusing the first lookup; requireView throws if the
    // view is gone.
    EditText localEditText = (EditText)fragment.requireView().findViewById(ResourceIds.etBalanceToUse);
    Intrinsics.checkExpressionValueIsNotNull(localEditText, "etBalanceToUse");
    localKeyboardUtils.toggleKeyboard(localActivity, localEditText);
  }
}
