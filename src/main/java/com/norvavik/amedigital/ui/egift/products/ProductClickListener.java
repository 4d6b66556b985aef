/*
 * Click listener that holds one product row's product, which may be null for a placeholder row,
 * and passes it to the click function on tap.
 */
package com.norvavik.amedigital.ui.egift.products;

import android.view.View;

import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.jvm.functions.Function1;

final class ProductClickListener implements View.OnClickListener {
    final EgiftProduct product;
    final Function1 clickListener;

    ProductClickListener(EgiftProduct egiftProduct, Function1 function1) {
        this.product = egiftProduct;
        this.clickListener = function1;
    }

    @Override
    public final void onClick(View it) {
        // The function is raw-typed, and its return value is discarded.
        this.clickListener.invoke(this.product);
    }
}
