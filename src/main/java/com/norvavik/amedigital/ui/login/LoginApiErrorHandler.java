/*
 * Error path of LoginViewModel.login: receives the AmeException from the login call, always clears
 * the loading flag, and either signals the sign-up flow or publishes a failed ResponseStatus.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ResponseStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginApiErrorHandler extends Lambda implements Function1 {
  final LoginViewModel viewModel;

  @Override
  public Object invoke(Object p1) {
    this.handleLoginError((AmeException)p1);
    return Unit.INSTANCE;
  }

  public final void handleLoginError(AmeException error) {
    Integer code = null;

    if (error != null) {
      code = error.getCode();
    }

    // Code 409 sets loadingDone to true, which LoginResultObserver answers by opening the sign-up
    // form. Any other code, a null code or a null error reports failure instead.
    if (code != null && code == 409) {
      viewModel.getLoadingDone().setValue(true);
    } else {
      viewModel.getLoadingDone().setValue(false);
      MutableLiveData<ResponseStatus> loginResult = viewModel.getLoginResult();
      String message = null;
      if (error != null) {
        Throwable exception = error.getException();
        if (exception != null) {
          message = exception.getMessage();
        }
      }

      // The message comes from the wrapped exception; with no error or no exception it is null.
      loginResult.setValue(new ResponseStatus(false, message));
    }

    viewModel.getLoading().setValue(false);
  }

  LoginApiErrorHandler(LoginViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
