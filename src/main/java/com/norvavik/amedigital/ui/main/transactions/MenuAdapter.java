/*
 * RecyclerView adapter for a grid of menu entries. onCreateViewHolder inflates one menu_item
 * layout per holder. onBindViewHolder passes the item at the given position and the shared click
 * callback to the holder's bind method. bind sets the title, sets the image either from an image
 * source loaded through Picasso or from a drawable resource, and installs a click listener tied to
 * that item.
 */
package com.norvavik.amedigital.ui.main.transactions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Stored by reference, so if the caller changes this list later, the adapter must be notified
     * before the grid reflects it.
     */
    private List<MenuItem> menuItems;
    /**
     * Kotlin function taking the clicked MenuItem; the same instance is handed to every holder.
     */
    private Function1<? super MenuItem, Unit> clickListener;

    public MenuAdapter(List<MenuItem> menuItems,
                       Function1<? super MenuItem, Unit> clickListener){
        this.menuItems = menuItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.bind(menuItems.get(position), clickListener);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * A holder is reused for different positions, so every call rewrites the title, the image
         * and the click listener for the new item.
         */
        public final void bind(final MenuItem item, final Function1<? super MenuItem, Unit> clickListener) {
            ((TextView) itemView.findViewById(ResourceIds.menuItemTitle)).setText(item.getTitle());

            // The image source takes precedence over the drawable. If neither is set, the image
            // view is left as it was.
            if (item.getImage() != null) {
                Picasso.get().load(item.getImage()).into((ImageView) itemView.findViewById(ResourceIds.menuItemImage));
            } else if (item.getDrawable() != null) {
                ((ImageView) itemView.findViewById(ResourceIds.menuItemImage))
                        .setImageDrawable(loadDrawable(itemView.getContext(), item.getDrawable()));
            }

            // The listener is replaced on each bind, so a click always reports the item most
            // recently bound to this holder.
            itemView.setOnClickListener(new MenuItemClickListener(clickListener, item));
        }

        /**
         * Resolves the resource through AppCompatResources. A null result throws a
         * NullPointerException instead of being returned.
         */
        public final Drawable loadDrawable(@NonNull Context ctx, int resId) {
            Drawable drawable = AppCompatResources.getDrawable(ctx, resId);
            if (drawable == null) {
                Intrinsics.throwNpe();
            }
            return drawable;
        }
    }
}
