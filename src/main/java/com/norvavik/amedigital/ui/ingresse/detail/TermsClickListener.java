/*
 * Opens IngresseTermsOfUseActivity with the terms text captured at construction. The text is
 * passed under the extra key "INGRESSETERMS", so the terms screen must read the same key.
 * Launching goes through IntentLauncher.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.ingresse.terms.IngresseTermsOfUseActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class TermsClickListener implements View.OnClickListener {
   final IngresseDetailActivity activity;
   final String termsText;

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, IngresseTermsOfUseActivity.class);
      intent.putExtra("INGRESSETERMS", this.termsText);
      IntentLauncher.INSTANCE.startActivity(this.activity, intent);
   }

   TermsClickListener(IngresseDetailActivity activity, String termsText) {
      this.activity = activity;
      this.termsText = termsText;
   }
}
