/*
 * Singleton action the validator calls for each view whose rules all pass. It clears the error
 * text on a TextInputLayout, so a field fixed since the last Save stops showing its old message.
 * Views of other types are left as they are.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;

final class ClearErrorValidatedAction implements Validator.ViewValidatedAction {
   public static final ClearErrorValidatedAction INSTANCE;

   @Override
   public final void onAllRulesPassed(View view) {
      if (view instanceof TextInputLayout) {
         ((TextInputLayout)view).setError(null);
      }
   }

   private ClearErrorValidatedAction() {
   }

   static {
      ClearErrorValidatedAction instance = new ClearErrorValidatedAction();
      INSTANCE = instance;
   }
}
