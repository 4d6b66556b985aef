/*
 * Function1 that passes a selected product to EgiftProductsFragment.openPayment and always returns
 * Unit.
 */
package com.norvavik.amedigital.ui.egift.products;

import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProductSelectedHandler extends Lambda<Unit> implements Function1<EgiftProduct, Unit> {
    final EgiftProductsFragment fragment;

    ProductSelectedHandler(EgiftProductsFragment egiftProductsFragment) {
        super(1);
        this.fragment = egiftProductsFragment;
    }

    @Override
    public Unit invoke(EgiftProduct it) {
        onProductSelected(it);
        return Unit.INSTANCE;
    }

    public final void onProductSelected(EgiftProduct it) {
        // There is no null check here. A tap on a placeholder row passes a null product on to
        // openPayment.
        this.fragment.openPayment(it);
    }
}
