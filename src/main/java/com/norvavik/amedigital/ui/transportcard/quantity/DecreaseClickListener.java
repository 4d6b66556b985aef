/*
 * Click handler for the minus button: lowers the displayed pass quantity by one and refreshes the
 * totals of the owning QuantityFragment.
 */
package com.norvavik.amedigital.ui.transportcard.quantity;

import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class DecreaseClickListener implements View.OnClickListener {
    final QuantityFragment fragment;

    @Override
    public final void onClick(View it) {
        TextView tvQuantityPass = (TextView) this.fragment.findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");
        // The lower bound comes from refreshTotals, which disables the minus button once the
        // quantity is at the product minimum: with minimum 1, quantity 2 becomes 1 and the button
        // turns off.
        int quantity = Integer.parseInt(tvQuantityPass.getText().toString()) - 1;
        TextView quantityView = (TextView) this.fragment.findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(quantityView, "tvQuantityPass");
        quantityView.setText((CharSequence) String.valueOf(quantity));
        QuantityFragment.refreshTotals(this.fragment);
    }

    DecreaseClickListener(QuantityFragment fragment) {
        this.fragment = fragment;
    }
}
