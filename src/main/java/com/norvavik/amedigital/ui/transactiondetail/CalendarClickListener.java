/*
 * Opens the calendar list screen from the transaction detail, then reports RESULT_OK (-1) to
 * whoever started the detail screen and closes it.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.main.homemyaccount.calendar.CalendarListActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class CalendarClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    CalendarClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.INSTANCE.startActivity(this.activity, new Intent(this.activity, CalendarListActivity.class));
        // The result is set before finish so the caller receives RESULT_OK rather than the default
        // cancelled result.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
