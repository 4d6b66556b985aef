/*
 * Shows the checkout screen for a cash-in transaction that the factory passes in through the
 * fragment arguments. onViewCreated reads the arguments, binds the two buttons, then checks the
 * transaction. If the destination details are incomplete, it shows an error dialog whose button
 * finishes the activity. Otherwise it shows a confirmation dialog and fills the detail views. The
 * receipt button starts a receipt screen with request code 1000. When that screen returns
 * RESULT_OK, onActivityResult posts a GoHomeEvent and finishes the host activity. Views are looked
 * up through a per-fragment cache, which onDestroyView empties.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.eventbus.GoHomeEvent;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class BankCashInCheckoutFragment extends BankBaseFragment {
    private BankAccount bankAccount;

    private Transaction transaction;

    private Bank bank;

    public final Transaction getTransaction() {
        return this.transaction;
    }

    /**
     * The keys match the ones written by BankCashInCheckoutFragmentFactory.newInstance. A missing
     * arguments bundle throws NullPointerException, but a missing key only leaves the matching
     * field null. Each field is read after the null check because getArguments is called again for
     * each key.
     */
    private final void readArguments() {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }

        this.transaction = (Transaction) arguments.getParcelable("KEY_TRANSACTION");
        arguments = this.getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }

        this.bankAccount = (BankAccount) arguments.getParcelable("KEY_BANK_ACCOUNT");
        arguments = this.getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }

        this.bank = (Bank) arguments.getParcelable("KEY_BANK");
    }

    /**
     * This must run after the view exists, because findViewCached returns null before then and
     * setOnClickListener would throw. It binds the go-home button and the receipt button
     * (btGenerate).
     */
    private final void bindListeners() {
        Button button = (Button) this.findViewCached(ResourceIds.btBankCheckoutGoHome);
        button.setOnClickListener(new CashInGoHomeClickListener(this));
        button = (Button) this.findViewCached(ResourceIds.btGenerate);
        button.setOnClickListener(new PaymentReceiptClickListener(this));
    }

    /**
     * This is shown only when the transaction passed hasMissingDetails. It throws
     * NullPointerException if the fragment is no longer attached to an activity.
     */
    private final void showCashInConfirmDialog() {
        CustomAlertDialog dialog = this.getViewDialog();
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        String title = this.getString(R.string.important_label);
        String message = this.getString(R.string.bank_cashin_checkout_intro);
        String buttonText = "OK";
        ConfirmDismissClickListener listener = new ConfirmDismissClickListener(this);
        dialog.showAlertAligned(activity, title, message, buttonText, listener, true, CustomAlertDialog.Alignment.CENTER);
    }

    /**
     * The dismiss listener closes the dialog and then finishes the activity, so an incomplete
     * transaction ends this screen.
     */
    private final void showTransactionErrorDialog() {
        CustomAlertDialog dialog = this.getViewDialog();
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        String title = this.getString(R.string.generic_title_message_error);
        String message = this.getString(R.string.bank_cashin_checkout_transaction_error);
        String buttonText = "OK";
        ErrorDismissClickListener listener = new ErrorDismissClickListener(this);
        dialog.showAlertAligned(activity, title, message, buttonText, listener, true, CustomAlertDialog.Alignment.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_cash_in_checkout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: readArguments sets transaction, which bindTransaction reads, and the
        // first two calls need the view created by onCreateView.
        readArguments();
        bindListeners();
        bindTransaction(transaction);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one PaymentReceiptClickListener uses, and -1 is
        // Activity.RESULT_OK. Any other request code or result code is ignored.
        if (requestCode == 1000) {
            switch(resultCode) {
                case -1:
                    // The event is posted before the activity finishes, so subscribers hear about
                    // it even though this screen then closes.
                    EventBus.getDefault().post(new GoHomeEvent());
                    Activity activity = this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                default:
            }
        }

    }

    // True when the transaction lacks the destination account, agency or holder.
    private final boolean hasMissingDetails(Transaction transaction) {
        // A null transaction, null attributes, or a null or empty value in any of the three fields
        // counts as missing. For example, account "123", agency "" and holder "Ana" returns true,
        // because the agency check fails.
        Attributes attributes = transaction != null ? transaction.getAttributes() : null;
        if (attributes != null) {
            CharSequence destinationAccount = transaction.getAttributes().getDestinationAccount();
            if (destinationAccount != null && destinationAccount.length() != 0) {
                CharSequence destinationAgency = transaction.getAttributes().getDestinationAgency();
                if (destinationAgency != null && destinationAgency.length() != 0) {
                    CharSequence destinationAccountHolder = transaction.getAttributes().getDestinationAccountHolder();
                    if (destinationAccountHolder != null && destinationAccountHolder.length() != 0) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Both branches show a dialog. Only the complete-details branch fills the views. The view with
     * the date id receives the calculated amount formatted by CurrencyFormatter. The remaining
     * views receive the bank image and the destination agency, account, holder and holder
     * document.
     */
    private final void bindTransaction(Transaction transaction) {
        if (hasMissingDetails(transaction)) {
            showTransactionErrorDialog();
        } else {
            showCashInConfirmDialog();
            TextView dateView = (TextView) this.findViewCached(ResourceIds.tvBankCheckoutDateValue);
            CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
            dateView.setText(formatter.formatCurrency(transaction != null ? transaction.getCalculatedAmount() : null));

            Attributes attributes = transaction != null ? transaction.getAttributes() : null;
            Bank transactionBank = attributes != null ? attributes.getBank() : null;
            String imgLocation = transactionBank != null ? transactionBank.getImgLocation() : null;
            // Picasso loads the image asynchronously into the cached ImageView.
            Picasso.get().load(imgLocation).into((ImageView) this.findViewCached(ResourceIds.ivBankcashinPic));

            TextView agencyView = (TextView) this.findViewCached(ResourceIds.tvBankcashinAgencyValue);
            Attributes agencyAttributes = transaction != null ? transaction.getAttributes() : null;
            agencyView.setText(agencyAttributes != null ? agencyAttributes.getDestinationAgency() : null);

            TextView accountView = (TextView) this.findViewCached(ResourceIds.tvBankcashinAccountValue);
            Attributes accountAttributes = transaction != null ? transaction.getAttributes() : null;
            accountView.setText(accountAttributes != null ? accountAttributes.getDestinationAccount() : null);

            TextView holderView = (TextView) this.findViewCached(ResourceIds.tvBankBashInAccountNameValue);
            Attributes holderAttributes = transaction != null ? transaction.getAttributes() : null;
            holderView.setText(holderAttributes != null ? holderAttributes.getDestinationAccountHolder() : null);

            TextView documentView = (TextView) this.findViewCached(ResourceIds.tvBankBashInAccountDocValue);
            // The document stays null, which clears the text, when the transaction or its
            // attributes are absent.
            String document = null;
            if (transaction != null) {
                Attributes documentAttributes = transaction.getAttributes();
                if (documentAttributes != null) {
                    document = documentAttributes.getDestinationAccountHolderDocument();
                }
            }
            documentView.setText(document);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views from the destroyed hierarchy, so it is cleared here. Otherwise a
        // recreated view would be served stale instances.
        this.clearFindViewByIdCache();
    }

    /**
     * The map is created lazily. On a cache miss, or when the cached value is null, the view is
     * looked up from getView and stored. If getView is null, the method returns null and caches
     * nothing. A null result from findViewById is stored but looked up again on the next call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }

        View view = (View) this.viewCache5.get(viewId);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            this.viewCache5.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache5 != null) {
            this.viewCache5.clear();
        }

    }

    /**
     * This maps a view id to a view. It is null until the first lookup.
     */
    private HashMap viewCache5;

    /**
     * This is the single shared factory for building the fragment with its arguments.
     */
    public static final BankCashInCheckoutFragmentFactory factory =
            new BankCashInCheckoutFragmentFactory(null);

    public static final class BankCashInCheckoutFragmentFactory {
        private BankCashInCheckoutFragmentFactory() {
        }

        /**
         * Each value is stored as a Parcelable under the key that readArguments expects. The
         * bundle becomes the fragment's arguments before the fragment is returned.
         */
        public final BankCashInCheckoutFragment newInstance(Transaction transaction, BankAccount account, Bank bank) {
            BankCashInCheckoutFragment fragment = new BankCashInCheckoutFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_TRANSACTION", transaction);
            bundle.putParcelable("KEY_BANK_ACCOUNT", account);
            bundle.putParcelable("KEY_BANK", bank);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The marker argument is ignored. The constructor only delegates to the private
         * no-argument constructor.
         */
        public BankCashInCheckoutFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
