/*
 * Reacts to a new credit-card list by showing the card title and choosing which card state the pay
 * activity displays. A null or empty list shows the no-card state. Otherwise the Ame Plus status,
 * which is treated as true when unknown, decides whether only cards verified by Ame are loaded.
 * Every path ends by refreshing the cashback warning.
 */
package com.norvavik.amedigital.ui.clickbus.pay

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.model.CreditCard

internal class CardsObserver<T>(
    private val activity: PayClickBusActivity
) : Observer<T> {


    override fun onChanged(t: T) {
        // The LiveData value is read as a nullable card list, and onCardsChanged handles the null
        // case.
        val cardList = t as List<CreditCard>?
        onCardsChanged(cardList)
    }

    fun onCardsChanged(cards: List<CreditCard>?) {
        val tvcontainerCardTitle = activity.findViewById<TextView>(ResourceIds.tvcontainerCardTitle)
        tvcontainerCardTitle.visibility = View.VISIBLE

        if (cards == null || cards.isEmpty()) {
            // No cards
            activity.showNoCreditCard()
        } else {
            // An unknown status is written back to the activity as true. For example, a null
            // status with card A verified and card B not verified loads only A.
            activity.isIsAmePlus = activity.isIsAmePlus ?: true
            if (activity.isIsAmePlus == true) {
                // Only show auth cards
                val authCards = cards.filter { it.verifiedByAme == true }
                if (authCards.isNotEmpty()) {
                    // Load auth cards
                    activity.loadCards(authCards)
                    activity.showCreditCardSection()
                } else {
                    // No auth cards
                    activity.showUnauthenticatedCard()
                }
            } else {
                // Load all cards
                activity.loadCards(cards)
                activity.showCreditCardSection()
            }
        }
        activity.updateCashbackWarning(activity.canReceiveCashback)
    }
}
