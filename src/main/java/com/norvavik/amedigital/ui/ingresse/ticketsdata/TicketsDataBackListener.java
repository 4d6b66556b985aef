/*
 * Click listener that closes the tickets-data screen without setting a result.
 */
package com.norvavik.amedigital.ui.ingresse.ticketsdata;

import android.view.View;

final class TicketsDataBackListener implements View.OnClickListener {
   final IngresseTicketsDataActivity activity;

   TicketsDataBackListener(IngresseTicketsDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
