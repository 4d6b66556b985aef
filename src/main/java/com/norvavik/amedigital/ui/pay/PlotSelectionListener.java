/*
 * Handles a pick in the plots dialog on the pay screen. It parses the chosen item as a count,
 * shows it in tvTotalPlots, notifies the activity, stores the count and recomputes the
 * transaction.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class PlotSelectionListener implements DialogInterface.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        long plotOptionSelected;
        ArrayAdapter adapter = PayActivity.getPlotsAdapter(this.activity);
        String str;
        Long l;
        // Falls back to a single plot when the selected item is not a number
        if (adapter != null && (str = (String) adapter.getItem(which)) != null && (l = StringsKt.toLongOrNull(str)) != null) {
            // For example, an item "3" gives 3; a null adapter, a null item or text such as "abc"
            // gives 1.
            plotOptionSelected = l.longValue();
        } else {
            plotOptionSelected = 1;
        }
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvTotalPlots);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvTotalPlots");
        textView.setText(String.valueOf(plotOptionSelected));
        PayActivity.onPlotSelected(this.activity);
        PayActivity.setSelectedPlots(this.activity, plotOptionSelected);
        PayActivity payActivity = this.activity;
        // updateTransaction runs after setSelectedPlots, so the new count is already stored when
        // it is called with the current transaction and false.
        PayActivity.updateTransaction(payActivity, payActivity.getTransaction(), false);
    }

    PlotSelectionListener(PayActivity activity) {

        this.activity = activity;

    }
}
