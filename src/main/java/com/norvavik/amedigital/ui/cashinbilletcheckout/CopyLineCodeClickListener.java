/*
 * Copies the billet's line bar code to the clipboard and confirms it with a short toast. It reads
 * the transaction stored in the checkout ViewModel, goes through the transaction's attributes, and
 * fails hard when no code is present.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.util.ClipboardHelper;

/**
 * Esta classe é responsável por copiar o código de barras e armazená-lo na área de transferência.
 */
final class CopyLineCodeClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onClick(View view) {
        ClipboardHelper.Companion clipboardHelper = ClipboardHelper.Companion;
        CashInBilletCheckoutActivity activity = this.activity;
        Transaction transaction = this.activity.getCashInBilletCheckoutViewModel().getTransaction();
        Attributes attributes;
        String lineBarCode;

        // Either a null transaction or null attributes gives a null code. The click then throws
        // instead of copying, so the ViewModel's transaction must be set before this button can be
        // pressed.
        if (transaction != null && (attributes = transaction.getAttributes()) != null) {
            lineBarCode = attributes.getLineBarCode();
        } else {
            lineBarCode = null;
        }

        if (lineBarCode != null) {
            clipboardHelper.copyToClipboard(activity, lineBarCode);
            Activity context = this.activity;
            // Duration 0 is Toast.LENGTH_SHORT. The message is the copied-link label from
            // resources.
            Toast.makeText(context, context.getString(R.string.copied_link_label), 0).show();
        } else {
            // Thrown on the UI thread from a click, so this is not caught here.
            throw new NullPointerException();
        }
    }

    CopyLineCodeClickListener(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
