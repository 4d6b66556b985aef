/*
 * Provides a GridView that sizes itself to all of its rows when its height is wrap_content; any
 * other height setting is measured normally.
 */
package com.norvavik.amedigital.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public final class GridViewExpanded extends GridView {
    public GridViewExpanded(Context context) {
        this(context, null);
    }

    // With wrap_content height, measures the grid at its full height instead of scrolling
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -2 is WRAP_CONTENT. The spec uses AT_MOST with Integer.MAX_VALUE >> 2, a size that fits
        // within the spec's size bits. Any other height passes the parent's spec through
        // unchanged.
        super.onMeasure(widthMeasureSpec,
                getLayoutParams().height == -2 ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, -2147483648) : heightMeasureSpec);
    }

    public GridViewExpanded(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewExpanded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
