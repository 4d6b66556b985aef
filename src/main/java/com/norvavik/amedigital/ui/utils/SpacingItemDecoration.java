/*
 * Pads every positioned item by the same pixel spacing on all four sides; the Context constructor
 * reads that spacing from a dimension resource.
 */
package com.norvavik.amedigital.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount = 1;
    private int spacing;

    public SpacingItemDecoration() {}

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // -1 is RecyclerView.NO_POSITION; such views keep the zero offsets set by super.
        if (recyclerView.getChildAdapterPosition(view) == -1) {
            return;
        }
        int spacing = this.spacing;
        // Insets add up between neighbours: with a spacing of 8 px, adjacent items sit 16 px apart
        // while the outer edges get 8 px.
        rect.set(spacing, spacing, spacing, spacing);
    }

    public SpacingItemDecoration(int spacing) {
        this();
        this.spacing = spacing;
    }

    public SpacingItemDecoration(Context context, int dimenRes) {
        this(context.getResources().getDimensionPixelSize(dimenRes));
    }
}
