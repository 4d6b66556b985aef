/*
 * Mutable holder for paging values (index, size, total and a ratio). Each has a plain getter and
 * setter with no checks tying them together, and all start at zero.
 */
package com.norvavik.amedigital.ui.utils;

public final class PagedState {
    private int index;
    private int size;
    private int total;
    private double ratio;

    public final int getIndex() {
        return index;
    }

    public final int getTotal() {
        return total;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    public final void setTotal(int value) {
        total = value;
    }

    public final double getRatio() {
        return ratio;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final void setRatio(double value) {
        ratio = value;
    }
}
