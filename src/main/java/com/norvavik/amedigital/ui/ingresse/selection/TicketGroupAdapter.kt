/*
 * Shows ticket groups in a list where each row lists its tickets with add and remove buttons. It
 * keeps one running count of units chosen across all rows and checks it against maxSelection.
 * Button clicks change a ticket's quantity and its group's selection flag in place, then update
 * the shared count. Reaching the cap, or dropping just below it, calls notifyDataSetChanged, so
 * every row is rebound and bind disables or re-enables the add buttons to match. The group header
 * opens or closes the ticket list, and selectedGroups exposes the chosen groups for later steps.
 */
package com.norvavik.amedigital.ui.ingresse.selection

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.model.ingresse.IngresseTicket
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroupList
import org.jetbrains.anko.children

/**
 * The click handlers change the tickets in groups in place. maxSelection caps the units chosen
 * across all groups together, not per group.
 */
class TicketGroupAdapter(private val groups: ArrayList<IngresseTicketGroup>, val maxSelection: Int) :
    RecyclerView.Adapter<TicketGroupAdapter.TicketGroupViewHolder>() {

    /**
     * Counts units chosen through increment and decrement. It starts at 0 and every holder shares
     * it. Example: with maxSelection 4, 3 units in one group and 1 in another block every add
     * button.
     */
    var selectedTicketCount = 0
    /**
     * Grows by one for each ticket view that bind adds and is never reset, so rebinding the same
     * rows keeps raising it.
     */
    var renderedTicketCount = 0

    /**
     * Builds a new list on each read, holding the groups that increment or decrement last marked
     * as selected, each with one ticket (and holder) a unit chosen: the next steps charge and
     * register every ticket they get.
     */
    val selectedGroups: IngresseTicketGroupList
        get() {
            // Example: a ticket with quantity 3 becomes three copies, each with its own holder
            // copy, so filling in one holder leaves the others unchanged.
            val selectedList = this.groups.filter { group -> group.isSelected }
                .map { group -> group.copy(tickets = group.tickets.flatMap { t -> List(t.quantity) { t.copy(holder = t.holder.copy()) } }) }
            return IngresseTicketGroupList(ArrayList(selectedList))
        }

    override fun getItemCount(): Int {
        return this.groups.size
    }

    /**
     * Counts ticket entries, not quantities: groups holding 2 and 3 tickets give 5, whatever has
     * been chosen.
     */
    fun getTotalTicketCount(): Int {
        var totalTickets = 0
        for (group in groups) {
            for (ticket in group.tickets) {
                totalTickets++
            }
        }
        return totalTickets
    }

    override fun onBindViewHolder(holder: TicketGroupViewHolder, position: Int) {
        val group = groups[position]
            holder.bind(group)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketGroupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ingresse_ticket_group_item, parent, false)

        return TicketGroupViewHolder(view)
    }

    inner class TicketGroupViewHolder(private val itemGroupView: View) : RecyclerView.ViewHolder(itemGroupView) {

        /**
         * Rebuilds the row's ticket views on each call, so each button's enabled state comes from
         * the shared count and the ticket's quantity, not from an earlier bind.
         */
        fun bind(ingresseTicketGroup: IngresseTicketGroup) {
            itemGroupView.findViewById<TextView>(ResourceIds.tvIngresseTicketGroupName).text = ingresseTicketGroup.name
            itemGroupView.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).removeAllViews()
            for (ticket in ingresseTicketGroup.tickets) {
                val ticketView = IngresseTicketView(itemGroupView.context)

                // At the cap, the new view gets add disabled and sub enabled, and the rows already
                // added in this loop lose their add buttons too.
                if (this@TicketGroupAdapter.selectedTicketCount == this@TicketGroupAdapter.maxSelection) {
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).isEnabled = false
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).isEnabled = true
                    setTicketsEnabled(itemGroupView.findViewById(ResourceIds.containerIngresseTickets), false)
                } else if (this@TicketGroupAdapter.selectedTicketCount == (this@TicketGroupAdapter.maxSelection - 1)) {
                    setTicketsEnabled(itemGroupView.findViewById(ResourceIds.containerIngresseTickets), true)
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).isEnabled = true
                }

                // A zero quantity has nothing to remove. At the cap its add button is disabled
                // again after the loop.
                if (ticket.quantity == 0) {
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).isEnabled = false
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).isEnabled = true
                }

                // The container's row count is stored and read back as the tag. The container is
                // cleared at the start of each bind, so a recycled holder shows only this group's
                // tickets, without duplicates.
                itemGroupView.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).setTag(itemGroupView.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).childCount)
                val containeredTicketsCount = itemGroupView.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).getTag() as Int
                // The container was cleared and gains one row per ticket, so the count here runs
                // from 0 up to tickets.size minus 1, and this test passes for every ticket.
                if (containeredTicketsCount < ingresseTicketGroup.tickets.size) {
                    // These tags mark the buttons; setTicketsEnabled acts only on add buttons that
                    // carry TAG_INC_ID.
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).setTag(R.id.TAG_DEC_ID, 1)
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).setOnClickListener { this@TicketGroupViewHolder.decrement(ticket, ingresseTicketGroup, ticketView) }
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).setTag(R.id.TAG_INC_ID, 1)
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).setOnClickListener { this@TicketGroupViewHolder.increment(ticket, ingresseTicketGroup, ticketView) }
                    ticketView.setupGroupData(ticket)
                    ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).text = ticket.quantity.toString()
                    ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).setTag(R.id.TAG_TXT_ID, 1)
                    itemGroupView.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).addView(ticketView)
                    renderedTicketCount++
                }
            }
            // The call inside the loop runs before the current view is added, so the last row is
            // only reached by this pass over the finished container.
            if (this@TicketGroupAdapter.selectedTicketCount == this@TicketGroupAdapter.maxSelection) {
                setTicketsEnabled(itemGroupView.findViewById(ResourceIds.containerIngresseTickets), false)
            }

            // Any group whose name equals the first group's name shows the bottom separator.
            if (this@TicketGroupAdapter.isFirstGroupName(ingresseTicketGroup.name)) {
                itemGroupView.findViewById<View>(ResourceIds.containerSeparatorBottom).visibility = View.VISIBLE
            }

            // A click on the header expands or collapses this row's ticket list, then moves focus
            // to the header.
            itemGroupView.findViewById<LinearLayout>(ResourceIds.ticketGroupItemContainer).setOnClickListener {
                this@TicketGroupAdapter.toggleTickets(itemGroupView)
                itemGroupView.findViewById<LinearLayout>(ResourceIds.ticketGroupItemContainer).requestFocus()
            }
        }

        /**
         * Does nothing at quantity 0. Example: maxSelection 4, count 4, a row at 2. The click
         * gives 1 and the count drops to 3. notifyDataSetChanged then rebinds every row, and bind
         * re-enables their add buttons.
         */
        fun decrement(ticket: IngresseTicket, group: IngresseTicketGroup, ticketView: IngresseTicketView) {
            if (ticket.quantity >= 1) {
                ticket.quantity--
                ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).text = ticket.quantity.toString()
                selectedTicketCount--
                if (this@TicketGroupAdapter.selectedTicketCount == (this@TicketGroupAdapter.maxSelection - 1)) {
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).isEnabled = true
                    notifyDataSetChanged()
                }
                // Only reaching zero can clear the group flag, so the scan over all tickets runs
                // just here.
                if (ticket.quantity == 0) {
                    ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).isEnabled = false
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).isEnabled = false
                    // A group is deselected once none of its tickets has a quantity left.
                    group.isSelected = group.tickets.any { t -> t.quantity > 0 }
                }
            }
        }

        /**
         * The cap is kept by the add buttons that bind disables, not by a check here. Example:
         * maxSelection 4, count 3. The click gives 4, so this row's add is disabled and
         * notifyDataSetChanged rebinds all rows, where bind's cap branch disables every add
         * button.
         */
        fun increment(ticket: IngresseTicket, group: IngresseTicketGroup, ticketView: IngresseTicketView) {
            if (ticket.quantity >= 0) {
                ticket.quantity++
                ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).text = ticket.quantity.toString()
                this@TicketGroupAdapter.selectedTicketCount++
                if (this@TicketGroupAdapter.selectedTicketCount == this@TicketGroupAdapter.maxSelection) {
                    ticketView.findViewById<ImageView>(ResourceIds.btAdd).isEnabled = false
                    notifyDataSetChanged()
                }

                // The first unit makes the counter and sub usable again, undoing the zero-quantity
                // state that bind or decrement set.
                if (ticket.quantity == 1) {
                    ticketView.findViewById<TextView>(ResourceIds.tvTicketNumber).isEnabled = true
                    ticketView.findViewById<ImageView>(ResourceIds.btSub).isEnabled = true
                }
                // Any unit makes the group selected, so selectedGroups will include it.
                group.isSelected = true
            }
        }
    }

    /**
     * Compares by name only. An empty groups list gives false.
     */
    fun isFirstGroupName(name: String): Boolean {
        return name == groups.firstOrNull()?.name
    }

    /**
     * Walks the rows of one container only; other holders' rows change when notifyDataSetChanged
     * rebinds them.
     */
    fun setTicketsEnabled(containerIngresseTickets: LinearLayout, enabled: Boolean) {
        for (child in containerIngresseTickets.children) {
            val addButton = child.findViewById<ImageView>(ResourceIds.btAdd)
            if (addButton != null && addButton.getTag(R.id.TAG_INC_ID) != null) {
                addButton.isEnabled = enabled
            }
        }
    }

    // Método para alternar a visibilidade dos tickets
    private fun toggleTickets(view: View) {
        val animator: ObjectAnimator
        // An open list is about to close, so the arrow turns to 0; a closed one turns it to 180.
        // Both take 500 ms. The visibility flip below reads the same state, so arrow and list stay
        // in step.
        if (view.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).visibility == View.VISIBLE) {
            animator = ObjectAnimator.ofFloat(view.findViewById<ImageView>(ResourceIds.tvIngresseTicketGroupArrow), "rotation", 0f)
        } else {
            animator = ObjectAnimator.ofFloat(view.findViewById<ImageView>(ResourceIds.tvIngresseTicketGroupArrow), "rotation", 180f)
        }
        animator.duration = 500
        animator.start()

        view.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).visibility =
            if (view.findViewById<LinearLayout>(ResourceIds.containerIngresseTickets).visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
