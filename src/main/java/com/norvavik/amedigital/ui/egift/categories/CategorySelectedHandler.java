package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.model.EgiftCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row click callback for the category list. Every category it receives is passed on to
 * EgiftCategoriesFragment.navigateToProducts, and the call always returns Unit.
 */
final class CategorySelectedHandler extends Lambda<Unit> implements Function1<EgiftCategory, Unit> {
    final EgiftCategoriesFragment fragment;

    CategorySelectedHandler(EgiftCategoriesFragment egiftCategoriesFragment) {
        super(1);
        this.fragment = egiftCategoriesFragment;
    }

    @Override
    public Unit invoke(EgiftCategory it) {
        onCategoryClicked(it);
        return Unit.INSTANCE;
    }

    public final void onCategoryClicked(EgiftCategory it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.navigateToProducts(it);
    }
}
