/*
 * Binds a fixed list of coupons to recycled rows and reports a tap on a row's select button back
 * to the caller, together with that row's coupon. RecyclerView takes the row count from
 * getItemCount and builds each holder from coupon_list_item. onBindViewHolder then hands the
 * coupon at that position to the holder's bind. The list is used as given and is never changed
 * here, so showing other coupons takes a new adapter.
 */
package com.norvavik.amedigital.ui.coupon.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.Coupon
import com.norvavik.amedigital.model.CouponKt
import com.norvavik.amedigital.util.DateUtils

/**
 * The coupons of the list screen. Each row shows the coupon's name, description, benefit and
 * expiry; only a selectable coupon shows the select button, which hands the coupon to onCouponClick.
 */
class CouponAdapter(
    private val coupons: List<Coupon>,
    private val onCouponClick: (Coupon) -> Unit
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item, parent, false)
        return CouponViewHolder(view)
    }

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(coupons[position])
    }

    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every field is set again on each bind because holders are reused across positions. When
         * benefits is null, the short description gets null, which TextView shows as empty text.
         */
        fun bind(coupon: Coupon) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.couponListItemName)!!.text = coupon.name
            itemView.findViewById<TextView>(R.id.couponListItemShortDesc)!!.text = coupon.benefits?.name
            itemView.findViewById<TextView>(R.id.couponListItemDesc)!!.text = coupon.description
            itemView.findViewById<TextView>(R.id.couponListItemBenefit)!!.text =
                CouponKt.getFormattedVallueByType(coupon.benefits, context)
            itemView.findViewById<TextView>(R.id.couponListItemExpiration)!!.text =
                context.getString(R.string.coupon_expiration, DateUtils.toBrDate(coupon.endDate))
            val selectButton = itemView.findViewById<TextView>(R.id.couponListItemSelectBtn)!!
            // The button's visibility is set in both branches. Without that, a recycled row that
            // last held a selectable coupon would keep its button.
            selectButton.visibility = if (coupon.isSelectable) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled row reports its current coupon
            // and never the one it showed before.
            selectButton.setOnClickListener { onCouponClick(coupon) }
        }
    }
}
