package com.norvavik.amedigital.ui.storesmap;

import com.google.android.gms.maps.model.LatLng;

// Kotlin function reference to StoresListFragment's clickOnRoutes.
final class ClickOnRoutesFunction extends i.f.b.i_2 implements i.f.a.b_2 {
    /**
     * Forwards the location to the fragment's route opening.
     */
    public final void clickOnRoutes2(LatLng p1) {
        StoresListFragment.invokeOpenRoutes((StoresListFragment)this.c, p1);
    }

    @Override
    public final String h() {
        return "clickOnRoutes";
    }

    @Override
    public final i.i.e_2 i() {
        return i.f.b.p.a(StoresListFragment.class);
    }

    @Override
    public final String k() {
        // This text must match clickOnRoutes taking one LatLng and returning void.
        return "clickOnRoutes(Lcom/google/android/gms/maps/model/LatLng;)V";
    }

    @Override
    public Object a(Object location) {
        // An argument that is not a LatLng throws ClassCastException here.
        this.clickOnRoutes2((LatLng)location);
        return i.r.a;
    }

    ClickOnRoutesFunction(StoresListFragment fragment) {
        super(1, fragment);
    }
}
