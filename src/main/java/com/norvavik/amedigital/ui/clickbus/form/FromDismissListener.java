/*
 * When the origin drop-down closes and no place has been chosen, empties the origin field so that
 * unmatched text does not stay.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.widget.AutoCompleteTextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

final class FromDismissListener implements AutoCompleteTextView.OnDismissListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onDismiss() {
        // FromTextWatcher sets fromPlace to null whenever the text differs from the picked name.
        if (owner.getFromPlace() == null) {
            CustomAutoCompleteTextView etClickBusFrom = (CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusFrom);
            etClickBusFrom.setText("");
        }
    }

    FromDismissListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
