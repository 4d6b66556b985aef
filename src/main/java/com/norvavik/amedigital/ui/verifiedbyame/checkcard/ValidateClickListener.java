/*
 * Click listener for CheckCardFragment's OK button; it opens the validation screen through the
 * static access$openCheckCardFragment.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;

final class ValidateClickListener
  implements View.OnClickListener
{
  final CheckCardFragment fragment;
  
  ValidateClickListener(CheckCardFragment paramCheckCardFragment)
  {
    fragment = paramCheckCardFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CheckCardFragment.access$openCheckCardFragment(fragment);
  }
}
