/*
 * Checks CameraController.decoder.calculateInSampleSize using BitmapFactory.Options that carry
 * only the image bounds. The cases show that the sample size keeps doubling only while both halved
 * sides stay at or above the requested size.
 */
package com.norvavik.amedigital.camera;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    /**
     * Only outWidth and outHeight are filled, as a bounds-only decode would leave them, and these
     * are all the method is given.
     */
    private static BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    @Test
    public void sampleSizeHalvesWhileBothSidesStayAtTheirBound() {
        // 4000x1000 against 1000x250: halves of 2000x500 allow 2, then 4; at 8 the height falls short.
        assertEquals(4, CameraController.decoder.calculateInSampleSize(bounds(4000, 1000), 1000, 250));
        // The same photo on its side: a first halving would already take the width below 1000.
        assertEquals(1, CameraController.decoder.calculateInSampleSize(bounds(1000, 4000), 1000, 250));
        // The 800x600 image is already smaller than 1000x1000, so no halving happens and the size
        // stays 1.
        assertEquals(1, CameraController.decoder.calculateInSampleSize(bounds(800, 600), 1000, 1000));
    }
}
