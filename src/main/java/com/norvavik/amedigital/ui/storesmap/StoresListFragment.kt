/*
 * Shows the map screen's stores in a bottom sheet hosted by StoresMapActivity, with a list mode, a
 * single-store detail mode and a category filter panel. The store list comes from the fragment
 * arguments or later from setStores, and StoresListAdapter displays it. Taps on a row open either
 * routes or the detail view. After the first layout, posted setup code wires the sheet callback
 * and the filter buttons and then runs activateFilters. activateFilters enables only the
 * categories present and re-applies or auto-selects a filter. setSheetState switches the visible
 * views through one of five show*Layout methods and keeps the BottomSheetBehavior state in step.
 */
package com.norvavik.amedigital.ui.storesmap

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.capitalizeWords
import com.norvavik.amedigital.model.Store
import com.norvavik.amedigital.model.StoreCategory
import com.norvavik.amedigital.util.IntentLauncher
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.fragment_stores_list.*
import org.jetbrains.anko.imageResource

/**
 * Bottom sheet that lists the stores of the map screen, shows a store's detail
 * and filters the list by store category.
 */
class StoresListFragment : StoresBottomSheetDialogFragment() {

    companion object {
        /**
         * Packs the stores and the optional user position into a new fragment's arguments. When
         * lng is null, the position key is left out entirely, so openRoutes later starts the
         * routes screen without a current-position extra.
         */
        fun newInstance(stores: ArrayList<Store>, lng: LatLng?): StoresListFragment {
            val fragment = StoresListFragment()
            val args = Bundle()
            args.putParcelableArrayList("KEY_EXTRA_STORES", stores)
            if (lng != null) {
                args.putParcelable("KEY_STORES_CURRENT_POSITION", lng)
            }
            fragment.arguments = args
            return fragment
        }

        // Entry points for the Java listeners and callbacks of this package.
        @JvmStatic
        fun invokeOpenRoutes(fragment: StoresListFragment, lng: LatLng?) = fragment.openRoutes(lng)

        /**
         * Each invoke* wrapper only forwards to the matching method on the given fragment, so Java
         * callers can reach the private members without a Kotlin reference.
         */
        @JvmStatic
        fun invokeSetupFilterListeners(fragment: StoresListFragment) = fragment.setupFilterListeners()

        @JvmStatic
        fun invokeApplyFilters(fragment: StoresListFragment) = fragment.activateFilters()

        @JvmStatic
        fun invokeUpdateSheetIndicator(fragment: StoresListFragment, @DrawableRes vectorDrawableId: Int) = fragment.updateSheetIndicator(vectorDrawableId)

        @JvmStatic
        fun invokeActivateLasaFilter(fragment: StoresListFragment) = fragment.activateFilterOne()

        /**
         * The Alt forwarders run the same tag-toggle-mirror steps as their plain counterparts.
         */
        @JvmStatic
        fun invokeActivateLasaFilterAlt(fragment: StoresListFragment) = fragment.activateFilterOneAlt()

        @JvmStatic
        fun invokeActivateBarsFilter(fragment: StoresListFragment) = fragment.activateBarsFilter()

        @JvmStatic
        fun invokeActivateBarsFilterAlt(fragment: StoresListFragment) = fragment.activateBarsFilterAlt()

        @JvmStatic
        fun invokeActivateStoresFilter(fragment: StoresListFragment) = fragment.activateStoresFilter()

        @JvmStatic
        fun invokeActivateStoresFilterAlt(fragment: StoresListFragment) = fragment.activateStoresFilterAlt()

        @JvmStatic
        fun invokeActivateFitnessFilter(fragment: StoresListFragment) = fragment.activateFitnessFilter()

        @JvmStatic
        fun invokeActivateBeautyFilter(fragment: StoresListFragment) = fragment.activateBeautyFilter()

        @JvmStatic
        fun invokeActivateHealthFilter(fragment: StoresListFragment) = fragment.activateHealthFilter()
    }

    /**
     * Each value maps to one layout in setSheetState: COLLAPSE keeps only the indicator and title,
     * and EXPAND shows the list or the empty view depending on stores. DETAIL shows a single
     * store, and LISTFILTERS shows the full filter panel.
     */
    enum class SheetState {
        COLLAPSE, EXPAND, DETAIL, LISTFILTERS
    }

