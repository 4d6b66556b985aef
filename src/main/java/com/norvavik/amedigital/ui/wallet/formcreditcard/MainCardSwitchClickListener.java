/*
 * On a click, copies the swMainCreditCard switch state into the edited card's main flag, then
 * calls submit(true). Every click therefore revalidates all fields and, if they pass, saves the
 * whole card.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;
import android.widget.Switch;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.CreditCard;

import kotlin.jvm.internal.Intrinsics;

final class MainCardSwitchClickListener implements View.OnClickListener {
    final FormCreditCardActivity activity;

    MainCardSwitchClickListener(FormCreditCardActivity formCreditCardActivity) {
        this.activity = formCreditCardActivity;
    }

    @Override
    public final void onClick(View view) {
        Switch mainSwitch;
        CreditCard creditCard = (CreditCard) FormCreditCardActivity.access$fetchViewModel(this.activity).getCreditCard().getValue();
        // With no card the flag is skipped, but submit still runs and treats the null card as
        // having empty fields.
        if (creditCard != null) {
            mainSwitch = (Switch) this.activity._$_findCachedViewById(R.id.swMainCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(mainSwitch, "swMainCreditCard");
            creditCard.setMain(mainSwitch.isChecked());
        }
        FormCreditCardActivity.access$fetchViewModel(this.activity).submit(true);
    }
}
