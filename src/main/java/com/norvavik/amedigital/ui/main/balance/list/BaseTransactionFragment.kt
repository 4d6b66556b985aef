/*
 * Shows a paged, pull-to-refresh list of transactions for one operation type and filter set, with
 * a welcome panel in place of the list when it has no items. Subclasses supply the type, filters
 * and welcome texts. initData copies the type and filters into fields, then builds the list and
 * asks HomeViewModel for page 0. Results arrive through transactionsLiveData, observed from
 * onViewCreated with TransactionsStateObserver, which is given this fragment. The page counter and
 * loading flag are shared by loadPage, the scroll listener, showTransactions and updateEmptyState,
 * so scrolling asks for only one page at a time.
 */
package com.norvavik.amedigital.ui.main.balance.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.AppsFlyerEvent
import com.norvavik.amedigital.ui.pagination.Paginated
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.OperationType
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.main.home.HomeFragment
import com.norvavik.amedigital.ui.main.home.HomeViewModel
import com.norvavik.amedigital.ui.main.home.TransactionAdapter
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.utils.Status
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_home_list.*

abstract class BaseTransactionFragment : SessionBaseFragment(), Paginated<Transaction> {

    protected abstract fun getOperationType(): OperationType
    protected abstract fun getFilters(): ArrayList<String>
    protected abstract fun getWelcomeFirstLine(): Int
    protected abstract fun getWelcomeSecondLine(): Int

    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    private lateinit var mAdapter: TransactionAdapter
    // Index of the next page to request: loadPage increments it after each request and
    // setupAdapter resets it to 0, so after the first load it is 1 and the first scroll to the end
    // asks for page 1.
    var page: Int = 0
    private val pageSize: Int = 50
    // True once initData has run for the current view; onDestroyView clears it so a new view is
    // set up again.
    private var dataLoaded = false
    // Set from a page request until its result arrives; scrolling asks for no other page meanwhile.
    private var loading = false

    // Copied from the subclass in initData and sent with every page request, together with
    // filters.
    private var operationType: OperationType? = null
    private var filters: ArrayList<String>? = null

    // Sets loading before the request, so the scroll listener stays idle until showTransactions or
    // updateEmptyState clears it; the counter advances when the request is made, before any result
    // arrives.
    open fun loadPage(pageNumber: Int) {
        loading = true
        homeViewModel.loadStatements(pageNumber, pageSize, operationType, filters)
        page++
    }

    // Item clicks open the transaction's detail (TransactionItemClickListener).
    private val balanceAdapter = TransactionItemClickListener(this)

    fun getAdapter(): TransactionAdapter = mAdapter

    private val transactionsObserver: Observer<Resource<List<Transaction>>> = TransactionsStateObserver(this)

    private fun observeTransactions() {
        homeViewModel.transactionsLiveData.observe(this, transactionsObserver)
    }

    // During a pull-to-refresh the current items are cleared first, so the result replaces them;
    // otherwise it is appended. A null list still hides the loaders and updates the welcome panel.
    fun showTransactions(transactions: List<Transaction>?) {
        loading = false
        setMainLoading()
        hideLoadingStatement()

        if (srTransactions.isRefreshing) {
            mAdapter.clearItems()
            srTransactions.isRefreshing = false
        }

        transactions?.let {
            mAdapter.addItems(it)
            trackFirstTransaction()
        }

        mAdapter.setShowLoader(false)
        mAdapter.notifyDataSetChanged()

        // The welcome panel shows only when the adapter holds no items after this result.
        if (mAdapter.itemCount > 0) {
            containerHomeWelcome.visibility = View.GONE
            srTransactions.visibility = View.VISIBLE
        } else {
            containerHomeWelcome.visibility = View.VISIBLE
            srTransactions.visibility = View.GONE
        }
    }

    private fun setMainLoading() {
        (activity as MainActivity).showConnectionState(true)
    }

    private fun hideLoading() {
        hideLoadingStatement()
        srTransactions.isRefreshing = false
    }

    fun showLoadingStatement() {
        tvLoadingStatement.visibility = View.VISIBLE
        containerStatements.visibility = View.GONE
        KeyboardUtils.hideKeyboard(activity!!)
    }

    private fun hideLoadingStatement() {
        tvLoadingStatement.visibility = View.GONE
        containerStatements.visibility = View.VISIBLE
    }

    // With items already on screen only the activity's connection state changes; with none, the
    // parent HomeFragment's connection error is shown, so this fragment must sit inside a
    // HomeFragment within MainActivity.
    fun updateEmptyState() {
        loading = false
        hideLoadingStatement()
        srTransactions.isRefreshing = false
        if (mAdapter.itemCount > 0) {
            (activity as MainActivity).showConnectionState(false)
            return
        } else
            (parentFragment as HomeFragment).showConnectionError()
    }

    private fun setupWelcome() {
        // Only AllTransactionsFragment shows the empty-state title.
        if (this is AllTransactionsFragment) {
            tvWelcomeEmptyTitle.visibility = View.VISIBLE
        }
        tvWelcomeFirstLine.setText(getWelcomeFirstLine())
        tvWelcomeSecondLine.setText(getWelcomeSecondLine())
    }

    private fun setupRefresh() {
        srTransactions.setOnRefreshListener(RefreshListener(this))
    }

    private fun trackFirstTransaction() {
        // The stored Hawk key makes the analytics event fire only until the flag is saved, on the
        // first non-null result.
        if (!Hawk.contains("KEY_HAS_TRANSACTIONED")) {
            Hawk.put("KEY_HAS_TRANSACTIONED", true)
            AnalyticsTracker.instance.trackEvent(requireContext(), AppsFlyerEvent.HAS_TRANSACTIONED.eventName)
        }
    }

    fun refreshHome() {
        (parentFragment as HomeFragment).showHeader()
    }

    private fun initData() {
        operationType = getOperationType()
        filters = getFilters()
        setupRefresh()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // initData is skipped here if it already ran for the current view.
        if (!dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    // On becoming visible with a view, initData runs again, which rebuilds the adapter and reloads
    // from page 0; without a view, dataLoaded is cleared so onResume does the setup later.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (view != null) {
                dataLoaded = true
                initData()
            } else {
                dataLoaded = false
            }
        }
    }

    // Shows the adapter's loader row, then requests the page held in page, which after the first
    // load is the next unloaded one.
    open fun refresh() {
        mAdapter.setShowLoader(true)
        mAdapter.notifyDataSetChanged()
        loadPage(page)
    }

    open fun setupAdapter() {
        page = 0

        mAdapter = TransactionAdapter(context!!, balanceAdapter)
        // Stable ids are set on the new adapter before setupRecyclerView attaches it; RecyclerView
        // rejects this call once the adapter has observers.
        mAdapter.setHasStableIds(true)
        mAdapter.clearItems()

        loadPage(page)
    }

    open fun setupRecyclerView() {
        rvTransaction.layoutManager = LinearLayoutManager(context!!)
        setupAdapter()

        rvTransaction.adapter = mAdapter
        // Removing old listeners keeps repeated initData calls from stacking scroll listeners that
        // would each request pages.
        rvTransaction.clearOnScrollListeners()
        rvTransaction.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Load the next page once the last item becomes visible and no page is loading
                    if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() == mAdapter.itemCount - 1) {
                        // With 50 items loaded, this fires when position 49 becomes visible while
                        // scrolling down.
                        refresh()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWelcome()
        observeTransactions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets onResume run initData again for the next view.
        dataLoaded = false
    }
}
