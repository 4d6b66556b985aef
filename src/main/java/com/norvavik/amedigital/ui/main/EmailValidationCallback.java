/*
 * Writes the email-validation outcome into the main view model's register status, loading and
 * checked-email state. A true result ends loading with a success status that has an empty message.
 * A failure maps the error to its localized message, ends loading and clears the checked email.
 * Any other result records a not-validated status, leaves loading untouched and calls
 * requestCustomer.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

public final class EmailValidationCallback extends ResultObserver<Boolean> {
    final MainViewModel viewModel;

    @Override
    public void onFailure(Throwable exception) {
        Throwable error = ErrorMapper.instance.toAmeException(exception);
        this.viewModel.getRegisterStatus().setValue(new ResponseStatus(false, error.getLocalizedMessage()));
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getCheckedEmail().setValue((Boolean) null);
    }

    @Override
    public void onSuccess(Boolean isValidated) {
        // A null result counts as not validated here, not as an error.
        if(Intrinsics.areEqual(isValidated, Boolean.valueOf(true))) {
            this.viewModel.getRegisterStatus().setValue(new ResponseStatus(true, ""));
            this.viewModel.getLoading().setValue(Boolean.valueOf(false));
            this.viewModel.getCheckedEmail().setValue(isValidated);
        } else {
            this.viewModel.getRegisterStatus().setValue(new ResponseStatus(false, "not_validated_email"));
            MainViewModel.requestCustomer(this.viewModel);
        }
    }

    EmailValidationCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
