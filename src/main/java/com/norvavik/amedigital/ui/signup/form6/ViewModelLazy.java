/*
 * Supplies DocumentViewModel on demand as a Kotlin zero-argument function, with arity 0 passed to
 * the Lambda base.
 */
package com.norvavik.amedigital.ui.signup.form6;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the screen's view model from the activity's factory
final class ViewModelLazy extends Lambda<DocumentViewModel> implements Function0<DocumentViewModel> {
    final SignUpFormDocumentActivity activity;

    @Override
    public final DocumentViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // ViewModelProviders keys the instance to the activity's ViewModelStore, so repeated calls
        // return the same view model rather than building a new one each time.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(DocumentViewModel.class);
    }

    ViewModelLazy(SignUpFormDocumentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
