package com.norvavik.amedigital.ui.storesmap;

import com.norvavik.amedigital.model.Store;

// Kotlin function reference to StoresListFragment's onStoreClick.
final class StoreClickFunction extends i.f.b.i_2 implements i.f.a.b_2 {

    /**
     * Shows the detail for the clicked store in the bound fragment.
     */
    public final void onStoreClick2(Store p1) {
        ((StoresListFragment)this.c).showStoreDetail(p1);
    }

    @Override
    public final String h() {
        return "onStoreClick";
    }

    @Override
    public final i.i.e_2 i() {
        return i.f.b.p.a(StoresListFragment.class);
    }

    @Override
    public final String k() {
        // This text must stay in step with onStoreClick's parameter and return types.
        return "onStoreClick(Lcom/norvavik/amedigital/model/Store;)V";
    }

    @Override
    public Object a(Object store) {
        // A non-Store argument fails this cast with ClassCastException.
        this.onStoreClick2((Store)store);
        return i.r.a;
    }

    StoreClickFunction(StoresListFragment fragment) {
        super(1, fragment);
    }
}
