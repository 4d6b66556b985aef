/*
 * Opens the address form when the wallet fragment's billing-address view is clicked. It passes
 * AddressType.BILLING as a Parcelable extra under the locked-type key.
 */
package com.norvavik.amedigital.ui.main.cards

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.norvavik.amedigital.model.enums.AddressType
import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity
import com.norvavik.amedigital.util.IntentLauncher

class BillingAddressClickListener(private val fragment: HomeWalletFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.context, FormAddressActivity::class.java)
        intent.putExtra("KEY_LOCKED_TYPE_ADDRESS_BY", AddressType.BILLING as Parcelable)
        IntentLauncher.startActivity(fragment.activity, intent)
    }
}
