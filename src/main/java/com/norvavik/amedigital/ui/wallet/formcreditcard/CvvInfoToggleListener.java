/*
 * Click handler that shows or hides the CVV help container, flipping between GONE and VISIBLE on
 * each run.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;
import android.widget.LinearLayout;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CvvInfoToggleListener implements View.OnClickListener {
  CvvInfoToggleListener(FormCreditCardActivity formCreditCardActivity) {
    activity = formCreditCardActivity;
  }

  final FormCreditCardActivity activity;

  @Override
  public final void onClick(View view) {
    LinearLayout linearLayout = (LinearLayout)activity.redirectToLoginWithError(ResourceIds.containerInfoCVV);
    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerInfoCVV");
    // Only GONE counts as hidden: a container that is INVISIBLE or VISIBLE goes to GONE, so from
    // INVISIBLE it takes two clicks to show it; the container is looked up again for each step.
    if (linearLayout.getVisibility() == View.GONE) {
      LinearLayout linearLayout1 = (LinearLayout)activity.redirectToLoginWithError(ResourceIds.containerInfoCVV);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout1, "containerInfoCVV");
      linearLayout1.setVisibility(View.VISIBLE);
    } else {
      LinearLayout linearLayout2 = (LinearLayout)activity.redirectToLoginWithError(ResourceIds.containerInfoCVV);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerInfoCVV");
      linearLayout2.setVisibility(View.GONE);
    }
  }

}
