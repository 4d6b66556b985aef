package com.norvavik.amedigital.ui.pay;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.util.FirebaseConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the card pager from the card list, or shows the section for having no usable card.
 */
final class CreditCardsObserver implements Observer {

    final PayMobileRechargeActivity activity;

    @Override
    public void onChanged(Object o) {
        onCreditCardsChanged((List) o);
    }

    public final void onCreditCardsChanged(List<CreditCard> list) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvcontainerCardTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvcontainerCardTitle");
        // The title is shown in every case, including a null or empty list.
        textView.setVisibility(0);
        if (list == null || list.isEmpty()) {
            PayMobileRechargeActivity.showNoCreditCardSectionFor(this.activity);
            return;
        }
        // Remote flag: only cards verified by AME can be used for mobile recharge
        if (FirebaseConfig.instance.getFirebaseRemoteConfig2().getBoolean("recharge_mobile_only_vba")) {
            ArrayList verifiedCards = new ArrayList<>();
            for (CreditCard card : list) {
                // Only an explicit TRUE counts, so a null or false flag leaves the card out.
                if (Intrinsics.areEqual(card.getVerifiedByAme(), (Object) Boolean.valueOf(true))) {
                    verifiedCards.add(card);
                }
            }
            if (!verifiedCards.isEmpty()) {
                PayMobileRechargeActivity.setupCreditCardPager(this.activity, verifiedCards);
                PayMobileRechargeActivity.showCreditCardSectionFor(this.activity);
                return;
            }
            // Cards exist but none passes the filter, so the card authorisation section is shown
            // instead.
            PayMobileRechargeActivity.showAuthCardSectionFor(this.activity);
            return;
        }
        PayMobileRechargeActivity.setupCreditCardPager(this.activity, list);
        PayMobileRechargeActivity.showCreditCardSectionFor(this.activity);
    }

    CreditCardsObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
