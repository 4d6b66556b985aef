package com.norvavik.amedigital.ui.storesmap;

import android.app.Dialog;
import android.os.Bundle;

import com.norvavik.amedigital.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet; setupSheet runs once its view is destroyed, for subclasses to extend.
 */
public class StoresBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public void setupSheet() {
        // The base holds no views of its own to let go of.
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.setupSheet();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme applies the BottomSheetDialogTheme style to the dialog.
        Dialog dialog = (Dialog)(new BottomSheetDialog(this.requireContext(), this.getTheme()));
        return dialog;
    }
}
