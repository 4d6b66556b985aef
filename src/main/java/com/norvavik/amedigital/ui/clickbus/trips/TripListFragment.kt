package com.norvavik.amedigital.ui.clickbus.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
    private var tripType: ClickBusActivity.TRIPTYPE = ClickBusActivity.TRIPTYPE.DEPARTURE

    private val viewModel: ClickBusTripListViewModel by lazy {
        ViewModelProviders.of(this).get(ClickBusTripListViewModel::class.java)
    }

    // The cast throws unless the fragment is hosted by ClickBusActivity.
    private val clickBusActivity: ClickBusActivity
        get() = activity as ClickBusActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trip_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing "TRIP_KEY" both fall back to DEPARTURE. The cast throws
        // if the stored value is not a TRIPTYPE.
        tripType = arguments?.let {
            if (it.containsKey("TRIP_KEY")) {
                it.getSerializable("TRIP_KEY") as ClickBusActivity.TRIPTYPE
            } else ClickBusActivity.TRIPTYPE.DEPARTURE
        } ?: ClickBusActivity.TRIPTYPE.DEPARTURE
        // The observer is registered before loading starts, so the first result reaches
        // handleTrips or showError.
        observeViewModel()
        loadTrips()
    }

    private fun observeViewModel() = viewModel.tripsState.observe(this, Observer { result ->
        if (result.isSuccess) handleTrips(result.data) else showError(result.message)
    })

    private fun loadTrips() {
        if (tripType == ClickBusActivity.TRIPTYPE.DEPARTURE) {
            loadDepartureTrips()
            bindDepartureHeader()
        } else {
            showReturnTrips()
            bindReturnHeader()
        }
    }

    private fun loadDepartureTrips() {
        val booking = clickBusActivity.viewModel.booking
        val goCalendar = booking.goCalendar
        val placeIdFrom = booking.fromPlace?.id
        val placeIdTo = booking.toPlace?.id
        val backCalendar = booking.backCalendar
        // A go date and both place ids are required, so without them nothing loads and this
        // throws. The back date is optional.
        if (goCalendar == null || placeIdFrom == null || placeIdTo == null) {
            throw IllegalArgumentException()
        }
        viewModel.loadTrips(
            date = DateUtils.formatIsoCalendar(goCalendar),
            placeIdFrom = placeIdFrom,
            placeIdTo = placeIdTo,
            returnDate = if (backCalendar != null) {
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

    private fun openTrip(clickBusTrip: ClickBusTrip) {
        clickBusActivity.selectTrip(clickBusTrip, tripType)
    }

    private fun handleTrips(tripsWithSession: ClickBusTripsWithSessionId?) {
        hideProgress()
        // A null payload skips the list and moves straight to the passenger step. The header is
        // shown on both paths.
        if (tripsWithSession == null) {
            clickBusActivity.showPassengerFragment()
        } else {
            // The session id and response are kept on the activity so later steps can reuse them.
            clickBusActivity.sessionId = tripsWithSession.sessionId
            val clickBusTripsResponse = tripsWithSession.clickBusTripsResponse
            clickBusActivity.tripsResponse = clickBusTripsResponse
            // The `!!` throws if departureTrips is null.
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
        // null or empty list shows nothing and hands control back to the activity.
        val trips = clickBusActivity.viewModel.booking.tripsResponse?.returnTrips
        if (trips == null || trips.isEmpty()) {
            clickBusActivity.checkIfComingFromNotification()
            return
        }
        showTrips(trips)
    }

    private fun showTrips(trips: List<ClickBusTrip>) {
        // Every tap reports the trip together with this fragment's tripType.
        val adapter = TripsAdapter(trips) { trip -> openTrip(trip) }
        rvClickBusTrips.layoutManager = LinearLayoutManager(requireContext())
        rvClickBusTrips.adapter = adapter
    }

    private fun hideProgress() {
        clickBusActivity.hideLoading()
    }

    private fun reloadTrips() {
        clickBusActivity.showLoading()
    }

    private fun showError(message: String?) {
        hideProgress()
        // viewDialog is lateinit and must be assigned before an error arrives, or this throws. The
        // OK action calls reloadTrips.
        viewDialog.showAlert(requireActivity(),
            getString(R.string.generic_title_message_error),
            message ?: getString(R.string.generic_message_error),
            getString(R.string.ok_label),
            { reloadTrips() },
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(tripType: ClickBusActivity.TRIPTYPE): TripListFragment {
            val fragment = TripListFragment()
            val args = Bundle()
            // This key is read back in onViewCreated.
            args.putSerializable("TRIP_KEY", tripType)
            fragment.arguments = args
            return fragment
        }
    }

}
