/*
 * Adapts StoresListFragment's store-detail action into a Kotlin one-argument function: invoke
 * casts its argument to Store, has the bound fragment show that store's detail, and returns Unit.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.norvavik.amedigital.model.Store;

// Kotlin function reference to StoresListFragment's onStoreClick.
final class StoreClickFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

    public final void onStoreClick2(Store p1) {
        ((StoresListFragment)this.receiver).showStoreDetail(p1);
    }

    @Override
    public final String getName() {
        return "onStoreClick";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoresListFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onStoreClick(Lcom/norvavik/amedigital/model/Store;)V";
    }

    @Override
    public Object invoke(Object store) {
        // A value that is not a Store fails this cast with ClassCastException.
        this.onStoreClick2((Store)store);
        return kotlin.Unit.INSTANCE;
    }

    StoreClickFunction(StoresListFragment fragment) {
        // Arity 1, with the fragment as the bound receiver that onStoreClick2 casts back.
        super(1, fragment);
    }
}
