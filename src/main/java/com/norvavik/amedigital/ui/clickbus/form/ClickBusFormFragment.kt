/*
 * Drives a trip search form with two autocomplete place fields and two date fields. Typing in a
 * place field clears its chosen place and starts a search through ClickBusPlacesViewModel. The
 * observed results become a ClickBusPlacesAdapter, and a click on a row stores that place and
 * writes its name back into the field. Chosen places and dates stay in the fragment's fields until
 * confirm. Confirm then runs validateForm, pushes the values into the activity's booking and opens
 * departure trips. setupListeners and observeViewModel both need the inflated view, so they run
 * from onViewCreated.
 */
package com.norvavik.amedigital.ui.clickbus.form

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.clickbus.ClickBusPlace
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener
import com.norvavik.amedigital.util.DateUtils
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ClickBusFormFragment : SessionBaseFragment() {

    /**
     * Return date, set by backDateListener; null means no return date is chosen, and clearBackDate
     * puts it back to null.
     */
    var backCalendar: Calendar? = null
    /**
     * Holds the outbound date, not only today: it starts at DateUtils.today() and goDateListener
     * overwrites its year, month and day in place, so pushFormState sends whatever date was last
     * picked.
     */
    val todayCalendar: Calendar = DateUtils.today()

    /**
     * Kept as fields so the row click handlers can remove and re-add the very same watcher
     * instance; setupListeners creates both, and they stay null until then.
     */
    var fromWatcher: TextWatcher? = null
        private set
    var toWatcher: TextWatcher? = null
        private set

    /**
     * Set only by a dropdown row click and reset to null by any text change that reaches the
     * watcher, so a non-null value means the field still shows a picked place.
     */
    var fromPlace: ClickBusPlace? = null
    var toPlace: ClickBusPlace? = null

    /**
     * Created on first use rather than when the fragment is constructed.
     */
    private val viewModel: ClickBusPlacesViewModel by lazy(ViewModelLazyInitializer(this))

    /**
     * The month arrives zero-based, as Calendar expects: picking 5 March 2024 gives month 2, and
     * showGoDate then writes 05/03/2024.
     */
    var goDateListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            todayCalendar.set(year, month, dayOfMonth)
            showGoDate()
        }
        private set

    var backDateListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance().apply {
                set(year, month, dayOfMonth)
            }
            backCalendar = calendar
            showBackDate()
        }
        private set

    /**
     * Resets all four error markers so that validateForm shows only the errors of the current
     * attempt.
     */
    private fun clearErrors() {
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).error = null
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).error = null
        requireView().findViewById<TextInputLayout>(R.id.inputClickBusBackDate).error = null
        requireView().findViewById<TextInputLayout>(R.id.inputClickBusGoDate).error = null
    }

    /**
     * Empties the field and hides its cancel icon but leaves todayCalendar as it is; validateForm
     * checks the field text, so an empty field still blocks confirm.
     */
    private fun clearGoDate() {
        requireView().findViewById<EditText>(R.id.etClickBusGoDate).setText("")
        requireView().findViewById<ImageView>(R.id.ivClickBusGoCancel).visibility = View.GONE
    }

    private fun clearBackDate() {
        backCalendar = null
        requireView().findViewById<EditText>(R.id.etClickBusBackDate).setText("")
        requireView().findViewById<ImageView>(R.id.ivClickBusBackCancel).visibility = View.GONE
    }

    /**
     * Expects backCalendar to be set, as backDateListener does just before calling it; the cancel
     * icon appears together with the filled field.
     */
    private fun showBackDate() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        requireView().findViewById<EditText>(R.id.etClickBusBackDate).setText(sdf.format(backCalendar?.time))
        requireView().findViewById<ImageView>(R.id.ivClickBusBackCancel).visibility = View.VISIBLE
    }

    private fun showGoDate() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        requireView().findViewById<EditText>(R.id.etClickBusGoDate).setText(sdf.format(todayCalendar.time))
        requireView().findViewById<ImageView>(R.id.ivClickBusGoCancel).visibility = View.VISIBLE
    }

    private fun hideFromProgress() {
        requireView().findViewById<ProgressBar>(R.id.ivProgressFrom).visibility = View.INVISIBLE
    }

    private fun hideToProgress() {
        requireView().findViewById<ProgressBar>(R.id.ivProgressTo).visibility = View.INVISIBLE
    }

    /**
     * Hides the keyboard through the arrival field, then asks the host to show departure trips;
     * the cast needs the host to be a ClickBusActivity.
     */
    private fun finishSelection() {
        KeyboardVisibilityListener.hideKeyboard(requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo))
        (activity as ClickBusActivity).showDepartureTrips()
    }

    /**
     * Inside run the receiver is the booking, so backCalendar, fromPlace and toPlace are qualified
     * to make sure the fragment's own fields are read.
     */
    private fun pushFormState() {
        (activity as ClickBusActivity).viewModel.booking.run {
            setGoCalendar(todayCalendar)
            setBackCalendar(this@ClickBusFormFragment.backCalendar)
            setFromPlace(this@ClickBusFormFragment.fromPlace)
            setToPlace(this@ClickBusFormFragment.toPlace)
        }
    }

    private fun setupListeners() {
        // AutoCompleteTextView.setOnDismissListener exists from API 17 on, so older devices skip
        // this check and only validateForm flags a missing place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // If the dropdown closes without a row having been picked, fromPlace is still null and
            // the field is marked invalid at once.
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).setOnDismissListener {
                if (fromPlace == null) {
                    requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).error = getString(R.string.invalid_data_label)
                }
            }

            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).setOnDismissListener {
                if (toPlace == null) {
                    requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).error = getString(R.string.invalid_data_label)
                }
            }
        }

        requireView().findViewById<EditText>(R.id.etClickBusGoDate).setOnClickListener {
            val datePicker = DatePickerDialog(
                requireContext(), goDateListener,
                todayCalendar.get(Calendar.YEAR),
                todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH)
            )
            datePicker.show()
        }
        // The return picker opens on the current outbound date, not on backCalendar.
        requireView().findViewById<EditText>(R.id.etClickBusBackDate).setOnClickListener {
            val picker = DatePickerDialog(
                requireContext(), backDateListener,
                todayCalendar.get(Calendar.YEAR),
                todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH)
            )
            picker.show()
        }
        requireView().findViewById<ImageView>(R.id.ivClickBusGoCancel).setOnClickListener {
            clearGoDate()
        }
        requireView().findViewById<ImageView>(R.id.ivClickBusBackCancel).setOnClickListener {
            clearBackDate()
        }

        // Nothing happens when any check fails; otherwise the booking is filled before navigation
        // starts.
        requireView().findViewById<Button>(R.id.btConfirmFormClickBus).setOnClickListener {
            if (validateForm()) {
                pushFormState()
                finishSelection()
            }
        }

        fromWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any edit, deleting text included, drops the chosen place. An empty field starts no
            // search and shows no spinner.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fromPlace = null
                val text = s?.toString().orEmpty()
                if (text.isNotEmpty()) {
                    viewModel.searchFrom(text)
                    showFromLoading()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).addTextChangedListener(fromWatcher)

        // Mirrors fromWatcher for the arrival field, using toPlace, searchTo and the arrival
        // spinner.
        toWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toPlace = null
                val text = s?.toString().orEmpty()
                if (text.isNotEmpty()) {
                    viewModel.searchTo(text)
                    showToLoading()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).addTextChangedListener(toWatcher)
    }

    private fun observeViewModel() {
        // Each emitted result goes to showFromPlaces or showToPlaces, and those hide the matching
        // spinner even when the data is null; the observers are bound to the fragment's lifecycle.
        viewModel.fromPlaces.observe(this, Observer {
            showFromPlaces(it?.data)
        })

        viewModel.toPlaces.observe(this, Observer {
            showToPlaces(it?.data)
        })
    }

    private fun showFromLoading() {
        requireView().findViewById<ImageView>(R.id.ivCheckFrom).visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.ivProgressFrom).visibility = View.VISIBLE
    }

    /**
     * Runs on a row click and swaps the spinner for the check mark. It then moves focus from the
     * field to the container and calls KeyboardVisibilityListener.showKeyboard.
     */
    private fun showFromCheck() {
        requireView().findViewById<ImageView>(R.id.ivCheckFrom).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.ivProgressFrom).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.container).requestFocus()
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).clearFocus()
        KeyboardVisibilityListener.showKeyboard(requireContext())
    }

    private fun showToLoading() {
        requireView().findViewById<ImageView>(R.id.ivCheckTo).visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.ivProgressTo).visibility = View.VISIBLE
    }

    private fun showToCheck() {
        requireView().findViewById<ImageView>(R.id.ivCheckTo).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.ivProgressTo).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.container).requestFocus()
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).clearFocus()
        KeyboardVisibilityListener.showKeyboard(requireContext())
    }

    /**
     * All three checks run without stopping early, so each missing value gets its error at once.
     * For example, no departure place and an empty outbound date give two errors and false. The
     * return date is never required.
     */
    private fun validateForm(): Boolean {
        clearErrors()
        var valid = true

        if (fromPlace == null) {
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).error = getString(R.string.invalid_data_label)
            valid = false
        }

        if (toPlace == null) {
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).error = getString(R.string.invalid_data_label)
            valid = false
        }

        val goDate = requireView().findViewById<EditText>(R.id.etClickBusGoDate).text
        if (goDate.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.inputClickBusGoDate).error = getString(R.string.required_field_label)
            valid = false
        }

        return valid
    }

    /**
     * A null or empty list keeps the previous adapter and only hides the spinner, so the earlier
     * suggestions stay attached.
     */
    private fun showToPlaces(list: List<ClickBusPlace>?) {
        if (list != null && list.isNotEmpty()) {
            val adapter = ClickBusPlacesAdapter(
                requireContext(),
                R.layout.places_item,
                list
            ) {
                showToCheck()
                // toPlace is stored before setText, and setText runs with the watcher detached, so
                // the watcher cannot reset toPlace to null.
                toPlace = it
                // The watcher is detached so that showing the chosen place does not start a new search
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).removeTextChangedListener(toWatcher)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).setText(it.name)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).addTextChangedListener(toWatcher)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).dismissDropDown()
            }
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusTo).setAdapter(adapter)
        }
        hideToProgress()
    }

    private fun showFromPlaces(list: List<ClickBusPlace>?) {
        if (list != null && list.isNotEmpty()) {
            // Here the old adapter is emptied and refreshed before the new one replaces it.
            val currentAdapter = requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).adapter
            if (currentAdapter != null) {
                val adapter = currentAdapter as ClickBusPlacesAdapter
                adapter.clear()
                adapter.notifyDataSetChanged()
            }
            val adapter = ClickBusPlacesAdapter(
                requireContext(),
                R.layout.places_item,
                list
            ) {
                showFromCheck()
                fromPlace = it
                // The watcher is detached so that showing the chosen place does not start a new search
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).removeTextChangedListener(fromWatcher)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).setText(it.name)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).addTextChangedListener(fromWatcher)
                requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).dismissDropDown()
            }
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.etClickBusFrom).setAdapter(adapter)
        }
        hideFromProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_click_bus_form, container, false)
    }

    /**
     * Listeners and observers look up views through requireView, so they are set up here, once the
     * view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    /**
     * Returns null before onCreateView has produced a view and after the view is destroyed.
     */
    fun findChildView(id: Int): View? = view?.findViewById(id)

    /**
     * The package's listeners and observers reach the form's private steps through these.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: ClickBusFormFragment): ClickBusPlacesViewModel = fragment.viewModel

        @JvmStatic
        fun clearGoDate(fragment: ClickBusFormFragment) = fragment.clearGoDate()

        @JvmStatic
        fun clearBackDate(fragment: ClickBusFormFragment) = fragment.clearBackDate()

        @JvmStatic
        fun showGoDateOf(fragment: ClickBusFormFragment) = fragment.showGoDate()

        @JvmStatic
        fun showBackDateOf(fragment: ClickBusFormFragment) = fragment.showBackDate()

        @JvmStatic
        fun validateForm(fragment: ClickBusFormFragment): Boolean = fragment.validateForm()

        @JvmStatic
        fun pushFormState(fragment: ClickBusFormFragment) = fragment.pushFormState()

        @JvmStatic
        fun finishSelection(fragment: ClickBusFormFragment) = fragment.finishSelection()

        @JvmStatic
        fun showFromLoading(fragment: ClickBusFormFragment) = fragment.showFromLoading()

        @JvmStatic
        fun showFromCheck(fragment: ClickBusFormFragment) = fragment.showFromCheck()

        @JvmStatic
        fun showFromPlaces(fragment: ClickBusFormFragment, places: List<ClickBusPlace>?) = fragment.showFromPlaces(places)

        @JvmStatic
        fun showToLoading(fragment: ClickBusFormFragment) = fragment.showToLoading()

        @JvmStatic
        fun showToCheck(fragment: ClickBusFormFragment) = fragment.showToCheck()

        @JvmStatic
        fun showToPlaces(fragment: ClickBusFormFragment, places: List<ClickBusPlace>?) = fragment.showToPlaces(places)
    }
}
