/*
 * Drives the loan confirmation screen from a CheckoutViewModel. onCreate wires the buttons and
 * four LiveData observers, then starts the offer fetch and the customer fetch, whose results reach
 * the screen through the observer classes. Confirming is a round trip: the SMS screen is started
 * for a result under SMS_CODE_REQUEST, and the code it returns goes to confirmLoan. messageAlert
 * must be assigned before any alert is shown, and views are read through a cache that fills as it
 * is used.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.LoanOffer;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsVerifyActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checkout of a requested loan: shows the offer the user picked, the payment method and the
 * contract, asks for the SMS code and confirms the loan with it. The observer and listener classes
 * of this package reach its private members through the static helpers below.
 */
public final class LoanCheckoutActivity extends SessionBaseActivity {

    /**
     * Request code of the SMS code screen; its result carries KEY_EXTRA_CODE_VALIDATION.
     */
    private static final int SMS_CODE_REQUEST = 7;

    /**
     * Nothing in this class assigns it. Every alert goes through getMessageAlert, which throws
     * UninitializedPropertyAccessException while the field is null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * Created on the first lookup. A stored null counts as a miss, so an id absent from the layout
     * is looked up again on every call.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * LazyLoanCheckoutViewModel creates the view model on the first getViewModel call, and later
     * calls reuse that instance.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new LazyLoanCheckoutViewModel(this));

    /**
     * Each static helper forwards to the private method of the activity it is given.
     * showErrorAndHideLoadingOf hides the loading overlay before showing the alert.
     */
    public static final void setApprovedState(LoanCheckoutActivity activity, Boolean approved) {
        activity.showApprovedState(approved);
    }

    public static final void showErrorAndHideLoadingOf(LoanCheckoutActivity activity, String message) {
        activity.hideLoading();
        activity.showError(message);
    }

    public static final void showErrorOf(LoanCheckoutActivity activity, String message) {
        activity.showError(message);
    }

    public static final void bindOfferOf(LoanCheckoutActivity activity, LoanOffered loanOffered) {
        activity.bindOffer(loanOffered);
    }

    public static final CheckoutViewModel viewModelOf(LoanCheckoutActivity activity) {
        return activity.getViewModel();
    }

    public static final void launchSmsVerifyOf(LoanCheckoutActivity activity) {
        activity.launchSmsVerify();
    }

