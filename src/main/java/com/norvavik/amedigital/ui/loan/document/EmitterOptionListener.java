/*
 * Handles a pick in the emitter dialog. It writes the chosen entry into the emitter button, hides
 * the keyboard and then dismisses the dialog stored on the fragment.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

final class EmitterOptionListener implements DialogInterface.OnClickListener {
    final String[] emitters;
    /**
     * Holds the EmitterClickListener, and the fragment is reached through that listener's own
     * fragment field.
     */
    final EmitterClickListener fragment;

    EmitterOptionListener(EmitterClickListener emitterClickListener, String[] emitters) {
        this.fragment = emitterClickListener;
        this.emitters = emitters;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Button button = (Button)this.fragment.fragment.getViewById(ResourceIds.inputDocumentEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputDocumentEmitter");
        // which indexes the same array the dialog lists, so it stays in range. For example, which
        // 2 writes emitters[2].
        button.setText(this.emitters[which]);
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        button = (Button)this.fragment.fragment.getViewById(ResourceIds.inputDocumentEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputDocumentEmitter");
        companion.hideKeyboard(button);
        // The stored dialog is null-checked before dismiss, which closes the picker after the text
        // is in place.
        Dialog dialog = this.fragment.fragment.getAlertDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
