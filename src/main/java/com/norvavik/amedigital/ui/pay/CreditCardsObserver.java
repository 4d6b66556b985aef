/*
 * Receives the credit card list and builds the card section for whichever screen the observer was
 * created with. Only one of activity and payActivity is non-null, and onChanged uses that to pick
 * onCreditCardsChanged for the recharge screen or showCreditCards for the pay screen. The recharge
 * path may filter cards by a remote flag before filling the pager. The pay path builds its own
 * pager adapter and, whatever the list, ends by asking the view model to load balances.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.PaymentCondition;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.util.FirebaseConfig;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import me.relex.circleindicator.CircleIndicator;


/**
 * Fills the card pager from the card list, or shows the section for having no usable card: on the
 * recharge screen, or on the pay screen (which then loads the balances).
 */
final class CreditCardsObserver implements Observer {

    final PayMobileRechargeActivity activity;

    final PayActivity payActivity;

    @Override
    public void onChanged(Object o) {
        if (this.payActivity != null) {
            showCreditCards((List) o);
            return;
        }
        onCreditCardsChanged((List) o);
    }

    public final void onCreditCardsChanged(List<CreditCard> list) {
        // The card section title is shown before any branch, so it stays visible even when the
        // no-card or auth-card section ends up showing.
        TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvcontainerCardTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvcontainerCardTitle");
        textView.setVisibility(0);
        if (list == null || list.isEmpty()) {
            PayMobileRechargeActivity.showNoCreditCardSectionFor(this.activity);
            return;
        }
        // Remote flag: only cards verified by AME can be used for mobile recharge
        if (FirebaseConfig.instance.getFirebaseRemoteConfig2().getBoolean("recharge_mobile_only_vba")) {
            // Only cards whose verified flag is exactly true are kept; null and false are dropped.
            // For example, three cards flagged true, null and false leave one card.
            ArrayList verifiedCards = new ArrayList<>();
            for (CreditCard card : list) {
                if (Intrinsics.areEqual(card.getVerifiedByAme(), (Object) Boolean.valueOf(true))) {
                    verifiedCards.add(card);
                }
            }
            if (!verifiedCards.isEmpty()) {
                PayMobileRechargeActivity.setupCreditCardPager(this.activity, verifiedCards);
                PayMobileRechargeActivity.showCreditCardSectionFor(this.activity);
                return;
            }
            // The list had cards but none passed the filter, so the auth card section is shown
            // instead of an empty pager.
            PayMobileRechargeActivity.showAuthCardSectionFor(this.activity);
            return;
        }
        // With the flag off, every card in the list goes to the pager unfiltered.
        PayMobileRechargeActivity.setupCreditCardPager(this.activity, list);
        PayMobileRechargeActivity.showCreditCardSectionFor(this.activity);
    }

    public final void showCreditCards(List<CreditCard> list) {
        // With no cards, the card container and the cash input are hidden and the no-card
        // container is shown.
        if (list == null || list.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerCreditCard);
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = (LinearLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerNoCreditCard);
            linearLayout2.setVisibility(0);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerInputCash);
            constraintLayout.setVisibility(8);
        } else {
            boolean mCurrency = PayActivity.isCurrencyEnabled(this.payActivity);
            Transaction it = this.payActivity.getTransaction();
            Attributes attributes;
            List<PaymentCondition> paymentConditions;
            // A null transaction, attributes or payment conditions gives an empty condition list,
            // so the adapter never gets null conditions.
            if (it == null || (attributes = it.getAttributes()) == null
                    || (paymentConditions = attributes.getPaymentConditions()) == null) {
                paymentConditions = CollectionsKt.emptyList();
            }
            PayActivity payActivity = this.payActivity;
            // The adapter is stored on the activity first, so getCardsAdapter in the next step
            // returns this new adapter for the pager.
            PayActivity.setCardsAdapter(payActivity, new CreditCardPagerAdapter(list, mCurrency, paymentConditions));
            ViewPager viewPager = (ViewPager) this.payActivity._$_findCachedViewById(ResourceIds.vpCards);
            viewPager.setAdapter(PayActivity.getCardsAdapter(this.payActivity));
            ((ViewPager) this.payActivity._$_findCachedViewById(ResourceIds.vpCards)).addOnPageChangeListener(new CardPageChangeListener(this));
            ((CircleIndicator) this.payActivity._$_findCachedViewById(ResourceIds.indicator)).setViewPager((ViewPager) this.payActivity._$_findCachedViewById(ResourceIds.vpCards));
            // With cards present, the card container and cash input become visible and the no-card
            // container is hidden, the reverse of the empty case.
            LinearLayout linearLayout3 = (LinearLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerCreditCard);
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = (LinearLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerNoCreditCard);
            linearLayout4.setVisibility(8);

            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.payActivity._$_findCachedViewById(ResourceIds.containerInputCash);
            constraintLayout2.setVisibility(0);

        }
        // Runs for both empty and non-empty lists. It passes cashbackAllowed to loadBalances, or
        // null when there is no transaction.
        PayViewModel viewModel = PayActivity.getViewModel(this.payActivity);
        Transaction $this$with = this.payActivity.getTransaction();
        viewModel.loadBalances($this$with != null ? $this$with.getCashbackAllowed() : null);
    }

    CreditCardsObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;
        this.payActivity = null;

    }

    CreditCardsObserver(PayActivity $receiver) {
        this.activity = null;
        this.payActivity = $receiver;
    }
}
