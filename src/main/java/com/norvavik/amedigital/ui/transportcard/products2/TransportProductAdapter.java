/*
 * Feeds a RecyclerView with transport product groups, one row per list element. onCreateViewHolder
 * inflates a row layout, and onBindViewHolder hands the element at that position to the holder.
 * The holder labels the row from the group's modal type and wires the row click to the function
 * given at construction. The adapter keeps the caller's list object itself, so the row count
 * follows that list, and every row shares the same click function.
 */
package com.norvavik.amedigital.ui.transportcard.products2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.enums.TransportCardModalType;
import com.norvavik.amedigital.model.transportcard.TransportProductGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TransportProductAdapter extends RecyclerView.Adapter<TransportProductAdapter.TransportProductViewHolder> {
   private final Context context;
   /**
    * Held by reference; after the caller changes this list, the adapter must be notified for the
    * rows to refresh.
    */
   private final ArrayList<TransportProductGroup> transportProducts;
   private final Function1<TransportProductGroup, Unit> clickListener;

   @Override
   public TransportProductAdapter.TransportProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "p0");
      LayoutInflater inflater = LayoutInflater.from(this.context);
      // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
      // passed so the layout's params are resolved against it.
      View itemView = inflater.inflate(R.layout.transport_place_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      return new TransportProductAdapter.TransportProductViewHolder(itemView);
   }

   @Override
   public int getItemCount() {
      return this.transportProducts.size();
   }

   @Override
   public void onBindViewHolder(TransportProductAdapter.TransportProductViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "p0");
      // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
      Object product = this.transportProducts.get(position);
      Intrinsics.checkExpressionValueIsNotNull(product, "transportProducts[position]");
      holder.bind((TransportProductGroup)product, this.clickListener);
   }

   public TransportProductAdapter(Context context, ArrayList<TransportProductGroup> transportProducts, Function1<? super TransportProductGroup, Unit> clickListener) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(transportProducts, "transportProducts");
      Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
      this.context = context;
      this.transportProducts = transportProducts;
      this.clickListener = (Function1<TransportProductGroup, Unit>) clickListener;
   }

   public static final class TransportProductViewHolder extends RecyclerView.ViewHolder {
      public final void bind(TransportProductGroup transportProduct, Function1<? super TransportProductGroup, Unit> clickListener) {
         Intrinsics.checkParameterIsNotNull(transportProduct, "transportProduct");
         Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
         View itemView = this.itemView;
         TransportCardModalType modalType = transportProduct.getModalType();
         // Switching on a null modal type throws NullPointerException; each of the three cases
         // writes a fixed label into the same TextView.
         switch(modalType) {
         case AVULSO:
            TextView avulsoView = (TextView)itemView.findViewById(ResourceIds.tvTransportCity);
            Intrinsics.checkExpressionValueIsNotNull(avulsoView, "tvTransportCity");
            avulsoView.setText("Avulso");
            break;
         case DIARIO:
            TextView diarioView = (TextView)itemView.findViewById(ResourceIds.tvTransportCity);
            Intrinsics.checkExpressionValueIsNotNull(diarioView, "tvTransportCity");
            diarioView.setText("Diário");
            break;
         case MENSAL:
            TextView mensalView = (TextView)itemView.findViewById(ResourceIds.tvTransportCity);
            Intrinsics.checkExpressionValueIsNotNull(mensalView, "tvTransportCity");
            mensalView.setText("Mensal");
         }

         // A new listener is set on every bind, so a recycled row reports the group it currently
         // shows, not the one it showed before.
         itemView.setOnClickListener(new ProductClickListener(transportProduct, clickListener));
      }

      public TransportProductViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
