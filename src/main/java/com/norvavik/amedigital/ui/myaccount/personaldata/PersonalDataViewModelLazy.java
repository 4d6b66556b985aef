/*
 * Supplier for the activity's lazy delegate that fetches PersonalDataViewModel through
 * ViewModelProviders, scoped to the activity and built with its getViewModelFactory(). Repeated
 * calls for the same activity return the stored instance.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PersonalDataViewModelLazy extends Lambda<PersonalDataViewModel> implements Function0<PersonalDataViewModel> {
    final PersonalDataActivity this$0;

    PersonalDataViewModelLazy(PersonalDataActivity $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final PersonalDataViewModel invoke() {
        BaseActivity $receiver = this.this$0;
        return ViewModelProviders.of($receiver, $receiver.getViewModelFactory()).get(PersonalDataViewModel.class);
    }
}
