/*
 * Passes a click on a seat cell to the adapter's listener, together with the seat bound when that
 * cell was drawn.
 */
package com.norvavik.amedigital.ui.clickbus.seat

import android.view.View
import android.widget.ToggleButton
import com.norvavik.amedigital.model.clickbus.ClickBusSeat

internal class SeatClickListener(private val adapter: ClickBusSeatsGridViewAdapter, private val seat: ClickBusSeat) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener(seat, v as ToggleButton)
    }
}
