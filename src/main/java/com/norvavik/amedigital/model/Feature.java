/*
 * Holds two visibility flags, one per plan. The isVisibleTo methods return the same values as the
 * plain getters. The constructor takes plus before basic.
 */
package com.norvavik.amedigital.model;

public final class Feature {
    private final boolean basic;
    private final boolean plus;

    public Feature(boolean plus, boolean basic) {
        this.plus = plus;
        this.basic = basic;
    }

    public final boolean getBasic() {
        return this.basic;
    }

    public final boolean getPlus() {
        return this.plus;
    }

    public final boolean isVisibleToBasic() {
        return this.basic;
    }

    public final boolean isVisibleToPlus() {
        return this.plus;
    }
}
