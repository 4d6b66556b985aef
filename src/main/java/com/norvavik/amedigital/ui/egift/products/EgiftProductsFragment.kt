/*
 * Lists the eGift products of one category and opens payment for the product the user picks.
 * newInstance stores the category in the arguments. onViewCreated reads the category back, shows
 * an error if it is absent or otherwise shows progress and requests that category's products, then
 * builds the adapter and observes products and errors. openPayment starts PayEgiftActivity with
 * request code 99, and its result either finishes the host activity or steps back.
 */
package com.norvavik.amedigital.ui.egift.products

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import com.norvavik.amedigital.model.EgiftProduct
import com.norvavik.amedigital.ui.egift.EgiftActivity
import com.norvavik.amedigital.ui.egift.pay.PayEgiftActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment

class EgiftProductsFragment : SessionBaseFragment() {

    private val viewModel: ProductsViewModel by lazy(ProductViewModelLazy(this))
    lateinit var viewDialog: CustomAlertDialog

    /**
     * Assigned in setupRecyclerView, and reading it before then throws.
     */
    lateinit var adapter: EgiftProductAdapter
    /**
     * Null until loadCategoryArgs runs, and stays null when the arguments lack the category.
     */
    private var selectedCategory: EgiftCategory? = null

    /**
     * Leaves the host's progress indicator as it is, and viewDialog must be assigned before this
     * is called.
     */
    fun showErrorDialog(msg: String?) {
        viewDialog.showAlert(requireActivity(), getString(R.string.generic_error_title), msg ?: "", getString(R.string.ok_label), ProductCloseClickListener(this), false)
    }

    private fun loadCategoryArgs() {
        // The key must match the one written by newInstance.
        selectedCategory = arguments?.getParcelable("KEY_CATEGORY_ID")

        if (selectedCategory == null) {

            showErrorDialog(getString(R.string.generic_message_error))
            return
        }

        showProgress()
        // The null check above guarantees that the !! does not throw here.
        viewModel.loadProducts(selectedCategory!!.id)
    }

    fun hideProgress() {
        (activity as EgiftActivity).hideProgress()
    }

    private fun observeViewModel() {
        // Both observers use the fragment's own lifecycle rather than viewLifecycleOwner.
        viewModel.products.observe(this, ProductListObserver<Any>(this))
        viewModel.errors.observe(this, ProductErrorObserver<Any>(this))
    }

    private fun setupRecyclerView() {
        adapter = EgiftProductAdapter(ProductSelectedHandler(this))
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ResourceIds.rvEgiftProducts).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ResourceIds.rvEgiftProducts).adapter = adapter
    }

    private fun showProgress() {
        (activity as EgiftActivity).showProgress()
    }

    fun openPayment(product: EgiftProduct) {
        // Passes the selected category and product as extras. Request code 99 is the one matched
        // in onActivityResult.
        val intent = Intent(activity!!, PayEgiftActivity::class.java)
        intent.putExtra("KEY_EGIFT_CATEGORY", selectedCategory)
        intent.putExtra("KEY_EGIFT_PRODUCT", product)
        startActivityForResult(intent, 99)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_egift_products, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The products load is requested before the adapter and observers are set up.
        loadCategoryArgs()
        setupRecyclerView()
        observeViewModel()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK (-1) or 2 finishes the host activity and 1 steps back. Any other code,
        // including RESULT_CANCELED (0), leaves the screen as it is.
        if (requestCode == 99) {

            if (resultCode == Activity.RESULT_OK || resultCode == 2) {
                activity?.finish()
            }

            if (resultCode == 1) {
                activity?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(egiftCategory: EgiftCategory) : EgiftProductsFragment {
            val fragment = EgiftProductsFragment()
            val bundle = Bundle()
            // Stored under the key that loadCategoryArgs reads.
            bundle.putParcelable("KEY_CATEGORY_ID", egiftCategory)
            fragment.arguments = bundle
            return fragment
        }
    }
}
