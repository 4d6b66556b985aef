/*
 * Collects the phone number and carrier for a phone credit purchase and hands them to the next
 * screen. onCreateView binds the views and the phone mask, gets PhoneCreditsViewModel from
 * viewModelFactory and registers the carrier and customer observers. It then asks the host to show
 * the balance and starts loading carriers. The observers call back into loadCarriers, bindUser and
 * showError. validateAndSubmit checks the field and the spinner, then replaces this fragment with
 * PhoneCreditsValuesFragment. Every activity cast here assumes a PhoneCreditsActivity host and
 * throws ClassCastException otherwise.
 */
package com.norvavik.amedigital.ui.phonecredits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import br.com.concretesolutions.canarinho.validator.Validador
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.phonecredits.Carrier
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.google.android.material.textfield.TextInputLayout

class PhoneCreditsFragment : SessionBaseFragment() {

    lateinit var viewDialog: CustomAlertDialog
    lateinit var phoneCreditsFormViewModel: PhoneCreditsViewModel
    lateinit var inputCell: TextInputLayout
    lateinit var etCell: EditText
    lateinit var inputMobileOperator: Spinner

    /**
     * validateAndSubmit dereferences this with !!, so it must be set whenever the spinner is past
     * its placeholder.
     */
    var selectedCarrier: Carrier? = null
    var carriers: List<Carrier>? = null

    private val userObserver = UserResultObserver(this)
    private val carriersObserver = CarriersObserver<Any>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_phone_credits, container, false)

        bindViews(view)
        initViewModel()
        observeViewModel()
        navigateToNextStep()

        // load carriers
        phoneCreditsFormViewModel.loadCarriers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here rather than in onCreateView because setListeners looks views up
        // through requireView, which only succeeds once onCreateView has returned the view.
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view lookup the form's listeners use; null before onCreateView and after the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(activity!!)
    }

    private fun initViewModel() {
        // The provider is scoped to this fragment, so the view model is kept across configuration
        // changes but not shared with other fragments.
        phoneCreditsFormViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(PhoneCreditsViewModel::class.java)
    }

    private fun observeViewModel() {
        phoneCreditsFormViewModel.carriers.observe(this, carriersObserver)
        phoneCreditsFormViewModel.customer.observe(this, userObserver)
    }

    private fun navigateToNextStep() {
        (activity as PhoneCreditsActivity).showBalance()
    }

    private fun setListeners() {
        requireView().findViewById<Button>(ResourceIds.btnNextToValues).setOnClickListener(ClearErrorClickListener(this))

        requireView().findViewById<TextView>(ResourceIds.tvAboutPhoneNumber)
            .setOnClickListener(ShowTooltipClickListener(this))
        requireView().findViewById<View>(ResourceIds.containerTooltipAboutPhone)
            .setOnClickListener(HideTooltipClickListener(this))
    }

    /**
     * Position 0 is the "Operadora" placeholder that buildCarrierNames puts first, so only a real
     * carrier counts as selected.
     */
    private fun isCarrierSelected() = inputMobileOperator.selectedItemPosition != 0

    private fun isCellValid() = Validador.TELEFONE.ehValido(etCell.getValue())

    /**
     * Checks run in order and stop at the first failure: an empty number sets "Campo obrigatório"
     * on the input, an invalid one sets "Número inválido", and a missing carrier opens a dialog.
     * Only when all three pass does it replace the fragment, passing cell as read by getValue.
     */
    fun validateAndSubmit() {
        val cell = etCell.getValue()

        if (cell.isEmpty()) {
            inputCell.error = "Campo obrigatório"
            return
        }

        if (!isCellValid()) {
            inputCell.error = "Número inválido"
            return
        }

        if (!isCarrierSelected()) {
            showDialog("Ops... faltou a operadora", "Escolha uma opção para continuar.")
            return
        }

        (activity as PhoneCreditsActivity).replaceFragment(
            PhoneCreditsValuesFragment.newInstance(
                selectedCarrier!!,
                cell
            )
        )
    }

    private fun bindViews(view: View) {
        inputCell = view.findViewById(R.id.inputCell)
        etCell = view.findViewById(R.id.etCell)
        inputMobileOperator = view.findViewById(R.id.inputMobileOperator)

        // The mask watcher goes on the TextInputLayout's own EditText, and only when it has one;
        // the focus listener goes on etCell.
        if (inputCell.editText != null) {
            inputCell.editText!!.addTextChangedListener(
                MaskFormatter.createMaskWatcher(
                    inputCell.editText!!,
                    MaskType.PhoneMask
                )
            )
        }

        etCell.setOnFocusChangeListener(PhoneFocusChangeListener(this))
    }

    fun loadCarriers(carriers: List<Carrier>?) {
        this.setupCarrierSpinner(carriers)
    }

    fun bindUser(user: User?) {
        hideLoading()
        // A null user or phone empties the field, since TextView.setText treats null as empty
        // text.
        etCell.setText(user?.phone)
    }

    fun showError(error: String?) {
        hideLoading()
    }

    fun showLoading() {
        (activity as PhoneCreditsActivity).showLoading()
    }

    private fun hideLoading() {
        (activity as PhoneCreditsActivity).hideLoading()
    }

    /**
     * title defaults to null, so callers may pass only error. A null title falls back to
     * generic_title_message_error and a null error to "Erro desconhecido". Unlike showErrorDialog,
     * this uses DismissClickListener with true as the last flag.
     */
    private fun showDialog(title: String? = null, error: String?) {
        hideLoading()
        viewDialog.showAlert(
            activity!!,
            title ?: getString(R.string.generic_title_message_error),
            error ?: "Erro desconhecido",
            "OK",
            DismissClickListener(this),
            true
        )
    }

    /**
     * Same alert as showDialog, but always with the generic title, DismissAndFinishClickListener
     * and false as the last flag.
     */
    fun showErrorDialog(error: String?) {
        hideLoading()
        viewDialog.showAlert(
            activity!!,
            getString(R.string.generic_title_message_error),
            error ?: "Erro desconhecido",
            "OK",
            DismissAndFinishClickListener(this),
            false
        )
    }

    private fun setupCarrierSpinner(carrierList: List<Carrier>?) {
        // A null list throws NullPointerException before the spinner is touched; otherwise the
        // list is kept in carriers.
        this@PhoneCreditsFragment.carriers = carrierList!!

        val context = activity!!.applicationContext
        val carriersNames = buildCarrierNames(carrierList)

        // The adapter gets both the carriers and the name list, which has one more entry than
        // carriers because of the placeholder.
        inputMobileOperator.adapter = CarrierAdapter(
            this,
            carrierList,
            context,
            R.layout.phone_credits_carrier_item,
            carriersNames
        )

        inputMobileOperator.onItemSelectedListener = CarrierSelectedListener(this)
    }

    private fun buildCarrierNames(carriers: List<Carrier>?): MutableList<String> {
        // For carriers A and B this returns ["Operadora", "A", "B"], so carrier index i sits at
        // name index i + 1. A null list gives just the placeholder.
        val carriersNames = mutableListOf<String>()
        carriersNames.add("Operadora")
        carriers?.forEach {
            carriersNames.add(it.name)
        }
        return carriersNames
    }
}
