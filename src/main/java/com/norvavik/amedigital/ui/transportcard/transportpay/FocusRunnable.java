/*
 * Moves focus to the activity's card amount field, then toggles the soft keyboard for that field;
 * the activity is reached through the host listener's activity field.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusRunnable implements Runnable {
   // $FF: synthetic field
   final BalanceFocusClickListener host;

   @Override
   public final void run() {
      PayTransportCardActivity.getCardAmountView(this.host.activity).requestFocus();
      KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
      PayTransportCardActivity activity = this.host.activity;
      keyboardUtils.toggleKeyboard(activity, PayTransportCardActivity.getCardAmountView(activity));
   }

   FocusRunnable(BalanceFocusClickListener host) {
      this.host = host;
   }
}
