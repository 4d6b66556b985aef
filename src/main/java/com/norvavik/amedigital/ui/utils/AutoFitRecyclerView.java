/*
 * Provides a RecyclerView that lays its items out in a grid whose column count follows the
 * measured width. Construction reads android:columnWidth from the XML attributes and installs a
 * lazily created single-column GridLayoutManager. Each measure pass then divides the width by that
 * column width and updates the manager's span count. Without a columnWidth attribute the grid
 * stays at one column.
 */
package com.norvavik.amedigital.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AutoFitRecyclerView extends RecyclerView {
    static final KProperty[] $$delegatedProperties;
    private final Lazy manager$delegate = LazyKt.lazy(new LayoutManagerProvider(this));
    /**
     * -1 means no column width is configured; onMeasure then leaves the span count unchanged.
     */
    private int columnWidth = -1;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AutoFitRecyclerView.class), "manager",
                "getManager()Landroidx/recyclerview/widget/GridLayoutManager;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public AutoFitRecyclerView(Context context) {
        super(context);
        applyAttributes$default(this, context, null, 2, null);
    }

    public static void applyAttributes$default(AutoFitRecyclerView view, Context context, AttributeSet attrs, int mask, Object marker) {
        // Bit 2 of mask selects null in place of attrs; otherwise attrs is passed through.
        view.applyAttributes(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fit as many columns of the configured width as the measured width allows
        if (columnWidth > 0) {
            // Example: a measured width of 1080 px with a 300 px column gives 3 spans; a width of
            // 200 px gives 0, which max raises to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            getManager().setSpanCount(spanCount);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // Returns -1 when the attribute is absent, which keeps the single-column behaviour.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        // Runs even with null attrs, so every constructor ends with the grid manager attached;
        // getManager creates the manager on its first call.
        setLayoutManager(getManager());
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public final GridLayoutManager getManager() {
        Lazy lazy = manager$delegate;
        KProperty property = $$delegatedProperties[0];
        // The Lazy returns the same manager on every call, so setSpanCount in onMeasure acts on
        // the manager that is attached.
        return (GridLayoutManager) lazy.getValue();
    }
}
