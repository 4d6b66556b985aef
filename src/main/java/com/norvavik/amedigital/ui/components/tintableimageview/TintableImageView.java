/*
 * Image view that tints its drawable from a color state list read from XML, and recomputes the
 * color filter whenever the drawable state changes, for example pressed or selected. The list is
 * loaded once, at construction, so a view built from a Context alone has no list and is never
 * tinted.
 */
package com.norvavik.amedigital.ui.components.tintableimageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.Styleables;

import kotlin.jvm.internal.Intrinsics;

public final class TintableImageView extends AppCompatImageView {
    /**
     * Null when the attribute is absent or the view was built without attributes; no tint is
     * applied then.
     */
    private ColorStateList tintColorList;

    public TintableImageView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.loadAttributes(context, attrs, defStyleAttr);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.loadAttributes(context, attrs, 0);
    }

    private final void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.TintableImageView, defStyleAttr, 0);
        // Index 0 is the first attribute of the styleable array; the TypedArray must be recycled
        // after reading.
        this.tintColorList = typedArray.getColorStateList(0);
        typedArray.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.tintColorList != null) {
            ColorStateList colorList = this.tintColorList;
            if (colorList == null) {
                Intrinsics.throwNpe();
            }

            // A list that is not stateful is not applied here at all.
            if (colorList.isStateful()) {
                this.applyTint();
            }
        }

    }

    private final void applyTint() {
        ColorStateList stateList = this.tintColorList;
        if (stateList == null) {
            Intrinsics.throwNpe();
        }

        // Falls back to color 0 when no entry matches the current drawable state.
        this.setColorFilter(stateList.getColorForState(this.getDrawableState(), 0));
    }
}
