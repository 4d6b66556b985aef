/*
 * A click handler that asks the fragment's host BioAccessActivity to show photo hints; the cast
 * fails if the fragment is detached or hosted elsewhere.
 */
package com.norvavik.amedigital.base.listener

import android.view.View
import com.norvavik.amedigital.ui.bioaccess.activity.BioAccessActivity

internal class BackClickListener(private val activity: BioAccessIntroFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bioAccessActivity = (activity.activity as BioAccessActivity)
        bioAccessActivity.showPhotoHints()
    }

}
