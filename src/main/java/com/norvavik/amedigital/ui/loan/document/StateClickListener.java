/*
 * Opens a list dialog of the brazilian_states string array for picking the issuing state. The
 * dialog is stored on the fragment so the option handler can dismiss it.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvavik.amedigital.R;

final class StateClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onClick(View view) {
        String[] stringArray = this.fragment.getResources().getStringArray(R.array.brazilian_states);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle("Estado emissor");
        // The same array goes to StateOptionListener, so a tapped index maps back to its text.
        builder.setItems(stringArray, new StateOptionListener(this, stringArray));
        // Stored before it is shown. Each click builds a new dialog that replaces the one stored
        // before.
        this.fragment.setAlertDialog(builder.create());
        Dialog dialog = this.fragment.getAlertDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    StateClickListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
