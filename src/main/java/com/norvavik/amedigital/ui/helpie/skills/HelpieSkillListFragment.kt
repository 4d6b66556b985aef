/*
 * Shows the helpie skill list inside HelpieActivity. Once the view exists, it observes the view
 * model's skills, sets the page title and asks the view model to load skills. Updates come in
 * through the companion's static entry points. These forward to private methods that hide the
 * activity's loading indicator and then either fill the RecyclerView or show an error alert.
 * Picking a skill swaps the skill form fragment into the activity's container and puts the change
 * on the back stack.
 */
package com.norvavik.amedigital.ui.helpie.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.HelpieSkill
import com.norvavik.amedigital.ui.helpie.HelpieActivity
import com.norvavik.amedigital.ui.helpie.schedule.HelpieSkillFormFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment

class HelpieSkillListFragment : SessionBaseFragment() {

    lateinit var viewDialog: CustomAlertDialog
    /**
     * Created on first access through SkillViewModelLazy, which first happens when
     * observeViewModel reads the skills.
     */
    private val viewModel: SkillListViewModel by lazy(SkillViewModelLazy(this))

    companion object {
        // Public static forwarders let code outside the class reach the private handlers below.
        @JvmStatic fun onSkillSelected(fragment: HelpieSkillListFragment, skill: HelpieSkill) {
            fragment.openSkillDetail(skill)
        }

        @JvmStatic fun onSkillsChanged(fragment: HelpieSkillListFragment, skills: List<HelpieSkill>?) {
            fragment.showSkills(skills)
        }

        @JvmStatic fun onShowLoading(fragment: HelpieSkillListFragment) {
            fragment.showLoading()
        }

        @JvmStatic fun onErrorReceived(fragment: HelpieSkillListFragment, message: String?) {
            fragment.showErrorDialog(message)
        }
    }

    private fun showLoading() {
        (activity as HelpieActivity).showLoading()
    }

    private fun hideLoading() {
        (activity as HelpieActivity).hideLoading()
    }

    private fun observeViewModel() {
        // Ties the observer to this fragment's lifecycle, with the fragment passed to
        // SkillObserver.
        viewModel.skills.observe(this, SkillObserver<Any>(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_helpie_skill_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is registered before loadSkills, so the loading result has an observer
        // waiting for it.
        observeViewModel()
        showTitle(getString(R.string.helpie_page_title))
        viewModel.loadSkills()
    }

    private fun showTitle(title: String) {
        (activity as HelpieActivity).setHeaderText(title)
    }

    private fun showSkills(skills: List<HelpieSkill>?) {
        hideLoading()

        // The list must not be null, because the !! throws. Each call builds a fresh adapter and
        // layout manager, replacing any previous ones on the same RecyclerView.
        val skillsAdapter = SkillAdapter(skills!!, SkillSelectHandler(this) as (HelpieSkill) -> Unit)
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvHelpieSkills).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvHelpieSkills).adapter = skillsAdapter
    }

    private fun openSkillDetail(helpieSkill: HelpieSkill) {
        // If the fragment has no activity, the safe calls leave the transaction null and nothing
        // navigates.
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        // Puts the skill form into the helpie container, then adds the transaction to the back stack and commits it
        fragmentTransaction?.replace(R.id.containerHelpie, HelpieSkillFormFragment.newInstance(helpieSkill))
        fragmentTransaction?.addToBackStack(null)?.commit()
    }

    private fun showErrorDialog(message: String?) {
        // The loading indicator is hidden first so it does not stay visible behind the alert.
        hideLoading()

        viewDialog.showAlert(
            requireActivity(),
            getString(R.string.generic_error_title),
            message,
            getString(R.string.ok_label),
            CloseClickListener(this), false)
    }
}
