/*
 * Sets the Picasso image loader on a checkout activity. injectMembers takes one Picasso from the
 * provider and hands it to injectPicasso.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import com.squareup.picasso.Picasso;

/**
 * Um injetor de membros para {@code CashInBilletCheckoutActivity}.
 */
public final class CashInBilletCheckoutActivityInjector implements dagger.MembersInjector<CashInBilletCheckoutActivity> {
    private final javax.inject.Provider<Picasso> picassoProvider;

    public CashInBilletCheckoutActivityInjector(javax.inject.Provider<Picasso> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    @Override
    public void injectMembers(CashInBilletCheckoutActivity instance) {
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * Because it is static, a caller can set the field without creating an injector. The
     * assignment compiles only because the activity's picasso field is visible within this
     * package.
     */
    public static void injectPicasso(CashInBilletCheckoutActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
