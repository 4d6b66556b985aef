/*
 * When the destination drop-down closes and no place has been chosen, empties the destination
 * field so that unmatched text does not stay.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.widget.AutoCompleteTextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

final class ToDismissListener implements AutoCompleteTextView.OnDismissListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onDismiss() {
        // ToTextWatcher sets toPlace to null whenever the text differs from the picked name.
        if (owner.getToPlace() == null) {
            CustomAutoCompleteTextView etClickBusTo = (CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo);
            etClickBusTo.setText("");
        }
    }

    ToDismissListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
