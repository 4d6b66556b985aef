/*
 * Click listener that closes CheckCardFragment's postpone alert and does nothing else.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final CheckCardFragment fragment;
  
  DismissClickListener(CheckCardFragment paramCheckCardFragment)
  {
    fragment = paramCheckCardFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.getMessageAlert().dismissDialog();
  }
}
