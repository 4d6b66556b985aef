/*
 * Lazy initializer that returns the activity's DocumentViewModel, built through the activity's own
 * view model factory. ViewModelProviders keeps the instance in the activity's store, so repeated
 * invoke calls on the same activity return the same object.
 */
package com.norvavik.amedigital.ui.signup.form7;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;
import com.norvavik.amedigital.ui.signup.form6.DocumentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyViewModel extends Lambda<DocumentViewModel> implements Function0<DocumentViewModel> {
    final SignUpFormPictureActivity activity;

    @Override
    public final DocumentViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return (DocumentViewModel) ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(DocumentViewModel.class);
    }

    LazyViewModel(SignUpFormPictureActivity activity) {
        super(0);
        this.activity = activity;
    }
}
