/*
 * Validator callback that clears a TextInputLayout's error once that view passes all of its rules;
 * it ignores other view types.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;

final class ClearErrorAction implements Validator.ViewValidatedAction {
    /**
     * Holds no state, so one shared instance serves every validated view.
     */
    public static final ClearErrorAction INSTANCE = new ClearErrorAction();

    ClearErrorAction() {
    }

    @Override
    public final void onAllRulesPassed(View view) {
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setError(null);
        }
    }
}
