package com.norvavik.amedigital.ui.main.cards;

import android.content.Intent;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import i.f.a.Function1;
import i.f.b.Intrinsics;
import i.f.b.Lambda;
import i.Unit;

/**
 * Wrapped as a one-argument function so it can serve as a card callback.
 */
final class EditCardLauncher extends Lambda implements Function1 {
    final HomeWalletFragment fragment;

    // Opens the credit card form for the given card.
    public final void launchEditCard(CreditCard creditCard) {
        Intrinsics.b(creditCard, "it");
        Intent intent = new Intent(fragment.n(), FormCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_ADDRESS", creditCard);
        IntentLauncher.instance.startActivity(fragment.g(), intent);
    }

    EditCardLauncher(HomeWalletFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object creditCard) {
        // The argument is cast to CreditCard, so any other type throws ClassCastException here.
        launchEditCard((CreditCard) creditCard);
        return Unit.a;
    }
}
