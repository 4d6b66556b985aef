/*
 * Base RecyclerView adapter for paged lists that appends a loader row after the items. Subclasses
 * create and bind the item rows and supply their ids. This class maps positions to item or loader
 * rows, and addItems and clearItems change the backing list. When any items exist, the row count
 * is the item count plus one, and the last row's view type, id and binding belong to the loader.
 * Callers must notify the RecyclerView of changes themselves, since none of these methods do.
 */
package com.norvavik.amedigital.ui.pagination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PaginatedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first addItems, which adopts the given list itself; later batches are
     * appended to it, so that first list must accept addAll.
     */
    private List<T> items;
    private LayoutInflater inflater;
    /**
     * Read at bind time to decide whether the loader row shows its progress bar.
     */
    private boolean showLoader;
    public static final PaginatedAdapter.Companion companion = new PaginatedAdapter.Companion((DefaultConstructorMarker) null);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract long getItemIdForPosition(int position);

    protected final List<T> getItems() {
        return this.items;
    }

    protected final LayoutInflater getInflater() {
        return this.inflater;
    }

    /**
     * Only the inflater is set up here; items stay null until the first addItems.
     */
    public PaginatedAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // View type 2 is the loader row and 1 is an item row; any other value is rejected with an
        // exception.
        if(viewType == 2) {
            View view = this.inflater.inflate(R.layout.loader_item_layout, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            holder = (RecyclerView.ViewHolder)(new LoaderViewHolder(view));
        } else {
            if(viewType != 1) {
                String message = "Invalid ViewType: " + viewType;
                throw new IllegalArgumentException(message);
            }

            holder = this.createItemViewHolder(viewGroup);
        }

        return holder;
    }

    // The last row (unless it is the first) is the loader row.
    @Override
    public int getItemViewType(int position) {
        int ITEM_VIEW_TYPE_LOADING = 2;
        int viewType;
        // Example: with 3 items getItemCount is 4, so positions 0 to 2 are items and position 3 is
        // the loader.
        if(position == 0) {
            viewType = 1;
        } else {
            if(position == this.getItemCount() - 1) {
                viewType = ITEM_VIEW_TYPE_LOADING;
            } else {
                viewType = 1;
            }
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // The loader is recognised by its holder class rather than by its position.
        if(viewHolder instanceof LoaderViewHolder) {
            // A change to showLoader takes effect only when the loader row is bound again.
            if (this.showLoader) {
                (((LoaderViewHolder) viewHolder).getProgressBar()).setVisibility(View.VISIBLE);
            } else {
                (((LoaderViewHolder) viewHolder).getProgressBar()).setVisibility(View.GONE);
            }
        } else {
            // Positions passed here are item indexes, because the loader row sits after all the
            // items.
            this.bindItemViewHolder(viewHolder, position);
        }

    }

    @Override
    public long getItemId(int position) {
        long itemId;
        // The loader row gets the id -1, so getItemIdForPosition is only asked about item
        // positions.
        if(position != 0 && position == this.getItemCount() - 1) {
            itemId = -1L;
        } else {
            itemId = this.getItemIdForPosition(position);
        }

        return itemId;
    }

    // One extra row for the loader when there are items.
    @Override
    public int getItemCount() {
        int count;
        if(this.items != null) {
            List<T> currentItems = this.items;
            if(currentItems == null) {
                Intrinsics.throwNpe();
            }

            // A list that is present but empty counts as no rows, so a lone loader row is never
            // shown.
            if(currentItems.size() != 0) {
                count = this.items.size() + 1;
                return count;
            }
        }

        count = 0;
        return count;
    }

    /**
     * Empties the list in place and keeps it, so the next addItems appends to the same list;
     * before the first addItems it does nothing.
     */
    public final void clearItems() {
        if(this.items != null) {
            List<T> currentItems = this.items;
            if(currentItems == null) {
                Intrinsics.throwNpe();
            }

            currentItems.clear();
        }

    }

    public final void addItems(List<T> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // The first batch becomes the backing list itself, while later batches are copied into it
        // by addAll.
        if(this.items == null) {
            this.items = items;
        } else {
            List<T> currentItems = this.items;
            if(currentItems != null) {
                currentItems.addAll(items);
            }
        }

    }

    /**
     * Only stores the flag; the loader row must be rebound for the progress bar to change.
     */
    public final void setShowLoader(boolean show) {
        this.showLoader = show;
    }
}
