/*
 * Dismisses a popup dialog when the back key is released, through one shared stateless instance
 * used as its key listener.
 */
package com.norvavik.amedigital.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

final class PopupBackKeyListener implements DialogInterface.OnKeyListener {
    public static final PopupBackKeyListener INSTANCE = new PopupBackKeyListener();

    PopupBackKeyListener() {
        super();
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP, so the key-down event
        // passes through untouched.
        if(keyCode == 4) {
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            if(event.getAction() == 1) {
                dialogInterface.dismiss();
            }
        }

        // False keeps the event unconsumed, so default back handling is not blocked.
        return false;
    }
}
