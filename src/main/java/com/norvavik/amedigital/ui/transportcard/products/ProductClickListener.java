/*
 * Click handler for one product row: it holds the product bound to that row and, on each click,
 * passes it to the given one-argument function.
 */
package com.norvavik.amedigital.ui.transportcard.products;

import android.view.View;

import com.norvavik.amedigital.model.transportcard.TransportProduct;

import kotlin.jvm.functions.Function1;

final class ProductClickListener implements View.OnClickListener {
    final TransportProduct product;
    final Function1 clickListener;

    @Override
    public final void onClick(View it) {
        this.clickListener.invoke(this.product);
    }

    ProductClickListener(TransportProduct product, Function1 clickListener) {
        this.product = product;
        this.clickListener = clickListener;
    }

}
