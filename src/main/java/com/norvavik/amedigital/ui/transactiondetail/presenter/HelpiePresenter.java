/*
 * Fills the shared transaction detail screen with the fields of a Helpie service payment. render
 * is the entry point: it picks a header state from the transaction status, then fills the
 * schedule, professional, description, address, skill, hours and order number, and finally styles
 * the service status and decides on the cancel button. Every value comes from the transaction's
 * attributes, which are read again at each use and checked for null, so a missing attributes
 * object puts null texts into the views instead of failing. The presenter keeps nothing but the
 * activity and the transaction, and it writes all its changes to views that the activity looks up.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.HelpieStatus;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Implements StatusRenderer so the activity can drive it through render.
 */
public final class HelpiePresenter implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public HelpiePresenter(TransactionDetailActivity transactionDetailActivity, Transaction transaction) {
        // These Kotlin null checks throw at construction if either argument is null, so the rest
        // of the class dereferences both without further checks.
        Intrinsics.checkParameterIsNotNull(transactionDetailActivity, "activity");
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        this.activity = transactionDetailActivity;
        this.transaction = transaction;
    }

    @Override
    public void render() {
        // Header choice: CANCELED gives the cancelled state, AUTHORIZED and HOLD give the
        // processing state, and every other status, including null, gives the done state.
        TransactionStatus status = this.transaction.getStatus();
        if (status != null) {
            switch (status) {
                case CANCELED:
                    showCanceledState();
                    break;
                case AUTHORIZED:
                case HOLD:
                    showProcessingState();
                    break;
                default:
                    showDoneState();
                    break;
            }
        } else {
            showDoneState();
        }
        // The schedule is optional: with no attributes or no scheduled date, the date and time
        // values are left untouched. A single parsed Calendar feeds both, so they always agree.
        Attributes attributes = this.transaction.getAttributes();
        if (attributes != null) {
            String helpieScheduledDate = attributes.getHelpieScheduledDate();
            if (helpieScheduledDate != null) {
                Calendar parseDateTime = DateFormatter.INSTANCE.parseDateTime(helpieScheduledDate);
                showDate(parseDateTime);
                showTime(parseDateTime);
            }
        }
        Attributes attributes2 = this.transaction.getAttributes();
        // Only the name decides whether the professional row is shown. The phone may be null and
        // is passed on as it is.
        String helper = attributes2 != null ? attributes2.getHelpieHelper() : null;
        attributes2 = this.transaction.getAttributes();
        showProfessional(helper, attributes2 != null ? attributes2.getHelpieHelperPhone() : null);
        // From here on the generic layout is repurposed: the Helpie description block replaces the
        // generic description, and shared labels get service-specific texts. Each lookup is
        // checked for null, so a view missing from the layout fails at once.
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieDesc");
        // 0 is View.VISIBLE and 8 is View.GONE, here and below.
        linearLayout.setVisibility(0);
        linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerDescription);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerDescription");
        linearLayout.setVisibility(8);
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieDescValue);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieDescValue");
        attributes2 = this.transaction.getAttributes();
        textView.setText(attributes2 != null ? attributes2.getHelpieDescription() : null);
        linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerAddress);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerAddress");
        linearLayout.setVisibility(0);
        // The address row is reused with a service-address label and the Helpie address as its
        // value.
        TextView textView2 = (TextView) this.activity.findCachedViewById(ResourceIds.tvAddressLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "activity.tvAddressLabel");
        textView2.setText(this.activity.getString(R.string.service_address_label));
        textView2 = (TextView) this.activity.findCachedViewById(ResourceIds.tvAddress);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "activity.tvAddress");
        attributes2 = this.transaction.getAttributes();
        textView2.setText(attributes2 != null ? attributes2.getHelpieAddress() : null);
        // The date title and the receiver row are relabelled, and the receiver value shows the
        // booked skill.
        textView2 = (TextView) this.activity.findCachedViewById(ResourceIds.tvDateTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "activity.tvDateTitle");
        textView2.setText(this.activity.getString(R.string.helpie_skill_pay_date_label));
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvReceiverTypeLabel");
        textView.setText(this.activity.getString(R.string.helpie_skill_pay_receiver_label));
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvReceiverType);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvReceiverType");
        attributes2 = this.transaction.getAttributes();
        textView.setText(attributes2 != null ? attributes2.getHelpieSkill() : null);
        // These rows are made visible whether or not a scheduled date was found above.
        linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieDateService);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieDateService");
        linearLayout.setVisibility(0);
        linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieServiceTime);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieServiceTime");
        linearLayout.setVisibility(0);
        TextView textView3 = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceTimeValue);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "activity.tvHelpieServiceTimeValue");
        attributes2 = this.transaction.getAttributes();
        textView3.setText(attributes2 != null ? attributes2.getHelpieHourAmount() : null);
        linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerOrderNumber);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerOrderNumber");
        linearLayout.setVisibility(0);
        textView3 = (TextView) this.activity.findCachedViewById(ResourceIds.tvOrderNumber);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "activity.tvOrderNumber");
        // The order number shown is the transaction id itself.
        textView3.setText(this.transaction.getId());
        // This must run before the origin check, because showHelpieStatus may make the cancel
        // button visible and the check below has to override it.
        showHelpieStatus();
        // When the screen was opened from a successful payment (origin Pagar_Sucesso), the cancel
        // button is hidden whatever the Helpie status is.
        if (Intrinsics.areEqual(this.activity.getOrigin(), "Pagar_Sucesso")) {
            Button button = (Button) this.activity.findCachedViewById(ResourceIds.btCancelHelpie);
            Intrinsics.checkExpressionValueIsNotNull(button, "activity.btCancelHelpie");
            button.setVisibility(8);
        }
    }

    /**
     * Sets the status text and picks its style from the Helpie status enum. CREATED, AVAILABLE,
     * ASSIGNED and REQUEST fall through to the end, which shows the cancel button and the checkout
     * warning with hold style. EXECUTION and FINISHED get positive style, CANCELLED gets the
     * cancel style without strike, FAIL gets negative style, and anything else, including null,
     * gets hold style.
     */
    private final void showHelpieStatus() {
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
        Attributes attributes = this.transaction.getAttributes();
        textView.setText(attributes != null ? attributes.getHelpieStatus() : null);
        Attributes attributes2 = this.transaction.getAttributes();
        // Each test reads the attributes again. A null attributes object yields a null enum, which
        // matches none of the checks and ends in hold style.
        if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.CREATED) {
            attributes2 = this.transaction.getAttributes();
            if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.AVAILABLE) {
                attributes2 = this.transaction.getAttributes();
                if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.ASSIGNED) {
                    attributes2 = this.transaction.getAttributes();
                    if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.REQUEST) {
                        attributes2 = this.transaction.getAttributes();
                        if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.EXECUTION) {
                            attributes2 = this.transaction.getAttributes();
                            if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) != HelpieStatus.FINISHED) {
                                attributes2 = this.transaction.getAttributes();
                                if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) == HelpieStatus.CANCELLED) {
                                    textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
                                    Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
                                    TextViewUtilsKt.formatCancelWithoutStrike(textView);
                                } else {
                                    attributes2 = this.transaction.getAttributes();
                                    if ((attributes2 != null ? attributes2.getHelpieStatusEnum() : null) == HelpieStatus.FAIL) {
                                        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
                                        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
                                        TextViewUtilsKt.formatNegative(textView);
                                    } else {
                                        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
                                        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
                                        TextViewUtilsKt.formatHold(textView);
                                    }
                                }
                                // Returning here skips the cancel-button block at the end, so this
                                // method can show the button but never hides it.
                                return;
                            }
                        }
                        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
                        TextViewUtilsKt.formatPositive(textView);
                        return;
                    }
                }
            }
        }
        // service not started yet: it can still be cancelled
        Button button2 = (Button) this.activity.findCachedViewById(ResourceIds.btCancelHelpie);
        Intrinsics.checkExpressionValueIsNotNull(button2, "activity.btCancelHelpie");
        button2.setVisibility(0);
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "activity.containerCheckoutWarning");
        linearLayout2.setVisibility(0);
        TextView textView3 = (TextView) this.activity.findCachedViewById(ResourceIds.tvAttentionCheckout);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "activity.tvAttentionCheckout");
        // The warning is set as HTML so its markup is rendered rather than shown as plain text.
        TextViewUtilsKt.setHtmlText(textView3, this.activity.getString(R.string.details_helpie_warning));
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieServiceStatus);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieServiceStatus");
        TextViewUtilsKt.formatHold(textView);
    }

    /**
     * Hides the service block and styles the amount as cancelled; only this state also calls the
     * activity's onTransactionCanceled.
     */
    private final void showCanceledState() {
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvDetailsTitle");
        textView.setText(this.activity.getString(R.string.helpie_payment_detail_canceled));
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieService);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieService");
        linearLayout.setVisibility(8);
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvAmount");
        TextViewUtilsKt.formatCancel(textView);
        this.activity.onTransactionCanceled();
    }

    /**
     * Uses the same views as the cancelled state but does not notify the activity: the service
     * block is hidden and the amount gets hold style.
     */
    private final void showProcessingState() {
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvDetailsTitle");
        textView.setText(this.activity.getString(R.string.helpie_payment_detail_processing));
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieService);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieService");
        linearLayout.setVisibility(8);
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvAmount");
        TextViewUtilsKt.formatHold(textView);
    }

    /**
     * The default state, also used when the status is null. It is the only state that shows the
     * service block, and it gives the amount negative style.
     */
    private final void showDoneState() {
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvDetailsTitle");
        textView.setText(this.activity.getString(R.string.helpie_payment_detail_done));
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpieService);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpieService");
        linearLayout.setVisibility(0);
        textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvAmount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvAmount");
        TextViewUtilsKt.formatNegative(textView);
    }

    /**
     * str is the professional's name and str2 the phone. With a null name the row is neither shown
     * nor filled, so it keeps the visibility it already had.
     */
    private final void showProfessional(String str, String str2) {
        if (str != null) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerHelpiePro);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "activity.containerHelpiePro");
            linearLayout.setVisibility(0);
            TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieProValue);
            Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieProValue");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The phone goes through the library's telephone formatter and is joined below the
            // name by a newline.
            Object[] objArr = new Object[]{str, br.com.concretesolutions.canarinho.formatador.Formatador.TELEFONE.formata(str2)};
            str = String.format("%s\n%s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
            textView.setText(str);
        }
    }

    private final void showTime(Calendar calendar) {
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the time uses a
        // 24-hour clock: 9 and 5 give "09:05 horas", and 21 and 30 give "21:30 horas".
        int i = calendar.get(11);
        int i2 = calendar.get(12);
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieTimeValue);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieTimeValue");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] objArr = new Object[]{Integer.valueOf(i), Integer.valueOf(i2)};
        String format = String.format("%02d:%02d horas", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    private final void showDate(Calendar calendar) {
        // The fixed pattern gives a zero-padded day, then month, then four-digit year, separated
        // by slashes, whatever the locale's usual order.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvHelpieDateValue);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity.tvHelpieDateValue");
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
