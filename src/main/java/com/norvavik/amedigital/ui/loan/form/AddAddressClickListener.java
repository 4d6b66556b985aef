/*
 * Opens FormAddressActivity when clicked; it is started through the fragment, not its activity, so
 * the result comes back to the fragment's onActivityResult under the fragment's address request
 * code.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;

final class AddAddressClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.getActivity(), FormAddressActivity.class);
      DiscoverLoanLimitFragment loanFragment = this.fragment;
      loanFragment.startActivityForResult(intent, loanFragment.getAddressRequestCode());
   }

   AddAddressClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
