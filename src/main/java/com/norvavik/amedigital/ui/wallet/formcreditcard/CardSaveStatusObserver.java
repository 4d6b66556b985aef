/*
 * Handles the result of saving a card by showing one alert: a success alert whose button goes to
 * the activity's dialog listener, or an error alert whose button goes to its back listener.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;
import kotlin.jvm.internal.Intrinsics;

final class CardSaveStatusObserver<T> implements Observer<ResponseStatus> {
  CardSaveStatusObserver(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onChanged(ResponseStatus responseStatus) {
    if (responseStatus != null) {
      if (responseStatus.getSuccess()) {
        boolean cancelable = true;
        // The title is the fixed text Sucesso; the trailing null with mask 64 leaves the seventh
        // showAlert parameter at its default.
        CustomAlertDialog.showAlert$default(activity.createOkClickListener(), activity, "Sucesso", responseStatus.getMessage(), activity.getString(R.string.ok_label), FormCreditCardActivity.getDialogClickListener(activity), cancelable, null, 64, null);
        return;
      }
    } else {
      // A null status throws NullPointerException.
      Intrinsics.throwNpe();
      throw null;
    }
    activity.createOkClickListener().showAlert(activity, activity.getString(R.string.generic_title_message_error), responseStatus.getMessage(), activity.getString(R.string.ok_label), FormCreditCardActivity.getBackClickListener(activity), true);
  }

}
