/*
 * Click handler that hides the CVV help container by setting it to GONE, so it also gives up its
 * layout space; clicking while it is already hidden leaves it unchanged.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;
import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CvvInfoCloseListener implements View.OnClickListener {
  CvvInfoCloseListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onClick(View view) {
    LinearLayout containerInfoCVV = (LinearLayout)activity.redirectToLoginWithError(ResourceIds.containerInfoCVV);
    Intrinsics.checkExpressionValueIsNotNull(containerInfoCVV, "containerInfoCVV");
    containerInfoCVV.setVisibility(View.GONE);
  }

}
