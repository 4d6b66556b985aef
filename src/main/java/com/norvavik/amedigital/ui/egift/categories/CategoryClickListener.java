/*
 * Click listener that binds one category to the adapter's click function and invokes it with that
 * category when the row is tapped.
 */
package com.norvavik.amedigital.ui.egift.categories;

import android.view.View;

import com.norvavik.amedigital.model.EgiftCategory;

import kotlin.jvm.functions.Function1;

final class CategoryClickListener implements View.OnClickListener {
    final EgiftCategory category;
    final Function1 clickListener;

    CategoryClickListener(EgiftCategory egiftCategory, Function1 function1) {
        this.category = egiftCategory;
        this.clickListener = function1;
    }

    @Override
    public final void onClick(View it) {
        // The function is raw-typed, and its return value is discarded.
        this.clickListener.invoke(this.category);
    }
}
