/*
 * Two outcomes are reported: a confirmed comment string, or a skip with no text.
 */
package com.norvavik.amedigital.dialog;

/**
 * Results of NpsCommentDialog.
 */
public abstract interface ConfirmCallback {
    public abstract void onConfirm(String comment);

    public abstract void onSkip();
}
