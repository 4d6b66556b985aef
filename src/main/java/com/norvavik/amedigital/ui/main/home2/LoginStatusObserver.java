/*
 * Passes each Boolean emitted by the observed LiveData, possibly null, unchanged to the fragment's
 * updateChatBadge.
 */
package com.norvavik.amedigital.ui.main.home2;

import androidx.lifecycle.Observer;

final class LoginStatusObserver implements Observer<Boolean> {
   final HomeMyAccountFragment fragment;

   @Override
   public final void onChanged(Boolean exists) {
      this.fragment.updateChatBadge(exists);
   }

   LoginStatusObserver(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
