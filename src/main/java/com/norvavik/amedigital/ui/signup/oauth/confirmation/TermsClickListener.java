/*
 * Click handler for the confirmation fragment's submit action. It allows submission only after the
 * terms switch has been checked.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;

import kotlin.jvm.internal.Intrinsics;

final class TermsClickListener implements View.OnClickListener {
   final SignUpOAuthConfirmationFragment fragment;

   TermsClickListener(SignUpOAuthConfirmationFragment fragment) {
      this.fragment = fragment;
   }

   // Submits only when the terms switch is on, otherwise shows the terms alert.
   @Override
   public final void onClick(View it) {
      // The switch is looked up again on every tap, and requireView throws if the fragment has no
      // view at that moment.
      Switch termsSwitch = (Switch)this.fragment.requireView().findViewById(ResourceIds.swTerms);
      Intrinsics.checkExpressionValueIsNotNull(termsSwitch, "swTerms");
      if (termsSwitch.isChecked()) {
         this.fragment.submitConfirmation();
      } else {
         CustomAlertDialog messageAlert = this.fragment.getMessageAlert();
         FragmentActivity activity = this.fragment.getActivity();
         // getActivity is null once the fragment is detached, and in that case this branch throws
         // a NullPointerException instead of showing the alert.
         if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // Title, message and button text are read from string resources at the time of the
            // tap, and the fragment's ok listener handles the button.
            messageAlert.showAlert(activity, this.fragment.getString(R.string.sign_up_form_fourth_terms_error_title), this.fragment.getString(R.string.sign_up_form_fourth_terms_error_message), this.fragment.getString(R.string.ok_label), this.fragment.getOkClickListener(), true);
         } else {
            Intrinsics.throwNpe();
         }
      }

   }
}
