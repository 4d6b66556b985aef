/*
 * Opens the FAQ list for a result when the email button is tapped, passing the activity's user and
 * origin and clearing faqEmail. ContactActivity.onActivityResult handles the returned result under
 * REQUEST_CODE.
 */
package com.norvavik.amedigital.ui.contact

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.util.IntentLauncher

internal class EmailClickListener(
    private val activity: ContactActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.faqEmail = false
        val faqListIntent = Intent(activity, FaqListActivity::class.java)
        faqListIntent.putExtra("userLogged", activity.user)
        // faqOrigin is always set during onCreate, before a tap can happen, so the cast receives a
        // value.
        faqListIntent.putExtra("userLoggedFaqEnum", activity.faqOrigin as Parcelable)
        IntentLauncher.startActivityForResult(activity, faqListIntent, ContactActivity.REQUEST_CODE)
    }
}
