/*
 * Receives the outcome of the score dialog: either a cancel or the chosen integer score.
 */
package com.norvavik.amedigital.dialog;

public abstract interface SelectCallback {
    public abstract void onCancel();

    public abstract void onSelect(int score);
}
