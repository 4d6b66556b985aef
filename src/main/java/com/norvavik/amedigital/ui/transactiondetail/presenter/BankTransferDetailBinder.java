/*
 * Fills the bank-transfer part of the transaction detail screen from one Transaction. render()
 * first picks a status branch that sets the title and styles the amount view. For held, authorized
 * or canceled transfers it also shows the checkout warning. It then hides the containers of other
 * transaction kinds, shows the bank-transfer block and calls bindBankTransfer, which fills agency,
 * account, bank logo and the generate button and then calls bindCashinDestination for the account
 * holder. Every view is looked up through the activity's findCachedViewById, so the activity's
 * layout must hold each id used here.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.squareup.picasso.Picasso;
import org.jetbrains.annotations.NotNull;

/**
 * Only render() is reachable from outside; the private helpers run from it in a fixed order, and
 * the binder keeps no state beyond its two constructor arguments.
 */
public final class BankTransferDetailBinder implements StatusRenderer {

    /**
     * Screen whose views are looked up and changed; the canceled branch also calls its
     * onTransactionCanceled.
     */
    private final TransactionDetailActivity activity;
    /**
     * Source of the status, attributes and bank; getAttributes() is called again at each use and
     * checked for null every time.
     */
    private final Transaction transaction;

    public BankTransferDetailBinder(@NotNull TransactionDetailActivity activity, @NotNull Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * Shows the bank-account container and fills agency and account. When Attributes is null, the
     * text is set to null instead of failing. render() hides this same container just before
     * calling here, so it ends up visible.
     */
    private final void bindBankTransfer() {
        ConstraintLayout container_bank_account = (ConstraintLayout) activity.findCachedViewById(ResourceIds.containerBankAccount);
        container_bank_account.setVisibility(View.VISIBLE);

        TextView tv_bank_account_label = (TextView) activity.findCachedViewById(ResourceIds.tvBankAccountLabel);
        tv_bank_account_label.setText(activity.getString(R.string.bank_cashin_checkout_account));

        TextView tv_bank_cashout_agency_value = (TextView) activity.findCachedViewById(ResourceIds.tvBankCashoutAgencyValue);
        Attributes attributes = transaction.getAttributes();
        String imgLocation = null;
        tv_bank_cashout_agency_value.setText(attributes != null ? attributes.getDestinationAgency() : null);

        TextView tv_bank_cashout_account_value = (TextView) activity.findCachedViewById(ResourceIds.tvBankCashoutAccountValue);
        Attributes attributes2 = transaction.getAttributes();
        tv_bank_cashout_account_value.setText(attributes2 != null ? attributes2.getDestinationAccount() : null);

        TextView tv_bank_cashout_account_check = (TextView) activity.findCachedViewById(ResourceIds.tvBankCashoutAccountValue);
        Attributes attributes3 = transaction.getAttributes();
        tv_bank_cashout_account_check.setText(attributes3 != null ? attributes3.getDestinationAccount() : null);

        // Generate-button visibility depends only on the status, so it is set each time the
        // account block is bound.
        updateGenerateButton();

        // The logo URL is read only when both Attributes and its Bank are non-null; otherwise
        // imgLocation keeps its null value and that null is what Picasso loads into the logo view.
        Picasso picasso = Picasso.get();
        Attributes attributes4 = transaction.getAttributes();
        if (attributes4 != null) {
            Bank bank = attributes4.getBank();
            if (bank != null) {
                imgLocation = bank.getImgLocation();
            }
        }
        picasso.load(imgLocation).into((ImageView) activity.findCachedViewById(ResourceIds.ivBankCashoutPic));
        // Holder name and document are bound last, after the account block and the logo.
        bindCashinDestination();
    }

    /**
     * Shows the generate button for HOLD or AUTHORIZED and hides it for any other status,
     * including null. For example, CANCELED takes the else branch and the button becomes GONE, so
     * both outcomes are always set explicitly.
     */
    private final void updateGenerateButton() {
        if (transaction.getStatus() == TransactionStatus.HOLD || transaction.getStatus() == TransactionStatus.AUTHORIZED) {
            Button bt_generate = (Button) activity.findCachedViewById(ResourceIds.btGenerate);
            bt_generate.setVisibility(View.VISIBLE);
        } else {
            Button bt_generate2 = (Button) activity.findCachedViewById(ResourceIds.btGenerate);
            bt_generate2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cash-in destination block with the holder's name and document; each field falls
     * back to null text on its own when Attributes is missing.
     */
    private final void bindCashinDestination() {
        ConstraintLayout container_bank_cashin_destination = (ConstraintLayout) activity.findCachedViewById(ResourceIds.containerBankCashinDestination);
        container_bank_cashin_destination.setVisibility(View.VISIBLE);

        TextView tv_bank_bash_in_account_name_value = (TextView) activity.findCachedViewById(ResourceIds.tvBankBashInAccountNameValue);
        Attributes attributes = transaction.getAttributes();
        tv_bank_bash_in_account_name_value.setText(attributes != null ? attributes.getDestinationAccountHolder() : null);

        TextView tv_bank_bash_in_account_doc_value = (TextView) activity.findCachedViewById(ResourceIds.tvBankBashInAccountDocValue);
        Attributes attributes2 = transaction.getAttributes();
        tv_bank_bash_in_account_doc_value.setText(attributes2 != null ? attributes2.getDestinationAccountHolderDocument() : null);
    }

    /**
     * Canceled branch: sets the title, applies the cancel style to the amount, tells the activity
     * about the cancellation, then shows the checkout warning with the shared cash-in info string.
     */
    private final void showCanceled() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência cancelada:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatCancel(tv_amount);
        activity.onTransactionCanceled();

        LinearLayout container_checkout_warning = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
        container_checkout_warning.setVisibility(View.VISIBLE);

        TextView tv_attention_checkout = (TextView) activity.findCachedViewById(ResourceIds.tvAttentionCheckout);
        tv_attention_checkout.setText(activity.getString(R.string.bank_cashin_checkout_info));
    }

    /**
     * Shows the same warning as the canceled branch, but the amount gets the hold style and the
     * activity is not notified.
     */
    private final void showProcessing() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência em processamento:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatHold(tv_amount);

        LinearLayout container_checkout_warning = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
        container_checkout_warning.setVisibility(View.VISIBLE);

        TextView tv_attention_checkout = (TextView) activity.findCachedViewById(ResourceIds.tvAttentionCheckout);
        tv_attention_checkout.setText(activity.getString(R.string.bank_cashin_checkout_info));
    }

    /**
     * Handles every status without its own case and a null status; unlike the other branches it
     * leaves the checkout warning untouched.
     */
    private final void showReceived() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência recebida:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatPositive(tv_amount);
    }

