/*
 * Handles a pick in the state dialog. It writes the chosen state into the state button, hides the
 * keyboard, moves focus to the mother's name field and dismisses the dialog stored on the
 * fragment.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;
import com.google.android.material.textfield.TextInputLayout;

final class StateOptionListener implements DialogInterface.OnClickListener {
    final String[] states;
    /**
     * Holds the StateClickListener, and the fragment is reached through that listener's own
     * fragment field.
     */
    final StateClickListener fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Button button = (Button)this.fragment.fragment.getViewById(ResourceIds.inputStateEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputStateEmitter");
        // which indexes states, the same array the dialog lists. For example, which 0 writes
        // states[0].
        button.setText(this.states[which]);
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        // hideKeyboard is given the document-emitter button here, not the state button.
        button = (Button)this.fragment.fragment.getViewById(ResourceIds.inputDocumentEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputDocumentEmitter");
        companion.hideKeyboard(button);
        ((TextInputLayout)this.fragment.fragment.getViewById(ResourceIds.inputMotherName)).requestFocus();
        // Focus has already moved to the mother's name layout, the field checked last on submit,
        // before the stored dialog is null-checked and dismissed.
        Dialog dialog = this.fragment.fragment.getAlertDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    StateOptionListener(StateClickListener stateClickListener, String[] states) {
        this.fragment = stateClickListener;
        this.states = states;
    }
}
