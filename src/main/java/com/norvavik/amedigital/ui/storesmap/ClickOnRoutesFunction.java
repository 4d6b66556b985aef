/*
 * Adapts StoresListFragment's route action into a Kotlin one-argument function: invoke casts its
 * argument to LatLng, hands it with the bound fragment to invokeOpenRoutes, and returns Unit.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.google.android.gms.maps.model.LatLng;

// Kotlin function reference to StoresListFragment's clickOnRoutes.
final class ClickOnRoutesFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public final void clickOnRoutes2(LatLng p1) {
        StoresListFragment.invokeOpenRoutes((StoresListFragment)this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "clickOnRoutes";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoresListFragment.class);
    }

    @Override
    public final String getSignature() {
        return "clickOnRoutes(Lcom/google/android/gms/maps/model/LatLng;)V";
    }

    @Override
    public Object invoke(Object location) {
        // A value that is not a LatLng fails this cast with ClassCastException before the fragment
        // is reached.
        this.clickOnRoutes2((LatLng)location);
        return kotlin.Unit.INSTANCE;
    }

    ClickOnRoutesFunction(StoresListFragment fragment) {
        // Arity 1, with the fragment as the bound receiver that clickOnRoutes2 casts back.
        super(1, fragment);
    }
}