    /**
     * The status branch only touches the title, the amount and the warning, and the layout steps
     * below change none of those, so the two phases never overwrite each other.
     */
    @Override
    public void render() {
        TransactionStatus status = transaction.getStatus();
        // A null status ends in the same received view as any status other than AUTHORIZED, HOLD
        // or CANCELED.
        if (status != null) {
            switch (status) {
                // AUTHORIZED and HOLD share the processing view.
                case AUTHORIZED:
                    showProcessing();
                    break;
                case HOLD:
                    showProcessing();
                    break;
                case CANCELED:
                    showCanceled();
                    break;
                default:
                    showReceived();
                    break;
            }

        } else {
            showReceived();
        }
        // Hidden here but shown again by bindBankTransfer at the end of render(), so its final
        // state is visible.
        ConstraintLayout container_bank_account = (ConstraintLayout) activity.findCachedViewById(ResourceIds.containerBankAccount);
        container_bank_account.setVisibility(View.GONE);

        LinearLayout container_cash_payment = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCashPayment);
        container_cash_payment.setVisibility(View.GONE);

        LinearLayout container_receiver = (LinearLayout) activity.findCachedViewById(ResourceIds.containerReceiver);
        container_receiver.setVisibility(View.GONE);

        // The description is hidden, and on the next line the date row's padding is cleared on all
        // four sides.
        LinearLayout container_description = (LinearLayout) activity.findCachedViewById(ResourceIds.containerDescription);
        container_description.setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(ResourceIds.containderDate)).setPadding(0, 0, 0, 0);

        // The bank-transfer block is made visible before bindBankTransfer fills its fields.
        LinearLayout container_bank_transfer_payment = (LinearLayout) activity.findCachedViewById(ResourceIds.containerBankTransferPayment);
        container_bank_transfer_payment.setVisibility(View.VISIBLE);
        bindBankTransfer();
    }
}
