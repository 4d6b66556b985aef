/*
 * Click listener for CheckCardFragment's hold button; it shows the postpone alert through the
 * static access$showPostponeAlert entry point.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.view.View;

final class HoldClickListener
  implements View.OnClickListener
{
  final CheckCardFragment fragment;
  
  HoldClickListener(CheckCardFragment paramCheckCardFragment)
  {
    fragment = paramCheckCardFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    CheckCardFragment.access$showPostponeAlert(fragment);
  }
}
