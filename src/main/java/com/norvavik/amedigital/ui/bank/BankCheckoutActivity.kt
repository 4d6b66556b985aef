/*
 * Checkout screen for a bank transaction. It reads a transaction id, a bank account and an
 * optional bank from its intent, asks StatementDetailViewModel for the transaction details through
 * statementLiveData and, once they arrive, adds a cash-out or cash-in fragment into the
 * svBankCheckout container. The companion exposes the private display methods as static functions
 * taking the activity. A missing id or a null transaction ends in a not-found alert, while an
 * intent with no extras at all just finishes the activity.
 */
package com.norvavik.amedigital.ui.bank

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.bank.Bank
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.model.enums.TransactionType
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.Resource

class BankCheckoutActivity : SessionBaseActivity() {
    lateinit var viewmodel: StatementDetailViewModel
    /**
     * This field is set only in showTransaction; reading it before a transaction has loaded
     * throws.
     */
    lateinit var transaction: Transaction
    private var bank: Bank? = null
    private var bankAccount: BankAccount? = null

    private val transactionObserver: Observer<Resource<Transaction>> = BankCheckoutStateObserver<Transaction>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before setupBackButton looks up ivBack, and observation starts before
        // loadExtras requests the load.
        setContentView(R.layout.activity_bank_checkout)

        viewmodel = ViewModelProviders.of(this, viewModelFactory).get(StatementDetailViewModel::class.java)

        setupBackButton()
        observeViewModel()
        loadExtras()
    }

    private fun setupBackButton() {
        findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(BankCheckoutCloseListener(this))
    }

    private fun observeViewModel() {
        viewmodel.statementLiveData
            .observe(this, transactionObserver)
    }

    private fun loadExtras() {
        if (null == intent || null == intent.extras) {
            finish()
        } else {
            // The bank is optional. The account key is read unconditionally, matching what
            // BankCashoutFragment.openCheckout puts in the intent.
            if (intent.hasExtra("KEY_BANK")) {
                bank = intent.extras!!.getParcelable<Parcelable>("KEY_BANK") as Bank
            }
            bankAccount = intent.extras!!.getParcelable<Parcelable>("KEY_BANK_ACCOUNT") as BankAccount

            val transactionId = intent.getStringExtra("KEY_TRANSACTION_ID")
            // A missing id shows the not-found alert instead of starting a load.
            if (null == transactionId) {
                showNotFound()
            } else {
                viewmodel.loadStatementDetail(transactionId)
            }
        }
    }

    private fun showTransaction(transaction: Transaction?) {
        if (null == transaction) {
            showNotFound()
        } else {
            hideLoading()
            this.transaction = transaction
            // Only BANK_CASH_OUT selects the cash-out fragment; every other type gets the cash-in
            // fragment. Both fragments receive the same transaction, the account and the possibly
            // null bank.
            if(transaction.type == TransactionType.BANK_CASH_OUT){
                supportFragmentManager.beginTransaction().run {
                    add(R.id.svBankCheckout, BankCashOutCheckoutFragment.factory.create(transaction, bankAccount, bank))
                    commit()
                }
            }else{
                supportFragmentManager.beginTransaction().run {
                    add(R.id.svBankCheckout, BankCashInCheckoutFragment.factory.newInstance(transaction, bankAccount, bank))
                    commit()
                }
            }
        }
    }

    private fun showNotFound() {
        // The loading container is hidden before the alert appears, and OK is handled by the
        // BankCheckoutBackListener built in createOkListener.
        hideLoading()
        viewDialog.showAlert(
            this@BankCheckoutActivity,
            getString(R.string.generic_title_message_error),
            getString(R.string.bank_checkout_transaction_not_found),
            getString(R.string.ok_label),
            createOkListener(),
            false
        )
    }

    private fun createOkListener(): View.OnClickListener {
        return BankCheckoutBackListener(this)
    }

    private fun showLoading() {
        val loading = findViewById<LinearLayout>(R.id.containerLoading)
        loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        val loading = findViewById<LinearLayout>(R.id.containerLoading)
        loading.visibility = View.GONE
    }

    companion object {
        // Entry points used by this screen's observer and listener classes
        @JvmStatic
        fun onTransactionLoaded(activity: BankCheckoutActivity, transaction: Transaction?) {
            activity.showTransaction(transaction)
        }

        @JvmStatic
        fun showNotFoundFor(activity: BankCheckoutActivity) {
            activity.showNotFound()
        }

        @JvmStatic
        fun showLoadingFor(activity: BankCheckoutActivity) {
            activity.showLoading()
        }
    }
}
