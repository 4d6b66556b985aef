/*
 * Picasso callback for a product row's image. On success and on error alike it hides the row's
 * loading bar, which EgiftProductAdapter showed before starting the load.
 */
package com.norvavik.amedigital.ui.egift.products;

import android.view.View;
import android.widget.ProgressBar;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.EgiftProduct;
import com.squareup.picasso.Callback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductImageCallback implements Callback {
    final View view;
    final EgiftProduct product;
    final Function1 clickListener;

    @Override
    public void onError(Exception e) {
        // The bar is looked up in the row view at callback time rather than when the load started.
        // 8 is View.GONE.
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(ResourceIds.pbProductLoading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbProductLoading");
        progressBar.setVisibility(8);
    }

    @Override
    public void onSuccess() {
        // Success has the same outcome as failure: the loaded image stays and only the bar is
        // hidden.
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(ResourceIds.pbProductLoading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbProductLoading");
        progressBar.setVisibility(8);
    }

    ProductImageCallback(View view, EgiftProduct egiftProduct, Function1 function1) {
        this.view = view;
        this.product = egiftProduct;
        this.clickListener = function1;
    }
}
