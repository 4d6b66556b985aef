/*
 * Fills in the transaction detail screen of the given activity for a bus trip purchase. render()
 * first picks one of three visual states from the transaction status; each sets the title text,
 * styles the amount and toggles the back and cancel buttons. It then hides the first-line
 * container and fills the outbound and return trip cards from the transaction's attributes. Every
 * view is looked up by id on each call, so the renderer holds only the activity and the
 * transaction.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.clickbus.ClickBusAttributeTrip;
import com.norvavik.amedigital.model.clickbus.ClickBusTracker;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.DateUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailRenderer implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public TransactionDetailRenderer(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * Canceled state: canceled title, cancel styling on the amount, then the activity's own cancel
     * hook, and both buttons hidden whatever the origin.
     */
    private final void showCanceledState() {
        TextView tvDetailsTitle = (TextView)this.activity.findViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText(this.activity.getString(R.string.clickbus_payment_detail_canceled));
        TextView tvAmount = (TextView)this.activity.findViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatCancel(tvAmount);
        this.activity.onTransactionCanceled();
        Button btCancelEventBusTicket = (Button)this.activity.findViewById(ResourceIds.btCancelEventBusTicket);
        btCancelEventBusTicket.setVisibility(View.GONE);
        Button btBackToBegin = (Button)this.activity.findViewById(ResourceIds.btBackToBegin);
        btBackToBegin.setVisibility(View.GONE);
    }

    /**
     * Processing state, used for AUTHORIZED and HOLD; it never touches the cancel button, so that
     * button keeps whatever visibility it already had.
     */
    private final void showProcessingState() {
        TextView tvDetailsTitle = (TextView)this.activity.findViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText(this.activity.getString(R.string.clickbus_payment_detail_processing));
        TextView tvAmount = (TextView)this.activity.findViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatHold(tvAmount);
        // The back button shows only when the activity's origin equals the literal
        // "Pagar_Sucesso"; areEqual is null-safe, so a null origin takes the else branch.
        if (Intrinsics.areEqual(this.activity.getOrigin(), "Pagar_Sucesso")) {
            Button btBackToBegin = (Button)this.activity.findViewById(ResourceIds.btBackToBegin);
            btBackToBegin.setVisibility(View.VISIBLE);
        } else {
            Button btBackToBegin = (Button)this.activity.findViewById(ResourceIds.btBackToBegin);
            btBackToBegin.setVisibility(View.GONE);
        }
    }

    /**
     * Done state, used for every status except AUTHORIZED, HOLD and CANCELED, and also for a null
     * status.
     */
    private final void showDoneState() {
        TextView tvDetailsTitle = (TextView)this.activity.findViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText(this.activity.getString(R.string.clickbus_payment_detail_done));
        TextView tvAmount = (TextView)this.activity.findViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatNegative(tvAmount);
        // With the "Pagar_Sucesso" origin only the back button is shown and the cancel button is
        // left as is; from any other origin the cancel button is shown and the back button hidden.
        if (Intrinsics.areEqual(this.activity.getOrigin(), "Pagar_Sucesso")) {
            Button btBackToBegin = (Button)this.activity.findViewById(ResourceIds.btBackToBegin);
            btBackToBegin.setVisibility(View.VISIBLE);
        } else {
            Button btCancelEventBusTicket = (Button)this.activity.findViewById(ResourceIds.btCancelEventBusTicket);
            btCancelEventBusTicket.setVisibility(View.VISIBLE);
            Button btBackToBegin = (Button)this.activity.findViewById(ResourceIds.btBackToBegin);
            btBackToBegin.setVisibility(View.GONE);
        }
    }

    @Override
    public void render() {
        TransactionStatus status = this.transaction.getStatus();
        // The null check is needed because switching on a null enum throws NullPointerException; a
        // missing status goes to the done state in the else branch.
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
                    this.showDoneState();
                    break;
            }
        } else {
            this.showDoneState();
        }

        // Hidden on every render, whatever the status, before either trip card is filled.
        LinearLayout containerFirstLine = (LinearLayout)this.activity.findViewById(ResourceIds.containerFirstLine);
        containerFirstLine.setVisibility(View.GONE);
        Attributes attributes = this.transaction.getAttributes();
        // The outbound card is filled and shown only when both the attributes and their departure
        // trip are present; otherwise containerClickBusPass1 is left untouched.
        if (attributes != null) {
            ClickBusAttributeTrip departure = attributes.getClickBusDeparture();
            if (departure != null) {
                TextView tvClickBus1Company = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1Company);
                tvClickBus1Company.setText(departure.getClickBusCompanyName());
                TextView tvClickBus1Date = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1Date);
                // This line shows the transaction's date, not the trip's; the trip's own departure
                // date and time go to the FromDate field below.
                tvClickBus1Date.setText(DateUtils.INSTANCE.formatDate(this.transaction.getDate()));
                TextView tvClickBus1From = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1From);
                tvClickBus1From.setText(departure.getClickBusFrom());
                TextView tvClickBus1FromDate = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1FromDate);
                tvClickBus1FromDate.setText(DateUtils.INSTANCE.formatDateTime(departure.getClickBusDepartureDateTime()));
                TextView tvClickBusTo = (TextView)this.activity.findViewById(ResourceIds.tvClickBusTo);
                tvClickBusTo.setText(departure.getClickBusTo());
                TextView tvClickBus1GoSeat = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1GoSeat);
                List<ClickBusTracker> trackers = departure.getClickBusTrackers();
                // Seats are joined with "|", with no prefix or postfix, and limit -1 means no
                // limit, so the "..." marker is never added; two trackers mapped by
                // ClickBusSeatIdFormatter to A and B give "A|B". A null list passes null to
                // setText.
                tvClickBus1GoSeat.setText(trackers != null ? CollectionsKt.joinToString(trackers, "|", "", "", -1, "...", ClickBusSeatIdFormatter.INSTANCE) : null);
                TextView tvClickBus1GoCategory = (TextView)this.activity.findViewById(ResourceIds.tvClickBus1GoCategory);
                tvClickBus1GoCategory.setText(departure.getClickBusBusType());
                TextView tvPassCode1 = (TextView)this.activity.findViewById(ResourceIds.tvPassCode1);
                trackers = departure.getClickBusTrackers();
                // The same list is read again and joined one tracker per line, each mapped by
                // ClickBusSeatTrackerFormatter; two trackers give two lines with no trailing
                // newline.
                tvPassCode1.setText(trackers != null ? CollectionsKt.joinToString(trackers, "\n", "", "", -1, "...", ClickBusSeatTrackerFormatter.INSTANCE) : null);
                LinearLayout containerClickBusPass1 = (LinearLayout)this.activity.findViewById(ResourceIds.containerClickBusPass1);
                containerClickBusPass1.setVisibility(View.VISIBLE);
            }
        }

        attributes = this.transaction.getAttributes();
        // The return card needs non-null attributes with a return trip; the divider between the
        // two cards is shown only in this case, so a one-way trip shows no divider.
        if ((attributes != null ? attributes.getClickBusReturn() : null) != null) {
            View containerPassDivider = this.activity.findViewById(ResourceIds.containerPassDivider);
            containerPassDivider.setVisibility(View.VISIBLE);
            LinearLayout containerClickBusPass2 = (LinearLayout)this.activity.findViewById(ResourceIds.containerClickBusPass2);
            containerClickBusPass2.setVisibility(View.VISIBLE);
            ClickBusAttributeTrip _return = this.transaction.getAttributes().getClickBusReturn();
            TextView tvClickBus2Company = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2Company);
            tvClickBus2Company.setText(_return.getClickBusCompanyName());
            TextView tvClickBus2Date = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2Date);
            // As on the outbound card, the date is the transaction's date.
            tvClickBus2Date.setText(DateUtils.INSTANCE.formatDate(this.transaction.getDate()));
            TextView tvClickBus2From = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2From);
            tvClickBus2From.setText(_return.getClickBusFrom());
            TextView tvClickBus2FromDate = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2FromDate);
            tvClickBus2FromDate.setText(DateUtils.INSTANCE.formatDateTime(_return.getClickBusDepartureDateTime()));
            TextView tvClickBus2To = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2To);
            tvClickBus2To.setText(_return.getClickBusTo());
            TextView tvClickBus2GoSeat = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2GoSeat);
            List<ClickBusTracker> trackers = _return.getClickBusTrackers();
            // Seat labels are joined the same way as for the outbound card but mapped through
            // ClickBusSeatIdLabel.
            tvClickBus2GoSeat.setText(trackers != null ? CollectionsKt.joinToString(trackers, "|", "", "", -1, "...", ClickBusSeatIdLabel.INSTANCE) : null);
            TextView tvClickBus2GoCategory = (TextView)this.activity.findViewById(ResourceIds.tvClickBus2GoCategory);
            tvClickBus2GoCategory.setText(_return.getClickBusBusType());
            TextView tvPassCode2 = (TextView)this.activity.findViewById(ResourceIds.tvPassCode2);
            trackers = _return.getClickBusTrackers();
            // Pass codes go one per line, mapped through ClickBusSeatTrackerLabel.
            tvPassCode2.setText(trackers != null ? CollectionsKt.joinToString(trackers, "\n", "", "", -1, "...", ClickBusSeatTrackerLabel.INSTANCE) : null);
            containerClickBusPass2 = (LinearLayout)this.activity.findViewById(ResourceIds.containerClickBusPass2);
            containerClickBusPass2.setVisibility(View.VISIBLE);
        }

    }
}
