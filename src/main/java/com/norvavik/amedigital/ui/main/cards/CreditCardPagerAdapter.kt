/*
 * Builds one page per CreditCard for a ViewPager. Each page shows the card's number, holder,
 * expiry, co-brand background, verification status and brand logo, all taken from the list entry
 * at that position. The pager calls instantiateItem to build a page and destroyItem to drop it.
 * The page view itself serves as the key object. Both the card body and its edit icon pass the
 * tapped card to onCardClick. getCount reads the size of the shared mutable list on every call, so
 * after the list changes the pager must be told to refresh before it sees the new count.
 */
package com.norvavik.amedigital.ui.main.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.ViewExtensionsKt
import com.norvavik.amedigital.ext.ImageSetterKt
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.enums.BrandType
import com.norvavik.amedigital.util.CardMasker

class CreditCardPagerAdapter(val creditCards: MutableList<CreditCard>, val onCardClick: ((item: CreditCard) -> Unit)) : PagerAdapter() {

    override fun getCount(): Int {
        return creditCards.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view as its key, so an identity check is enough to
        // match a view to its key.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null root, so it is not attached yet; addView below puts
        // it into the pager.
        val view = inflater.inflate(R.layout.pay_card_item_wallet, null)

        val tvCardNumber = view.findViewById<TextView>(R.id.tvCreditCardNumber)
        // Asterisks in the stored pan become bullets before masking, so "1234********5678" reaches
        // CardMasker as "1234••••••••5678".
        val panReplace = creditCards[position].pan.replace("*","•")
        tvCardNumber.text = CardMasker.instance.maskCreditCard(panReplace)

        val tvCardHolder = view.findViewById<TextView>(R.id.tvCreditCardUserName)
        // toUpperCase uses the device's default locale.
        tvCardHolder.text = creditCards[position].holder.toUpperCase()

        val tvCardDate = view.findViewById<TextView>(R.id.tvCreditCardUserValidDate)
        tvCardDate.text = creditCards[position].expDate

        val coBrand = creditCards[position].coBrand
        // Without a co-brand, the page keeps the layout's default background.
        if (coBrand != null) {
            val rlCardBackground : RelativeLayout = view.findViewById(ResourceIds.rlCardBackground)
            ViewExtensionsKt.setBrandCreditCardBackground(rlCardBackground, coBrand)
        }

        // Only an explicit true counts as authenticated; false and null both show the
        // non-authenticated label and the pending icon.
        if (creditCards[position].verifiedByAme == true){
            val tvCreditCardStatus = view.findViewById<TextView>(ResourceIds.tvCreditCardStatus)
            tvCreditCardStatus.text = view.resources.getString(R.string.authenticated)

            val ivCreditCardStatus = view.findViewById<ImageView>(ResourceIds.ivMain)
            ivCreditCardStatus.setImageDrawable(ContextCompat.getDrawable(ivCreditCardStatus.context, R.drawable.autenticado))
        } else {
            val tvCreditCardStatus = view.findViewById<TextView>(ResourceIds.tvCreditCardStatus)
            tvCreditCardStatus.text = view.resources.getString(R.string.non_authenticated)

            val ivCreditCardStatus = view.findViewById<ImageView>(ResourceIds.ivMain)
            ivCreditCardStatus.setImageDrawable(ContextCompat.getDrawable(ivCreditCardStatus.context, R.drawable.pendente))
        }

        view.findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            // creditCards[position] is read when the tap happens, not when the page is built, so
            // the callback gets whatever card sits at that index at click time.
            onCardClick(creditCards[position])
        }

        view.setOnClickListener {
            onCardClick(creditCards[position])
        }

        val ivCreditCardBrand = view.findViewById<ImageView>(R.id.ivCreditCardBrand)
        // A brand that matches no BrandType constant name, ignoring case, keeps the layout's
        // default image.
        val brandFlag = BrandType.values().firstOrNull { it.name.equals(creditCards[position].brand, ignoreCase = true) }
        if (brandFlag != null) {
            ImageSetterKt.setBrandImage(ivCreditCardBrand, view.context, brandFlag)
        }

        (container as ViewPager).addView(view, 0)

        // This same view comes back as obj in isViewFromObject and destroyItem.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem added, so removing it undoes that addView.
        container.removeView(obj as View)
    }
}
