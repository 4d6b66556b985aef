/*
 * Shows the eGift category list inside a host EgiftActivity. On view creation it registers an
 * observer on the view model's categories, sets the header title and asks the view model to load.
 * renderCategories and showErrorDialog are public entry points, and both hide the host's progress.
 * navigateToProducts swaps in EgiftProductsFragment on the back stack and retitles the header with
 * the category name.
 */
package com.norvavik.amedigital.ui.egift.categories

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.EgiftCategory
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.egift.EgiftActivity
import com.norvavik.amedigital.ui.egift.products.EgiftProductsFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment

class EgiftCategoriesFragment : SessionBaseFragment() {

    /**
     * Built by CategoryViewModelLazy on first access, which happens in observeViewModel during
     * onViewCreated.
     */
    private val viewModel: EgiftCategoryViewModel by lazy(CategoryViewModelLazy(this))
    /**
     * Must be assigned before showErrorDialog runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDialog: CustomAlertDialog

    /**
     * The cast throws if the host is not an EgiftActivity, and hideProgress and showProgress rely
     * on the same cast.
     */
    private fun setActivityTitle(title: String) {
        (activity as EgiftActivity).setHeaderText(title)
    }

    fun showErrorDialog(msg: String?) {
        hideProgress()
        viewDialog.showAlert(requireActivity(), getString(R.string.generic_error_title), msg ?: "", getString(R.string.ok_label), CategoryCloseClickListener(this), false)
    }

    private fun hideProgress() {
        (activity as EgiftActivity).hideProgress()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        viewModel.categories.observe(viewLifecycleOwner, CategoryObserver<Any>(this))
    }

    fun showProgress() {
        (activity as EgiftActivity).showProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_egift_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setActivityTitle(getString(R.string.egift_page_title))
        viewModel.loadCategories()

    }

    /**
     * A null list only hides the progress. Otherwise each call installs a new layout manager and
     * adapter, replacing any previous ones.
     */
    fun renderCategories(list: List<EgiftCategory>?) {
        hideProgress()

        if (list == null)
            return

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ResourceIds.rvEgiftCategories).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.rvEgiftCategories).adapter = CategoryAdapter(activity!!, list, CategorySelectedHandler(this))
    }

    fun navigateToProducts(category: EgiftCategory) {
        // The transaction is null when there is no activity, and then no fragment is replaced.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.let {
            it.replace(R.id.containerEgift, EgiftProductsFragment.newInstance(category))
            // Adding to the back stack lets back navigation bring this category list back.
            it.addToBackStack(null)
            it.commit()
        }
        setActivityTitle(category.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
