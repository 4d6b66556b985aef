package com.norvavik.amedigital.ui.cashinbillet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.cashin.usecase.CashInWithOnlyValueUseCase;
import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.RuleConfig;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.google.gson.Gson;

/**
 * ViewModel da requisição do boleto bancário de recarga.
 */
public final class CashInBilletViewModel extends ViewModel {
    private final CashInWithOnlyValueUseCase billCashInUseCase;
    private final MutableLiveData<RuleConfig> ruleConfig;
    private final MutableLiveData<Long> cashInMultipleAvailable;
    private final MutableLiveData<Boolean> cashInValid;
    private final MutableLiveData<Resource<Transaction>> transactionResult;

    /**
     * Only the use case is injected; the rule, the multiple, the validity flag and the transaction
     * result each get their own holder.
     */
    public CashInBilletViewModel(CashInWithOnlyValueUseCase billCashInUseCase) {
        this.billCashInUseCase = billCashInUseCase;
        this.ruleConfig = new MutableLiveData<>();
        this.cashInMultipleAvailable = new MutableLiveData<>();
        this.cashInValid = new MutableLiveData<>();
        this.transactionResult = new MutableLiveData<>();
    }

    public final MutableLiveData<RuleConfig> getRuleConfig() {
        return this.ruleConfig;
    }

    public final MutableLiveData<Long> getCashInMultipleAvailable() {
        return this.cashInMultipleAvailable;
    }

    public final MutableLiveData<Boolean> getCashInValid() {
        return this.cashInValid;
    }

    public final MutableLiveData<Resource<Transaction>> getTransactionResult() {
        return this.transactionResult;
    }

    /**
     * Efetua a requisição do boleto bancário.
     * Obs:. O valor informado deve ser aprovado pelo método {@link CashInBilletViewModel#isMultipleValid}
     *
     * @param value valor a ser recarregado em {@link Long}
     */
    public final void requestBillet(long value) {
        // Loading is set before validation, so it is set even when the value is then rejected and
        // no request is sent.
        transactionResult.setValue(Resource.Factory.loading());
        // O valor deve ser multiplo do valor previamente disponibilizado
        if (isMultipleValid(value)) {
            // Only values that pass the multiple check reach the use case, with a
            // TransactionResultObserver bound to this ViewModel.
            billCashInUseCase.execute(
                    new TransactionResultObserver(this),
                    CashInWithOnlyValueUseCase.Params.Companion.create(new OnlyValueRequest(value))
            );
        } else {
            cashInValid.setValue(false);
        }
    }

    /**
     * Valida se um valor é multiplo do valor permitido para a recarga.
     *
     * @param value - Valor a ser validado.
     * @return True para valor valido / False para value invalido.
     */
    private boolean isMultipleValid(long value) {
        // Reads the multiple stored by loadCashInMultipleAvailable. A multiple of zero or less
        // rejects every value, which also keeps the modulo from dividing by zero. Example:
        // multiple 50 accepts 150 and rejects 120.
        long cashInMultipleAvailable = this.cashInMultipleAvailable.getValue();
        boolean valid = false;

        if (cashInMultipleAvailable > 0) {
            valid = value % this.cashInMultipleAvailable.getValue() == 0;
        }

        return valid;
    }

    /**
     * Carrega a regra de recarga por boleto.
     */
    public final void loadRuleConfig() {
        // A new Gson parses the rule from the "cash_in_bank_slip_rule" key on every call; nothing
        // is cached here.
        RuleConfig ruleConfig = new Gson().fromJson(
                FirebaseConfig.Companion.getInstance().getString("cash_in_bank_slip_rule"),
                RuleConfig.class
        );

        this.ruleConfig.setValue(ruleConfig);
    }

    /**
     * Carrega o range entre recargas permitido para recarga.
     */
    public final void loadCashInMultipleAvailable() {
        this.cashInMultipleAvailable.setValue(FirebaseConfig.Companion.getInstance()
                .getLong("cash_in_billet_multiple_value"));
    }

    /**
     * Valida se o value informado está no range entre recargas permitido.
     *
     * @param value - Valor a ser validado.
     */
    public final void validateMultiple(long value) {
        // Same rule as isMultipleValid, but the verdict is handed to cashInValid instead of
        // returned.
        long cashInMultipleAvailable = this.cashInMultipleAvailable.getValue();

        if (cashInMultipleAvailable > 0) {
            this.cashInValid.setValue(value % this.cashInMultipleAvailable.getValue() == 0);
        } else {
            this.cashInValid.setValue(false);
        }
    }
}
