/*
 * Shows the first FAQ screen by asking the view model for the list of classifications, passing
 * whether the user is logged in. The fragment observes the resulting resource, which drives the
 * progress bar, the list or an error dialog. Tapping a row hands that classification to the host
 * activity, which opens the next screen. Both error dialogs retry by calling loadClassifications
 * again, which repeats the request.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.model.faq.Classification
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.ui.faq.adapter.ClassificationAdapter
import com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModel
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.utils.Status
import kotlinx.android.synthetic.main.fragment_faq_classification.*

class ClassificationFragment : BaseFragment() {

    private lateinit var faqClassificationViewModel: FaqViewModel

    // A null resource or any status other than LOADING, SUCCESS and NET_ERROR falls through to
    // the retry dialog.
    private val classificationObserver: Observer<Resource<List<Classification>>> =
        Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> showClassifications(resource?.data)
                Status.NET_ERROR -> showConnectionError()
                else -> showRetryOption()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faq_classification, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FaqListActivity).setHeaderText("Classificação")
        // The view model is scoped to this fragment rather than to the host activity.
        faqClassificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(FaqViewModel::class.java)

        loadClassifications()
    }

    // Metodo usado para chamar o viewModel responsavel por pegar lista de classificacoes
    fun loadClassifications() {

        // The host's logged state is passed unchanged into the view model's request.
        val isLogged = (activity as FaqListActivity).isUserLogged()

        faqClassificationViewModel.loadClassifications(isLogged)
        // Each call registers the same observer again with this fragment as owner; LiveData
        // ignores a repeat registration of the same observer and owner, so retries do not stack
        // observers.
        faqClassificationViewModel.getClassificationsLiveData().observe(this, classificationObserver)
    }

    private fun showClassifications(classificationList: List<Classification>?) {
        hideLoading()

        // A successful response without data is treated like an unknown error and offers a retry.
        if (classificationList == null) {
            showRetryOption()
        } else {
            rvClassification.layoutManager = LinearLayoutManager(activity)
            // The layout manager and adapter are rebuilt on every successful emission, and each
            // row tap goes to openClassification.
            rvClassification.adapter =
                ClassificationAdapter(classificationList, { openClassification(it) })
        }
    }

    private fun openClassification(classification: Classification) {
        (activity as FaqListActivity).showSubjectsFor(classification)
    }

    private fun hideLoading() {
        pbLoadingFaq.visibility = View.GONE

    }

    private fun showRetryOption() {
        // The progress bar is hidden first so it does not stay visible behind the dialog.
        hideLoading()
        (activity as FaqListActivity).showUnknownError { loadClassifications() }
    }

    private fun showLoading() {
        pbLoadingFaq.visibility = View.VISIBLE
    }

    private fun showConnectionError() {
        (activity as FaqListActivity).showConnectionError { loadClassifications() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
