/*
 * Drives the calendar entry of the host fragment from FeatureToggle callbacks. Enabled and
 * disabled both show containerCalendar and invisible hides it. Only the disabled state attaches a
 * handler, to containerButtonCalendar, that forwards taps to the toggle's callback.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.FeatureToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * All views are looked up through requireView(), so the callbacks need the fragment's view to
 * exist.
 */
public final class CalendarMenuItem implements FeatureToggle.FeatureToggleListener {
    final HomeMyAccountFragment fragment;

    CalendarMenuItem(HomeMyAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only makes containerCalendar visible. It attaches no click handler to
     * containerButtonCalendar.
     */
    @Override
    public void onEnabled() {
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerCalendar);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerCalendar");
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets containerCalendar to GONE, so it takes no layout space.
     */
    @Override
    public void onInvisible() {
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerCalendar);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerCalendar");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the calendar container and routes taps on containerButtonCalendar to the callback
     * through CalendarClickListener, with the fragment's context as the argument.
     */
    @Override
    public void onDisabled(Function1<? super Context, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerCalendar);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerCalendar");
        linearLayout.setVisibility(View.VISIBLE);
        ((RelativeLayout) this.fragment.requireView().findViewById(ResourceIds.containerButtonCalendar)).setOnClickListener(new CalendarClickListener(this, clickListener));
    }
}
