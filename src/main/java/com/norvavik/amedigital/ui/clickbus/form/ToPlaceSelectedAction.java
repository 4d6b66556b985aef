/*
 * Runs with the place chosen for the destination. It records the place on the fragment, writes its
 * name into the destination field, closes the suggestion list and calls showToCheck.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToPlaceSelectedAction extends Lambda implements Function1 {
    final ClickBusFormFragment owner;

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call by casting the argument to ClickBusPlace and
        // returning Unit.
        onToPlaceSelected((ClickBusPlace) o);
        return Unit.INSTANCE;
    }

    public final void onToPlaceSelected(ClickBusPlace it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The place is set before the text, so they agree. The watcher is detached around setText
        // so writing the name starts no new searchTo, then reattached for later typing.
        owner.setToPlace(it);
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).removeTextChangedListener(owner.getToWatcher());
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).setText(it.getName());
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).addTextChangedListener(owner.getToWatcher());
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).dismissDropDown();
        ClickBusFormFragment.showToCheck(owner);
    }

    ToPlaceSelectedAction(ClickBusFormFragment owner) {
        super(1);
        this.owner = owner;
    }
}