    public static final void showSmsAlertOf(LoanCheckoutActivity activity) {
        activity.showSmsAlert();
    }

    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            return customAlertDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        // The call above always throws, so this line is never reached.
        throw null;
    }

    private final CheckoutViewModel getViewModel() {
        return (CheckoutViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_checkout);
        _$_findCachedViewById(ResourceIds.ivBack).setOnClickListener(new BackClickListener(this));
        _$_findCachedViewById(ResourceIds.tvSeeContract).setOnClickListener(new OpenAgreementClickListener(this));
        _$_findCachedViewById(ResourceIds.btLoanAccept).setOnClickListener(new PaymentConfirmClickListener(this));
        _$_findCachedViewById(ResourceIds.btGoHome).setOnClickListener(new GoHomeClickListener(this));
        // The observers use this activity as their lifecycle owner, so they get updates only while
        // it is at least started and are removed when it is destroyed.
        getViewModel().getLoanOfferedLiveData().observe(this, new LoanOfferedObserver<>(this));
        getViewModel().getAgreementLiveData().observe(this, new LoanAgreementObserver<>(this));
        getViewModel().getValidationLiveData().observe(this, new BooleanResourceObserver<>(this));
        getViewModel().getUserLiveData().observe(this, new UserResourceObserver<>(this));
        // Both fetches start on every onCreate, including after the activity is recreated.
        getViewModel().fetchLoanOffer();
        getViewModel().fetchCustomer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loan is confirmed only for an OK result from the SMS screen that carries a non-null
        // code. A cancel or a missing extra does nothing and leaves the checkout as it was.
        if (requestCode == SMS_CODE_REQUEST && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("KEY_EXTRA_CODE_VALIDATION");
            if (code != null) {
                getViewModel().confirmLoan(code);
            }
        }
    }

    public final void showLoading() {
        _$_findCachedViewById(ResourceIds.containerLoading).setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        _$_findCachedViewById(ResourceIds.containerLoading).setVisibility(View.GONE);
    }

    /**
     * A null offer means the search found none or it expired: the user can only leave.
     */
    private final void bindOffer(LoanOffered loanOffered) {
        // Loading is hidden first on every path, including the alert for a missing offer.
        hideLoading();
        LoanOfferedApplication application = loanOffered != null ? loanOffered.getApplication() : null;
        // A null offer or a null application shows an alert whose button runs FinishClickListener,
        // and no field is bound.
        if (application == null) {
            getMessageAlert().showAlert(this, getString(R.string.generic_title_message_error),
                    getString(R.string.loan_checkout_offer_not_found), getString(R.string.ok_label),
                    new FinishClickListener(this), false);
            return;
        }
        ((TextView) _$_findCachedViewById(ResourceIds.tvValue)).setText(CurrencyFormatter.formatCurrency(application.getDesiredPrincipal()));
        // With a null due day, the due-day line keeps its layout text. The three offer lines do
        // the same when no offer is found.
        if (application.getInstallmentDueDay() != null) {
            ((TextView) _$_findCachedViewById(ResourceIds.tvDueInstallment)).setText(getString(R.string.loan_checkout_due_day, application.getInstallmentDueDay()));
        }
        // Example: the offers [A, B (selected), C] show B's installments, value and rate.
        LoanOffer offer = selectedOffer(application.getOffers());
        if (offer != null) {
            ((TextView) _$_findCachedViewById(ResourceIds.tvLoanInstallment)).setText(getString(R.string.loan_checkout_installments, offer.getNumberOfInstallments()));
            ((TextView) _$_findCachedViewById(ResourceIds.tvLoanInstallmentValues)).setText(CurrencyFormatter.formatCurrency(offer.getInstallmentValue()));
            ((TextView) _$_findCachedViewById(ResourceIds.tvLoanInstallmentTax)).setText(getString(R.string.loan_checkout_rate, String.valueOf(offer.getMonthlyInterestRate())));
        }
    }

    /**
     * The offer the user picked is flagged selected; with none flagged, the first one is shown.
     */
    private static LoanOffer selectedOffer(List<LoanOffer> offers) {
        // Example: the offers [A, B] with none selected give A, and a null or empty list gives
        // null, which leaves the offer lines unbound.
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        for (LoanOffer offer : offers) {
            if (offer.getSelected()) {
                return offer;
            }
        }
        return offers.get(0);
    }

    /**
     * A null message falls back to the generic error text, and the OK button runs
     * RetryClickListener.
     */
    private final void showError(String message) {
        getMessageAlert().showAlert(this, getString(R.string.generic_title_message_error),
                message != null ? message : getString(R.string.generic_message_error),
                getString(R.string.ok_label), new RetryClickListener(this), false);
    }

    /**
     * Two listeners are passed in the same order as the OK and cancel labels:
     * ConfirmRetryClickListener first, then RetryClickListener.
     */
    private final void showSmsAlert() {
        getMessageAlert().showDualAlert(this, getString(R.string.loan_checkout_sms_title),
                getString(R.string.loan_checkout_sms_message), getString(R.string.ok_label),
                getString(R.string.loan_checkout_cancel), new ConfirmRetryClickListener(this),
                new RetryClickListener(this), false);
    }

    private final void launchSmsVerify() {
        // The result comes back in onActivityResult under SMS_CODE_REQUEST.
        startActivityForResult(new Intent(this, LoanSmsVerifyActivity.class), SMS_CODE_REQUEST);
    }

    /**
     * A confirmed loan shows the success block and its way home; anything else shows the refusal
     * and closes the screen on OK.
     */
    private final void showApprovedState(Boolean approved) {
        hideLoading();
        // areEqual against Boolean.TRUE treats a null result as refused instead of throwing on
        // unboxing.
        if (Intrinsics.areEqual(approved, Boolean.TRUE)) {
            // On approval the contract block is hidden, and the warning block is reused for the
            // success title and message.
            _$_findCachedViewById(ResourceIds.containerContract).setVisibility(View.GONE);
            LinearLayout warning = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoanWarning);
            warning.setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(ResourceIds.containerLoanWarningTitle)).setText(R.string.loan_checkout_success_title);
            ((TextView) _$_findCachedViewById(ResourceIds.containerLoanWarningMessage)).setText(R.string.loan_checkout_success_message);
        } else {
            // A false or null result shows the refusal alert, and its OK button runs
            // CloseClickListener.
            getMessageAlert().showAlert(this, getString(R.string.generic_title_message_error),
                    getString(R.string.loan_checkout_refused), getString(R.string.ok_label),
                    new CloseClickListener(this), false);
        }
    }

    /**
     * Example: the first call for tvValue runs findViewById and stores the view, and later calls
     * return the stored view without searching again. The cache belongs to this activity instance,
     * so it starts empty after recreation.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
