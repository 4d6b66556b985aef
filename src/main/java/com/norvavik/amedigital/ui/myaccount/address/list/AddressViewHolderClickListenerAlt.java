/*
 * Forwards a view click to an OnItemClickListener for one address row. It sends the holder's item
 * view, not the clicked view, and the position that was stored when this listener was constructed.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

import com.norvavik.amedigital.presentation.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

final class AddressViewHolderClickListenerAlt
implements View.OnClickListener {
    final AddressListAdapter.AddressViewHolder holder;
    final OnItemClickListener clickListener;
    final int position;

    @Override
    public final void onClick(View view) {
        OnItemClickListener onItemClickListener = this.clickListener;
        View itemView = this.holder.itemView;
        // Throws if the holder has no item view, so the item listener is never called with null.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        onItemClickListener.onItemClick(itemView, this.position);
    }

    AddressViewHolderClickListenerAlt(AddressListAdapter.AddressViewHolder holder, OnItemClickListener clickListener, int position) {
        this.holder = holder;
        this.clickListener = clickListener;
        // The stored position does not follow later moves of the row; it stays as given here.
        this.position = position;
    }
}
