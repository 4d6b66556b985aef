/*
 * Loads the transport cities through CitiesViewModel and lists them in a RecyclerView, opening
 * TransportDataUserFragment for the city the user picks. The fragment registers citiesObserver on
 * the view model's cities data and then starts the load, so the observer is attached before any
 * state arrives. The loading view and the error dialog are driven from the observer's callbacks.
 * The loading view belongs to the host activity, which every loading call casts to
 * TransportCardActivity.
 */
package com.norvavik.amedigital.ui.transportcard.cities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.transportcard.TransportCity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.transportcard.TransportCardActivity
import com.norvavik.amedigital.ui.transportcard.cardinput.TransportDataUserFragment
import com.norvavik.amedigital.ui.utils.Resource

class TransportPlacesFragment : SessionBaseFragment() {

    lateinit var viewDialog: CustomAlertDialog

    lateinit var transportPlacesVieModel: CitiesViewModel

    /**
     * Created once per fragment instance and given the fragment itself; observeCities registers
     * this single instance on the view model's cities data.
     */
    private val citiesObserver = CitiesObserver<Any>(this)

    private fun showErrorDialog(message: String?) {
        // Hides the loading view first, so the dialog is not shown over a spinner that stays up.
        hideLoading()

        val errorTitle = getString(R.string.generic_error_title)
        // A null message falls back to the generic error title string, so the dialog never shows
        // an empty body.
        val errorMessage = message ?: errorTitle

        // The activity!! throws if the fragment has been detached by the time the error arrives.
        viewDialog.showAlert(
            activity!!,
            getString(R.string.generic_title_message_error),
            errorMessage,
            getString(R.string.ok_label),
            CloseClickListener(this),
            false
        )
    }

    // Both failure kinds reported by the cities observer end in the same error dialog
    fun handleError(message: String?) {
        showErrorDialog(message)
    }

    fun handleFailure(message: String?) {
        showErrorDialog(message)
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun hideLoading() {
        (activity as TransportCardActivity).hideLoading()
    }

    fun handleBack() {
        navigateBack()
    }

    private fun observeCities() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        transportPlacesVieModel.cities.observe(this, citiesObserver)
    }

    /**
     * Shows the activity's loading view while the cities load (CitiesObserver's LOADING, through
     * handleBack); no fragment is popped here.
     */
    private fun navigateBack() {
        (activity as TransportCardActivity).showLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transport_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment and built by the session factory, so it
        // outlives configuration changes.
        transportPlacesVieModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(CitiesViewModel::class.java)

        observeCities()

        // Runs on every onViewCreated, so returning to this screen loads the cities again.
        transportPlacesVieModel.loadCities()
    }

    fun showCities(cities: List<TransportCity>?) {
        hideLoading()

        // A new adapter and layout manager are set on each call, replacing any list shown before.
        requireView().findViewById<RecyclerView>(ResourceIds.rvTransportCities).apply {
            // The cities!! throws NullPointerException if the observer delivers a null list.
            adapter = CityAdapter(requireContext(), cities!!, CitySelectionHandler(this@TransportPlacesFragment))
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    fun openCityProducts(city: TransportCity) {
        // If the fragment is detached, activity is null and the navigation silently does nothing.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.containerTransportCard, TransportDataUserFragment.newInstance(city))
            // The back stack entry lets Back return to the city list.
            addToBackStack(null)
            commit()
        }
    }
}
