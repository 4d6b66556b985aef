/*
 * A no-argument function object that, when invoked, tells the home fragment's view model to apply
 * the hidden-balance state and then returns Unit.
 */
package com.norvavik.amedigital.ui.main.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    final HomeFragment this$0;

    ReloadAction(HomeFragment homeFragment) {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        reload();
        return Unit.INSTANCE;
    }

    public final void reload() {
        HomeFragment.access$getHomeViewModel$p(this.this$0).applyHiddenBalanceState();
    }
}
