/*
 * Collects a transport card number for the city passed in the arguments, masks the input with that
 * city's card pattern and asks the view model for the card's product groups.
 * requestProductsForCard reads the typed digits and the city id and hands them to requestProducts,
 * and the answer comes back through productGroupsLiveData. Loading shows the activity's loader,
 * Success hides it and swaps in the products screen on the back stack, and Error shows an alert
 * that cannot be cancelled. The view model is lateinit and assigned in onViewCreated, so it must
 * be set before observeViewModel reads it.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.transportcard.TransportCity
import com.norvavik.amedigital.model.transportcard.TransportProductGroup
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.transportcard.TransportCardActivity
import com.norvavik.amedigital.ui.transportcard.products2.TransportProductsFragment
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.ui.utils.Resource
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TransportDataUserFragment : SessionBaseFragment() {

    /**
     * Assigned in onViewCreated; any call that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transportDataUserViewModel: TransportDataUserViewModel

    lateinit var messageAlert: CustomAlertDialog

    //region ViewModel observers
    private val productGroupsObserver = Observer<Resource<List<TransportProductGroup>>> { resource ->
        navigateBack()
        // Every emission first hides the loader, so Loading hides it and then shows it again,
        // while Success and Error leave it hidden.
        when (resource) {
            is Resource.Loading -> navigateForward()
            is Resource.Success -> showTransportProducts(resource.data)
            is Resource.Error -> showErrorDialog(resource.message)
        }
    }

    /**
     * One instance for every view, so a view made again on Back does not get the last valid result
     * once more and request the products again.
     */
    private val cardIdValidationObserver = ValidationObserver<Any>(this)

    private var validationObserver = Observer<ValidationField> { validationField ->
        requireView().findViewById<Button>(ResourceIds.btNextStep)?.isEnabled = validationField.valid
        validationField.message?.let { message ->
            requireView().findViewById<TextInputLayout>(ResourceIds.inputTransportCardId)?.error = message
        }
    }
    //endregion

    companion object {
        /**
         * The one key under which newInstance stores the city; requestProductsForCard,
         * showTransportCardFragment and setupListeners each read it back with the same key.
         */
        private const val KEY_TRANSPORT_CITY = "KEY_TRANSPORT_CITY"

        /**
         * Without this factory the fragment has no city argument, and every read of it falls back
         * to an empty id, pattern and name.
         */
        fun newInstance(transportCity: TransportCity): TransportDataUserFragment =
                TransportDataUserFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(KEY_TRANSPORT_CITY, transportCity)
                    }
                }
    }

    private fun onBackPressed() {
        navigateBack()
    }

    fun navigateBack() {
        (activity as TransportCardActivity).hideLoading()
    }

    //region Events
    private fun onContinue() {
        navigateForward()
    }

    fun navigateForward() {
        (activity as TransportCardActivity).showLoading()
    }
    //endregion Events

    //region Buttons listeners
    private fun createDialogClickListener(): View.OnClickListener = BackClickListener(this)

    fun requestProductsForCard() {
        // A missing view, missing text or missing city argument falls back to "". The request is
        // still sent, with empty ids. The card id goes without the mask's separators.
        val cardId: String = view?.findViewById<TextInputEditText>(ResourceIds.etTransportCardId)?.text?.trim()?.toString()?.filter(Char::isDigit) ?: ""
        // The city id comes from the arguments set in newInstance, not from the view, so it
        // survives the view being built again.
        val cityId: String = arguments?.getParcelable<TransportCity>(KEY_TRANSPORT_CITY)?.id ?: ""
        transportDataUserViewModel.requestProducts(cityId, cardId)
    }
    //endregion

    //region Request and viewModel subscriber
    private fun observeViewModel() {
        // The owner is the fragment, not its view. When onViewCreated runs again after Back, the
        // same observer instances are passed, and LiveData does not register an observer twice for
        // the same owner.
        transportDataUserViewModel.productGroupsLiveData.observe(this, productGroupsObserver)
        transportDataUserViewModel.validationLiveData.observe(this, cardIdValidationObserver)
    }

    /**
     * If the fragment is detached, activity is null and nothing is shown; a null message is shown
     * as an empty string.
     */
    fun showErrorDialog(errorMessage: String?) {
        activity?.let {
            messageAlert.showAlert(
                    activity = it,
                    title = getString(R.string.generic_title_message_error),
                    message = errorMessage ?: "",
                    buttonText = getString(R.string.ok_label),
                    primaryListener = createDialogClickListener(),
                    cancelable = false
            )
        }
    }
    //endregion Request and viewModel subscriber

    //region Events handlers
    fun showTransportProducts(transportProducts: List<TransportProductGroup>?) {
        // Hides the loader before the fragment transaction, so it does not stay over the next
        // screen.
        navigateBack()
        showTransportCardFragment(transportProducts)
    }

    private fun showTransportCardFragment(transportProducts: List<TransportProductGroup>?) {
        // The card id is read again from the field when the result arrives, digits only, so a
        // masked entry such as 12.345-678 is passed on as 12345678.
        val cardId: String = view?.findViewById<TextInputEditText>(ResourceIds.etTransportCardId)?.text?.trim()?.toString()?.filter(Char::isDigit) ?: ""
        val transportCity = arguments?.getParcelable<TransportCity>(KEY_TRANSPORT_CITY)
        val cityId: String = transportCity?.id ?: ""
        val cardPattern: String = transportCity?.cardPattern ?: ""
        val operator: String = transportCity?.name ?: ""

        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction().run {
                replace(R.id.containerTransportCard, TransportProductsFragment.newInstance(cardId, cardPattern, cityId, operator, transportProducts as ArrayList<TransportProductGroup>))
                // Putting the transaction on the back stack lets Back return here; this fragment's
                // view is then built again and onViewCreated runs once more.
                addToBackStack(null)
                commit()
            }
        }
    }
    //endregion Events handlers

    //region LifeCycle events overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_transport_data_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //region ViewModel instance
        transportDataUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(TransportDataUserViewModel::class.java)
        //endregion

        observeViewModel()
        // Runs after the view exists, so requireView does not throw here.
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view lookup the input's listeners use; null before onCreateView and after the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    //endregion LifeCycle events overrides

    //region Listeners
    private fun setupListeners() {
        //region Mask setup
        val transportCity = arguments?.getParcelable<TransportCity>(KEY_TRANSPORT_CITY)
        // An empty pattern is passed to the mask when no city argument was given.
        val cardPattern: String = transportCity?.cardPattern ?: ""

        // Each view creation makes a new EditText, so one mask watcher is attached per view and
        // watchers do not stack across Back.
        requireView().findViewById<TextInputEditText>(ResourceIds.etTransportCardId)?.let { etTransportCardId ->
            etTransportCardId.addTextChangedListener(MaskFormatter.createMaskWatcher(etTransportCardId, MaskType.Custom, cardPattern))
        }
        //endregion

        //region Button click listeners
        requireView().findViewById<Button>(ResourceIds.btNextStep).setOnClickListener(SubmitClickListener(this))
        //endregion
    }
    //endregion Listeners
}
