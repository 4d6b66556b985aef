/*
 * Kotlin one-argument function that opens FormCreditCardActivity for a given credit card. It
 * builds an explicit intent from the fragment's context, attaches the card as an extra, and starts
 * it from the fragment's activity through IntentLauncher.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.content.Intent;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EditCardLauncher extends Lambda implements Function1 {
    final HomeWalletFragment fragment;

    // Opens the credit card form for the given card.
    public final void launchEditCard(CreditCard creditCard) {
        // Throws if the card is null, so no intent is built for a missing card.
        Intrinsics.checkParameterIsNotNull(creditCard, "it");
        Intent intent = new Intent(fragment.getContext(), FormCreditCardActivity.class);
        // The card travels as an extra under this key, and the form activity reads it by the same
        // key.
        intent.putExtra("KEY_EXTRA_ADDRESS", creditCard);
        IntentLauncher.instance.startActivity(fragment.getActivity(), intent);
    }

    EditCardLauncher(HomeWalletFragment fragment) {
        // 1 is the Kotlin lambda arity, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object creditCard) {
        // The untyped argument is cast to CreditCard, so any other type throws ClassCastException;
        // Unit stands for the Kotlin void result.
        launchEditCard((CreditCard) creditCard);
        return Unit.INSTANCE;
    }
}
