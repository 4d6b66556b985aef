/*
 * Watches the destination field and does its work only in afterTextChanged. After each change it
 * clears the field error, drops the chosen destination if the text no longer equals its name, and
 * starts a destination search with the text.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ToTextWatcher implements TextWatcher {
    final ClickBusFormFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "s");
        AutoCompleteTextView etClickBusTo = (CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo);
        Intrinsics.checkExpressionValueIsNotNull(etClickBusTo, "etClickBusTo");
        // Any error shown on the field is cleared as soon as its text changes.
        etClickBusTo.setError(null);
        String query = editable.toString();
        ClickBusPlace toPlace = owner.getToPlace();
        // This is a null-safe comparison. For example, with "Lima" chosen, typing "Lim" differs,
        // so toPlace becomes null and a closing drop-down then empties the field.
        if (!Intrinsics.areEqual(toPlace != null ? toPlace.getName() : null, query)) {
            owner.setToPlace(null);
        }
        ClickBusFormFragment.getViewModel(owner).searchTo(query);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    ToTextWatcher(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
