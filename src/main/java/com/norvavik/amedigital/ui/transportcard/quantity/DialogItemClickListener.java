/*
 * Handles a choice in the quantity picker dialog. The chosen item's text becomes the displayed
 * pass quantity, the keyboard is hidden, the fragment's totals are refreshed and the dialog is
 * closed.
 */
package com.norvavik.amedigital.ui.transportcard.quantity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class DialogItemClickListener implements DialogInterface.OnClickListener {
    final TransportQuantityClickListener outer;
    final String[] items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextView tvQuantityPass = (TextView) outer.fragment.findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");

        // i indexes the items array the dialog was built from; each item must be integer text,
        // because refreshTotals parses the quantity with Integer.parseInt.
        tvQuantityPass.setText(this.items[i]);
        KeyboardVisibilityListener.Companion keyboard = KeyboardVisibilityListener.Companion;
        TextView quantityView = (TextView) this.outer.fragment.findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(quantityView, "tvQuantityPass");
        keyboard.hideKeyboard(quantityView);
        QuantityFragment.refreshTotals(outer.fragment);
        // The dialog is read from the fragment, where setDialog stores it; if none is stored,
        // nothing is dismissed.
        Dialog dialog = QuantityFragment.getDialog(outer.fragment);
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    DialogItemClickListener(TransportQuantityClickListener outer, String[] items) {
        this.outer = outer;
        this.items = items;
    }

}
