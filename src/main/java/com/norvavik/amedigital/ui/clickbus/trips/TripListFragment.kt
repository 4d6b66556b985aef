/*
 * Shows one leg of a bus booking as a trip list. The argument bundle picks departure or return.
 * Departure trips are requested through the fragment's TripsViewModel using the dates and place
 * ids from the activity's booking, and tripsState results arrive through TripsObserver. Return
 * trips are not requested and come from the response stored on the booking. Picking a row hands
 * the trip and its leg to ClickBusActivity, which holds the session id, trip response and loading
 * indicator.
 */
package com.norvavik.amedigital.ui.clickbus.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.clickbus.ClickBusTrip
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.DateUtils
import kotlinx.android.synthetic.main.fragment_trip_list.*

class TripListFragment : SessionBaseFragment() {

    lateinit var viewDialog: CustomAlertDialog
    private var tripType: ClickBusActivity.TripType = ClickBusActivity.TripType.DEPARTURE

    // Built on first access by TripsViewModelLazy with this fragment; observeViewModel is the
    // first to touch it.
    private val viewModel: TripsViewModel by lazy(TripsViewModelLazy(this))

    // Assumes the host is ClickBusActivity; any other host makes this cast throw.
    private val clickBusActivity: ClickBusActivity
        get() = activity as ClickBusActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trip_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle and a missing key both fall back to DEPARTURE, and any other stored
        // value takes the return path in loadTrips.
        tripType = arguments?.let {
            if (it.containsKey("TRIP_KEY")) {
                it.getSerializable("TRIP_KEY") as ClickBusActivity.TripType
            } else ClickBusActivity.TripType.DEPARTURE
        } ?: ClickBusActivity.TripType.DEPARTURE
        // The observer is registered before loadTrips so it is already in place when the departure
        // request starts.
        observeViewModel()
        loadTrips()
    }

    // The fragment is the lifecycle owner, so LiveData delivers updates only while it is at least
    // started.
    private fun observeViewModel() = viewModel.tripsState.observe(this, TripsObserver<Any>(this))

    // Also runs again from the error dialog's OK action, so a departure retry repeats the whole
    // request.
    private fun loadTrips() {
        if (tripType == ClickBusActivity.TripType.DEPARTURE) {
            loadDepartureTrips()
            bindDepartureHeader()
        } else {
            showReturnTrips()
            bindReturnHeader()
        }
    }

    // The go date and both place ids are required. A one-way booking sends null for the return
    // date, and a round trip sends it in the form produced by DateUtils.formatIsoCalendar.
    private fun loadDepartureTrips() {
        val booking = clickBusActivity.viewModel.booking
        val goCalendar = booking.goCalendar
        val placeIdFrom = booking.fromPlace?.id
        val placeIdTo = booking.toPlace?.id
        val backCalendar = booking.backCalendar
        // If any of the three required values is missing, this throws before any request is made.
        if (goCalendar == null || placeIdFrom == null || placeIdTo == null) {
            throw IllegalArgumentException()
        }
        viewModel.loadTrips(
            DateUtils.formatIsoCalendar(goCalendar),
            placeIdFrom,
            placeIdTo,
            if (backCalendar != null) {
                DateUtils.formatIsoCalendar(backCalendar)
            } else {
                null
            }
        )
    }

    private fun bindDepartureHeader() {
        val fromName = clickBusActivity.viewModel.booking.fromPlace?.name
        val toName = clickBusActivity.viewModel.booking.toPlace?.name

        tvClickBusFrom.text = fromName
        tvClickBusTo.text = toName
        tvTripListTitle.text = getString(R.string.clickbus_trip_list_go_title)
        tvClickBusTripDate.text = DateUtils.formatCalendar(clickBusActivity.viewModel.booking.goCalendar)
    }

    // Sends the fragment's own tripType so the activity can tell which leg the chosen trip belongs
    // to.
    private fun openTrip(clickBusTrip: ClickBusTrip) {
        clickBusActivity.selectTrip(clickBusTrip, tripType)
    }

    private fun handleTrips(tripsWithSession: ClickBusTripsWithSessionId?) {
        hideProgress()
        // A null payload means the search found no trips: the empty state takes the list's
        // place. The header is shown on both paths.
        if (tripsWithSession == null) {
            clickBusActivity.showEmptyTrips()
        } else {
            // The session id and the full response go to the activity, but only the departure list
            // is shown here.
            clickBusActivity.sessionId = tripsWithSession.sessionId
            val clickBusTripsResponse = tripsWithSession.clickBusTripsResponse
            clickBusActivity.setTripsResponse(clickBusTripsResponse)
            // departureTrips must be non-null on this path, because the !! operator throws
            // otherwise.
            showTrips(clickBusTripsResponse.departureTrips!!)
        }
        containerTripsHeader.visibility = View.VISIBLE
    }

    // The return trip runs from the destination back to the origin
    private fun bindReturnHeader() {
        val fromName = clickBusActivity.viewModel.booking.toPlace?.name
        val toName = clickBusActivity.viewModel.booking.fromPlace?.name

        tvClickBusFrom.text = fromName
        tvClickBusTo.text = toName
        tvTripListTitle.text = getString(R.string.clickbus_trip_list_back_title)
        tvClickBusTripDate.text = DateUtils.formatCalendar(clickBusActivity.viewModel.booking.backCalendar)
        containerTripsHeader.visibility = View.VISIBLE
    }

    private fun showReturnTrips() {
        // Return trips are read from the booking's stored response and are never requested here. A
        // null or empty list shows the empty state.
        val trips = clickBusActivity.viewModel.booking.tripsResponse?.returnTrips
        if (trips == null || trips.isEmpty()) {
            clickBusActivity.showEmptyTrips()
            return
        }
        showTrips(trips)
    }

    // Each call sets a new layout manager and adapter, which replaces any earlier list. A row
    // click goes to openTrip.
    private fun showTrips(trips: List<ClickBusTrip>) {
        val adapter = TripsAdapter(trips) { trip -> openTrip(trip) }
        rvClickBusTrips.layoutManager = LinearLayoutManager(requireContext())
        rvClickBusTrips.adapter = adapter
    }

    private fun hideProgress() {
        clickBusActivity.hideLoading()
    }

    // This only turns on the activity's loading indicator and starts no request itself.
    private fun reloadTrips() {
        clickBusActivity.showLoading()
    }

    private fun showError(message: String?) {
        hideProgress()
        // viewDialog is lateinit and must be assigned before an error arrives, or this throws. The
        // OK action closes the dialog and requests the trips again.
        viewDialog.showAlert(requireActivity(),
            getString(R.string.generic_title_message_error),
            message ?: getString(R.string.generic_message_error),
            getString(R.string.ok_label),
            { viewDialog.dismissDialog(); loadTrips() },
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // The @JvmStatic wrappers let other classes call this fragment's private handlers for a given
    // instance.
    companion object {
        @JvmStatic
        fun reloadTripsFor(fragment: TripListFragment) = fragment.reloadTrips()

        @JvmStatic
        fun loadTripsFor(fragment: TripListFragment) = fragment.loadTrips()

        @JvmStatic
        fun handleTripsFrom(fragment: TripListFragment, trips: ClickBusTripsWithSessionId?) = fragment.handleTrips(trips)

        @JvmStatic
        fun showErrorFrom(fragment: TripListFragment, message: String?) = fragment.showError(message)

        @JvmStatic
        fun openTripFrom(fragment: TripListFragment, trip: ClickBusTrip) = fragment.openTrip(trip)

        /**
         * Stores the type under TRIP_KEY, the key that onViewCreated reads back; a fragment built
         * without it shows departures.
         */
        fun newInstance(tripType: ClickBusActivity.TripType): TripListFragment {
            val fragment = TripListFragment()
            val args = Bundle()
            args.putSerializable("TRIP_KEY", tripType)
            fragment.arguments = args
            return fragment
        }
    }

}
