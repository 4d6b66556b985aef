/*
 * Hosts the OAuth sign up flow. It reads the OAuth token from its launching intent, then uses the
 * token's flags to open the phone form fragment, the SMS validation activity or the confirmation
 * fragment. The SMS activity is started with request code 1; its result carries the code into the
 * confirmation fragment, and cancelling it closes this activity. Child screens call the public
 * show and hide methods to drive the shared title and loading overlay. Every step reads the token
 * field, so readTokenFromIntent must run before any of them.
 */
package com.norvavik.amedigital.ui.signup.oauth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.signup.oauth.confirmation.SignUpOAuthConfirmationFragment;
import com.norvavik.amedigital.ui.signup.oauth.data.PhoneFormFragment;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SignUpOAuthSMSValidateActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SignUpOAuthActivity extends InjectingBaseActivity {
   /**
    * Created on first use by findCachedView; maps view ids to the views found for them.
    */
   private HashMap viewCache;
   /**
    * Set from the intent extra and not saved in instance state, so it is read again on every
    * onCreate.
    */
   private AmeOAuthToken token;

   // Picks the first step of the sign up flow from what the token still requires.
   private final void navigateNextStep() {
      // Customer creation comes first: a token with both flags set shows the phone form, and one
      // with neither flag set opens the confirmation form with an empty phone and SMS code.
      if (this.token != null) {
         if (this.token.getNeedCreateCustomer()) {
            this.showCreateCustomerForm();
            return;
         } else {
            if (this.token != null) {
               if (token.getNeedVerificationCode()) {
                  this.openSmsValidation();
                  return;
               }
               this.showForm();
               return;
            }

         }
      }

      // Reached only when the token is null, and it throws, so calling this before
      // readTokenFromIntent fails.
      Intrinsics.throwUninitializedPropertyAccessException("oAmeOAuthToken");
   }

   private final void openSmsValidation() {
      Intent intent = new Intent(this, SignUpOAuthSMSValidateActivity.class);
      // The phone number extra is always sent empty from here.
      String phoneNumber = "";
      intent.putExtra("KEY_EXTRA_PHONE_NUMBER", phoneNumber);
      AmeOAuthToken currentToken = this.token;
      if (currentToken != null) {
         intent.putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", currentToken);
         // Request code 1 must match the check in onActivityResult, which reads the SMS code from
         // the result.
         this.startActivityForResult(intent, 1);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("oAmeOAuthToken");
      }
   }

   private final void showFormWithSmsCode(String smsCode) {
      FragmentManager manager = this.getSupportFragmentManager();
      if (manager != null) {
         FragmentTransaction fragmentTransaction = manager.beginTransaction();
         if (fragmentTransaction != null) {
            SignUpOAuthConfirmationFragment.Factory factory = SignUpOAuthConfirmationFragment.Factory;
            AmeOAuthToken currentToken = this.token;
            if (currentToken != null) {
               // replace removes any fragment already in the container, and the back stack entry
               // lets back undo it; the phone argument is empty and only the SMS code is passed.
               fragmentTransaction.replace(R.id.containerSignUp, factory.newInstance(currentToken, "", smsCode));
               if (fragmentTransaction != null) {
                  fragmentTransaction.addToBackStack((String)null);
                  if (fragmentTransaction != null) {
                     fragmentTransaction.commit();
                     return;
                  }

                  return;
               }

               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("oAmeOAuthToken");
            return;
         }

      }
   }

   private final void showForm() {
      FragmentManager manager = this.getSupportFragmentManager();
      if (manager != null) {
         FragmentTransaction fragmentTransaction = manager.beginTransaction();
         if (fragmentTransaction != null) {
            SignUpOAuthConfirmationFragment.Factory factory = SignUpOAuthConfirmationFragment.Factory;
            AmeOAuthToken currentToken = this.token;
            if (currentToken != null) {
               // Runs only from navigateNextStep on a fresh start, so it adds into an empty
               // container and skips the back stack.
               fragmentTransaction.add(R.id.containerSignUp, factory.newInstance(currentToken, "", ""));
               if (fragmentTransaction != null) {
                  fragmentTransaction.commit();
               }

            } else {
               Intrinsics.throwUninitializedPropertyAccessException("oAmeOAuthToken");
            }
         }
      }
   }

   private final void showCreateCustomerForm() {
      FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
      PhoneFormFragment.Companion companion = PhoneFormFragment.Companion;
      AmeOAuthToken currentToken = this.token;
      if (currentToken != null) {
         // Like showForm, it is the first fragment of a fresh start, so it is added without a back
         // stack entry.
         fragmentTransaction.add(R.id.containerSignUp, companion.newInstance(currentToken));
         fragmentTransaction.commit();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("oAmeOAuthToken");
      }
   }

   private final void readTokenFromIntent() {
      Parcelable parcelable = this.getIntent().getParcelableExtra("KEY_EXTRA_AME_OAUTH_TOKEN");
      // Throws if the extra is missing, so starting this activity without a token fails in
      // onCreate.
      Intrinsics.checkExpressionValueIsNotNull(parcelable, "intent.getParcelableExtr\u2026EY_EXTRA_AME_OAUTH_TOKEN)");
      this.token = (AmeOAuthToken)parcelable;
   }

   /**
    * onBackPressed pops the confirmation fragment that the SMS path put on the back stack; with an
    * empty back stack it finishes the activity.
    */
   private final void setupBackButton() {
      ((ImageView)this.findCachedView(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
   }

   public final void showTitle(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      TextView titleView = (TextView)this.findCachedView(ResourceIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
      titleView.setText(message);
   }

   // -1 is RESULT_OK, 0 is RESULT_CANCELED
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1 is handled, and only OK or cancelled results act; any other result
      // leaves the screen unchanged.
      if (requestCode == 1) {
         if (resultCode == -1) {
            String smsCode = null;
            if (data != null) {
               // With no data intent, smsCode stays null and the next check throws, so the SMS
               // activity must return the code when it succeeds.
               smsCode = data.getStringExtra("KEY_EXTRA_SMS_VALIDATION_CODE");
            }

            if (smsCode != null) {
               this.showFormWithSmsCode(smsCode);
            } else {
               Intrinsics.throwNpe();
            }
         } else if (resultCode == 0) {
            // Cancelling ends the whole flow, because the SMS path never added a form underneath.
            this.finish();
            return;
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sign_up_oauth);
      this.readTokenFromIntent();
      // After recreation the fragment manager restores the fragments already shown, so running a
      // step again would add a second one. The token is still read, because the steps need it.
      if (savedInstanceState == null) {
         this.navigateNextStep();
      }
      this.setupBackButton();
   }

   /**
    * Shows or hides the title above the form, so the keyboard leaves room for the field.
    */
   public final void showHeader(boolean visible) {
      TextView titleView = (TextView)this.findCachedView(ResourceIds.tvTitle);
      titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public final void showLoading() {
      LinearLayout containerLoading = (LinearLayout)this.findCachedView(ResourceIds.containerLoading);
      Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
      ViewExtensionsKt.showView(containerLoading);
   }

   public final void hideLoading() {
      LinearLayout containerLoading = (LinearLayout)this.findCachedView(ResourceIds.containerLoading);
      Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
      ViewExtensionsKt.hideView(containerLoading);
   }

   // Looks a view up by id once and keeps it for later calls.
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      // When an id is not found, findViewById gives null. The null is stored but reads back as a
      // miss, so the next call searches again. Lookups made before setContentView find nothing.
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
