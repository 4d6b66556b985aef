/*
 * Feeds a list of Classification items into a RecyclerView, one faq_list_item row each showing the
 * item's name. Every bind attaches a fresh ClassificationItemClickListener that passes the bound
 * item to the function given at construction, so the owner learns which classification was tapped.
 * The adapter keeps the caller's list itself, so the count and rows follow that list's current
 * contents.
 */
package com.norvavik.amedigital.ui.faq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.faq.Classification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> {
    /**
     * The caller's list, not a copy; changes to it appear only once RecyclerView is notified.
     */
    private List<Classification> classifications;
    /**
     * Called with the tapped Classification; its Unit result is ignored.
     */
    private Function1<? super Classification, Unit> clickListener;

    @Override
    public int getItemCount() {
        // Read from the list on every call, so an empty list yields no rows.
        return this.classifications.size();
    }

    @Override
    public void onBindViewHolder(ClassificationAdapter.ClassificationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.classifications.get(position), this.clickListener);
    }

    @Override
    public ClassificationAdapter.ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ClassificationAdapter.ClassificationViewHolder(view);
    }

    public ClassificationAdapter(List<Classification> classifications, Function1<? super Classification, Unit> clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(classifications, "classifications");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.classifications = classifications;
        this.clickListener = clickListener;
    }

    /**
     * Row holder whose bind both fills the name text and resets the row's click target.
     */
    public static final class ClassificationViewHolder extends RecyclerView.ViewHolder {
        public final void bind(Classification item, Function1<? super Classification, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView nameView = (TextView)itemView.findViewById(ResourceIds.tvFaqName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.tvFaqName");
            nameView.setText(item.getName());
            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows, not the one it was first created for.
            this.itemView.setOnClickListener(new ClassificationItemClickListener(clickListener, item));
        }

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
