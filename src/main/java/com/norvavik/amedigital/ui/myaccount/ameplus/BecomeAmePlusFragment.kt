/*
 * Shows the AME plus benefits screen and starts the bio access flow from it. When the view is
 * created, the next button gets a BecomeAmePlusClickListener, and BioAccessResultObserver starts
 * observing the view model's processResult. That observer calls back into showLoading,
 * startBioAccess and showError here. All three cast the host to BecomeAmePlusActivity to toggle
 * its loading indicator.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ui.bioaccess.photo.data.BioAccessPhotoStore
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.bioaccess.activity.BioAccessActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.IntentLauncher

class BecomeAmePlusFragment : SessionBaseFragment() {
    internal val viewModel: BioAccessViewModel by lazy(BioAccessViewModelLazy(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_benefits_ame_plus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the view from onCreateView, so they run here rather than earlier.
        bindNextButton()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindNextButton() {
        requireView().findViewById<Button>(ResourceIds.btnNextBenefits)
            .setOnClickListener(BecomeAmePlusClickListener(this))
    }

    private fun observeViewModel() {
        this@BecomeAmePlusFragment.viewModel.processResult.observe(this, BioAccessResultObserver(this))
    }

    internal fun startBioAccess(cpfCnpj: String) {
        // The document number goes into the shared BioAccessPhotoStore before BioAccessActivity is
        // launched.
        BioAccessPhotoStore.cpfCnpj = cpfCnpj
        val intent = Intent(this.requireActivity(), BioAccessActivity::class.java)
        intent.putExtra("KEY_EXTRA_BIO_ACCESS_TOOLBAR_TITLE", getString(R.string.become_ame_plus_title))
        // The host activity launches it for a result with request code 3322.
        IntentLauncher.startActivityForResult(requireActivity(), intent, 3322)
        // closeActivity only hides the loading indicator; the screen stays open.
        closeActivity()
    }

    internal fun showError(message: String) {
        // Loading is hidden before the alert appears, and the alert's button goes to
        // IntroRetryClickListener.
        closeActivity()
        viewDialog.showAlert(activity!!, getString(R.string.become_ame_plus_confirm_error_generic), message, getString(R.string.ok_label), IntroRetryClickListener(this), false)
    }

    private fun closeActivity() {
        (activity as BecomeAmePlusActivity).hideLoading()
    }

    internal fun showLoading() {
        (this.activity as BecomeAmePlusActivity).showLoading()
    }

    /**
     * This must be assigned before showError runs, or reading the lateinit property throws.
     */
    lateinit var viewDialog: CustomAlertDialog
}
