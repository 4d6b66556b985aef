/*
 * Copies the barcode line of the transaction held by a TransactionDetailBinder to the clipboard
 * when a view is clicked, then shows a short confirmation toast.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Toast;

import br.com.concretesolutions.canarinho.formatador.Formatador;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.ClipboardHelper;

final class CopyBarcodeListener implements View.OnClickListener {
    /**
     * The activity and transaction are read from this binder on each click, not captured at
     * construction.
     */
    final TransactionDetailBinder holder;

    @Override
    public final void onClick(View view) {
        ClipboardHelper.Companion companion = ClipboardHelper.Companion;
        TransactionDetailActivity activity = holder.getActivity();
        // The clipboard gets the result of Formatador.BOLETO.formata, not the raw barcode line.
        String barcode = Formatador.BOLETO.formata(holder.getTransaction().getAttributes().getLineBarCode());
        companion.copy(activity, barcode);
        // The confirmation text comes from the copied_link_label string resource.
        Toast.makeText(holder.getActivity(), holder.getActivity().getString(R.string.copied_link_label), Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-private, so only this presenter package can create it.
     */
    CopyBarcodeListener(TransactionDetailBinder transactionDetailBinder) {
        this.holder = transactionDetailBinder;
    }
}
