package com.norvavik.amedigital.ui.cashinbilletcheckout;

import com.squareup.picasso.Picasso;

/**
 * Um injetor de membros para {@code CashInBilletCheckoutActivity}.
 */
public final class CashInBilletCheckoutActivityInjector implements dagger.MembersInjector<CashInBilletCheckoutActivity> {
    /**
     * Sets the field directly, so picasso must stay reachable from this package.
     */
    public static void injectPicasso(CashInBilletCheckoutActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
