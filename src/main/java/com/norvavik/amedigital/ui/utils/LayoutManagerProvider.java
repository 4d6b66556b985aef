/*
 * Serves as the lazy initializer for AutoFitRecyclerView's layout manager, building a
 * GridLayoutManager in the view's context.
 */
package com.norvavik.amedigital.ui.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayoutManagerProvider extends Lambda<GridLayoutManager> implements Function0<GridLayoutManager> {
    final AutoFitRecyclerView view;

    @Override
    public final GridLayoutManager invoke() {
        // Starting at one span keeps the grid valid until onMeasure sets the width-based count.
        return new GridLayoutManager(view.getContext(), 1);
    }

    LayoutManagerProvider(AutoFitRecyclerView view) {
        super(0);
        this.view = view;
    }
}
