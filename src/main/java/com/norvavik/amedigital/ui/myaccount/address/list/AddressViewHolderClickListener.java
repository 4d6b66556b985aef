/*
 * Adapts a plain view click into an OnItemClickListener call for one address row. It passes the
 * holder's item view together with the position fixed when this listener was built, so the clicked
 * view itself is not forwarded.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

import com.norvavik.amedigital.presentation.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

final class AddressViewHolderClickListener
implements View.OnClickListener {
    final AddressListAdapter.AddressViewHolder holder;
    final OnItemClickListener clickListener;
    final int position;

    @Override
    public final void onClick(View view) {
        OnItemClickListener onItemClickListener = this.clickListener;
        View itemView = this.holder.itemView;
        // Throws if the holder's itemView is null, before the item listener is called.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        onItemClickListener.onItemClick(itemView, this.position);
    }

    AddressViewHolderClickListener(AddressListAdapter.AddressViewHolder holder, OnItemClickListener clickListener, int position) {
        this.holder = holder;
        this.clickListener = clickListener;
        // The position is captured once, so it is the row index at the time this listener was
        // created.
        this.position = position;
    }
}
