/*
 * Supplies the contact activity's view model on demand through ViewModelProviders with the
 * activity's factory, so the same instance comes back while the activity's ViewModelStore lives,
 * including across configuration changes.
 */
package com.norvavik.amedigital.ui.contact;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactViewModelLazy extends Lambda<ContactViewModel> implements Function0<ContactViewModel> {
    final ContactActivity activity;

    @Override
    public final ContactViewModel invoke() {
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(ContactViewModel.class);
    }
    ContactViewModelLazy(ContactActivity activity) {
        super(0);
        this.activity = activity;
    }
}
