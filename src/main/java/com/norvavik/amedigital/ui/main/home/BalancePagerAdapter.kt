/*
 * Pager adapter that inflates one balance card per BalanceHeader, showing its title, description
 * and value formatted as currency with "R$" removed. Each card's visibility icon gets an
 * ActionClickListener that holds this adapter. The page count is the list size, or 0 when the list
 * is null.
 */
package com.norvavik.amedigital.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norvavik.amedigital.R
import com.norvavik.amedigital.util.CurrencyFormatter

class BalancePagerAdapter(
    private val context: Context,
    private val balances: List<BalanceHeader>?,
    val onClickVisibilityValue: () -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.balance_separated, container, false) as ViewGroup
        val tvTitle = view.findViewById<TextView>(R.id.tvBalanceTitle)!!
        val tvDescription = view.findViewById<TextView>(R.id.tvBalanceDescription)!!
        val tvValue = view.findViewById<TextView>(R.id.tvBalanceValue)!!
        val ivVisibility = view.findViewById<ImageView>(R.id.ivVisibilityValue)!!

        // getCount returns 0 for a null list, so the pager asks for no position and this !! is
        // reached only when a list exists.
        val balance = balances!![position]

        tvTitle.text = balance.title
        tvDescription.text = balance.description
        tvValue.text = CurrencyFormatter.formatCurrency(balance.value).replace("R$", "")
        tvValue.isSelected = true

        ivVisibility.setOnClickListener(ActionClickListener(this))

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = balances?.size ?: 0

    /**
     * Each page's key object is its own view, so identity comparison ties a page to its view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
