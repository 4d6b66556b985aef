/*
 * Closes the alert of a VerifiedByAmeValidateFragment, sets result code 1 on its activity and
 * finishes that activity, instead of popping a fragment as ConfirmClickListener does.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.app.Activity;
import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final VerifiedByAmeValidateFragment fragment;
  
  FinishClickListener(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment)
  {
    fragment = paramVerifiedByAmeValidateFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.getMessageAlert().dismissDialog();
    Activity localActivity = fragment.getActivity();
    // Each activity step is skipped on its own if the fragment has no activity.
    if (localActivity != null) {
      localActivity.setResult(1);
    }
    Activity localActivity1 = fragment.getActivity();
    if (localActivity1 != null) {
      localActivity1.finish();
    }
  }
}
