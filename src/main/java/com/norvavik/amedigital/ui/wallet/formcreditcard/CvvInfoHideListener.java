/*
 * Hides the CVV help container on click by setting GONE, which also frees its layout space; the
 * clicked view is ignored, so any view can carry this listener to close the panel.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;
import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CvvInfoHideListener implements View.OnClickListener {
  CvvInfoHideListener(FormCreditCardActivity formCreditCardActivity) {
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
