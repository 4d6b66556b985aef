/*
 * Displays the selected FAQ detail's HTML answer in a WebView and offers yes and no buttons.
 * onViewCreated sets the header, obtains the FaqViewModel, attaches the click listeners and loads
 * the HTML. Those listeners read the view model and the host FaqListActivity's state only when
 * tapped.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModel

@Suppress("DEPRECATION")
class SubjectDetailFragment : BaseFragment() {

    /**
     * Internal so the yes and no listeners can send metrics through it; assigned in onViewCreated,
     * before the buttons are wired.
     */
    internal lateinit var faqClassificationViewModel: FaqViewModel

    private fun showAnswerHtml() {
        val wvFaqDetail: WebView = requireView().findViewById(R.id.wvFaqDetail)

        // The answer comes from the host's selectedDetail; a null detail passes null data to the
        // WebView.
        wvFaqDetail.loadDataWithBaseURL(null, (activity as FaqListActivity).selectedDetail?.resposta, "text/html; charset=utf-8", "UTF-8", null)
    }

    private fun setupButtons() {
        requireView().findViewById<TextView>(R.id.tvFaqYesButton).setOnClickListener(
            FaqYesClickListener(this)
        )

        requireView().findViewById<TextView>(R.id.tvFaqNoButton).setOnClickListener(
            FaqNoClickListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subject_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as FaqListActivity).setHeaderText("Assunto")

        // Keyed to this fragment and built with viewModelFactory, so it lives as long as this
        // fragment's scope.
        faqClassificationViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FaqViewModel::class.java)

        setupButtons()
        showAnswerHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
