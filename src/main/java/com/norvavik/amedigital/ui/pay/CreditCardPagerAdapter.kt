/*
 * Shows saved credit cards as pages, each inflated from pay_card_item and filled with the masked
 * number, holder name, brand image and brand background. At construction it pairs every card
 * position with the first payment condition of the same brand and co-brand, read back through
 * getPaymentCondition. The view fields are rebound on each instantiateItem, so the public
 * cvvEditText refers to the page inflated most recently. The CVV input is swapped for a check
 * image when the verified flag is on and the card is marked verified.
 */
package com.norvavik.amedigital.ui.pay

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.ext.setBrandCreditCardBackground
import com.norvavik.amedigital.ext.setBrandImage
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.PaymentCondition
import com.norvavik.amedigital.model.enums.BrandType
import com.norvavik.amedigital.util.CardMasker
import kotlinx.android.synthetic.main.pay_card_item.view.*

class CreditCardPagerAdapter(val cards: List<CreditCard>?, private val verifiedByAmeEnabled: Boolean = false,
                             paymentConditions: List<PaymentCondition> = listOf()) : PagerAdapter() {

    // Stays null when there are no conditions or no cards, so getPaymentCondition returns null for
    // every position.
    private var conditionsByPosition: SparseArray<PaymentCondition>? = null

    init {
        // Pairs each card position with the condition of the same brand and co-brand
        if (paymentConditions.isNotEmpty() && cards?.isNullOrEmpty() == false) {
            conditionsByPosition = SparseArray(cards.size)

            cards.forEachIndexed { positionIndex, card ->
                val paymentCondition = paymentConditions.firstOrNull {
                    // Plain equality, so a card whose co-brand is null only matches a condition
                    // whose co-brand is also null.
                    it.coBrand == card.coBrand && it.brand == card.brand
                }

                // A card with no match still gets an entry, holding null.
                conditionsByPosition?.put(positionIndex, paymentCondition)
            }
        }
    }

    override fun getCount(): Int {
        // The cards list must be non-null by the time the pager asks for its count.
        return cards!!.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Pages are identified by their root view, because instantiateItem returns the inflated
        // view itself.
        return view === item
    }

    fun getPaymentCondition(position: Int): PaymentCondition? = conditionsByPosition?.get(position)

    override fun destroyItem(collection: ViewGroup, position: Int, item: Any) {
        collection.removeView(item as View)
    }

    private lateinit var cardNumberText: TextView
    private lateinit var holderNameText: TextView

    private lateinit var cvvLabel: TextView
    private lateinit var brandImage: ImageView
    lateinit var cvvEditText: EditText
    private lateinit var checkVbaImage: ImageView

    private fun bindViews(view: View) {
        cardNumberText = view.findViewById(R.id.tvCreditCardNumber)
        holderNameText = view.findViewById(R.id.tvCreditCardUserName)
        cvvLabel = view.findViewById(R.id.tvCreditCardCVV)
        brandImage = view.findViewById(R.id.ivBrandCC)
        cvvEditText = view.findViewById(R.id.etCVV)
        checkVbaImage = view.findViewById(R.id.ivCreditCardCheckVba)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val inflater = collection.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.pay_card_item, null)

        bindViews(view)

        bindCard(view, position)

        // Each watcher carries its own position, so CVV input can be tied to the card of that
        // page.
        cvvEditText.onTextChange(CvvTextWatcher(this@CreditCardPagerAdapter, position))

        (collection as ViewPager).addView(view, 0)
        return view
    }

    private fun bindCard(view: View, position: Int) {

        val card = cards!![position]

        // A null verifiedByAme counts as not verified and shows the CVV field.
        if (verifiedByAmeEnabled && card.verifiedByAme == true) {
            cvvEditText.visibility = View.GONE
            cvvLabel.visibility = View.GONE
            checkVbaImage.visibility = View.VISIBLE
        } else {
            cvvEditText.visibility = View.VISIBLE
            cvvLabel.visibility = View.VISIBLE
            checkVbaImage.visibility = View.GONE
        }

        cardNumberText.text = CardMasker.instance.getLastFourDigits(card.pan)
        holderNameText.text = card.holder.toUpperCase()
        // A brand that matches no BrandType constant name, ignoring case, keeps the layout's
        // default image.
        BrandType.values().firstOrNull { it.name.equals(card.brand, ignoreCase = true) }?.let { brandImage.setBrandImage(view.context, it) }

        val creditCardLayout = view.rlCardBackground
        // Same card as above; the co-brand alone picks the background.
        creditCardLayout.setBrandCreditCardBackground(cards[position].coBrand)
    }

}
