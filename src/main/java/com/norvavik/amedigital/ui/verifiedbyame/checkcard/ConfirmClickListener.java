/*
 * Confirm action of CheckCardFragment's postpone alert: it closes the alert, sets activity result
 * code 1 and then triggers back navigation.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final CheckCardFragment fragment;
  
  ConfirmClickListener(CheckCardFragment paramCheckCardFragment)
  {
    fragment = paramCheckCardFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.getMessageAlert().dismissDialog();
    Activity localActivity = fragment.getActivity();
    if (localActivity != null) {
      // The result is set before onBackPressed so it is already in place if going back ends the
      // activity; each step is skipped when detached.
      localActivity.setResult(1);
    }
    FragmentActivity localFragmentActivity = fragment.getActivity();
    if (localFragmentActivity != null) {
      localFragmentActivity.onBackPressed();
    }
  }
}
