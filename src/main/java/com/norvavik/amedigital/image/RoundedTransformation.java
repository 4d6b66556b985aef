/*
 * Picasso transformation that redraws a bitmap into a new ARGB_8888 bitmap of the same size,
 * filling a rounded rectangle inset by the margin with the source pixels through a clamped shader.
 * The source bitmap is then recycled, and key() returns a string built from radius and margin so
 * Picasso caches differently rounded results apart.
 */
package com.norvavik.amedigital.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedTransformation implements Transformation {
    /**
     * A null radius makes transform use half the width and half the height as the corner radii,
     * e.g. a 200x100 source gets radii 100 and 50, so with no margin the result is an ellipse.
     */
    private final Float radius;
    private final float margin;

    public RoundedTransformation(Float radius, float margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override // com.squareup.picasso.Transformation
    public String key() {
        return "rounded(radius=" + this.radius + ", margin=" + this.margin + ")";
    }

    @Override // com.squareup.picasso.Transformation
    public Bitmap transform(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "source");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The inset leaves a transparent border, e.g. margin 10 on a 100x100 source draws only
        // within 10..90 on both axes.
        RectF rectF = new RectF(this.margin, this.margin, (float) (bitmap.getWidth() - this.margin), (float) (bitmap.getHeight() - this.margin));
        new Canvas(createBitmap).drawRoundRect(rectF, this.radius != null ? this.radius.floatValue() : ((float) bitmap.getWidth()) / (float) 2, this.radius != null ? this.radius.floatValue() : ((float) bitmap.getHeight()) / (float) 2, paint);
        // Recycling is skipped if the output is the same object as the source, because the
        // returned bitmap would then be unusable.
        if (!Intrinsics.areEqual(bitmap, createBitmap)) {
            bitmap.recycle();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) createBitmap, "output");
        return createBitmap;
    }
}
