package com.norvavik.amedigital.ui.cashinbilletcheckout;

import com.squareup.picasso.D;

/**
 * Um injetor de membros para {@code CashInBilletCheckoutActivity}.
 */
public final class CashInBilletCheckoutActivityInjector implements f.b_2<CashInBilletCheckoutActivity> {
    /**
     * Sets the field directly, so picasso must stay reachable from this package.
     */
    public static void injectPicasso(CashInBilletCheckoutActivity instance, D picasso) {
        instance.picasso = picasso;
    }
}