    /**
     * Stays null until onViewCreated finds arguments holding a store list, so every adapter call
     * below uses ?. and is skipped in that case.
     */
    private var adapter: StoresListAdapter? = null
    /**
     * Starts as an empty list. It is replaced by the argument list, which may be null when the key
     * is absent, or by setStores. activateFilters and the filter toggles read it as the unfiltered
     * source.
     */
    private var stores: ArrayList<Store>? = ArrayList()

    // Runs as the sheet's view is destroyed; it drops the sheet callback set in setupBottomSheet.
    override fun setupSheet() {
        // Returns quietly when the fragment is detached or the host has no bottomSheetContainer.
        val container = activity?.findViewById<LinearLayout>(R.id.bottomSheetContainer) ?: return
        BottomSheetBehavior.from(container).setBottomSheetCallback(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_stores_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storesListRecycler.layoutManager = LinearLayoutManager(activity)

        val args = arguments
        if (args != null) {
            // Unchecked cast of the list stored by newInstance. A missing key yields null, which
            // leaves adapter null and the recycler without an adapter.
            stores = args.get("KEY_EXTRA_STORES") as ArrayList<Store>?
            adapter = stores?.let {
                // The first callback receives a LatLng? and opens routes to it; the second
                // receives a Store and switches the sheet to its detail.
                StoresListAdapter(it, { position -> openRoutes(position) }, { store -> showStoreDetail(store) })
            }
            storesListRecycler.adapter = adapter
        }

        // Runs once the views have been laid out.
        Handler().post {
            // Order matters: setupBottomSheet registers the state callback before anything can
            // expand the sheet, and setupFilterClicks and setupFilterListeners attach handlers.
            // activateFilters then enables buttons for the categories in stores and may
            // auto-select a filter.
            setupBottomSheet()
            setupFilterClicks()
            setupFilterListeners()
            activateFilters()
        }
        // Opens the sheet on the list and gives its close, indicator and detail-route buttons their clicks.
        Handler().post(StoresMapSetupRunnable(this))
    }

    /**
     * lng is the destination store position, and the current position is copied only when it was
     * supplied to newInstance. Because a null lng is still put as an extra, the routes screen
     * receives the store key either way.
     */
    private fun openRoutes(lng: LatLng?) {
        val intent = Intent(requireContext(), StoresRoutesActivity::class.java)
        val currentPosition = arguments?.get("KEY_STORES_CURRENT_POSITION")
        if (currentPosition != null) {
            intent.putExtra("KEY_STORES_CURRENT_POSITION", currentPosition as LatLng)
        }
        intent.putExtra("KEY_STORES_STORE_POSITION", lng)
        IntentLauncher.startActivity(requireContext(), intent)
    }

    /**
     * Replaces the shown list and then recomputes which filters are enabled. A filter that was
     * selected before is re-applied to the new list through activateFilters. The !! cannot fail
     * because the field was just assigned a non-null list.
     */
    fun setStores(stores: ArrayList<Store>) {
        this.stores = stores
        adapter?.replaceStores(this.stores!!)
        this.activateFilters()
    }

    /**
     * Fills the detail card from the store and then expands the sheet into DETAIL. It also asks
     * the host StoresMapActivity to move the camera to the store, so the fragment must be hosted
     * by that activity.
     */
    fun showStoreDetail(store: Store) {
        val name = store.name.toLowerCase()
        storesListItemDetailName.text = name.capitalizeWords()
        val city = store.address.toLowerCase()
        val cityNode = city.capitalizeWords()
        // Fields of length 0 or 1 are treated as absent and add nothing. A present neighborhood or
        // city is put on its own line by the leading newline.
        val neighborhoodPart = if (store.neighborhood.length > 1) {
            val neighborhood = store.neighborhood.toLowerCase()
            "\n" + neighborhood.capitalizeWords()
        } else ""
        // The state is appended upper-cased after " - ", but only with a city; for example, state
        // "sp" with a city adds " - SP" after the formatted city, while a one-letter state adds
        // nothing.
        val stateParts = if (store.city.length > 1) {
            val storeCity = store.city.toLowerCase()
            "\n" + storeCity.capitalizeWords() + "${if (store.state.length > 1) " - ${store.state.toUpperCase()}" else ""}"
        } else ""
        storesListItemDetailAddress.text = getString(R.string.stores_map_item_city_format,
            cityNode,
            neighborhoodPart,
            stateParts)

        // The routes button keeps the store it refers to.
        storesListItemDetailRoutes.tag = store

        storesListItemDetailDistance.text = store.distance

        val category = store.category
        if (category != null) {
            // image is the detail card's icon view, and it keeps its previous icon when the store
            // has no category.
            setCategoryIcon(category, image)
        }

        // The divider is hidden in the single-store card.
        storesListItemDetailDivider.visibility = View.INVISIBLE

        setSheetState(SheetState.DETAIL)

        (activity as StoresMapActivity).moveCameraToStore(store)
    }

    /**
     * Sets the state for the bottom sheet accordingly to a selected state.
     *
     * @param state BottomSheet state to be set.
     */
    fun setSheetState(state: SheetState) {
        // Both heights are measured sizes, so they are 0 before the first layout pass. This is one
        // reason sheet changes are posted from onViewCreated.
        val indicatorHeight = bottomSheetIndicator.height
        val titleHeight = storesListRecyclerTitle.height

        val bottomSheet = BottomSheetBehavior.from((requireActivity() as StoresMapActivity).findViewById<LinearLayout>(R.id.bottomSheetContainer))
        // The peek height is reset on every state change to indicator plus title, for example 24 +
        // 56 = 80 px. Collapsing therefore shows just those two views.
        bottomSheet.peekHeight = indicatorHeight + titleHeight
        when (state) {
            SheetState.COLLAPSE -> showCollapsedLayout()
            SheetState.EXPAND -> {
                expandBottomSheet()
                // An empty or missing store list switches EXPAND to the empty-state layout instead
                // of the recycler.
                if (stores == null || stores!!.isEmpty()) {
                    showEmptyListLayout()
                } else {
                    showStoresListLayout()
                }
            }
            SheetState.LISTFILTERS -> {
                expandBottomSheet()
                showListFiltersLayout()
            }
            SheetState.DETAIL -> {
                expandBottomSheet()
                showDetailLayout()
            }
        }
    }

    private fun setCategoryIcon(category: String, imageView: AppCompatImageView) {
        // Compares the store's category string against each StoreCategory's nameCategory. Any
        // category not listed falls back to the bag icon, the same one used for STORES.
        val resId = when (category) {
            StoreCategory.AMERICANAS.nameCategory -> R.drawable.ic_filter_lasa
            StoreCategory.BARES_E_RESTAURANTES.nameCategory -> R.drawable.ic_plate
            StoreCategory.STORES.nameCategory -> R.drawable.ic_bag
            StoreCategory.FITNESS.nameCategory -> R.drawable.ic_fitness
            StoreCategory.BELEZA.nameCategory -> R.drawable.ic_scissor
            StoreCategory.SAUDE.nameCategory -> R.drawable.ic_filter_health
            else -> R.drawable.ic_bag
        }
        imageView.imageResource = resId
    }

    /**
     * Toggles the given filter, clears the other filters and filters the list by the
     * category kept in the filter's tag, or shows all stores when it was deselected.
     */
    fun activateFilter(imageView: AppCompatImageView) {
        // Toggles the clicked view first, so a second tap on a selected filter turns it off.
        // deselectFiltersExcept then clears every other top and full-list filter, leaving at most
        // one selected.
        imageView.isSelected = !imageView.isSelected
        deselectFiltersExcept(imageView.id)
        if (imageView.isSelected)
            // Filtering always starts from the full stores list and the category in the view's
            // tag. The tag must hold a String, which each activate*Filter sets right before
            // calling this.
            stores?.let { adapter?.filterByCategory(it, imageView.tag as String) }
        else
            stores?.let { adapter?.replaceStores(it) }
    }

    /**
     * Deselect the other filters buttons except the one that was clicked.
     * @param id The id of the currently clicked filter.
     */
    fun deselectFiltersExcept(id: Int) {
        // Includes both the four top buttons and the six full-panel icons, so picking any filter
        // clears selection in both places. The callers then copy the new selection onto the
        // matching full-panel icon.
        val filterViews = listOf<AppCompatImageView>(
            filterOne,
            filterTwo,
            filterThree,
            filterFour,
            filterFullListLasa,
            filterFullListBars,
            filterFullListBeauty,
            filterFullListFitness,
            filterFullListStores,
            filterFullListHealth
        )

        filterViews.forEach { filter ->
            if (filter.id != id) {
                filter.isSelected = false
            }
        }
    }

    /**
     * Toggles the bottom sheet between collapsed and full states.
     */
    fun toggleBottomSheet() {
        val bottomSheet = BottomSheetBehavior.from((requireActivity() as StoresMapActivity).findViewById<LinearLayout>(R.id.bottomSheetContainer))
        // Only the two settled states are handled; dragging, settling or any other state leaves
        // the sheet untouched. Expanding also resets the layout to the list or empty view, whereas
        // collapsing relies on the sheet callback to swap the indicator.
        when (bottomSheet.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                setSheetState(SheetState.EXPAND)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Sets up click listeners for filter controls.
     */
    fun setupFilterClicks() {
        // Each of the first three buttons filters by its own fixed category and then collapses the
        // sheet. filterFour does not filter but opens the full filter panel.
        filterOne.setOnClickListener {
            activateFilterOne()
            setSheetState(SheetState.COLLAPSE)
        }

        filterTwo.setOnClickListener {
            activateBarsFilter()
            setSheetState(SheetState.COLLAPSE)
        }

        filterThree.setOnClickListener {
            activateStoresFilter()
            setSheetState(SheetState.COLLAPSE)
        }

        filterFour.setOnClickListener {
            setSheetState(SheetState.LISTFILTERS)
        }
    }

    /**
     * Expands the bottom sheet to its full height.
     */
    fun expandBottomSheet() {
        val bottomSheet = BottomSheetBehavior.from((requireActivity() as StoresMapActivity).findViewById<LinearLayout>(R.id.bottomSheetContainer))
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Configures the bottom sheet behaviour and follows its state changes.
     */
    fun setupBottomSheet() {
        // Requires the host to be StoresMapActivity with a bottomSheetContainer, or the cast
        // throws. The sheet cannot be hidden and skips the collapsed state when dragged down from
        // expanded.
        val mapActivity = requireActivity() as StoresMapActivity
        val bottomSheet = BottomSheetBehavior.from(mapActivity.findViewById<LinearLayout>(R.id.bottomSheetContainer))
        bottomSheet.setHideable(false)
        bottomSheet.setSkipCollapsed(true)
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                // EXPANDED morphs the indicator toward the arrow, and every other state, including
                // dragging and settling, requests the drag shape. updateSheetIndicator ignores
                // repeats.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> updateSheetIndicator(R.drawable.anim_drawable_to_arrow)
                    else -> updateSheetIndicator(R.drawable.anim_drawable_to_drag)
                }
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Updates the animated drawable on top of the bottom sheet as its state change.
     *
     * @param vectorDrawableId Animated vector drawable to show at top of the bottom sheet.
     */
    private fun updateSheetIndicator(@DrawableRes vectorDrawableId: Int) {
        // The tag stores the last drawable id shown. Repeated callbacks for the same state return
        // early, so the animation does not restart on each dragging or settling event.
        val sheetIndicatorDrawable = AnimatedVectorDrawableCompat.create(requireContext(),
            vectorDrawableId)
        if (bottomSheetIndicator.tag == vectorDrawableId)
            return
        bottomSheetIndicator.setImageDrawable(sheetIndicatorDrawable)
        bottomSheetIndicator.tag = vectorDrawableId
        (bottomSheetIndicator.drawable as AnimatedVectorDrawableCompat).start()
    }

    /**
     * Show the DETAIL into the bottom sheet.
     */
    private fun showDetailLayout() {
        // Each of the five show*Layout methods sets all nine sheet views explicitly, so the result
        // never depends on which layout was shown before.
        storesListClose.visibility = View.VISIBLE
        storesListDetailItem.visibility = View.VISIBLE
        bottomSheetIndicator.visibility = View.GONE
        storesListRecyclerTitle.visibility = View.GONE
        storesEmptyList.visibility = View.GONE
        appBarLayout.visibility = View.GONE
        storesListRecycler.visibility = View.GONE
        storesListFilterFullList.visibility = View.GONE
        storesListContainer.visibility = View.GONE
    }

    /**
     * Shows only the indicator and the title of the collapsed bottom sheet.
     */
    private fun showCollapsedLayout() {
        bottomSheetIndicator.visibility = View.VISIBLE
        storesListRecyclerTitle.visibility = View.VISIBLE
        storesEmptyList.visibility = View.GONE
        storesListDetailItem.visibility = View.GONE
        storesListClose.visibility = View.GONE
        appBarLayout.visibility = View.GONE
        storesListRecycler.visibility = View.GONE
        storesListFilterFullList.visibility = View.GONE
        storesListContainer.visibility = View.GONE
    }

    /**
     * Shows the stores list layout inside the bottom sheet.
     */
    private fun showStoresListLayout() {
        bottomSheetIndicator.visibility = View.VISIBLE
        storesListRecyclerTitle.visibility = View.VISIBLE
        appBarLayout.visibility = View.VISIBLE
        storesListRecycler.visibility = View.VISIBLE
        storesListContainer.visibility = View.VISIBLE
        storesListClose.visibility = View.GONE
        storesListFilterFullList.visibility = View.GONE
        storesListDetailItem.visibility = View.GONE
        storesEmptyList.visibility = View.GONE
    }

    /**
     * Show the empty screen when there is No stores.
     */
    private fun showEmptyListLayout() {
        bottomSheetIndicator.visibility = View.VISIBLE
        storesListRecyclerTitle.visibility = View.VISIBLE
        appBarLayout.visibility = View.VISIBLE
        storesEmptyList.visibility = View.VISIBLE
        storesListContainer.visibility = View.VISIBLE
        // remove any other visible view
        storesListClose.visibility = View.GONE
        storesListFilterFullList.visibility = View.GONE
        storesListDetailItem.visibility = View.GONE
        storesListRecycler.visibility = View.GONE
    }

    /**
     * Shows the full filters list layout.
     */
    private fun showListFiltersLayout() {
        storesListClose.visibility = View.VISIBLE
        storesListFilterFullList.visibility = View.VISIBLE
        storesListContainer.visibility = View.VISIBLE
        bottomSheetIndicator.visibility = View.GONE
        storesListRecyclerTitle.visibility = View.GONE
        appBarLayout.visibility = View.GONE
        storesListRecycler.visibility = View.GONE
        storesEmptyList.visibility = View.GONE
        storesListDetailItem.visibility = View.GONE
    }

    /**
     * Tags the first top filter with its category, toggles it and mirrors its selection
     * on the matching entry of the full filter list.
     */
    private fun activateFilterOne() {
        // The tag is written before toggling because activateFilter reads it as the category to
        // filter by.
        filterOne.tag = StoreCategory.AMERICANAS.nameCategory
        activateFilter(filterOne)

        // The full-panel icon mirrors the top button's new selection, which deselectFiltersExcept
        // had just cleared.
        filterFullListLasa.isSelected = filterOne.isSelected
    }

    private fun activateFilterOneAlt() {
        filterOne.tag = StoreCategory.AMERICANAS.nameCategory
        activateFilter(filterOne)

        filterFullListLasa.isSelected = filterOne.isSelected
    }

    private fun activateBarsFilter() {
        filterTwo.tag = StoreCategory.BARES_E_RESTAURANTES.nameCategory
        activateFilter(filterTwo)

        filterFullListBars.isSelected = filterTwo.isSelected
    }

    private fun activateBarsFilterAlt() {
        filterTwo.tag = StoreCategory.BARES_E_RESTAURANTES.nameCategory
        activateFilter(filterTwo)

        filterFullListBars.isSelected = filterTwo.isSelected
    }

    private fun activateFitnessFilter() {
        // filterFour carries whichever of FITNESS, BELEZA or SAUDE was chosen last. Its tag is
        // overwritten each time, so activateFilters checks the tag as well as the selection for
        // these three categories.
        filterFour.tag = StoreCategory.FITNESS.nameCategory
        activateFilter(filterFour)

        filterFullListFitness.isSelected = filterFour.isSelected
    }

    private fun activateStoresFilter() {
        filterThree.tag = StoreCategory.STORES.nameCategory
        activateFilter(filterThree)

        filterFullListStores.isSelected = filterThree.isSelected
    }

    private fun activateStoresFilterAlt() {
        filterThree.tag = StoreCategory.STORES.nameCategory
        activateFilter(filterThree)

        filterFullListStores.isSelected = filterThree.isSelected
    }

    private fun activateHealthFilter() {
        filterFour.tag = StoreCategory.SAUDE.nameCategory
        activateFilter(filterFour)

        filterFullListHealth.isSelected = filterFour.isSelected
    }

    private fun activateBeautyFilter() {
        filterFour.tag = StoreCategory.BELEZA.nameCategory
        activateFilter(filterFour)

        filterFullListBeauty.isSelected = filterFour.isSelected
    }

    private fun setupFilterListeners() {
        // The touch listener only plays a press animation: 90% scale and 30% alpha on down, back
        // to full on up or cancel, each over 50 ms.
        filterFullListLasaBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListLasaBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListLasaBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs
            // and can fire the long-click listener below.
            false
        }

        // Filtering from the full panel is bound to a long press, after which the sheet collapses
        // to show the map. Because the call toggles, a second long press on the same category
        // clears the filter.
        filterFullListLasaBg.setOnLongClickListener {
            activateFilterOneAlt()
            setSheetState(SheetState.COLLAPSE)
            true
        }

        filterFullListBarsBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListBarsBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListBarsBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            false
        }

        filterFullListBarsBg.setOnLongClickListener {
            activateBarsFilterAlt()
            setSheetState(SheetState.COLLAPSE)
            true
        }

        filterFullListBeautyBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListBeautyBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListBeautyBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            false
        }

        filterFullListBeautyBg.setOnLongClickListener {
            // On the three filterFour categories, a long press on another category first retags
            // filterFour and then toggles it. If filterFour was already selected for, say,
            // FITNESS, this turns it off rather than switching to beauty.
            activateBeautyFilter()
            setSheetState(SheetState.COLLAPSE)
            true
        }

        filterFullListFitnessBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListFitnessBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListFitnessBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            false
        }

        filterFullListFitnessBg.setOnLongClickListener {
            activateFitnessFilter()
            setSheetState(SheetState.COLLAPSE)
            true
        }

        filterFullListStoresBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListStoresBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListStoresBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            false
        }

