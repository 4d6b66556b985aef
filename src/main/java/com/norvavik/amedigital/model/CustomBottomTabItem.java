/*
 * Pairs the icon and label views of one bottom tab so CustomBottomTab can tint both; both must be
 * non-null and are fixed after construction.
 */
package com.norvavik.amedigital.model;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomBottomTabItem {
    private final ImageView imageViewMenu;
    private final TextView textViewMenu;

    public CustomBottomTabItem(ImageView imageView, TextView textView) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageViewMenu");
        Intrinsics.checkParameterIsNotNull(textView, "textViewMenu");
        this.imageViewMenu = imageView;
        this.textViewMenu = textView;
    }

    public final ImageView getImageViewMenu() {
        return this.imageViewMenu;
    }

    public final TextView getTextViewMenu() {
        return this.textViewMenu;
    }
}
