/*
 * DiffUtil callback for product lists. Two items count as the same product when their ids match,
 * and as unchanged when the whole objects are equal.
 */
package com.norvavik.amedigital.ui.egift.products;

import androidx.recyclerview.widget.DiffUtil;

import com.norvavik.amedigital.model.EgiftProduct;

import kotlin.jvm.internal.Intrinsics;

public final class EgiftProductDiffCallback extends DiffUtil.ItemCallback<EgiftProduct> {
    EgiftProductDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(EgiftProduct oldItem, EgiftProduct newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldConcert");
        Intrinsics.checkParameterIsNotNull(newItem, "newConcert");
        // Relies on EgiftProduct's equals, so which fields count as content is decided there.
        return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
    }

    @Override
    public boolean areItemsTheSame(EgiftProduct oldItem, EgiftProduct newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldConcert");
        Intrinsics.checkParameterIsNotNull(newItem, "newConcert");
        // areEqual treats null safely: two products that both have a null id count as the same
        // item, while a null id and "7" do not.
        return Intrinsics.areEqual((Object) oldItem.getId(), (Object) newItem.getId());
    }
}
