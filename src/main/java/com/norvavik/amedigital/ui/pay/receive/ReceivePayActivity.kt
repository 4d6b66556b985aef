/*
 * Lets a seller charge an amount. The typed value is parsed back from its currency mask and the
 * view model is asked to create the order. The view model's order LiveData then drives the screen:
 * loading shows the overlay, success hides it and opens the resume screen with the transaction,
 * and an error hides it and shows an alert. The view model is created lazily on first use, which
 * happens when onCreate subscribes the observer.
 */
package com.norvavik.amedigital.ui.pay.receive

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import kotlinx.android.synthetic.main.activity_receive_pay.*

/**
 * Cobrar um valor: o vendedor informa o valor e uma descrição, o pedido é criado com o QR code e o
 * link de pagamento, e o resumo abre para compartilhar.
 */
class ReceivePayActivity : SessionBaseActivity() {

    // Built with the session base activity's factory. ViewModelProviders returns the same instance
    // across configuration changes, so an order in progress survives a rotation.
    private val receivePayViewModel: ReceivePayViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ReceivePayViewModel::class.java)
    }

    // A null resource or status falls into the else branch and leaves the screen unchanged.
    private val orderObserver = Observer<Resource<Transaction>> { result ->
        when (result?.status) {
            Resource.Status.LOADING -> containerLoading.visibility = View.VISIBLE
            Resource.Status.SUCCESS -> {
                containerLoading.visibility = View.GONE
                openResume(result.data)
            }
            Resource.Status.ERROR, Resource.Status.NET_ERROR -> {
                containerLoading.visibility = View.GONE
                // ERROR and NET_ERROR are handled alike. A null message falls back to the fixed
                // Portuguese text.
                showError(result.message ?: "Não foi possível gerar o código. Tente novamente mais tarde.")
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_pay)

        // The watcher keeps the field in currency format while typing, and generateCode turns that
        // text back into a long with CurrencyFormatter.parseCurrency.
        etValue.addTextChangedListener(CurrencyTextWatcher(etValue))
        ivBack.setOnClickListener { onBackPressed() }
        btGenerate.setOnClickListener { generateCode() }
        receivePayViewModel.order.observe(this, orderObserver)
    }

    private fun generateCode() {
        KeyboardUtils.hideKeyboard(this)
        val value = CurrencyFormatter.parseCurrency(etValue.getValue())
        // A charge needs a value above zero; nothing is sent otherwise.
        if (value <= 0L) {
            showError(getString(R.string.value_required))
            return
        }
        // The description is trimmed and may be empty. The outcome does not come back here; it
        // arrives later through orderObserver.
        receivePayViewModel.createOrder(value, inputDescription.getValue().trim())
    }

    private fun openResume(transaction: Transaction?) {
        val intent = Intent(this, ReceivePayResumeActivity::class.java)
        // The resume screen gets the transaction under this key, and a null transaction is passed
        // on as it is.
        intent.putExtra("KEY_EXTRA_TRANSACTION", transaction)
        startActivity(intent)
    }

    private fun showError(message: String) {
        // The OK button only closes the dialog, and the final true is passed to showAlert
        // unchanged.
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            getString(R.string.ok_label),
            View.OnClickListener { viewDialog.dismissDialog() },
            true
        )
    }
}
