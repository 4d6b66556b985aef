/*
 * Shows a scheduling form for one HelpieSkill passed in the arguments, collecting a description, a
 * date and time kept in one Calendar, a duration chosen from three toggle buttons, and an address.
 * onViewCreated sets the header, starts observing the view model's address result, wires the
 * listeners and tags the toggles, and only then asks the view model to load addresses, so the
 * observer is in place before loading begins. Listener objects are built with a reference to the
 * fragment. HourCheckedListener uses that reference to set selectedHour and refresh the toggles.
 * validateForm marks each missing field, and onActivityResult takes an address returned from
 * another screen or finishes the activity.
 */
package com.norvavik.amedigital.ui.helpie.schedule

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.Address
import com.norvavik.amedigital.model.HelpiePriceHour
import com.norvavik.amedigital.model.HelpieSkill
import com.norvavik.amedigital.ui.helpie.HelpieActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HelpieSkillFormFragment : SessionBaseFragment() {

    val viewModel: AddressListViewModel by lazy(ScheduleViewModelLazy(this))

    var skill: HelpieSkill? = null
        private set

    var address: Address? = null
        private set

    /**
     * Set by HourCheckedListener. Validation reads the toggle states, not this field.
     */
    var selectedHour: HelpiePriceHour.HelpieHour? = null

    /**
     * Holds both the chosen date and the chosen time. The pickers open at its current values, so a
     * fresh form starts at the moment the fragment was created.
     */
    var calendar = Calendar.getInstance()
        private set

    val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            // DatePickerDialog counts months from 0, the same base Calendar.MONTH uses, so the
            // value is stored unchanged; picking March gives 2.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            updateDateField()
        }

    val timeSetListener =
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            // HOUR_OF_DAY takes 0 to 23, matching the 24-hour picker opened in setupListeners.
            calendar.set(Calendar.MINUTE, minute)
            updateTimeField()
        }

    lateinit var viewDialog: CustomAlertDialog

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_helpie_skill_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skill = arguments?.getParcelable<HelpieSkill>("HELPIE_SKILL")

        this.skill = skill
        showTitle(skill?.name)

        observeViewModel()

        setupListeners()

        setupHourToggles()

        viewModel.loadAddresses()

    }

    private fun setupListeners() {

        requireView().findViewById<EditText>(R.id.etHelpieDesc)
                .setOnFocusChangeListener(DescFocusListener(this))

        requireView().findViewById<TextView>(R.id.tvHelpieEditAddress)
                .setOnClickListener(
                        OpenAddressClickListener(this))

        requireView().findViewById<EditText>(R.id.etHelpieDate)
                .setOnClickListener({
                    // Opens on the calendar's current date, so reopening the picker shows the last
                    // pick.
                    DatePickerDialog(requireContext(), dateSetListener,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)).show()
                })

        requireView().findViewById<EditText>(R.id.etHelpieTime)
                .setOnClickListener ({
                    // The final true asks for a 24-hour clock, which matches the HOUR_OF_DAY value
                    // the listener writes.
                    TimePickerDialog(requireContext(), timeSetListener,
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), true).show()
                })

        requireView().findViewById<Button>(R.id.btConfirmHelpie)
                .setOnClickListener(PayClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.getAddressesResult().observe(this,
                AddressResultObserver<Any>(this))
    }

    private fun setupHourToggles() {
        // The tags carry each button's duration, so one listener class can tell which button
        // fired.
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour1).tag = HelpiePriceHour.HelpieHour.ONE_HOUR
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour2).tag = HelpiePriceHour.HelpieHour.TWO_HOURS
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour3).tag = HelpiePriceHour.HelpieHour.THREE_PLUS_HOURS

        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour1)
                .setOnCheckedChangeListener(createHourCheckListener())
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour2)
                .setOnCheckedChangeListener(createHourCheckListener())
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour3)
                .setOnCheckedChangeListener(createHourCheckListener())
    }

    private fun createHourCheckListener(): CompoundButton.OnCheckedChangeListener {
        return HourCheckedListener(this)
    }

    /**
     * Leaves checked only the button that matches selectedHour, so the three toggles act as one
     * choice. Unchecking the other buttons fires HourCheckedListener with false, and it returns at
     * once, so this does not loop.
     */
    internal fun updateHourButtons() {
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour1).isChecked =
                selectedHour == HelpiePriceHour.HelpieHour.ONE_HOUR
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour2).isChecked =
                selectedHour == HelpiePriceHour.HelpieHour.TWO_HOURS
        requireView().findViewById<ToggleButton>(R.id.rdHelpieHour3).isChecked =
                selectedHour == HelpiePriceHour.HelpieHour.THREE_PLUS_HOURS
    }

    fun updateDateField() {
        // Formats as two-digit day, two-digit month and four-digit year, in that order.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        requireView().findViewById<EditText>(R.id.etHelpieDate)
                .setText(sdf.format(calendar.getTime()))
    }

    fun updateTimeField() {
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        requireView().findViewById<EditText>(R.id.etHelpieTime)
                .setText(String.format("%02d:%02d", hour, minute))
    }

    private fun updateAddressField() {
        val street = address?.address
        val number = address?.number
        val city = address?.city

        // Street, number and city fill the string resource's placeholders in that order.
        requireView().findViewById<TextInputLayout>(R.id.inputHelpieAddress)
                .editText?.setText(getString(R.string.helpie_skill_form_address, street, number, city))
    }

    fun validateForm(): Boolean {
        var valid = true

        // Clearing first removes errors left by an earlier attempt from fields that are now
        // filled.
        clearFieldErrors()

        // No check returns early, so every missing field shows its error in the same pass and the
        // result is false if any check fails.
        val desc = requireView().findViewById<EditText>(R.id.etHelpieDesc).text
        if (desc.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.inputHelpieDesc)
                    .setError(getString(R.string.required_field_label))
            valid = false
        }

        val date = requireView().findViewById<EditText>(R.id.etHelpieDate).text
        if (date.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.inputHelpieDate)
                    .setError(getString(R.string.required_field_label))
            valid = false
        }

        val time = requireView().findViewById<EditText>(R.id.etHelpieTime).text
        if (time.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.inputHelpieTime).setError(getString(R.string.required_field_label))
            valid = false
        }

        // Checks the held Address object rather than the text shown in the field.
        if (address == null) {
            requireView().findViewById<TextInputLayout>(R.id.inputHelpieAddress)
                    .setError(getString(R.string.required_field_label))
            valid = false
        }

        // A missing duration is reported in a dialog instead of as an inline field error.
        if (!isHourSelected()) {
            showHoursError()
            valid = false
        }

        return valid
    }

    private fun isHourSelected(): Boolean {
        // Reads the toggles rather than selectedHour. Tapping the chosen toggle off leaves
        // selectedHour set, but this check still fails.
        return requireView().findViewById<ToggleButton>(R.id.rdHelpieHour1).isChecked ||
                requireView().findViewById<ToggleButton>(R.id.rdHelpieHour2).isChecked ||
                requireView().findViewById<ToggleButton>(R.id.rdHelpieHour3).isChecked
    }

    private fun showHoursError() {
        // viewDialog is lateinit, so it must be assigned before this runs or the access throws
        // UninitializedPropertyAccessException.
        viewDialog.showAlert(
                activity = requireActivity(),
                title = getString(R.string.generic_title_message_error),
                message = getString(R.string.helpie_skill_form_hours_error),
                buttonText = getString(R.string.ok_label),
                primaryListener = ReloadClickListener(this),
                cancelable = false
        )
    }

    private fun clearFieldErrors() {
        requireView().findViewById<TextInputLayout>(R.id.inputHelpieDesc).setError(null)
        requireView().findViewById<TextInputLayout>(R.id.inputHelpieDate).setError(null)
        requireView().findViewById<TextInputLayout>(R.id.inputHelpieTime).setError(null)
        requireView().findViewById<TextInputLayout>(R.id.inputHelpieAddress).setError(null)
    }

    /**
     * Requires the host to be HelpieActivity, or the cast throws ClassCastException. A null title
     * shows an empty header.
     */
    private fun showTitle(title: String?) {
        (activity as HelpieActivity).setHeaderText(title.orEmpty())
    }

    fun onAddressLoaded(address: Address?) {
        // Progress is hidden whether or not an address arrived. A null address clears this.address
        // but leaves the previous text on screen.
        hideProgress()
        this.address = address
        address?.let {
            updateAddressField()
        }
    }

    fun showError(message: String?) {
        hideProgress()

        // A null message falls back to the generic error text.
        viewDialog.showAlert(
                activity = requireActivity(),
                title = getString(R.string.generic_error_title),
                message = message ?: getString(R.string.generic_message_error),
                buttonText = getString(R.string.ok_label),
                primaryListener = CloseClickListener(this),
                cancelable = false
        )
    }

    private fun hideProgress() {
        (activity as HelpieActivity).hideLoading()
    }

    fun showProgress() {
        (activity as HelpieActivity).showLoading()
    }

    /**
     * The view lookup the form's listeners use.
     */
    fun getViewById(id: Int): View? = view?.findViewById(id)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Restores the skill name in the header after returning from another screen.
        showTitle(skill?.name)

        // result of the address screen
        if (requestCode == 999) {
            val address = data?.getParcelableExtra<Address>("HELPIE_ADDRESS")

            // Replaces any address the view model loaded earlier.
            this.address = address
            updateAddressField()
        }

        // Only an OK result for request code 1 closes the host activity. Any other result keeps
        // the form open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    companion object Factory {
        fun newInstance(skill: HelpieSkill) = HelpieSkillFormFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onViewCreated, or skill stays null and the
                // header is blank.
                putParcelable("HELPIE_SKILL", skill)
            }
        }
    }
}
