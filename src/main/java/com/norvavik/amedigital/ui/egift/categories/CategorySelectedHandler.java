package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.model.EgiftCategory;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Intrinsics;
import i.f.b.Lambda;

/**
 * Row click callback for the category list. Every category it receives is passed on to
 * EgiftCategoriesFragment.selectCategory, and the call always returns Unit.a.
 */
final class CategorySelectedHandler extends Lambda implements Function1<EgiftCategory, Unit> {
    final EgiftCategoriesFragment fragment;

    CategorySelectedHandler(EgiftCategoriesFragment egiftCategoriesFragment) {
        super(1);
        this.fragment = egiftCategoriesFragment;
    }

    @Override
    public Unit a(EgiftCategory it) {
        onCategoryClicked(it);
        return Unit.a;
    }

    public final void onCategoryClicked(EgiftCategory it) {
        Intrinsics.b(it, "it");
        EgiftCategoriesFragment.selectCategory(this.fragment, it);
    }
}
