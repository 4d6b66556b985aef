/*
 * Observes the registration result LiveData and turns each Resource status into one call on the
 * confirmation fragment. Loading calls closeFlow, success goes to the main screen, an error shows
 * its message and a network error shows the error dialog.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.utils.Resource;

final class TokenStateObserver<T> implements Observer<Resource<Token>> {
   final SignUpOAuthConfirmationFragment fragment;

   TokenStateObserver(SignUpOAuthConfirmationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Resource<Token> resource) {
      Resource.Status status;
      // A null resource, or one with a null status, changes nothing.
      if (resource != null) {
         status = resource.getStatus();
      } else {
         status = null;
      }

      if (status != null) {
         switch(status) {
         case LOADING:
            this.fragment.closeFlow();
            break;
         case SUCCESS:
            this.fragment.navigateToMain();
            break;
         case ERROR:
            this.fragment.showErrorMessage(resource.getMessage());
            break;
         case NET_ERROR:
            this.fragment.showErrorDialog();
            break;
         default:
            break;
         }
      }

   }
}
