/*
 * Colors the icon and label views of a bottom tab bar. Both public methods first tint every tab to
 * its unselected color, treating the tab at index 2 as the center tab with its own icon color
 * while its label uses the ordinary unselected color. selectItem then tints one tab with the
 * selected color, while enabled also sets each view's enabled state and leaves no tab highlighted.
 */
package com.norvavik.amedigital.model;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvavik.amedigital.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CustomBottomTab {
    /**
     * List order sets tab positions, and the third entry is always handled as the center tab.
     */
    private final List<CustomBottomTabItem> tabs;

    public CustomBottomTab(List<CustomBottomTabItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "tabs");
        this.tabs = list;
    }

    /**
     * isCenter changes only the icon tint; the label color is the same in both branches.
     */
    private final void unSelectItem(Context context, CustomBottomTabItem customBottomTabItem, boolean isCenter) {
        if (isCenter) {
            DrawableCompat.setTint(customBottomTabItem.getImageViewMenu().getDrawable(), ContextCompat.getColor(context, R.color.bottomTabCenterIconColorUnselected));
            customBottomTabItem.getTextViewMenu().setTextColor(ContextCompat.getColor(context, R.color.bottomTabIconColorUnselected));
            return;
        }
        DrawableCompat.setTint(customBottomTabItem.getImageViewMenu().getDrawable(), ContextCompat.getColor(context, R.color.bottomTabIconColorUnselected));
        customBottomTabItem.getTextViewMenu().setTextColor(ContextCompat.getColor(context, R.color.bottomTabIconColorUnselected));
    }

    public final void enabled(Context context, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int index = 0;
        for (CustomBottomTabItem customBottomTabItem : this.tabs) {
            boolean isCenter = true;
            if (index != 2) {
                isCenter = false;
            }
            unSelectItem(context, customBottomTabItem, isCenter);
            customBottomTabItem.getImageViewMenu().setEnabled(enabled);
            customBottomTabItem.getTextViewMenu().setEnabled(enabled);
            index++;
        }
    }

    public final void selectItem(Context context, int position) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Iterator<CustomBottomTabItem> it = this.tabs.iterator();
        int index = 0;
        while (it.hasNext()) {
            unSelectItem(context, it.next(), index == 2);
            index++;
        }
        // position must be a valid index; otherwise List.get throws after every tab has already
        // been unselected, leaving none highlighted.
        DrawableCompat.setTint(this.tabs.get(position).getImageViewMenu().getDrawable(), ContextCompat.getColor(context, R.color.bottomTabIconColorSelected));
        this.tabs.get(position).getTextViewMenu().setTextColor(ContextCompat.getColor(context, R.color.bottomTabIconColorSelected));
    }
}
