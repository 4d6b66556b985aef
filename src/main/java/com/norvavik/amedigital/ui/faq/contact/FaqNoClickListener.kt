/*
 * Handles a "no" answer: sends a ChatMetric with status 0 for the host's selected subject, then
 * returns the host to its subject list.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.view.View
import com.norvavik.amedigital.model.ChatMetric
import com.norvavik.amedigital.ui.faq.FaqListActivity

class FaqNoClickListener (private var fragment: SubjectDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        // The selected subject must be set with an id or the !! throws; userId stays null when
        // loggedUser is null.
        fragment.faqClassificationViewModel.sendChatMetric(ChatMetric(userId = (fragment.activity as FaqListActivity).loggedUser?.documentNumber, questionId = (fragment.activity as FaqListActivity).selectedSubject?.id!!, status = 0))

        (fragment.activity as FaqListActivity).showSubjectList()
    }
}
