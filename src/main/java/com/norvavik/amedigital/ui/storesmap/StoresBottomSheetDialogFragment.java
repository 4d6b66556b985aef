/*
 * A base bottom-sheet dialog fragment that builds its dialog as a BottomSheetDialog with
 * BottomSheetDialogTheme and calls setupSheet whenever its view is destroyed.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.app.Dialog;
import android.os.Bundle;

import com.norvavik.amedigital.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class StoresBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public void setupSheet() {
        // The base implementation has no sheet setup and fails if called.
        throw null;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the superclass teardown, and with the base setupSheet it throws, so a
        // subclass whose view is destroyed needs its own setupSheet.
        this.setupSheet();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme is passed in so the dialog uses the same style the fragment reports.
        Dialog dialog = (Dialog)(new BottomSheetDialog(this.requireContext(), this.getTheme()));
        return dialog;
    }
}
