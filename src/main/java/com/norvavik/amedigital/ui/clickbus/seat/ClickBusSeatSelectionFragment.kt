/*
 * Runs the seat-picking step of a bus booking: it reads the schedule id, seat limits and trip type
 * from its arguments, asks the view model to load the trip detail with the activity's session id,
 * and fills a grid with the seats of the first floor. Loading, detail and error states enter
 * through the companion's static functions, which forward to private methods. The continue button
 * checks the picked seats against the required passenger count before handing them and the trip
 * type to the activity.
 */
package com.norvavik.amedigital.ui.clickbus.seat

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import android.widget.ToggleButton
import com.norvavik.amedigital.model.clickbus.ClickBusSeat
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.GridViewExpanded

class ClickBusSeatSelectionFragment : SessionBaseFragment() {

    private val viewModel by lazy(TripDetailViewModelLazy(this))
    private val clickBusActivity get() = activity as ClickBusActivity
    /**
     * Must be assigned before the error or empty-selection dialog is shown, since both call it
     * directly and an unassigned lateinit throws.
     */
    lateinit var viewDialog: CustomAlertDialog

    companion object Factory {

        @JvmStatic
        fun showLoading(fragment: ClickBusSeatSelectionFragment) = fragment.showActivityLoading()

        @JvmStatic
        fun showDetails(fragment: ClickBusSeatSelectionFragment, detail: ClickBusTripDetailResponse?) = fragment.showSeatGrid(detail)

        @JvmStatic
        fun showError(fragment: ClickBusSeatSelectionFragment, message: String?) = fragment.showErrorDialog(message)

        @JvmStatic
        fun getViewModel(fragment: ClickBusSeatSelectionFragment): TripDetailViewModel = fragment.viewModel

        @JvmStatic
        fun retry(fragment: ClickBusSeatSelectionFragment) = fragment.continueWithSelectedSeats()

        /**
         * The seats were held for a session that has expired: the booking starts over.
         */
        @JvmStatic
        fun getSessionDialog(fragment: ClickBusSeatSelectionFragment): AlertDialog =
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.generic_title_message_error)
                .setMessage(R.string.clickbus_session_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_label) { _, _ -> fragment.clickBusActivity.restartBooking() }
                .create()

        private const val KEY_SCHEDULE_ID = "KEY_SCHEDULE_ID"
        private const val KEY_MAX_SEAT_RULE = "KEY_MAX_SEAT_RULE"
        private const val KEY_MIN_SEAT_RULE = "KEY_MIN_SEAT_RULE"
        private const val KEY_TRIPTYPE = "KEY_TRIPTYPE"

        fun newInstance(scheduleId: String, minSeatRule: Int, maxSeatRule: Int, tripType: ClickBusActivity.TripType): ClickBusSeatSelectionFragment {
            val seatSelectionFragment = ClickBusSeatSelectionFragment()
            val bundle = Bundle()

            bundle.putString(KEY_SCHEDULE_ID, scheduleId)
            bundle.putInt(KEY_MAX_SEAT_RULE, maxSeatRule)
            bundle.putInt(KEY_MIN_SEAT_RULE, minSeatRule)
            bundle.putSerializable(KEY_TRIPTYPE, tripType)

            seatSelectionFragment.arguments = bundle
            return seatSelectionFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_click_bus_seat_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the trip id and limits are set and the load starts, so
        // they are in place when the load reports back.
        setupObservers()
        viewModel.setTripId(arguments?.getString(KEY_SCHEDULE_ID))
        // The !! throws if the fragment was built without arguments; newInstance always sets both
        // ints.
        viewModel.maxSeats = arguments?.getInt(KEY_MAX_SEAT_RULE)!!
        // The minimum seat rule becomes the passenger count that continueWithSelectedSeats
        // demands.
        viewModel.passengers = arguments?.getInt(KEY_MIN_SEAT_RULE)!!

        requestTripDetail()

        requireView().findViewById<Button>(R.id.btContinueSeat).setOnClickListener(RetryClickListener(this))
    }

    private fun requestTripDetail() {
        val sessionId = clickBusActivity.sessionId
        // A null or empty session id skips the request and shows the generic error dialog instead.
        if (sessionId.isNullOrEmpty()) showErrorDialog(null) else viewModel.loadTripDetail(sessionId)
    }

    private fun continueWithSelectedSeats() {

        // Checks run in order: no seats gives the dialog even when the passenger count is 0; with
        // passengers 2 and one seat picked the toast asks for 2 seats; two or more seats go
        // through.
        if (viewModel.selectedSeats.isEmpty()) {
            showEmptySeatListDialog()
        } else if (viewModel.selectedSeats.size < viewModel.passengers) {
            showPassengerCountToast()
        } else {
            // The cast throws if the trip type argument is missing.
            val tripType = arguments?.getSerializable(KEY_TRIPTYPE) as ClickBusActivity.TripType
            clickBusActivity.selectSeats(viewModel.selectedSeats, tripType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupObservers() {
        viewModel.tripDetailState.observe(this, TripDetailObserver<Any>(this))
        viewModel.sessionExpired.observe(this, SessionExpiredObserver<Any>(this))
    }

    private fun showPassengerCountToast() {
        Toast.makeText(activity, "Escolha ${viewModel.passengers} assento(s)",
                Toast.LENGTH_SHORT).show()
    }

    private fun showEmptySeatListDialog() {
        hideActivityLoading()
        viewDialog.showAlert(requireActivity(),
                getString(R.string.generic_error_title),
                getString(R.string.clickbus_seat_select_empty_seat_list), getString(R.string.ok_label), ErrorRetryClickListener(this), false)
    }

    private fun showErrorDialog(errorMessage: String?) {
        hideActivityLoading()
        viewDialog.showAlert(requireActivity(),
                getString(R.string.generic_error_title),
                errorMessage ?: getString(R.string.generic_message_error), getString(R.string.ok_label), BackClickListener(this), false)
    }

    private fun showSeatGrid(clickBusTripDetailResponse: ClickBusTripDetailResponse?) {
        // A null response or one with no floors ends in the generic error dialog, which also hides
        // the loading indicator.
        if (clickBusTripDetailResponse?.floors.isNullOrEmpty()) {
            showErrorDialog(null)
            return
        }
        hideActivityLoading()
        val gridView = requireView().findViewById<GridViewExpanded>(R.id.gvClickBusSeats)
        // Only the first floor's seats are shown; the adapter marks seats found in
        // viewModel.selectedSeats as checked and sends each click to SeatToggleHandler with the
        // seat and its button.
        val adapter = ClickBusSeatsGridViewAdapter(clickBusTripDetailResponse!!.floors[0].seats, viewModel.selectedSeats,
                SeatToggleHandler(this) as (ClickBusSeat, ToggleButton) -> Unit)

        gridView.adapter = adapter
    }

    private fun showActivityLoading() {
        clickBusActivity.showLoading()
    }

    private fun hideActivityLoading() {
        clickBusActivity.hideLoading()
    }

}
