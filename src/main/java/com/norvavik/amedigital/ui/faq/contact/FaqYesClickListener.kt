/*
 * Handles a "yes" answer: sends a ChatMetric with status 1 for the host's selected subject, then
 * closes the FAQ flow.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.view.View
import com.norvavik.amedigital.model.ChatMetric
import com.norvavik.amedigital.ui.faq.FaqListActivity

class FaqYesClickListener (private var fragment: SubjectDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        // Status 1 here versus 0 in FaqNoClickListener is what separates the two answers in the
        // metric; subject id must be non-null.
        fragment.faqClassificationViewModel.sendChatMetric(ChatMetric(userId = (fragment.activity as FaqListActivity).loggedUser?.documentNumber, questionId = (fragment.activity as FaqListActivity).selectedSubject?.id!!, status = 1))

        (fragment.activity as FaqListActivity).finishFaq()
    }
}
