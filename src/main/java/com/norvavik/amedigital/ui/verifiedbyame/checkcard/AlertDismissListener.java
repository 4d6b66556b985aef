/*
 * Click listener that closes the alert dialog of a VerifiedByAmeValidateFragment, read through
 * getMessageAlert, each time the bound view is tapped.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;

final class AlertDismissListener
  implements View.OnClickListener
{
  final VerifiedByAmeValidateFragment fragment;
  
  AlertDismissListener(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.getMessageAlert().dismissDialog();
  }
}
