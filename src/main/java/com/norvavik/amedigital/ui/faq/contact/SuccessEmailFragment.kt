/*
 * Shows the confirmation for a sent FAQ email, filling the comment, subject name, user email and a
 * date from state kept in the host activity. Its button closes the whole flow and returns a result
 * to the caller.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.util.DateUtils
import kotlinx.android.synthetic.main.fragment_success_email.*

/**
 * A simple [Fragment] subclass.
 */
class SuccessEmailFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as FaqListActivity).setHeaderText("E-mail enviado")
        fillEmailDetails()
    }


    private fun fillEmailDetails() {
        val pendingEmail = (activity as FaqListActivity).getPendingEmail()
        val selectedSubject = (activity as FaqListActivity).selectedSubject

        // Without both the pending email and the chosen subject there is nothing to show, so the
        // fragment steps back through the host's goBack.
        if (pendingEmail == null || selectedSubject == null) {
            (activity as FaqListActivity).goBack()
            return
        }
        // Preenche comentario
        tvEmailBody.text = pendingEmail.ticket.comment

        // preenche titulo
        tvEmailTitle.text = selectedSubject.name

        // preenche email
        tvEmailName.text = pendingEmail.user.email

        // preenche data
        tvEmailDate.text = DateUtils.currentDateTime()

        //botao de voltar
        btFaqGoHome.setOnClickListener { (activity as FaqListActivity).finishFaq() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
