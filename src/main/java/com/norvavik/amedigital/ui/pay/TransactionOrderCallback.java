/*
 * Processes the loaded transaction order for PayViewModel. On success it sorts each payment
 * condition's installments with InstallmentComparator. It marks the result transaction with
 * setQrCodeWithValue(true) when its amount is non-zero, publishes that transaction and posts a
 * successful generate result with an empty message. On failure it clears the QR code loading flag,
 * sets the transaction to null and posts a failed status with the mapped error message.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.PaymentCondition;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionOrder;
import com.norvavik.amedigital.util.ErrorMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransactionOrderCallback extends ResultObserver<TransactionOrder> {
    final PayViewModel viewModel;

    TransactionOrderCallback(PayViewModel payViewModel) {
        this.viewModel = payViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getQrCodeLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getTransaction().setValue(null);
        this.viewModel.getGenerateResult().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }

    @Override
    public void onSuccess(TransactionOrder transactionOrder) {
        if (transactionOrder != null) {
            Transaction result = transactionOrder.getResult();
            if (result != null) {
                Attributes attributes = result.getAttributes();
                if (attributes != null) {
                    Iterable paymentConditions = attributes.getPaymentConditions();
                    if (paymentConditions != null) {
                        // Each condition gets a new sorted list through setInstallments; a null
                        // installment list stays null, and a missing order, result, attributes or
                        // condition list skips sorting entirely.
                        for (PaymentCondition paymentCondition : (Iterable<PaymentCondition>) paymentConditions) {
                            List installments = paymentCondition.getInstallments();
                            paymentCondition.setInstallments(installments != null ? CollectionsKt.sortedWith(installments, new InstallmentComparator()) : null);
                        }
                    }
                }
            }
        }
        Long amount;
        // The amount is null when the order or its result is missing, and then the QR code flag is
        // not set.
        if (transactionOrder != null && transactionOrder.getResult() != null) {
            amount = transactionOrder.getResult().getAmount();
        } else {
            amount = null;
        }
        // An amount other than null or 0 marks the result with setQrCodeWithValue(true). For example,
        // an amount of 1500 sets the flag, and 0 does not (the buyer types the value).
        if (amount != null && amount.longValue() != 0 && transactionOrder != null) {
            if (!(transactionOrder == null || transactionOrder.getResult() == null)) {
                transactionOrder.getResult().setQrCodeWithValue(true);
            }
        }
        // The transaction is published before the success status, so observers of the generate
        // result already see it set.
        this.viewModel.getTransaction().setValue(transactionOrder != null ? transactionOrder.getResult() : null);
        this.viewModel.getGenerateResult().setValue(new ResponseStatus(true, ""));
    }
}
