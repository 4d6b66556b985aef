/*
 * Keeps the brand logo in step with the detected card brand: each CardType published to the
 * observed LiveData is drawn into the ivBrandLogo image view through ImageSetterKt.setCardImage.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.ImageSetterKt;
import com.norvavik.amedigital.model.enums.CardType;

import kotlin.jvm.internal.Intrinsics;

final class BrandLogoObserver<T> implements Observer<CardType> {
    final FormCreditCardActivity activity;

    BrandLogoObserver(FormCreditCardActivity formCreditCardActivity) {
        this.activity = formCreditCardActivity;
    }

    @Override
    public final void onChanged(CardType cardType) {
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(R.id.ivBrandLogo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivBrandLogo");
        // The activity is passed along with cardType, which goes through unchanged, null included.
        ImageSetterKt.setCardImage(imageView, this.activity, cardType);
    }
}
