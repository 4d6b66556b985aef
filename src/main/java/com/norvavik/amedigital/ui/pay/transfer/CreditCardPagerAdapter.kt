/*
 * Shows a list of credit cards as ViewPager pages, one inflated card layout per position, and
 * stores whatever CVV the user types back on that position's CreditCard. For each page,
 * instantiateItem inflates the layout and rebinds the shared view fields to it. It then fills in
 * the number, holder, brand image and background, attaches the CVV watcher and touch listener, and
 * adds the page to the pager. The returned page view is its own key, which isViewFromObject checks
 * by identity and destroyItem removes.
 */
package com.norvavik.amedigital.ui.pay.transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.ext.setBrandCreditCardBackground
import com.norvavik.amedigital.ext.setBrandImage
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.enums.BrandType
import com.norvavik.amedigital.util.CardMasker

class CreditCardPagerAdapter(val cards: List<CreditCard>?) : PagerAdapter() {
    /**
     * These fields are rebound on every instantiateItem call, so they refer to the views of the
     * page most recently instantiated, which need not be the page on screen.
     */
    private lateinit var tvCreditCardNumber: TextView
    private lateinit var tvCreditCardUserName: TextView
    private lateinit var ivBrandCC: ImageView
    lateinit var etCVV: EditText
        private set

    /**
     * cards must be non-null; a null list throws NullPointerException here and in every other
     * member that reads it.
     */
    override fun getCount(): Int = cards!!.size

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = collection.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = inflater!!.inflate(R.layout.pay_card_item, null)
        bindViews(view)
        bindCard(view, position)

        // The lambda captures this page's position, so text typed into this page's CVV field
        // updates cards[position].cvv and no other card.
        etCVV.onTextChange { text ->
            cards!![position].cvv = text
        }
        setCvvTouchListener()

        (collection as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    private fun bindCard(view: View, position: Int) {
        val currentCard = cards!![position]
        tvCreditCardNumber.text = CardMasker.instance.getLastFourDigits(currentCard.pan)
        tvCreditCardUserName.text = currentCard.holder.toUpperCase()
        // A brand that matches no BrandType constant name, ignoring case, keeps the layout's
        // default image.
        BrandType.values().firstOrNull { it.name.equals(currentCard.brand, ignoreCase = true) }?.let { ivBrandCC.setBrandImage(view.context, it) }
        view.findViewById<ConstraintLayout>(ResourceIds.rlCardBackground).setBrandCreditCardBackground(cards[position].coBrand)
    }

    private fun bindViews(view: View) {
        tvCreditCardNumber = view.findViewById(R.id.tvCreditCardNumber)
        tvCreditCardUserName = view.findViewById(R.id.tvCreditCardUserName)
        ivBrandCC = view.findViewById(R.id.ivBrandCC)
        etCVV = view.findViewById(R.id.etCVV)
    }

    private fun setCvvTouchListener() {
        etCVV.setOnTouchListener(ParentTouchInterceptListener.INSTANCE)
    }
}
