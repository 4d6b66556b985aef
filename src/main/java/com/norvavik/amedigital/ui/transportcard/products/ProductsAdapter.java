/*
 * Feeds a list of transport products to a RecyclerView, one inflated row per product. Creating a
 * holder inflates the row layout. Binding fills the holder with the product's capitalized
 * description and formatted unit price. The same click function is attached to every row through a
 * ProductClickListener, so a row click calls it with that row's product. The adapter keeps the
 * list object it is given and reads its size and entries on demand.
 */
package com.norvavik.amedigital.ui.transportcard.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.model.transportcard.TransportProduct;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<TransportProduct> transportProducts;
    private final Function1<TransportProduct, Unit> clickListener;

    @Override
    public int getItemCount() {
        return this.transportProducts.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // RecyclerView supplies a position in 0..getItemCount()-1; the null check throws if the
        // list holds a null entry.
        TransportProduct product = (TransportProduct) this.transportProducts.get(position);
        Intrinsics.checkExpressionValueIsNotNull(product, "transportProducts[position]");
        holder.bind(product, this.clickListener);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.transport_products_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new ViewHolder(view);
    }

    public ProductsAdapter(@NotNull Context context, @NotNull ArrayList<TransportProduct> transportProducts, @NotNull Function1<? super TransportProduct, Unit> clickListener) {
        super();
        this.context = context;
        this.transportProducts = transportProducts;
        this.clickListener = (Function1<TransportProduct, Unit>) clickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Runs on every reuse of a recycled row, so both texts and the click listener are
         * overwritten each time and a row never keeps a previous product.
         */
        public final void bind(@NotNull TransportProduct transportProduct, @NotNull Function1<? super TransportProduct, Unit> clickListener) {
            View view = this.itemView;
            TextView tvTransportDescription = (TextView) view.findViewById(ResourceIds.tvTransportDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvTransportDescription, "tvTransportDescription");
            tvTransportDescription.setText((CharSequence) StringUtilsKt.capitalizeSentence(transportProduct.getDescription()));
            view = this.itemView;
            TextView tvTransportProductAmount = (TextView) view.findViewById(ResourceIds.tvTransportProductAmount);
            Intrinsics.checkExpressionValueIsNotNull(tvTransportProductAmount, "tvTransportProductAmount");
            // The price shown is one unit's price, widened from int cents to long before
            // formatting.
            tvTransportProductAmount.setText((CharSequence) CurrencyFormatter.INSTANCE.formatCurrency((long) transportProduct.getUnitPriceCents()));
            view = this.itemView;
            view.setOnClickListener((View.OnClickListener) (new ProductClickListener(transportProduct, clickListener)));
        }

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
