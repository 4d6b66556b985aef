/*
 * Ties the confirm button's enabled state to a checkbox, so confirmation is possible only while
 * the box is checked.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import android.widget.Button;
import android.widget.CompoundButton;

import com.norvavik.amedigital.ResourceIds;

final class ConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
   final ConfirmAmePlusFragment fragment;

   ConfirmCheckListener(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The button is looked up through the fragment's view cache on every toggle.
      Button confirmButton = (Button)this.fragment._$_findCachedViewById(ResourceIds.btnConfirmAmePlus);
      confirmButton.setEnabled(isChecked);
   }
}
