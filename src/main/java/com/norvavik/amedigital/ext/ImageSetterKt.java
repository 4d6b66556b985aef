/*
 * Picks the icon shown for a transaction, a card or a card brand, and writes it into an ImageView.
 * setTransactionImage dispatches on the transaction type. Transfers and refunds then branch on the
 * operation type, and services on the subtype, each path ending in a helper that loads one
 * drawable through ContextCompat. A canceled status is shown either by a separate disabled
 * drawable or by dimming the view to 0.4 alpha. Otherwise alpha is reset to 1, so a view rebound
 * to a new transaction does not keep an earlier dimming. Brand and card icons fall back to a
 * default drawable for values without their own case.
 */
package com.norvavik.amedigital.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.BrandType;
import com.norvavik.amedigital.model.enums.CardType;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.model.enums.TransactionSubType;
import com.norvavik.amedigital.model.enums.TransactionType;

public final class ImageSetterKt {

    /**
     * A null type, or a type with no case here, returns without touching the view, so the view
     * keeps the image and alpha it showed before. The bank, store and plain cash-in types share
     * the receive icon, and the three cash-out types share the send icon.
     */
    public static final void setTransactionImage(ImageView setImage, Transaction transaction) {
        TransactionType type = transaction.getType();
        if (type != null) {
            switch (type) {
                case STORE_CASH_IN:
                case BANK_CASH_IN:
                case CASH_IN:
                    setReceiveTransferImage(setImage, transaction);
                    break;
                case BANK_CASH_OUT:
                case STORE_CASH_OUT:
                case CASH_OUT:
                    setSendTransferImage(setImage, transaction);
                    break;
                // Refunds are drawn as money in or out, depending on the operation type of the
                // transaction.
                case REFUND:
                    setOperationTypeImage(setImage, transaction);
                    break;
                case TAX:
                    setTaxImage(setImage, transaction);
                    break;
                case PAYMENT:
                    setOnlineShoppingImage(setImage, transaction);
                    break;
                case TRANSFER:
                    setTransferImage(setImage, transaction);
                    break;
                case MOBILE_RECHARGE:
                    setMobileImage(setImage, transaction);
                    break;
                case LOAN_CASH_IN:
                    setLoanImage(setImage, transaction);
                    break;
                case BILL_PAYMENT:
                    setBilletImage(setImage, transaction);
                    break;
                case CASH_BACK:
                    setCashbackImage(setImage, transaction);
                    break;
                // Service transactions carry their real kind in the subtype, so the icon is chosen
                // there rather than from the type.
                case SERVICE:
                    setSubTypeImage(setImage, transaction);
                    break;
            }
        }
    }

