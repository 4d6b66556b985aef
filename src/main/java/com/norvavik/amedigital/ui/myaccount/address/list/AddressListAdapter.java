/*
 * Shows a list of Address objects in a RecyclerView, one address_item row per entry, filled by
 * AddressViewHolder.bind. The adapter holds the list, a context used for inflation, and two click
 * listeners. For each position, onBindViewHolder passes the address, both listeners and the
 * position into bind. Bind then attaches a row click and a remove-icon click that both carry that
 * position.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.presentation.listener.OnItemClickListener;

import java.util.List;

public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    /**
     * Stored as passed, not copied. getItemCount treats null as empty, but onBindViewHolder and
     * getItem index the list directly.
     */
    private final List<Address> addresses;
    private final Context context;
    /**
     * Receives taps on a whole row, while removeOnClickListener receives taps on the row's remove
     * icon.
     */
    private final OnItemClickListener onClickListener;
    private final OnItemClickListener removeOnClickListener;

    public AddressListAdapter(List<Address> addresses, Context context,
                              OnItemClickListener onClickListener,
                              OnItemClickListener removeOnClickListener) {
        this.addresses = addresses;
        this.context = context;
        this.onClickListener = onClickListener;
        this.removeOnClickListener = removeOnClickListener;
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {

        public AddressViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the four text lines and wires both click handlers. Rows are reused, so every call
         * sets tvLineOne's visibility again; otherwise a recycled row from the main address would
         * keep its label. Line two joins address and additional info with a space, and line three
         * reads district - city state. For example, district Centro, city Rio and state RJ give
         * Centro - Rio RJ. Line four prefixes the zip code with CEP.
         */
        public final void bind(
                Address address,
                OnItemClickListener onClickListener,
                OnItemClickListener removeOnClickListener,
                int position
        ) {
            if (address.getMain()) {
                ((TextView) itemView.findViewById(ResourceIds.tvLineOne)).setText("Endereço principal");
                ((TextView) itemView.findViewById(ResourceIds.tvLineOne)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) itemView.findViewById(ResourceIds.tvLineOne)).setVisibility(View.GONE);
            }

            ((TextView) itemView.findViewById(ResourceIds.tvLineTwo)).setText(address.getAddress() + " " + address.getAdditionalInfo());

            ((TextView) itemView.findViewById(ResourceIds.tvLineThree)).setText(address.getDistrict() + " - " + address.getCity() + " " + address.getState());

            ((TextView) itemView.findViewById(ResourceIds.tvLineFour)).setText("CEP " + address.getZipCode());

            // The position handed to both listeners is the one given to this bind call.
            itemView.setOnClickListener(new AddressViewHolderClickListener(
                    this,
                    onClickListener,
                    position
            ));

            ((ImageView) itemView.findViewById(ResourceIds.ivRemove)).setOnClickListener(new AddressViewHolderClickListenerAlt(
                    this,
                    removeOnClickListener,
                    position
            ));
        }

    }

    @Override
    public void onBindViewHolder(AddressListAdapter.AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position), onClickListener, removeOnClickListener, position);
    }

    /**
     * Reads the same list, so a position reported by the click listeners can be turned back into
     * its Address. A position outside the list throws, as List.get does.
     */
    public final Address getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return addresses != null ? addresses.size() : 0;
    }

}
