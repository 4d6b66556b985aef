/*
 * Click handler that CalendarMenuItem installs in the disabled state. On each tap it passes the
 * host fragment's context to the callback that FeatureToggle supplied.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CalendarClickListener implements View.OnClickListener {
    final CalendarMenuItem menuItem;
    final Function1 clickListener;

    @Override
    public final void onClick(View it) {
        Function1 function1 = this.clickListener;
        // requireContext() throws IllegalStateException if the fragment is detached, so the
        // callback never receives a null context.
        Context requireContext = this.menuItem.fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        function1.invoke(requireContext);
    }

    CalendarClickListener(CalendarMenuItem menuItem, Function1 function1) {
        this.menuItem = menuItem;
        this.clickListener = function1;
    }
}
