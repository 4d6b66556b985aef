/*
 * Bridges the phone-check LiveData to the fragment, turning each Resource status into a loading
 * view, a validation result, an error message or a generic operation error.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.ui.signup.oauth.SignUpOAuthActivity;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends each validation Resource to the fragment by its status; LOADING shows the host's loading
 * view. A null resource or a null status is ignored.
 */
final class ValidationObserver<T> implements Observer<Resource<ValidationField>> {
    ValidationObserver(PhoneFormFragment screen) {
        this.screen = screen;
    }

    final PhoneFormFragment screen;

    @Override
    public final void onChanged(Resource<ValidationField> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                // The cast assumes the fragment is hosted by SignUpOAuthActivity; any other host
                // throws ClassCastException here.
                case LOADING:
                    ((SignUpOAuthActivity) screen.requireActivity()).showLoading();
                    break;
                case SUCCESS:
                    Object data = resource.getData();
                    // A success without data throws NullPointerException instead of calling
                    // handleValidation with null.
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    screen.handleValidation((ValidationField)data);
                    break;
                case ERROR:
                    screen.showErrorMessage(resource.getMessage());
                    break;
                // NET_ERROR ignores the resource message and shows the fragment's generic
                // operation error.
                case NET_ERROR:
                    screen.showOperationError();
            }
        }

    }
}
