/*
 * Paged RecyclerView adapter for e-gift products. onBindViewHolder fetches the item at a position,
 * and bind loads its image with Picasso while the row's progress bar is shown.
 * ProductImageCallback hides the bar once loading finishes. bind also writes the name and the
 * formatted amount and sets a listener that passes the product to the shared click function. Rows
 * are diffed with EgiftProductDiffCallback.
 */
package com.norvavik.amedigital.ui.egift.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EgiftProductAdapter extends PagedListAdapter<EgiftProduct, EgiftProductAdapter.EgiftProductViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * A single stateless diff callback is shared by every adapter instance.
     */
    private static final EgiftProductDiffCallback diffCallback = new EgiftProductDiffCallback();
    private final Function1<EgiftProduct, Unit> listener;

    public static final class EgiftProductViewHolder extends RecyclerView.ViewHolder {
        public EgiftProductViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }

        /**
         * product can be null: PagedListAdapter returns null for positions that have not loaded
         * yet when placeholders are used, and every line below guards against that.
         */
        public final void bind(EgiftProduct product, Function1<? super EgiftProduct, Unit> function1) {
            Intrinsics.checkParameterIsNotNull(function1, "clickListener");
            View itemView = this.itemView;
            // With no product or no image URL, any earlier request for this row is cancelled, the
            // default drawable is set at once and the loading bar is hidden.
            if ((product != null ? product.getImageUrl() : null) == null) {
                Picasso.get().cancelRequest((ImageView) itemView.findViewById(ResourceIds.ivProductImage));
                ((ProgressBar) itemView.findViewById(ResourceIds.pbProductLoading)).setVisibility(View.GONE);
                ((ImageView) itemView.findViewById(ResourceIds.ivProductImage)).setImageResource(R.drawable.img_default);
            } else {
                // An image URL is present. The bar is shown (0 is View.VISIBLE) and the default
                // drawable serves as the placeholder until ProductImageCallback hides the bar, on
                // success or on error.
                ProgressBar progressBar = (ProgressBar) itemView.findViewById(ResourceIds.pbProductLoading);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbProductLoading");
                progressBar.setVisibility(0);
                Picasso picasso = Picasso.get();
                RequestCreator load = picasso.load(product != null ? product.getImageUrl() : null);
                load.placeholder((int) R.drawable.img_default);
                load.into((ImageView) itemView.findViewById(ResourceIds.ivProductImage), new ProductImageCallback(itemView, product, function1));
            }
            TextView textView = (TextView) itemView.findViewById(ResourceIds.tvProductName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvProductName");
            // A null product clears the name.
            textView.setText(product != null ? product.getName() : null);
            textView = (TextView) itemView.findViewById(ResourceIds.tvProductValue);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvProductValue");
            // The amount in cents is boxed to a Long, or null when there is no product, and
            // CurrencyFormatter produces the displayed text.
            textView.setText(CurrencyFormatter.INSTANCE.formatCurrency(product != null ? Long.valueOf(product.getAmountInCents()) : null));
            // The listener is built even for a null product, so a tap on a placeholder row passes
            // null to the click function.
            itemView.setOnClickListener(new ProductClickListener(product, function1));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public EgiftProductAdapter(Function1<? super EgiftProduct, Unit> function1) {
        // Passes the shared diff callback to PagedListAdapter, which uses it when a new PagedList
        // is submitted.
        super(diffCallback);
        Intrinsics.checkParameterIsNotNull(function1, "listener");
        this.listener = (Function1<EgiftProduct, Unit>) function1;
    }

    @Override
    public void onBindViewHolder(EgiftProductViewHolder egiftProductViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(egiftProductViewHolder, "holder");
        // Besides returning the item, getItem lets the paged list load the data around this
        // position, so binding rows is what drives loading of the next pages.
        egiftProductViewHolder.bind(getItem(i), this.listener);
    }

    @Override
    public EgiftProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates with the parent's context, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.egift_product_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return new EgiftProductViewHolder(view);
    }
}
