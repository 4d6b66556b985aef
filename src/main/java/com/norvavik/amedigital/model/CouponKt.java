/*
 * Builds the localized benefit label for a coupon. getFormattedVallueByType picks cashback or
 * discount wording from the benefit type, and the matching private helper picks a fixed-amount or
 * percentage string resource from the unity. A null anywhere along coupon, benefit type, type or
 * unity yields an empty string.
 */
package com.norvavik.amedigital.model;

import android.content.Context;
import android.content.res.Resources;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class CouponKt {
    private static final String benefitAsCashbackToString(Resources resources, BenefitType benefitType) {
        String unity = benefitType != null ? benefitType.getUnity() : null;
        if (unity == null) {
            return "";
        }
        // The hashCode test is only a fast precheck before equals; only exactly "R$" counts as a
        // money amount, and any other non-null unity falls through to the percentage label. The
        // raw value goes to formatCurrency unchanged.
        if (unity.hashCode() == 2578 && unity.equals("R$")) {
            return resources.getString(R.string.coupon_benefit_label_cashback_value, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(benefitType.getValue())));
        }
        // The percentage is the value divided by 100 in long arithmetic, so the fraction is
        // dropped, e.g. 1550 gives "15".
        return resources.getString(R.string.coupon_benefit_label_cashback_percentage, String.valueOf(benefitType.getValue() / ((long) 100)));
    }

    private static final String benefitAsDiscountToString(Resources resources, BenefitType benefitType) {
        String unity = benefitType != null ? benefitType.getUnity() : null;
        if (unity == null) {
            return "";
        }
        if (unity.hashCode() == 2578 && unity.equals("R$")) {
            return resources.getString(R.string.coupon_benefit_label_discount_value, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(benefitType.getValue())));
        }
        // Same truncating division as the cashback helper, e.g. 999 gives "9".
        return resources.getString(R.string.coupon_benefit_label_discount_percentage, String.valueOf(benefitType.getValue() / ((long) 100)));
    }

    public static final String getFormattedVallueByType(CouponBenefit couponBenefit, Context context) {
        String str;
        Resources resources;
        Intrinsics.checkParameterIsNotNull(context, "context");
        BenefitType benefitType = null;
        if (!(couponBenefit == null || (benefitType = couponBenefit.getBenefitType()) == null)) {
            str = benefitType.getType();
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        // Any type other than exactly "cashback", including an empty or unknown type, is shown as
        // a discount. couponBenefit cannot be null here because a non-null type was read from it.
        if (str.hashCode() != 24489626 || !str.equals("cashback")) {
            resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull((Object) resources, "context.resources");
            String benefitAsDiscountToString = benefitAsDiscountToString(resources, couponBenefit.getBenefitType());
            Intrinsics.checkExpressionValueIsNotNull((Object) benefitAsDiscountToString, "benefitAsDiscountToStrin\u2026ources, this.benefitType)");
            return benefitAsDiscountToString;
        }
        Resources resources2 = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources2, "context.resources");
        String benefitAsCashbackToString = benefitAsCashbackToString(resources2, couponBenefit.getBenefitType());
        Intrinsics.checkExpressionValueIsNotNull((Object) benefitAsCashbackToString, "benefitAsCashbackToStrin\u2026ources, this.benefitType)");
        return benefitAsCashbackToString;
    }
}
