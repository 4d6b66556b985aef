/*
 * RecyclerView adapter that shows one row per LoanOffer. onCreateViewHolder inflates
 * item_loan_amount_plots, and onBindViewHolder passes the offer at that position plus the shared
 * click callback to OfferViewHolder.bind. bind fills three text lines and wires the select button.
 * A tap on that button invokes the callback with the row's offer through OfferClickListener.
 */
package com.norvavik.amedigital.ui.loan.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.LoanOffer;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoanOffersAdapter extends RecyclerView.Adapter<LoanOffersAdapter.OfferViewHolder> {
    private final Function1<LoanOffer, Unit> clickListener;
    private final Context context;
    private final List<LoanOffer> offers;

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public OfferViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(LoanOffer offer, Function1<? super LoanOffer, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(offer, "offer");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            View itemView = this.itemView;
            TextView textView = (TextView) itemView.findViewById(ResourceIds.tvLineOne);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLineOne");
            // An offer with 12 installments shows "12x de".
            textView.setText(offer.getNumberOfInstallments() + "x de");
            TextView textView2 = (TextView) itemView.findViewById(ResourceIds.tvLineTwo);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvLineTwo");
            // The line holds no prefix or suffix of its own; formatting of the amount is left
            // wholly to CurrencyFormatter.
            textView2.setText(CurrencyFormatter.Companion.formatCurrency(Long.valueOf(offer.getInstallmentValue())));
            TextView textView3 = (TextView) itemView.findViewById(ResourceIds.tvLineThree);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvLineThree");
            // With a monthly rate of 2.5 this builds "Juros 2.5% a.m."; the rate is appended as
            // returned, with no rounding.
            StringBuilder sb = new StringBuilder();
            sb.append("Juros ");
            sb.append(offer.getMonthlyInterestRate());
            sb.append("% a.m.");
            textView3.setText(sb.toString());
            ((TextView) itemView.findViewById(ResourceIds.btSelect)).setOnClickListener(new OfferClickListener(offer, clickListener));
        }
    }

    /**
     * The unchecked cast only narrows the wildcard type; the callback is used only by passing it
     * on to bind.
     */
    public LoanOffersAdapter(Context context, List<LoanOffer> offers, Function1<? super LoanOffer, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(offers, "offers");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.context = context;
        this.offers = offers;
        this.clickListener = (Function1<LoanOffer, Unit>) clickListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows offers.size() on each call, so an empty list shows no rows.
        return this.offers.size();
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "p0");
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still applies the layout params.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_loan_amount_plots, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "p0");
        // position indexes straight into offers, so it must lie between 0 and getItemCount minus
        // 1.
        holder.bind(this.offers.get(position), this.clickListener);
    }
}
