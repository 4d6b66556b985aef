/*
 * Drives the bank slip scan screen: it merges a user check and a list of bill payment rules into
 * one UI state, and separately publishes bank slip verification results. observeSources starts
 * both loads, then registers observers on their LiveData with the state mediator, so each change
 * rebuilds the state through buildState. verifyBankSlip posts loading before running the
 * verification use case, whose callback fills verificationResult. The three use cases are disposed
 * in onCleared.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.BilletUiState;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.billpayment.BilletVerificationUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetAllTaxRules;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;
import com.norvavik.amedigital.model.TransactionBilletVerification;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BilletViewModel extends ViewModel {
    /**
     * Result of the user check; set to loading by checkAmePlus before the check runs, and one of
     * the two sources the state mediator watches.
     */
    private MutableLiveData<Resource<Boolean>> booleanResult;
    private final CheckUserUseCase isAmePlusUseCase;
    private final GetAllTaxRules getBillPaymentRuleUseCase;
    private MutableLiveData<Resource<List<TransactionRule>>> rulesResult;
    /**
     * Merged screen state, recomputed from both sources by the two source observers each time
     * either source changes.
     */
    private final MediatorLiveData<Resource<BilletUiState>> state;
    private MutableLiveData<Resource<TransactionBilletVerification>> verificationResult;
    private final BilletVerificationUseCase verifyBankSlipUseCase;

    public BilletViewModel(BilletVerificationUseCase verifyBankSlipUseCase, CheckUserUseCase isAmePlusUseCase, GetAllTaxRules getBillPaymentRuleUseCase) {
        Intrinsics.checkParameterIsNotNull(verifyBankSlipUseCase, "verifyBankSlipUseCase");
        Intrinsics.checkParameterIsNotNull(isAmePlusUseCase, "isAmePlusUseCase");
        Intrinsics.checkParameterIsNotNull(getBillPaymentRuleUseCase, "getBillPaymentRule");
        this.verifyBankSlipUseCase = verifyBankSlipUseCase;
        this.isAmePlusUseCase = isAmePlusUseCase;
        this.getBillPaymentRuleUseCase = getBillPaymentRuleUseCase;
        this.verificationResult = new MutableLiveData<>();
        this.booleanResult = new MutableLiveData<>();
        this.rulesResult = new MutableLiveData<>();
        this.state = new MediatorLiveData<>();
    }

    /**
     * Posting loading first means buildState reports loading until a real user-check result is
     * stored.
     */
    private final void checkAmePlus() {
        booleanResult.setValue(Resource.ResourceFactory.loading());
        UseCaseExecutor.execute(
                isAmePlusUseCase, new BilletVerificationCallback(this),
                null, 2, null);
    }

    private final void loadBillPaymentRules() {
        UseCaseExecutor.execute(getBillPaymentRuleUseCase, new BilletRulesCallback(this), null, 2, null);
    }

    public final MediatorLiveData<Resource<BilletUiState>> getState() {
        return this.state;
    }

    /**
     * Each call builds new observer instances, so removeSource must come before addSource:
     * MediatorLiveData throws if a source is added again with a different observer.
     */
    public final void observeSources() {
        checkAmePlus();
        loadBillPaymentRules();
        // drop earlier registrations so the sources can be added again
        state.removeSource(booleanResult);
        state.removeSource(rulesResult);
        // When the mediator has active observers, adding a source that already holds a value
        // delivers it at once; booleanResult already holds loading here, so the state becomes
        // loading.
        state.addSource(booleanResult, new BooleanResultObserver(this));
        state.addSource(rulesResult, new RulesResultObserver(this));
    }

    public final MutableLiveData<Resource<TransactionBilletVerification>> getVerificationResult() {
        return this.verificationResult;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        verifyBankSlipUseCase.dispose();
        isAmePlusUseCase.dispose();
        getBillPaymentRuleUseCase.dispose();
    }

    /**
     * Sets verificationResult to loading first, then runs the use case with Params built from the
     * raw slip text; BankSlipVerificationCallback later replaces loading with success, error or
     * empty. A null bankSlip fails the parameter check before anything is posted.
     */
    public final void verifyBankSlip(String bankSlip) {
        Intrinsics.checkParameterIsNotNull(bankSlip, "bankSlip");
        verificationResult.setValue(Resource.ResourceFactory.loading());
        verifyBankSlipUseCase.execute(
                new BankSlipVerificationCallback(this), BilletVerificationUseCase.Params.FACTORY.create(bankSlip));
    }

    /**
     * Merges both sources into one UI state. If either value is absent (null source or no value
     * yet) or still loading, the result is loading. Otherwise a non-success user check wins over a
     * non-success rules result, and both succeeding becomes success carrying both data payloads.
     */
    private final Resource<BilletUiState> buildState(
            MutableLiveData<Resource<Boolean>> booleanSource,
            MutableLiveData<Resource<List<TransactionRule>>> rulesSource) {
        Resource<Boolean> booleanResource = booleanSource != null ? booleanSource.getValue() : null;
        Resource<List<TransactionRule>> rulesResource = rulesSource != null ? rulesSource.getValue() : null;
        // Example: booleanResult holds success(true) and rulesResult has no value yet, so
        // rulesResource is null and the result is loading; when rules then arrive as an error, the
        // user check passes and the rules message becomes the error.
        if (!(booleanResource == null || rulesResource == null)) {
            if (booleanResource.getStatus() == Resource.Status.LOADING
                    || rulesResource.getStatus() == Resource.Status.LOADING) {
                return Resource.ResourceFactory.loading();
            }
            if (booleanResource.getStatus() != Resource.Status.SUCCESS) {
                // Only the message string is wrapped in a new Throwable, so the original cause and
                // stack trace are not carried into the state.
                return Resource.ResourceFactory.error(new Throwable(booleanResource.getMessage()));
            }
            if (rulesResource.getStatus() != Resource.Status.SUCCESS) {
                return Resource.ResourceFactory.error(new Throwable(rulesResource.getMessage()));
            }
            // Payloads are passed in user-check then rules order.
            return Resource.ResourceFactory.success(new BilletUiState(booleanResource.getData(), rulesResource.getData()));
        }
        return Resource.ResourceFactory.loading();
    }

    /**
     * These static bridges let the separate observer classes reach the private buildState and the
     * private source fields.
     */
    public static final Resource<BilletUiState> combineStates(BilletViewModel viewModel, MutableLiveData<Resource<Boolean>> booleanSource, MutableLiveData<Resource<List<TransactionRule>>> rulesSource) {
        return viewModel.buildState(booleanSource, rulesSource);
    }

    /**
     * Returns the field itself, so callers read the source's current value at the time they ask.
     */
    public static final MutableLiveData<Resource<Boolean>> getBooleanResult(BilletViewModel viewModel) {
        return viewModel.booleanResult;
    }

    public static final MutableLiveData<Resource<List<TransactionRule>>> getRulesResult(BilletViewModel viewModel) {
        return viewModel.rulesResult;
    }
}
