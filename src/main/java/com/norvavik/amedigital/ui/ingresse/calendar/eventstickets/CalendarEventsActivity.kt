/*
 * Lists the user's purchased event tickets. onCreate sets up the list, observes
 * CalendarEventsViewModel.tickets and starts the load. render maps each Resource state to the
 * loading overlay, the list or an error alert. Tapping a row sends its item as a parcelable extra
 * under CalendarEventTicketDetailActivity.KEY_TICKET to the detail screen. The view model comes
 * from Koin's viewModel delegate and outlives a rotation.
 */
package com.norvavik.amedigital.ui.ingresse.calendar.eventstickets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedItemInfo
import com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail.CalendarEventTicketDetailActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.Resource
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * My event tickets (opened from the calendar list): one row a ticket and date; a row opens its
 * detail with the ticket's QR code.
 */
class CalendarEventsActivity : SessionBaseActivity() {

    private val viewModel: CalendarEventsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_events)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.rvCalendarEvents).layoutManager = LinearLayoutManager(this)
        viewModel.tickets.observe(this, Observer { render(it) })
        // This runs on every creation, so a rotation fetches the tickets again and shows LOADING
        // first.
        viewModel.loadTickets()
    }

    private fun render(resource: Resource<List<IngressePurchasedItemInfo>>) {
        val loading = findViewById<View>(R.id.containerLoading)
        when (resource.status) {
            Resource.Status.LOADING -> loading.visibility = View.VISIBLE
            Resource.Status.SUCCESS -> {
                loading.visibility = View.GONE
                // Null data becomes an empty list, which shows tvEmptyView over an empty adapter.
                val items = resource.data.orEmpty()
                findViewById<View>(R.id.tvEmptyView).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is set on each success rather than updating the old one, so every
                // result redraws the whole list.
                findViewById<RecyclerView>(R.id.rvCalendarEvents).adapter = TicketsAdapter(items)
            }
            else -> {
                loading.visibility = View.GONE
                // A missing message falls back to the generic error text.
                viewDialog.showAlert(this, getString(R.string.generic_title_message_error),
                    resource.message ?: getString(R.string.generic_message_error), getString(R.string.ok_label),
                    View.OnClickListener { viewDialog.dismissDialog(); finish() }, false)
            }
        }
    }

    private fun openDetail(item: IngressePurchasedItemInfo) {
        val intent = Intent(this, CalendarEventTicketDetailActivity::class.java)
        intent.putExtra(CalendarEventTicketDetailActivity.KEY_TICKET, item)
        startActivity(intent)
    }

    /**
     * The adapter is inner so that a row's click can call openDetail on the activity.
     */
    private inner class TicketsAdapter(private val items: List<IngressePurchasedItemInfo>) :
        RecyclerView.Adapter<TicketsAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_event_ticket_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvEventTicketName).text = item.eventTitle
            // A ticket without a date, which toItems gives a null date, shows an empty date line.
            holder.itemView.findViewById<TextView>(R.id.tvEventTicketDate).text = item.date ?: ""
            holder.itemView.findViewById<TextView>(R.id.tvDescription).text = item.ticketInfo
            // The listener is set again on each bind, so a recycled row opens the item it
            // currently shows.
            holder.itemView.setOnClickListener { openDetail(item) }
        }
    }
}
