/*
 * Click handler for one product row: any click on the view passes the stored product group to the
 * stored function, whichever view was clicked.
 */
package com.norvavik.amedigital.ui.transportcard.products2;

import android.view.View;

import com.norvavik.amedigital.model.transportcard.TransportProductGroup;

import kotlin.jvm.functions.Function1;

final class ProductClickListener implements View.OnClickListener {
   // $FF: synthetic field
   final TransportProductGroup transportProduct;
   // $FF: synthetic field
   final Function1 clickListener;

   @Override
   public final void onClick(View view) {
      this.clickListener.invoke(this.transportProduct);
   }

   ProductClickListener(TransportProductGroup transportProduct, Function1 clickListener) {
      this.transportProduct = transportProduct;
      this.clickListener = clickListener;
   }
}
