/*
 * Click handler that saves the form state and finishes the selection only when the fragment
 * reports a valid form, then moves focus onto the container and off both place fields.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

final class ContainerClickListener implements View.OnClickListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onClick(View it) {
        // On an invalid form nothing happens, and both fields keep their focus.
        if (ClickBusFormFragment.validateForm(owner)) {
            ClickBusFormFragment.pushFormState(owner);
            ClickBusFormFragment.finishSelection(owner);
            ((ConstraintLayout) owner.findChildView(ResourceIds.container)).requestFocus();
            ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusFrom)).clearFocus();
            ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).clearFocus();
        }
    }

    ContainerClickListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
