/*
 * Shows the FAQ subjects of the classification chosen in the host FaqListActivity and, once a
 * subject is tapped, loads its detail and tells the activity which screen to open next. The
 * FaqViewModel is created in onViewCreated and must exist before either fetch runs.
 * fetchClassifications asks it for subjects and subscribes subjectsLiveData, and a tapped row
 * stores the subject on the activity before fetchSubjectDetail loads and subscribes
 * subjectDetailLiveData. The observer objects and function wrappers call back through the
 * companion's static methods, which send each load state to a progress, list or error method. The
 * selected classification, subject and detail are kept on the activity.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.model.faq.ClassificationSubject
import com.norvavik.amedigital.model.faq.SubjectDetail
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.ui.faq.adapter.SubjectAdapter
import com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModel

class FaqClassificationFragment : BaseFragment() {

    /**
     * Assigned only in onViewCreated, so calling either fetch method before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var faqClassificationViewModel: FaqViewModel

    /**
     * Both observers hold this fragment and are created once per instance, so every reload reuses
     * the same observer objects.
     */
    private val classificationsObserver = SubjectListObserver<Any>(this)
    private val detailObserver = SubjectDetailObserver<Any>(this)

    private fun fetchSubjectDetail() {
        val activity = this.activity as FaqListActivity
        val subject = activity.selectedSubject
        // When no subject is selected, the safe call gives null and toString() turns it into the
        // text "null", which is what gets passed as the id.
        faqClassificationViewModel.loadSubjectDetail(subject?.id.toString())

        // Removing first clears every observer this fragment holds on subjectDetailLiveData, so
        // repeated taps or retries leave just detailObserver subscribed.
        faqClassificationViewModel.subjectDetailLiveData.removeObservers(this)
        faqClassificationViewModel.subjectDetailLiveData.observe(this, detailObserver)
    }

    private fun fetchClassifications() {
        (activity as FaqListActivity).run {
            val userLogged = isUserLogged()
            val categoryId = selectedClassificationId
            // The classification id and login state are read from the activity at call time, so a
            // retry uses whatever values it holds then.
            faqClassificationViewModel.loadSubjects(categoryId,userLogged)
        }
        faqClassificationViewModel.subjectsLiveData.observe(this,classificationsObserver)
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
        (activity as FaqListActivity).setHeaderText("Assunto")
        // Scoped to this fragment, so this ViewModel is not shared with the activity or other
        // fragments.
        faqClassificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(FaqViewModel::class.java)

        // Must follow the ViewModel assignment above because fetchClassifications uses it straight
        // away.
        fetchClassifications()
    }

    /**
     * A null list goes to showEmptyState, which shows the activity's unknown-error screen; an
     * empty but non-null list still builds an adapter with no rows.
     */
    private fun showClassifications(data: List<ClassificationSubject>?) {
        hideProgress()
        if (data == null) {
            showEmptyState()
        } else {
            val recycler = requireView().findViewById<RecyclerView>(ResourceIds.rvClassification)
            recycler.layoutManager = LinearLayoutManager(activity)
            // Each call replaces the layout manager and adapter, so a reload rebuilds the list
            // rather than appending to it.
            recycler.adapter =
                SubjectAdapter(
                    data,
                    { SubjectClickFunction(this).invoke(it) }
                )
        }
    }

    private fun showLoadError() {
        hideProgress()
        (activity as FaqListActivity).showUnknownError(
            { SubjectListRetryFunction(this).invoke() }
        )
    }

    /**
     * Shows the same unknown-error screen as showLoadError, but with SubjectListFunction as the
     * action; onConnectionError also ends here.
     */
    private fun showEmptyState() {
        hideProgress()
        (activity as FaqListActivity).showUnknownError(
            { SubjectListFunction(this).invoke() }
        )
    }

    private fun hideProgress() {
        val progress = requireView().findViewById<ProgressBar>(ResourceIds.pbLoadingFaq)
        progress.visibility = View.GONE
    }

    private fun showProgress() {
        val progress = requireView().findViewById<ProgressBar>(ResourceIds.pbLoadingFaq)
        progress.visibility = View.VISIBLE
    }

    /**
     * The subject must be stored before fetching, because fetchSubjectDetail reads selectedSubject
     * back from the activity.
     */
    private fun onSubjectSelected(subject: ClassificationSubject) {
        (activity as FaqListActivity).selectedSubject = subject
        fetchSubjectDetail()
    }

    /**
     * containerLoading is looked up in the activity's layout, not this fragment's view. The detail
     * is stored even when null; a null detail or a null or empty resposta opens the subject list,
     * and any other text opens the details screen.
     */
    private fun showSubjectDetail(data: SubjectDetail?) {
        val container = (activity as FaqListActivity).findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.GONE
        (activity as FaqListActivity).selectedDetail = data
        if (data?.resposta.isNullOrEmpty()) {
            (activity as FaqListActivity).showSubjectList()
        } else {
            (activity as FaqListActivity).showSubjectDetails()
        }
    }

    /**
     * Besides hiding the loading container, this shows the unknown-error screen with
     * SubjectDetailFunction as its action.
     */
    private fun hideLoadingContainer() {
        val container =
            (activity as FaqListActivity).findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.GONE
        (activity as FaqListActivity).showUnknownError({ SubjectDetailFunction(this).invoke() })
    }

    /**
     * Hides the loading container and shows the connection-error screen, whose action retries
     * through SubjectDetailRetryFunction.
     */
    private fun hideLoadingContainerWithBack() {
        val container =
            (activity as FaqListActivity).findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.GONE
        (activity as FaqListActivity).showConnectionError(
            { SubjectDetailRetryFunction(this).invoke() }
        )
    }

    private fun showLoadingContainer() {
        val container =
            (activity as FaqListActivity).findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Entry points for the Java observers and function references of this package.
     */
    companion object {
        @JvmStatic
        fun reloadSubjects(fragment: FaqClassificationFragment) = fragment.fetchClassifications()

        @JvmStatic
        fun reloadSubjectDetail(fragment: FaqClassificationFragment) = fragment.fetchSubjectDetail()

        @JvmStatic
        fun onSubjectSelected(fragment: FaqClassificationFragment, subject: ClassificationSubject) = fragment.onSubjectSelected(subject)

        @JvmStatic
        fun onLoadStarted(fragment: FaqClassificationFragment) = fragment.showProgress()

        @JvmStatic
        fun onSubjectsLoaded(fragment: FaqClassificationFragment, data: List<ClassificationSubject>?) = fragment.showClassifications(data)

        @JvmStatic
        fun onLoadFailed(fragment: FaqClassificationFragment) = fragment.showLoadError()

        @JvmStatic
        fun onConnectionError(fragment: FaqClassificationFragment) = fragment.showEmptyState()

        @JvmStatic
        fun onDetailLoadStarted(fragment: FaqClassificationFragment) = fragment.showLoadingContainer()

        @JvmStatic
        fun onSubjectDetailLoaded(fragment: FaqClassificationFragment, data: SubjectDetail?) = fragment.showSubjectDetail(data)

        @JvmStatic
        fun onDetailLoadFailed(fragment: FaqClassificationFragment) = fragment.hideLoadingContainer()

        @JvmStatic
        fun onDetailConnectionError(fragment: FaqClassificationFragment) = fragment.hideLoadingContainerWithBack()
    }
}
