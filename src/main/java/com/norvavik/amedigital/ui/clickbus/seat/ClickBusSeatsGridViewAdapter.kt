/*
 * Binds a list of seats to toggle buttons in a grid, one cell per seat, and routes each click to
 * the listener given by the fragment. Each cell's look follows the seat's status: available seats
 * are enabled and show their name, unavailable ones are disabled and marked X in black, and any
 * other status hides the button while keeping its cell. Recycled cells keep a Holder with the
 * button and its first text colors.
 */
package com.norvavik.amedigital.ui.clickbus.seat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ToggleButton
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.clickbus.ClickBusSeat

/**
 * On every seat click, listener receives the seat and its toggle button. A seat's button shows
 * checked while the seat is in selected.
 */
class ClickBusSeatsGridViewAdapter(private val list: List<ClickBusSeat>, private val selected: List<ClickBusSeat>, val listener: (ClickBusSeat, ToggleButton) -> Unit) : BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: Holder
        val inflater = parent?.context
                ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val clickBusSeat = list[position]
        if (convertView == null) {
            holder = Holder()
            convertView = inflater.inflate(R.layout.clickbus_seat_item, parent, false)
            holder.toggleButton = convertView.findViewById(R.id.radioButton)
            // The inflated button's own colors are kept so an available seat gets them back after
            // its recycled cell was painted black for an unavailable seat.
            holder.textColors = holder.toggleButton?.textColors
            convertView.tag = holder
        } else {
            holder = convertView.tag as Holder
        }
        // Set on every bind, because a recycled button would otherwise still report the seat it
        // showed before.
        holder.toggleButton?.setOnClickListener(SeatClickListener(this, clickBusSeat))
        // Membership uses ClickBusSeat equality; setting checked makes the ToggleButton show
        // textOn or textOff, which on a recycled cell still hold the previous seat's label until
        // the assignments below replace them.
        holder.toggleButton?.isChecked = clickBusSeat in selected


        if (clickBusSeat.status == ClickBusSeat.SeatStatus.AVAILABLE) {
            holder.toggleButton?.isEnabled = true
            holder.toggleButton?.visibility = View.VISIBLE
            holder.textColors?.let { holder.toggleButton?.setTextColor(it) }
            holder.toggleButton?.textOn = clickBusSeat.seatName
            holder.toggleButton?.text = clickBusSeat.seatName
            holder.toggleButton?.textOff = clickBusSeat.seatName
        } else if (clickBusSeat.status == ClickBusSeat.SeatStatus.UNAVAILABLE) {
            holder.toggleButton?.isEnabled = false
            holder.toggleButton?.visibility = View.VISIBLE
            holder.toggleButton?.textOn = "X"
            holder.toggleButton?.text = "X"
            holder.toggleButton?.textOff = "X"
            holder.toggleButton?.setTextColor(Color.BLACK)
        } else {
            holder.toggleButton?.isEnabled = false
            // INVISIBLE rather than GONE keeps the empty slot, so the remaining seats stay in
            // their grid positions.
            holder.toggleButton?.visibility = View.INVISIBLE
        }

        return convertView
    }

    private class Holder {
        var toggleButton: ToggleButton? = null
        var textColors: ColorStateList? = null
    }


}
