/*
 * Fills the transaction detail screen of a TransactionDetailActivity for one Transaction by
 * choosing which containers are visible and what text they show. render() is the entry point: it
 * hides the receiver, credit-card payment, attention-cashback and description containers, styles
 * the payment area from the first split's cash type, and then hands off to the canceled,
 * processing or received helper based on the status. The helpers keep no state beyond the two
 * final fields. Each view is looked up through the activity by its ResourceIds entry, and
 * Intrinsics fails fast on a null lookup. The visibility values 0 and 8 are Android's View.VISIBLE
 * and View.GONE.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Split;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.enums.CashType;
import com.norvavik.amedigital.model.enums.TransactionRuleTaxType;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.CardMasker;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.util.PercentFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one transaction to one activity; both fields are final and set in the constructor, so each
 * transaction shown needs its own binder.
 */
public final class TransactionDetailBinder implements StatusRenderer {
  private final TransactionDetailActivity activity;

  private final Transaction transaction;

  /**
   * Acts only when the transaction has at least one split and the first split is a bank slip. It
   * shows the checkout warning ("the payment deadline has passed"), relabels the date row as "Due
   * date:" and hides the split list and its label. With no splits or any other cash type it
   * changes nothing.
   */
  private final void showExpiredBankSlip() {
    // The null and empty checks must come before get(0), which throws on an empty list.
    if (this.transaction.getSplits() != null && !this.transaction.getSplits().isEmpty()
        && ((Split) this.transaction.getSplits().get(0)).getCashType() == CashType.BANK_SLIP) {
      LinearLayout checkoutWarning = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
      Intrinsics.checkExpressionValueIsNotNull(checkoutWarning, "activity.containerCheckoutWarning");
      checkoutWarning.setVisibility(0);
      TextView attentionCheckout = (TextView) this.activity.findCachedViewById(ResourceIds.tvAttentionCheckout);
      Intrinsics.checkExpressionValueIsNotNull(attentionCheckout, "activity.tvAttentionCheckout");
      attentionCheckout.setText("O prazo para pagamento venceu.");
      TextView dateTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDateTitle);
      Intrinsics.checkExpressionValueIsNotNull(dateTitle, "activity.tvDateTitle");
      dateTitle.setText("Vencimento:");
      LinearLayout splits = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerSplits);
      Intrinsics.checkExpressionValueIsNotNull(splits, "activity.containerSplits");
      splits.setVisibility(8);
      TextView labelSplits = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
      Intrinsics.checkExpressionValueIsNotNull(labelSplits, "activity.tvLabelSplits");
      labelSplits.setVisibility(8);
    }
  }

  /**
   * Canceled view. The title is the canceled-cashback text only when the title and description
   * both equal the same fixed literal; otherwise it is the canceled top-up text. The amount and
   * split value then get the canceled styling.
   */
  private final void showCanceledState() {
    // Both fields must match, and areEqual compares null-safely, so a null title or description
    // falls to the top-up wording.
    if (Intrinsics.areEqual(this.transaction.getTitle(), "Ame Digital") && Intrinsics.areEqual(this.transaction.getDescription(), "Ame Digital")) {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Cashback cancelado:");
    } else {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Recarga cancelada:");
    }

    // The activity is told of the cancellation before the amount and split value are restyled.
    this.activity.onTransactionCanceled();
    TextView amount = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
    Intrinsics.checkExpressionValueIsNotNull(amount, "activity.tvAmount");
    TextViewUtilsKt.formatCancel(amount);
    TextView installmentsSplitValue = (TextView) this.activity.findCachedViewById(ResourceIds.tvInstallmentsSplitValue);
    Intrinsics.checkExpressionValueIsNotNull(installmentsSplitValue, "activity.tvInstallmentsSplitValue");
    TextViewUtilsKt.formatCancel(installmentsSplitValue);
    // For a bank-slip first split this also adds the deadline warning and hides the split list on
    // top of the canceled styling.
    this.showExpiredBankSlip();
  }

  /**
   * Processing view. It sets the in-processing title using the same cashback-or-top-up test as the
   * other views, gives the amount the hold styling, and hides the second availability line. It
   * then branches on whether the transaction carries a bar-code line.
   */
  private final void showProcessingState() {
    if (Intrinsics.areEqual(this.transaction.getTitle(), "Ame Digital") && Intrinsics.areEqual(this.transaction.getDescription(), "Ame Digital")) {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Cashback em processamento:");
    } else {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Recarga em processamento:");
    }

    TextView amount = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
    Intrinsics.checkExpressionValueIsNotNull(amount, "activity.tvAmount");
    TextViewUtilsKt.formatHold(amount);
    TextView cashbackAvailableIn2 = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
    Intrinsics.checkExpressionValueIsNotNull(cashbackAvailableIn2, "activity.tvCashbackAvailableIn2");
    cashbackAvailableIn2.setVisibility(8);
    // Attributes may be null, so the bar-code line is read behind a null check; null attributes
    // and a null line both lead to the plain availability message.
    Attributes attributes = this.transaction.getAttributes();
    String lineBarCode;
    if (attributes != null) {
      lineBarCode = attributes.getLineBarCode();
    } else {
      lineBarCode = null;
    }

    // Without a bar-code line only the first availability message is set, and the bank-slip
    // widgets are left untouched.
    if (lineBarCode == null) {
      TextView cashbackAvailableIn1 = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
      Intrinsics.checkExpressionValueIsNotNull(cashbackAvailableIn1, "activity.tvCashbackAvailableIn1");
      cashbackAvailableIn1.setText(this.activity.getString(R.string.details_cash_in_availability_msg));
    } else {
      // Pending bank slip: show the bar code and its actions
      LinearLayout warningEndPage = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerWarningEndPage);
      Intrinsics.checkExpressionValueIsNotNull(warningEndPage, "activity.containerWarningEndPage");
      warningEndPage.setVisibility(0);
      TextView secondWarningMessage = (TextView) this.activity.findCachedViewById(ResourceIds.tvSecondWarningEndPageMessage);
      Intrinsics.checkExpressionValueIsNotNull(secondWarningMessage, "activity.tvSecondWarningEndPageMessage");
      secondWarningMessage.setText("Após o pagamento, a confirmação acontecerá em até 1 dia útil.");
      Button sendBillet = (Button) this.activity.findCachedViewById(ResourceIds.btSendBillet);
      Intrinsics.checkExpressionValueIsNotNull(sendBillet, "activity.btSendBillet");
      sendBillet.setVisibility(0);
      // Made visible here and, a few steps below, given a CopyBarcodeListener built with this
      // binder, whose getters expose the activity and transaction.
      Button copyBarCode = (Button) this.activity.findCachedViewById(ResourceIds.btCopyBarCode);
      Intrinsics.checkExpressionValueIsNotNull(copyBarCode, "activity.btCopyBarCode");
      copyBarCode.setVisibility(0);
      LinearLayout barCodeContainer = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerBarCode);
      Intrinsics.checkExpressionValueIsNotNull(barCodeContainer, "activity.containerBarCode");
      barCodeContainer.setVisibility(0);
      ((Button) this.activity.findCachedViewById(ResourceIds.btCopyBarCode)).setOnClickListener(new CopyBarcodeListener(this));
      TextView lineNumberBarCode = (TextView) this.activity.findCachedViewById(ResourceIds.tvLineNumberBarCode);
      Intrinsics.checkExpressionValueIsNotNull(lineNumberBarCode, "activity.tvLineNumberBarCode");
      // This branch runs only when attributes and the line are non-null, so getAttributes() is
      // dereferenced directly; BOLETO.formata lays the raw line out in the library's bank-slip
      // pattern.
      lineNumberBarCode.setText(br.com.concretesolutions.canarinho.formatador.Formatador.BOLETO.formata(this.transaction.getAttributes().getLineBarCode()));
      // Passes the bar-code URL from the attributes to the activity to display.
      this.activity.showBarCode(this.transaction.getAttributes().getBarcodeUrl());
      TextView dateTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDateTitle);
      Intrinsics.checkExpressionValueIsNotNull(dateTitle, "activity.tvDateTitle");
      dateTitle.setText(this.activity.getString(R.string.details_cash_in_due_date));
      TextView date = (TextView) this.activity.findCachedViewById(ResourceIds.tvDate);
      Intrinsics.checkExpressionValueIsNotNull(date, "activity.tvDate");
      // The date row is relabelled as the due date and filled with the attributes' due date,
      // converted by DateUtils.toBrDate.
      date.setText(DateUtils.INSTANCE.toBrDate(this.transaction.getAttributes().getDueDate()));
      // A pending slip hides the split list and label, just as showExpiredBankSlip does.
      LinearLayout splits = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerSplits);
      Intrinsics.checkExpressionValueIsNotNull(splits, "activity.containerSplits");
      splits.setVisibility(8);
      TextView labelSplits = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
      Intrinsics.checkExpressionValueIsNotNull(labelSplits, "activity.tvLabelSplits");
      labelSplits.setVisibility(8);
    }
  }

  /**
   * Received view. It sets the received title and positive amount styling, and for a transaction
   * with a bar-code line it swaps the first line for the payment-dates block.
   */
  private final void showReceivedState() {
    if (Intrinsics.areEqual(this.transaction.getTitle(), "Ame Digital") && Intrinsics.areEqual(this.transaction.getDescription(), "Ame Digital")) {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Cashback recebido:");
    } else {
      TextView detailsTitle = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
      Intrinsics.checkExpressionValueIsNotNull(detailsTitle, "activity.tvDetailsTitle");
      detailsTitle.setText("Recarga recebida:");
    }

    TextView amount = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
    Intrinsics.checkExpressionValueIsNotNull(amount, "activity.tvAmount");
    TextViewUtilsKt.formatPositive(amount);
    Attributes attributes = this.transaction.getAttributes();
    // Only transactions with a non-null bar-code line get this rework; others keep what render set
    // up.
    if ((attributes != null ? attributes.getLineBarCode() : null) != null) {
      LinearLayout firstLine = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFirstLine);
      Intrinsics.checkExpressionValueIsNotNull(firstLine, "activity.containerFirstLine");
      firstLine.setVisibility(8);
      LinearLayout paymentDates = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerPaymentDates);
      Intrinsics.checkExpressionValueIsNotNull(paymentDates, "activity.containerPaymentDates");
      paymentDates.setVisibility(0);
      // The splits container and label are shown explicitly, whatever render's first-split branch
      // did to them.
      LinearLayout splits = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerSplits);
      Intrinsics.checkExpressionValueIsNotNull(splits, "activity.containerSplits");
      splits.setVisibility(0);
      TextView labelSplits = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
      Intrinsics.checkExpressionValueIsNotNull(labelSplits, "activity.tvLabelSplits");
      labelSplits.setVisibility(0);
      TextView billetPayment = (TextView) this.activity.findCachedViewById(ResourceIds.tvBilletPayment);
      Intrinsics.checkExpressionValueIsNotNull(billetPayment, "activity.tvBilletPayment");
      billetPayment.setVisibility(0);
      TextView paymentDate = (TextView) this.activity.findCachedViewById(ResourceIds.tvPaymentDate);
      Intrinsics.checkExpressionValueIsNotNull(paymentDate, "activity.tvPaymentDate");
      // The payment date is the transaction's own date, while the due date comes from the
      // attributes; both go through DateUtils.toBrDate.
      paymentDate.setText(DateUtils.INSTANCE.toBrDate(this.transaction.getDate()));
      TextView dueDate = (TextView) this.activity.findCachedViewById(ResourceIds.tvDueDate);
      Intrinsics.checkExpressionValueIsNotNull(dueDate, "activity.tvDueDate");
      dueDate.setText(DateUtils.INSTANCE.toBrDate(this.transaction.getAttributes().getDueDate()));
      LinearLayout cashPayment = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCashPayment);
      Intrinsics.checkExpressionValueIsNotNull(cashPayment, "activity.containerCashPayment");
      // The cash payment block is hidden even if render showed it for a CASH first split, because
      // this helper runs after that branch.
      cashPayment.setVisibility(8);
      TextView dueDateLabel = (TextView) this.activity.findCachedViewById(ResourceIds.tvDueDateLabel);
      Intrinsics.checkExpressionValueIsNotNull(dueDateLabel, "activity.tvDueDateLabel");
      dueDateLabel.setText(this.activity.getString(R.string.details_cash_in_due_date));
    }
  }

  /**
   * Order matters: the first-split styling runs before the status helper, so any visibility a
   * helper sets overrides the split branch, and the final description hide overrides both.
   */
  @Override
  public void render() {
    LinearLayout receiver = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerReceiver);
    Intrinsics.checkExpressionValueIsNotNull(receiver, "activity.containerReceiver");
    receiver.setVisibility(8);
    ((LinearLayout) this.activity.findCachedViewById(ResourceIds.containderDate)).setPadding(0, 0, 0, 0);
    LinearLayout creditCardPayment = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCreditCardPayment);
    Intrinsics.checkExpressionValueIsNotNull(creditCardPayment, "activity.containerCreditCardPayment");
    creditCardPayment.setVisibility(8);
    LinearLayout attentionCashback = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerAttentionCashback);
    Intrinsics.checkExpressionValueIsNotNull(attentionCashback, "activity.containerAttentionCashback");
    attentionCashback.setVisibility(8);
    LinearLayout description = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
    Intrinsics.checkExpressionValueIsNotNull(description, "activity.containerDescription");
    description.setVisibility(8);
    // Without splits the payment-method styling is skipped and only the status helper runs; with
    // several splits only the first is inspected.
    if (this.transaction.getSplits() != null && !this.transaction.getSplits().isEmpty()) {
      Split split = (Split) this.transaction.getSplits().get(0);
      // CREDIT_CARD and CARD go to the card branch at the end. CASHBACK and CASH only reveal their
      // own payment block. Every other type, bank slip included, gets the bare layout.
      if (split.getCashType() != CashType.CREDIT_CARD && split.getCashType() != CashType.CARD) {
        if (split.getCashType() == CashType.CASHBACK) {
          LinearLayout cashBackPayment = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCashBackPayment);
          Intrinsics.checkExpressionValueIsNotNull(cashBackPayment, "activity.containerCashBackPayment");
          cashBackPayment.setVisibility(0);
        } else if (split.getCashType() == CashType.CASH) {
          LinearLayout cashPayment = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCashPayment);
          Intrinsics.checkExpressionValueIsNotNull(cashPayment, "activity.containerCashPayment");
          cashPayment.setVisibility(0);
        } else {
          // Other cash types hide the split text, its container and its label, then trim padding
          // so the description has no top gap and the first line no bottom gap.
          TextView cashInSplit = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashInSplit);
          Intrinsics.checkExpressionValueIsNotNull(cashInSplit, "activity.tvCashInSplit");
          cashInSplit.setVisibility(8);
          LinearLayout cashInSplitContainer = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCashInSplit);
          Intrinsics.checkExpressionValueIsNotNull(cashInSplitContainer, "activity.containerCashInSplit");
          cashInSplitContainer.setVisibility(8);
          TextView labelSplits = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
          Intrinsics.checkExpressionValueIsNotNull(labelSplits, "activity.tvLabelSplits");
          labelSplits.setVisibility(8);
          LinearLayout descriptionContainer = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
          LinearLayout descriptionPadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
          Intrinsics.checkExpressionValueIsNotNull(descriptionPadding, "activity.containerDescription");
          // Each side is read from a fresh lookup of the same view; only the description's top
          // padding becomes zero, and the other three sides keep their values.
          int descriptionPaddingLeft = descriptionPadding.getPaddingLeft();
          descriptionPadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
          Intrinsics.checkExpressionValueIsNotNull(descriptionPadding, "activity.containerDescription");
          int descriptionPaddingRight = descriptionPadding.getPaddingRight();
          descriptionPadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
          Intrinsics.checkExpressionValueIsNotNull(descriptionPadding, "activity.containerDescription");
          descriptionContainer.setPadding(descriptionPaddingLeft, 0, descriptionPaddingRight, descriptionPadding.getPaddingBottom());
          LinearLayout firstLine = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFirstLine);
          LinearLayout firstLinePadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFirstLine);
          Intrinsics.checkExpressionValueIsNotNull(firstLinePadding, "activity.containerFirstLine");
          int firstLinePaddingLeft = firstLinePadding.getPaddingLeft();
          firstLinePadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFirstLine);
          Intrinsics.checkExpressionValueIsNotNull(firstLinePadding, "activity.containerFirstLine");
          int firstLinePaddingTop = firstLinePadding.getPaddingTop();
          firstLinePadding = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFirstLine);
          Intrinsics.checkExpressionValueIsNotNull(firstLinePadding, "activity.containerFirstLine");
          // Only the first line's bottom padding is cleared; left, top and right keep their
          // current values.
          firstLine.setPadding(firstLinePaddingLeft, firstLinePaddingTop, firstLinePadding.getPaddingRight(), 0);
          // With no bar-code line the split list and label are hidden here; with one they are left
          // for the status helper, which shows or hides them.
          Attributes attributes = this.transaction.getAttributes();
          if ((attributes != null ? attributes.getLineBarCode() : null) == null) {
            LinearLayout splits = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerSplits);
            Intrinsics.checkExpressionValueIsNotNull(splits, "activity.containerSplits");
            splits.setVisibility(8);
            TextView splitsLabel = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
            Intrinsics.checkExpressionValueIsNotNull(splitsLabel, "activity.tvLabelSplits");
            splitsLabel.setVisibility(8);
          }
        }
      } else {
        // Card branch: the number field shows the last four digits taken from the masked card, and
        // the number and its bullet are hidden when CardMasker returns an empty string.
        CharSequence cardLastDigits = CardMasker.instance.getLastFourDigits(split.getCardMasked());
        if (cardLastDigits != null && cardLastDigits.length() == 0) {
          TextView creditCardNumber = (TextView) this.activity.findCachedViewById(ResourceIds.tvCreditCardNumberCashIn);
          Intrinsics.checkExpressionValueIsNotNull(creditCardNumber, "activity.tvCreditCardNumberCashIn");
          creditCardNumber.setVisibility(8);
          TextView creditCardBullet = (TextView) this.activity.findCachedViewById(ResourceIds.ivCreditCardBulletCashIn);
          Intrinsics.checkExpressionValueIsNotNull(creditCardBullet, "activity.ivCreditCardBulletCashIn");
          creditCardBullet.setVisibility(8);
        } else {
          TextView creditCardNumber = (TextView) this.activity.findCachedViewById(ResourceIds.tvCreditCardNumberCashIn);
          Intrinsics.checkExpressionValueIsNotNull(creditCardNumber, "activity.tvCreditCardNumberCashIn");
          creditCardNumber.setText(CardMasker.instance.getLastFourDigits(split.getCardMasked()));
        }

        // The split text, its container and its label are made visible here, the reverse of the
        // other-cash-type branch.
        TextView cashInSplit = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashInSplit);
        Intrinsics.checkExpressionValueIsNotNull(cashInSplit, "activity.tvCashInSplit");
        cashInSplit.setVisibility(0);
        LinearLayout cashInSplitContainer = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCashInSplit);
        Intrinsics.checkExpressionValueIsNotNull(cashInSplitContainer, "activity.containerCashInSplit");
        cashInSplitContainer.setVisibility(0);
        TextView labelSplits = (TextView) this.activity.findCachedViewById(ResourceIds.tvLabelSplits);
        Intrinsics.checkExpressionValueIsNotNull(labelSplits, "activity.tvLabelSplits");
        labelSplits.setVisibility(0);
        // The take-rate text picks the message. An empty result gives the no-tax string with only
        // the gross amount; otherwise the tax string gets the gross amount and the rate. Example:
        // a CURRENCY rule with take rate 150 passes formatCurrency(150L) as the second format
        // argument.
        String takeRate = this.formatTakeRate(split.getRule());
        if (Intrinsics.areEqual(takeRate, "")) {
          // The gross amount is read again from the first split, the same object held in split,
          // and boxed to Long for formatCurrency.
          TextView cashInSplitText = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashInSplit);
          Intrinsics.checkExpressionValueIsNotNull(cashInSplitText, "activity.tvCashInSplit");
          TextViewUtilsKt.setHtmlText(cashInSplitText, this.activity.getString(R.string.details_cash_in_rate_no_tax,
              CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(((Split) this.transaction.getSplits().get(0)).getGrossAmountInCents()))));
        } else {
          TextView cashInSplitText = (TextView) this.activity.findCachedViewById(ResourceIds.tvCashInSplit);
          Intrinsics.checkExpressionValueIsNotNull(cashInSplitText, "activity.tvCashInSplit");
          TextViewUtilsKt.setHtmlText(cashInSplitText, this.activity.getString(R.string.details_cash_in_rate_tax,
              CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(((Split) this.transaction.getSplits().get(0)).getGrossAmountInCents())), takeRate));
        }
      }
    }

    // AUTHORIZED and HOLD both lead to the processing view and CANCELED to the canceled view; any
    // other status, or a null one, leads to the received view.
    TransactionStatus status = this.transaction.getStatus();
    if (status != null) {
      switch (status) {
        case AUTHORIZED:
          this.showProcessingState();
          break;
        case HOLD:
          this.showProcessingState();
          break;
        case CANCELED:
          this.showCanceledState();
          break;
        default:
          this.showReceivedState();
          break;
      }
    } else {
      this.showReceivedState();
    }

    // Hidden again after every helper has run, so the description container ends up gone whatever
    // path was taken.
    LinearLayout descriptionContainer = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
    Intrinsics.checkExpressionValueIsNotNull(descriptionContainer, "activity.containerDescription");
    descriptionContainer.setVisibility(8);
  }

  /**
   * Read-only access to the bound activity and transaction, for objects built with this binder
   * such as the copy listener.
   */
  public final TransactionDetailActivity getActivity() {
    return this.activity;
  }

  public final Transaction getTransaction() {
    return this.transaction;
  }

  /**
   * Both arguments are checked for null and stored; nothing is drawn until render() is called.
   */
  public TransactionDetailBinder(TransactionDetailActivity activity, Transaction transaction) {
    super();
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(transaction, "transaction");
    this.activity = activity;
    this.transaction = transaction;
  }

  // Formats the take rate as a percentage or an amount; empty when the unit is neither
  private final String formatTakeRate(TransactionRule rule) {
    String takeRate;
    // A null rule, or a null unit, fails both tests and yields the empty string; rule is
    // dereferenced only after its unit matched, so a null rule never reaches getTakeRate.
    if ((rule != null ? rule.getTakeRateUnit() : null) == TransactionRuleTaxType.PERCENT) {
      // PERCENT formats the raw take rate with PercentFormatter; CURRENCY boxes the same number to
      // Long and formats it the same way the split's gross amount in cents is formatted.
      takeRate = PercentFormatter.instance.format(rule.getTakeRate());
    } else if ((rule != null ? rule.getTakeRateUnit() : null) == TransactionRuleTaxType.CURRENCY) {
      takeRate = CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(rule.getTakeRate()));
    } else {
      takeRate = "";
    }

    return takeRate;
  }
}
