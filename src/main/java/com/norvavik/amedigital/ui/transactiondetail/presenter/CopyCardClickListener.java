/*
 * Click handler that copies a card number, fixed at construction, to the clipboard using the
 * renderer's activity as context, then confirms with a toast.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Toast;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.util.ClipboardHelper;

final class CopyCardClickListener implements View.OnClickListener {
    final String cardNumber;
    final EgiftDetailRenderer presenter;

    @Override
    public final void onClick(View it) {
        ClipboardHelper.Companion.copy(this.presenter.getActivity(), this.cardNumber);
        // Duration 0 is Toast.LENGTH_SHORT; the message comes from the card-copied string
        // resource.
        Toast.makeText(this.presenter.getActivity(),
                this.presenter.getActivity().getString(R.string.details_egift_card_copied), 0).show();
    }

    CopyCardClickListener(String cardNumber, EgiftDetailRenderer presenter) {
        this.cardNumber = cardNumber;
        this.presenter = presenter;
    }
}
