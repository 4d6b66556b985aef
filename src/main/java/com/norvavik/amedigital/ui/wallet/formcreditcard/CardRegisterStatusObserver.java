/*
 * Handles the result of registering a card: success records the card action, shows a success
 * message and sends an analytics event; failure either opens brand selection or shows an error
 * alert.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.model.ResponseStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class CardRegisterStatusObserver<T> implements Observer<ResponseStatus> {
  CardRegisterStatusObserver(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onChanged(ResponseStatus responseStatus) {
    if (responseStatus != null) {
      if (responseStatus.getSuccess()) {
        FormCreditCardActivity.trackCardActionFor(activity);
        FormCreditCardActivity.showSuccessMessageFor(activity);
        AnalyticsTracker.instance.trackEvent((Context)activity, AppsFlyerEvent.HAS_REGISTERED_CARD.getEventName());
        return;
      }
    } else {
      // A null status throws a NullPointerException here instead of being ignored.
      Intrinsics.throwNpe();
      throw null;
    }
    // The comparison is case-sensitive, so only the exact message BRAND_UNKNOWN opens the brand
    // dialog; any other message, null included, goes to the error alert, whose button runs the
    // back listener.
    if (StringsKt.equals(responseStatus.getMessage(), "BRAND_UNKNOWN", false)) {
      FormCreditCardActivity.showBrandDialogFor(activity);
    } else {
      activity.createOkClickListener().showAlert(activity, activity.getString(R.string.generic_title_message_error), responseStatus.getMessage(), activity.getString(R.string.ok_label), FormCreditCardActivity.getBackClickListener(activity), true);
    }
  }

}
