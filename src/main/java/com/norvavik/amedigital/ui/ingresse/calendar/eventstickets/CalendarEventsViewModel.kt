/*
 * Fetches purchased events through GetPurchasedEvents and flattens them into one
 * IngressePurchasedItemInfo for each ticket date. The list is published on tickets as LOADING,
 * then SUCCESS or ERROR. The use case is disposed in onCleared.
 */
package com.norvavik.amedigital.ui.ingresse.calendar.eventstickets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.domain.base.ResultObserver
import com.norvavik.amedigital.loan.presentation.GetPurchasedEvents
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedItemInfo
import com.norvavik.amedigital.ui.utils.Resource

/**
 * The user's purchased event tickets, one item for each ticket and date.
 */
class CalendarEventsViewModel(private val getPurchasedEvents: GetPurchasedEvents) : ViewModel() {

    val tickets = MutableLiveData<Resource<List<IngressePurchasedItemInfo>>>()

    fun loadTickets() {
        tickets.value = Resource.factory.loading()
        // Both callbacks write with setValue, which has to be called on the main thread.
        getPurchasedEvents.execute(object : ResultObserver<IngressePurchasedEventsResponse>() {
            override fun onSuccess(result: IngressePurchasedEventsResponse) {
                tickets.value = Resource.factory.success(toItems(result))
            }

            override fun onFailure(error: Throwable) {
                tickets.value = Resource.factory.error(error)
            }
        }, null)
    }

    /**
     * A ticket with no date still gives one item, with a null date.
     */
    private fun toItems(response: IngressePurchasedEventsResponse): List<IngressePurchasedItemInfo> {
        val items = ArrayList<IngressePurchasedItemInfo>()
        // A null result list gives no items, so the screen gets SUCCESS with an empty list.
        for (event in response.result.orEmpty()) {
            for (ticket in event.tickets) {
                // Example: an event with ticket A (dates d1 and d2) and ticket B (no dates) gives
                // three items: A with d1, A with d2, and B with null.
                val dates: List<String?> = if (ticket.datetime.isEmpty()) listOf(null) else ticket.datetime
                for (date in dates) {
                    items.add(
                        IngressePurchasedItemInfo(
                            event.eventAddress,
                            event.eventTitle,
                            "${ticket.title} - ${ticket.type}",
                            date,
                            if (ticket.customerName.isNotEmpty()) ticket.customerName else event.customerName,
                            ticket.partnerCode
                        )
                    )
                }
            }
        }
        return items
    }

    override fun onCleared() {
        super.onCleared()
        // The request is tied to the view model's life rather than the activity's, so it keeps
        // running through a rotation.
        getPurchasedEvents.dispose()
    }
}