    /**
     * Loads the loan drawable first, then sets alpha from the status. For example, a CANCELED loan
     * ends at 0.4 alpha and any other status at 1.0. The else branch keeps a view that last showed
     * a canceled entry from staying dimmed.
     */
    private static final void setLoanImage(ImageView setImage, Transaction transaction) {
        Drawable loanImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_loan);
        setImage.setImageDrawable(loanImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Same drawable-then-alpha pattern as setLoanImage, using the cashback drawable; reached from
     * CASH_BACK.
     */
    private static final void setCashbackImage(ImageView setImage, Transaction transaction) {
        Drawable cashbackImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.cashback);
        setImage.setImageDrawable(cashbackImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Reached from BILL_PAYMENT; dims to 0.4 when canceled, full alpha otherwise.
     */
    private static final void setBilletImage(ImageView setImage, Transaction transaction) {
        Drawable billetImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_billet);
        setImage.setImageDrawable(billetImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Reached from MOBILE_RECHARGE; same alpha rule as the other single-drawable helpers.
     */
    private static final void setMobileImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_mobile);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * CREDIT shows the receive icon and DEBIT the send icon. A null operation type, or any other
     * value, leaves the view unchanged. The mapping is the same as in setOperationTypeImage.
     */
    private static final void setTransferImage(ImageView setImage, Transaction transaction) {
        OperationType operationType = transaction.getOperationType();
        if (operationType != null) {
            switch (operationType) {
                case CREDIT:
                    setReceiveTransferImage(setImage, transaction);
                    break;
                case DEBIT:
                    setSendTransferImage(setImage, transaction);
                    break;
            }
        }
    }

    /**
     * Only the drawable marks a canceled entry here. Alpha is set back to full, so a reused view
     * does not keep alpha from an earlier bind.
     */
    private static final void setTaxImage(ImageView setImage, Transaction transaction) {
        setImage.setAlpha(1f);
        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            Drawable taxImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_send_transfer_disabled);
            setImage.setImageDrawable(taxImage);
        } else {
            Drawable taxImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_send_transfer_dash);
            setImage.setImageDrawable(taxImage);
        }
    }

    /**
     * Used for refunds, with the same CREDIT-to-receive and DEBIT-to-send mapping as
     * setTransferImage. A null operation type leaves the view as it was.
     */
    private static final void setOperationTypeImage(ImageView setImage, Transaction transaction) {
        OperationType operationType = transaction.getOperationType();
        if (operationType != null) {
            switch (operationType) {
                case CREDIT:
                    setReceiveTransferImage(setImage, transaction);
                    break;
                case DEBIT:
                    setSendTransferImage(setImage, transaction);
                    break;
            }
        }
    }

    /**
     * Only the drawable marks a canceled entry here. Alpha is set back to full, so a reused view
     * does not keep alpha from an earlier bind.
     */
    private static final void setReceiveTransferImage(ImageView setImage, Transaction transaction) {
        setImage.setAlpha(1f);
        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            Drawable disabledUp = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_receive_transfer_disabled);
            setImage.setImageDrawable(disabledUp);
        } else {
            Drawable disabledUp = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_receive_transfer);
            setImage.setImageDrawable(disabledUp);
        }
    }

    /**
     * brandType must be non-null, because a switch on a null enum throws NullPointerException
     * before any case runs. AMERICAN_EXPRESS and AMEX map to two different drawables. Brands
     * without a case get the credit-card-payment drawable. Drawables load from the given context
     * rather than from the view's own context, and alpha is not touched.
     */
    public static final void setBrandImage(ImageView setImage, Context context, BrandType brandType) {
        switch (brandType) {
            case MASTERCARD:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_martercard));
                break;
            case VISA:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visa));
                break;

            case AMERICAN_EXPRESS:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amexpress));
                break;
            case AMEX:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amex));
                break;
            case DINERS:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dinners));
                break;

            case HIPERCARD:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_hipercard));
                break;
            case ELO:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_elo));
                break;

            case DISCOVER:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cio_ic_discover));
                break;
            case JCB:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cio_ic_jcb));
                break;
            default:
                setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.credit_card_payment));
                break;
        }
    }

    /**
     * Unlike setBrandImage, this accepts null and shows the generic card drawable, the same one
     * the default branch uses. Matching brands load the same drawables as setBrandImage, and alpha
     * is left as it is.
     */
    public static final void setCardImage(ImageView setImage, Context context, CardType type) {
        if (type == null) {
            setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.generic_card));
        } else {
            switch (type) {
                case MASTERCARD:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_martercard));
                    break;
                case VISA:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visa));
                    break;

                case AMEX:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_amex));
                    break;
                case DINERS:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dinners));
                    break;

                case HIPERCARD:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_hipercard));
                    break;
                case ELO:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_elo));
                    break;

                case DISCOVER:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cio_ic_discover));
                    break;
                case JCB:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cio_ic_jcb));
                    break;
                default:
                    setImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.generic_card));
                    break;
            }
        }
    }

    /**
     * Dims to 0.4, the alpha used in this file for canceled entries. Nothing here restores it
     * except the helpers' own setAlpha(1f) calls, so a caller who dims a view with this must reset
     * alpha itself.
     */
    public static final void applyCanceledAlpha(ImageView formatCancel) {
        formatCancel.setAlpha(0.4f);
    }

    /**
     * Reached only through setSubTypeImage for RIDE_VOUCHER; dims when canceled, full alpha
     * otherwise.
     */
    private static final void setCabifyImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_cabify);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Reached only for the E_GIFT subtype; same drawable-then-alpha rule.
     */
    private static final void setEGiftImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_egift);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Reached only for the RENT_SERVICE subtype.
     */
    private static final void setServicesImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_services);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    // Both branches use the same drawable; a canceled entry is dimmed instead.
    private static final void setBusImage(ImageView setImage, Transaction transaction) {
        // A canceled entry, for example, gets ic_bus at 0.4 alpha, and any other status gets
        // ic_bus at 1.0.
        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            Drawable disabledUp = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_bus);
            setImage.setImageDrawable(disabledUp);
            applyCanceledAlpha(setImage);
        } else {
            Drawable disabledUp = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_bus);
            setImage.setImageDrawable(disabledUp);
            setImage.setAlpha(1f);
        }
    }

    /**
     * Reached only for the BUS_TICKET subtype, using a bus-front drawable distinct from the
     * transport-credit one.
     */
    private static final void setBusFrontImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_bus_front);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Transport credit shows a bus, and event tickets reuse the send-transfer icon, so canceled
     * tickets get the disabled drawable instead of dimming. The other listed subtypes get their
     * own drawable. A null subtype, or one without a case, leaves the view unchanged.
     */
    private static final void setSubTypeImage(ImageView setImage, Transaction transaction) {
        TransactionSubType subType = transaction.getSubType();
        if (subType != null) {
            switch (subType) {
                case TRANSPORTATION_CREDIT:
                    setBusImage(setImage, transaction);
                    break;
                case EVENT_TICKET:
                    setSendTransferImage(setImage, transaction);
                    break;
                case RENT_SERVICE:
                    setServicesImage(setImage, transaction);
                    break;
                case E_GIFT:
                    setEGiftImage(setImage, transaction);
                    break;
                case RIDE_VOUCHER:
                    setCabifyImage(setImage, transaction);
                    break;
                case BUS_TICKET:
                    setBusFrontImage(setImage, transaction);
                    break;
            }
        }
    }

    /**
     * Reached from PAYMENT; dims to 0.4 when canceled, full alpha otherwise.
     */
    private static final void setOnlineShoppingImage(ImageView setImage, Transaction transaction) {
        Drawable mobileImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.online_shopping);
        setImage.setImageDrawable(mobileImage);

        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            applyCanceledAlpha(setImage);
        } else {
            setImage.setAlpha(1f);
        }
    }

    /**
     * Shares its drawables with setTaxImage. Alpha is set back to full, so alpha from an earlier
     * bind does not remain.
     */
    private static final void setSendTransferImage(ImageView setImage, Transaction transaction) {
        setImage.setAlpha(1f);
        if (transaction.getStatus() == TransactionStatus.CANCELED) {
            Drawable taxImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_send_transfer_disabled);
            setImage.setImageDrawable(taxImage);
        } else {
            Drawable taxImage = ContextCompat.getDrawable(setImage.getContext(), R.drawable.ic_send_transfer_dash);
            setImage.setImageDrawable(taxImage);
        }
    }
}
