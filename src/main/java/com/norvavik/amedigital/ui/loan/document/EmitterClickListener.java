/*
 * Opens a list dialog of the emitters string array for picking the issuing body. The dialog is
 * stored on the fragment so the option handler can dismiss it.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvavik.amedigital.R;

final class EmitterClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onClick(View view) {
        String[] stringArray = this.fragment.getResources().getStringArray(R.array.emitters);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle("\u00d3rg\u00e3o emissor");
        // The same array goes to EmitterOptionListener, so a tapped index maps back to its text.
        builder.setItems(stringArray, new EmitterOptionListener(this, stringArray));
        // Stored before it is shown. Each click builds a new dialog that replaces the one stored
        // before.
        this.fragment.setAlertDialog(builder.create());
        Dialog dialog = this.fragment.getAlertDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    EmitterClickListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
