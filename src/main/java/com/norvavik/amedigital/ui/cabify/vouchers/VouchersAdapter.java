/*
 * Lists vouchers in a RecyclerView, one inflated item per list entry. The adapter keeps the
 * context, list and click callback it was given. Each bind fills the row's logo, name,
 * earned-vouchers text and price, then wires a click that hands that row's voucher to the
 * callback. The list is read as is, so changes to it appear only after the adapter is notified.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.VoucherViewHolder> {
    private final Function1<CabifyVoucher, Unit> clickListener;
    private final Context context;
    private final List<CabifyVoucher> vouchers;

    @Override
    public int getItemCount() {
        return this.vouchers.size();
    }

    @Override
    public void onBindViewHolder(VouchersAdapter.VoucherViewHolder p0, int position) {
        p0.bind(this.vouchers.get(position), this.clickListener);
    }

    @Override
    public VouchersAdapter.VoucherViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        // Passing the parent with false takes layout params from the RecyclerView while leaving
        // attachment to it.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.cabify_voucher_item, p0, false);
        return new VouchersAdapter.VoucherViewHolder(itemView);
    }


    public VouchersAdapter(Context context, List<CabifyVoucher> cabifyVouchers, Function1<? super CabifyVoucher, Unit> clickListener) {
        super();
        this.context = context;
        this.vouchers = cabifyVouchers;
        // The cast only narrows the wildcard so the field can store the callback, which is always
        // invoked with a voucher.
        this.clickListener = (Function1<CabifyVoucher, Unit>) clickListener;
    }

    public static final class VoucherViewHolder extends RecyclerView.ViewHolder {
        public final void bind(CabifyVoucher cabifyVoucher, Function1<? super CabifyVoucher, Unit> clickListener) {
            final View view = this.itemView;
            // Picasso loads the voucher image asynchronously into the logo view, and each bind
            // issues a new request for the recycled row.
            Picasso.get().load(cabifyVoucher.getImageUrl()).into((ImageView) view.findViewById(ResourceIds.ivCabifyLogoVoucher));
            Context context = view.getContext();
            // The amount is cast to int to select the plural text for that count.
            final CharSequence quantityText = context.getResources().getQuantityText(R.plurals.cabify_voucher_label, (int) cabifyVoucher.getAmount());
            TextView textView = (TextView) view.findViewById(ResourceIds.tvCabifyVoucherName);
            textView.setText(view.getContext().getString(R.string.cabify_voucher_name));
            textView = (TextView) view.findViewById(ResourceIds.tvTotalVouchersGenerated);
            // Example: an amount of 3 and a voucher value of 1000 give "Ganhe 3 " plus the plural
            // text plus " de " plus 1000 passed as a Long to the currency formatter.
            textView.setText("Ganhe " + cabifyVoucher.getAmount() + ' ' + quantityText + " de " + CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(cabifyVoucher.getVoucher())));
            textView = (TextView) view.findViewById(ResourceIds.tvAmount);
            textView.setText(view.getContext().getString(R.string.cabify_vouchers_pay_title, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(cabifyVoucher.getValue()))));
            // A new listener is set on every bind, replacing the one left from the row's previous
            // voucher.
            view.setOnClickListener(new VoucherClickListener(cabifyVoucher, clickListener));
        }


        public VoucherViewHolder(View itemView) {
            super(itemView);
        }
    }
}
