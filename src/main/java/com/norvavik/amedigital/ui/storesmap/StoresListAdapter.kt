/*
 * Shows a list of stores in a RecyclerView with one inflated row per Store, and lets callers swap
 * or filter the backing list, each time redrawing every row through notifyDataSetChanged.
 * onBindViewHolder passes the store, both click callbacks and a divider flag to
 * StoreViewHolder.bind, which fills in the name, address, distance and category icon. The divider
 * flag comes from comparing each row's name with the first store's name.
 */
package com.norvavik.amedigital.ui.storesmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.capitalizeWords
import com.norvavik.amedigital.model.Store
import com.norvavik.amedigital.model.StoreCategory
import com.google.android.gms.maps.model.LatLng

/**
 * The list is replaced wholesale by the methods below rather than edited in place;
 * routeClickListener receives a LatLng while clickListener receives the whole Store.
 */
class StoresListAdapter(private var stores: ArrayList<Store>,
                        private var routeClickListener:(LatLng)->Unit,
                        private var clickListener:(Store)->Unit):RecyclerView.Adapter<StoresListAdapter.StoreViewHolder>() {
    override fun getItemCount() = stores.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        holder.bind(store,clickListener,routeClickListener, matchesFirstStoreName(stores[position].name))
    }

    /**
     * Returns true when the list is non-empty and the name equals the first store's name, so the
     * first row, and any later row with the same name, has its divider hidden; an empty list
     * yields false.
     */
    fun matchesFirstStoreName(name: String): Boolean {
        return if(itemCount > 0)
            name == stores[0].name
        else false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        // cria uma nova visao para cada item
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.stores_list_detail_item, parent, false)
        return StoreViewHolder(v)
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    fun replaceStores(stores:ArrayList<Store>){
        this.stores = stores
        notifyDataSetChanged()
    }

    /**
     * Filters from the given full list rather than the current one, so repeated calls don't narrow
     * each other; the match is an exact string comparison, so a store with a null category never
     * matches and no match leaves zero rows.
     */
    fun filterByCategory(fullStoresList:ArrayList<Store>,category:String){
         val filteredList = arrayListOf<Store>()

         for(store in fullStoresList){
            if(store.category == category)
                filteredList.add(store)
        }

        this.stores = ArrayList(filteredList)
        notifyDataSetChanged()
    }

    class StoreViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){

        fun bind(item:Store, clickListener:(Store)->Unit,
                 routeClickListener:(LatLng)->Unit,
                 hideDivider:Boolean){
            val tvPlaceName = itemView.findViewById<TextView>(com.norvavik.amedigital.ResourceIds.storesListItemDetailName)
            tvPlaceName.text = item.name.toLowerCase().capitalizeWords()

            val street = item.address.toLowerCase().capitalizeWords()
            // Neighborhood and city lines are added only when their text is longer than one
            // character, and each starts with a newline; the uppercased state is appended only
            // inside the city line, so a state "sp" with a city gives a line ending " - SP", while
            // a state without a city is dropped.
            val neighborhood = if(item.neighborhood.length > 1) "\n${item.neighborhood.toLowerCase().capitalizeWords()}" else ""
            val state = if(item.state.length > 1) " - ${item.state.toUpperCase()}" else ""
            val city = if(item.city.length > 1) "\n${item.city.toLowerCase().capitalizeWords()}$state" else ""

            val tvAddress = itemView.findViewById<TextView>(com.norvavik.amedigital.ResourceIds.storesListItemDetailAddress)
            tvAddress.text = itemView.resources.getString(R.string.stores_map_item_city_format,street,neighborhood,city)

            // The icon is set only when the category is non-null.
            item.category?.let { setCategoryIcon(it,itemView.findViewById(com.norvavik.amedigital.ResourceIds.image)) }

            // INVISIBLE rather than GONE keeps the divider's space in the row.
            itemView.findViewById<View>(com.norvavik.amedigital.ResourceIds.storesListItemDetailDivider).visibility = if(hideDivider) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<TextView>(com.norvavik.amedigital.ResourceIds.storesListItemDetailDistance).text = item.distance
            itemView.setOnClickListener(StoreClickListener(clickListener,item))
            itemView.findViewById<TextView>(com.norvavik.amedigital.ResourceIds.storesListItemDetailRoutes).setOnClickListener(StoreLocationClickListener(routeClickListener,item))
            // StoreRoutesClickListener reads this tag back as a Store.
            itemView.tag = item
        }

        /**
         * Maps the category string to a drawable; an unrecognised value falls back to the same bag
         * icon as STORES.
         */
        fun setCategoryIcon(category:String,imageView: AppCompatImageView){
            imageView.setImageResource(
                when (category){
                    StoreCategory.AMERICANAS.nameCategory -> R.drawable.ic_filter_lasa
                    StoreCategory.BARES_E_RESTAURANTES.nameCategory -> R.drawable.ic_plate
                    StoreCategory.STORES.nameCategory -> R.drawable.ic_bag
                    StoreCategory.FITNESS.nameCategory -> R.drawable.ic_fitness
                    StoreCategory.BELEZA.nameCategory -> R.drawable.ic_scissor
                    StoreCategory.SAUDE.nameCategory -> R.drawable.ic_filter_health
                    else -> R.drawable.ic_bag
                }
            )
        }

    }


}
