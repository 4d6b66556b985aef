/*
 * Looks up the credit card value field by its resource id, posts FocusValueFieldRunnable on it
 * with a 100 ms delay, and dismisses the alert at once.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class FocusValueFieldClickListener implements View.OnClickListener {

    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        // The cast requires the cached view for this id to be an EditText.
        EditText valueField = (EditText)this.activity._$_findCachedViewById(ResourceIds.etValueCC);
        valueField.postDelayed(new FocusValueFieldRunnable(this), 100L);
        this.activity.getMessageAlert().dismissDialog();
    }

    FocusValueFieldClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
