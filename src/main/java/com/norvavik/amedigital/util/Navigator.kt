package com.norvavik.amedigital.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.norvavik.amedigital.ui.contact.ContactActivity

/**
 * Screen changes that several screens share.
 */
object Navigator {

    fun navigateBack(activity: Activity) {
        activity.onBackPressed()
    }

    // The help page is the contact screen's web view
    fun openFaqWebView(activity: Activity) {
        activity.startActivity(Intent(activity, ContactActivity::class.java))
    }

    // Opens the app's page in the store, in the browser when no store app is installed
    fun navigateToInStoreEvaluation(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
        }
    }

    fun open(activity: Activity) {
        navigateToInStoreEvaluation(activity)
    }
}
