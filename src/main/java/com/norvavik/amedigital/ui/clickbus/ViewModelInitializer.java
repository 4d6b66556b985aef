/*
 * Supplies the lazy view-model value for ClickBusActivity. On first use it asks
 * ViewModelProviders, with the factory the activity provides, for the ClickBusViewModel scoped to
 * that activity, which keeps one instance per activity scope.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<ClickBusViewModel> implements Function0<ClickBusViewModel> {

    final ClickBusActivity this$0;

    @Override
    public final ClickBusViewModel invoke() {
        BaseActivity activity = this.this$0;
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(ClickBusViewModel.class);
    }

    ViewModelInitializer(ClickBusActivity $outer) {
        // The 0 is the arity of this no-argument function.
        super(0);
        this.this$0 = $outer;
    }


}
