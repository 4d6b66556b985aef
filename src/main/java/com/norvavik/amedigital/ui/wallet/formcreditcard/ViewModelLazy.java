/*
 * Supplies the form's view model on demand. invoke asks ViewModelProviders for a
 * FormCreditCardViewModel scoped to the activity and built by the activity's view model factory,
 * so repeated calls get the same instance while the activity's ViewModelStore keeps it.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazy extends Lambda<FormCreditCardViewModel> implements Function0<FormCreditCardViewModel> {
    final FormCreditCardActivity activity;

    ViewModelLazy(FormCreditCardActivity formCreditCardActivity) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = formCreditCardActivity;
    }

    @Override
    public final FormCreditCardViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(FormCreditCardViewModel.class);
    }
}
