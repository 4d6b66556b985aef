/*
 * Each click calls returnAccountToCaller on the owning registration form fragment, the same call
 * RefreshClickListener makes.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      this.owner.returnAccountToCaller();
   }

   ReloadClickListener(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   final RegisterBankFormFragment owner;
}