        filterFullListStoresBg.setOnLongClickListener {
            activateStoresFilterAlt()
            setSheetState(SheetState.COLLAPSE)
            true
        }

        filterFullListHealthBg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filterFullListHealthBg.animate()
                        .scaleX(.90f)
                        .scaleY(.90f)
                        .alpha(0.3f)
                        .setDuration(50)
                        .start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                filterFullListHealthBg.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(50)
                        .start()
            }
            false
        }

        filterFullListHealthBg.setOnLongClickListener {
            activateHealthFilter()
            setSheetState(SheetState.COLLAPSE)
            true
        }
    }

    /**
     * Enables the filters whose category occurs in the stores. A filter that was selected
     * is applied again; with no selection, a list made of a single category selects that
     * category's filter.
     */
    private fun activateFilters() {
        // Starts from everything disabled, so after the loop only controls for categories that
        // really occur in stores are enabled. An empty or null list leaves every filter disabled
        // and the adapter unchanged.
        disableAllFilters()
        val storesFilter = stores
        if (storesFilter != null && storesFilter.isNotEmpty()) {
            // Holds the category of a filter that is already selected and present in the list;
            // since at most one filter is selected, every match sets the same value.
            var selectedTagTwo: String? = null
            // Per-category store counts, used below to detect a list made entirely of one
            // category.
            var countBar = 0
            var countBeauty = 0
            var countFitness = 0
            var countFilterOne = 0
            var countStores = 0
            var countHealth = 0
            for (store in storesFilter) {
                when (store.category) {
                    StoreCategory.AMERICANAS.nameCategory -> {
                        filterOne.isEnabled = true
                        filterFullListLasa.isEnabled = true
                        filterOneTv.isEnabled = true
                        filterFullListLasaTv.isEnabled = true
                        filterFullListLasaBg.isEnabled = true

                        // filterFour is enabled by any known category, because it opens the full
                        // panel that covers all six.
                        enableFourthFilter()
                        // A filter that was selected before keeps filtering the list.
                        if (filterOne.isSelected) {
                            selectedTagTwo = filterOne.tag as String
                        }
                        countFilterOne++
                    }
                    StoreCategory.BARES_E_RESTAURANTES.nameCategory -> {
                        filterTwo.isEnabled = true
                        filterFullListBars.isEnabled = true
                        filterTwoTv.isEnabled = true
                        filterFullListBarsTv.isEnabled = true
                        filterFullListBarsBg.isEnabled = true

                        enableFourthFilter()
                        if (filterTwo.isSelected) {
                            selectedTagTwo = filterTwo.tag as String
                        }
                        countBar++
                    }
                    StoreCategory.FITNESS.nameCategory -> {
                        filterFullListFitness.isEnabled = true
                        filterFullListFitnessTv.isEnabled = true
                        filterFullListFitnessBg.isEnabled = true
                        enableFourthFilter()
                        // filterFour stands for three categories, so its selection counts only
                        // when its current tag equals this store's category.
                        if (filterFour.isSelected && filterFour.tag == StoreCategory.FITNESS.nameCategory) {
                            selectedTagTwo = filterFour.tag as String
                        }
                        countFitness++
                    }
                    StoreCategory.BELEZA.nameCategory -> {
                        filterFullListBeauty.isEnabled = true
                        filterFullListBeautyTv.isEnabled = true
                        filterFullListBeautyBg.isEnabled = true
                        enableFourthFilter()
                        if (filterFour.isSelected && filterFour.tag == StoreCategory.BELEZA.nameCategory) {
                            selectedTagTwo = filterFour.tag as String
                        }
                        countBeauty++
                    }
                    StoreCategory.STORES.nameCategory -> {
                        filterThree.isEnabled = true
                        filterFullListStores.isEnabled = true
                        filterThreeTv.isEnabled = true
                        filterFullListStoresTv.isEnabled = true
                        filterFullListStoresBg.isEnabled = true
                        enableFourthFilter()
                        if (filterThree.isSelected) {
                            selectedTagTwo = filterThree.tag as String
                        }
                        countStores++
                    }
                    StoreCategory.SAUDE.nameCategory -> {
                        filterFullListHealth.isEnabled = true
                        filterFullListHealthTv.isEnabled = true
                        filterFullListHealthBg.isEnabled = true
                        enableFourthFilter()
                        if (filterFour.isSelected && filterFour.tag == StoreCategory.SAUDE.nameCategory) {
                            selectedTagTwo = filterFour.tag as String
                        }
                        countHealth++
                    }
                }
            }

            if (selectedTagTwo != null)
                // Re-filters the new list by the selected category without toggling any button, so
                // the selection survives a list refresh.
                stores?.let { adapter?.filterByCategory(it, selectedTagTwo) }
            else {
                // When every store shares one category, select that category's filter.
                stores?.let { list ->
                    when (list.size) {
                        countFilterOne -> {
                            // Each branch goes through the same toggle path as a tap, so it also
                            // filters the adapter and mirrors the full-panel icon.
                            activateFilterOne()
                        }
                        countBar -> {
                            activateBarsFilter()
                        }
                        countBeauty -> {
                            activateBeautyFilter()
                        }
                        countStores -> {
                            activateStoresFilter()
                        }
                        countFitness -> {
                            activateFitnessFilter()
                        }
                        countHealth -> {
                            activateHealthFilter()
                        }
                    }
                }
            }
        }
    }

    /**
     * Enables the fourth filter button and its label.
     */
    private fun enableFourthFilter() {
        // Only the button and its label are enabled; filterFour has no full-panel background of
        // its own.
        filterFour.isEnabled = true
        filterFourTv.isEnabled = true
    }

    /**
     * Disables every filter button, label and background.
     */
    fun disableAllFilters() {
        val filters = arrayListOf(
            filterOne,
            filterTwo,
            filterThree,
            filterFour,
            filterFullListLasa,
            filterFullListBars,
            filterFullListBeauty,
            filterFullListFitness,
            filterFullListStores,
            filterFullListHealth
        )

        val textViewFilters = arrayListOf(
            filterOneTv,
            filterTwoTv,
            filterThreeTv,
            filterFourTv,
            filterFullListLasaTv,
            filterFullListBarsTv,
            filterFullListBeautyTv,
            filterFullListFitnessTv,
            filterFullListStoresTv,
            filterFullListHealthTv
        )

        val otherViewFilters = arrayListOf(
            filterFullListLasaBg,
            filterFullListBarsBg,
            filterFullListBeautyBg,
            filterFullListFitnessBg,
            filterFullListStoresBg,
            filterFullListHealthBg
        )

        // The safe calls skip any view that the synthetic accessors return as null.
        filters.forEach { it?.isEnabled = false }
        textViewFilters.forEach { it?.isEnabled = false }
        otherViewFilters.forEach { it?.isEnabled = false }
    }
}
