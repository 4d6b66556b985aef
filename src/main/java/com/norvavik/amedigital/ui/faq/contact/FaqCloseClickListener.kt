/*
 * On click, ends the FAQ flow through finishFaq on the fragment's host, which must be a
 * FaqListActivity.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.view.View
import com.norvavik.amedigital.ui.faq.FaqListActivity

class FaqCloseClickListener (private var fragment: SuccessEmailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as FaqListActivity).finishFaq()
    }
}
