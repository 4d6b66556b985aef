/*
 * Exposes the EventsCarousel and TintableImageView attribute arrays from R.styleable through a
 * holder that cannot be instantiated.
 */
package com.norvavik.amedigital;

/**
 * The attribute sets the custom views read, in the order of their index.
 */
public final class Styleables {
    public static final int[] EventsCarousel = R.styleable.EventsCarousel;
    public static final int[] TintableImageView = R.styleable.TintableImageView;

    private Styleables() {
    }
}
