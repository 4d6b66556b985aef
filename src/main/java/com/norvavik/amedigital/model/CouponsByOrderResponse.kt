package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * Model class binded to application json response
 */
internal data class CouponsByOrderResponse(
    @SerializedName("aplicacao") val benefitsApplication: ApplicationBenefit?,
    @SerializedName("cupom") val coupon: Coupon?
)
