package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.PaymentCondition;
import com.norvavik.amedigital.model.Transaction;

import java.util.List;

import kotlin.collections.CollectionsKt;
import me.relex.circleindicator.CircleIndicator;

/**
 * Observes the credit-card list and switches the screen between the card pager and the no-card
 * panel.
 */
final class CreditCardsObserver<T> implements Observer {
    final PayActivity activity;

    @Override
    public void onChanged(Object t) {
        showCreditCards((List) t);
    }

    public final void showCreditCards(List<CreditCard> list) {
        // A null list is handled the same as an empty one: the card container and cash input are
        // hidden and the no-card panel is shown.
        if (list == null || list.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerCreditCard);
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerNoCreditCard);
            linearLayout2.setVisibility(0);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(ResourceIds.containerInputCash);
            constraintLayout.setVisibility(8);
        } else {
            boolean mCurrency = PayActivity.isCurrencyEnabled(this.activity);
            Transaction it = this.activity.getTransaction();
            Attributes attributes;
            List<PaymentCondition> paymentConditions;
            // If the transaction, its attributes or its payment conditions are missing, an empty
            // list is used, so the adapter never receives null.
            if (it == null || (attributes = it.getAttributes()) == null
                    || (paymentConditions = attributes.getPaymentConditions()) == null) {
                paymentConditions = CollectionsKt.emptyList();
            }
            PayActivity payActivity = this.activity;
            PayActivity.setCardsAdapter(payActivity, new CreditCardPagerAdapter(list, mCurrency, paymentConditions));
            ViewPager viewPager = (ViewPager) this.activity._$_findCachedViewById(ResourceIds.vpCards);
            viewPager.setAdapter(PayActivity.getCardsAdapter(this.activity));
            ((ViewPager) this.activity._$_findCachedViewById(ResourceIds.vpCards)).addOnPageChangeListener(new CardPageChangeListener(this));
            ((CircleIndicator) this.activity._$_findCachedViewById(ResourceIds.indicator)).setViewPager((ViewPager) this.activity._$_findCachedViewById(ResourceIds.vpCards));
            LinearLayout linearLayout3 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerCreditCard);
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerNoCreditCard);
            linearLayout4.setVisibility(8);

            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity._$_findCachedViewById(ResourceIds.containerInputCash);
            constraintLayout2.setVisibility(0);

        }
        // Balances load after either branch, so the balance still appears when there are no cards;
        // a null transaction passes null as the cashback flag.
        PayViewModel viewModel = PayActivity.getViewModel(this.activity);
        Transaction $this$with = this.activity.getTransaction();
        viewModel.loadBalances($this$with != null ? $this$with.getCashbackAllowed() : null);
    }

     CreditCardsObserver(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
