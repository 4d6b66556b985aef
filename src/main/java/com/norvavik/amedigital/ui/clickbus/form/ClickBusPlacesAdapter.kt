/*
 * Lists place suggestions for the form's autocomplete fields, one inflated row per ClickBusPlace
 * showing its name. Rows are recycled through a Holder kept in the view's tag. A click on a row
 * calls the supplied listener with that row's place, bypassing the dropdown's own item selection.
 */
package com.norvavik.amedigital.ui.clickbus.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.clickbus.ClickBusPlace

class ClickBusPlacesAdapter(
    private val mContext: Context,
    private val viewId: Int,
    private val list: List<ClickBusPlace>,
    val listener: (ClickBusPlace) -> Unit
) : ArrayAdapter<ClickBusPlace>(mContext, viewId, list) {

    private class Holder {
        var nameView: TextView? = null
    }

    override fun getCount(): Int = list.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: Holder? = null
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(viewId, parent, false)
            holder = Holder()
            holder.nameView = convertView.findViewById(R.id.tvPlaceName)
            convertView.tag = holder
        } else {
            holder = convertView.tag as Holder
        }
        val place = list[position]
        // The click listener is replaced on every bind, so a recycled row reports the place it
        // currently shows, not the one it was created for.
        convertView!!.setOnClickListener {
            listener(place)
        }

        holder.nameView?.text = place.name
        return convertView!!
    }
}
