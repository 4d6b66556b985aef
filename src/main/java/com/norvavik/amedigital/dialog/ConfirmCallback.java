package com.norvavik.amedigital.dialog;

/**
 * Results of NpsCommentDialog. onCommentConfirmed only ever receives a non-empty comment.
 */
public abstract interface ConfirmCallback {
    public abstract void onConfirm();

    public abstract void onCommentConfirmed(String comment);
}
