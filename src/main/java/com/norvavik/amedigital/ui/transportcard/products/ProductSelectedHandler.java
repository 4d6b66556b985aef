/*
 * One-argument function handed to the products adapter; each call with a clicked product forwards
 * it to the owning ProductsFragment, which decides where the selection leads.
 */
package com.norvavik.amedigital.ui.transportcard.products;

import com.norvavik.amedigital.model.transportcard.TransportProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ProductSelectedHandler extends Lambda implements Function1 {
    final ProductsFragment listFragment;


    public final void selectProduct(@NotNull TransportProduct it) {
        ProductsFragment.openProduct(listFragment, it);
    }

    ProductSelectedHandler(ProductsFragment listFragment) {
        super(1);
        this.listFragment = listFragment;
    }

    @Override
    public Object invoke(Object argument) {
        // The argument must be a TransportProduct or the cast throws ClassCastException; the
        // result is always Unit.
        selectProduct((TransportProduct) argument);
      return Unit.INSTANCE;
    }
}
