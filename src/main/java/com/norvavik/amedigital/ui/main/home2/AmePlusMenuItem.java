/*
 * Shows or hides the containerAmePlus section of the host fragment's view according to which
 * FeatureToggle callback arrives. The enabled and disabled states both show containerAmePlus and
 * containerBecomeAmePlus; they differ only in the click handler attached to
 * containerBecomeAmePlus. The invisible state hides the section.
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
 * Every callback looks views up through requireView(), so it must run while the fragment has a
 * view, or requireView() throws IllegalStateException.
 */
public final class AmePlusMenuItem implements FeatureToggle.FeatureToggleListener {
    final HomeMyAccountFragment fragment;

    AmePlusMenuItem(HomeMyAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows both containers and gives containerBecomeAmePlus a BecomeAmePlusClickListener that
     * holds this item.
     */
    @Override
    public void onEnabled() {
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerAmePlus");
        linearLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) this.fragment.requireView().findViewById(ResourceIds.containerBecomeAmePlus);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "containerBecomeAmePlus");
        // The listener is attached after the visibility change, and each call replaces any handler
        // set by an earlier onDisabled.
        relativeLayout.setVisibility(View.VISIBLE);
        ((RelativeLayout) this.fragment.requireView().findViewById(ResourceIds.containerBecomeAmePlus)).setOnClickListener(new BecomeAmePlusClickListener(this));
    }

    /**
     * Only containerAmePlus is set to GONE. containerBecomeAmePlus keeps the visibility it had
     * before.
     */
    @Override
    public void onInvisible() {
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerAmePlus");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * The layout matches onEnabled, but a tap on containerBecomeAmePlus is passed to the
     * toggle-supplied callback through ContextCallbackClickListener.
     */
    @Override
    public void onDisabled(Function1<? super Context, Unit> clickListener) {
        // A null callback fails here, before any view changes.
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        LinearLayout linearLayout = (LinearLayout) this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerAmePlus");
        linearLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) this.fragment.requireView().findViewById(ResourceIds.containerBecomeAmePlus);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "containerBecomeAmePlus");
        relativeLayout.setVisibility(View.VISIBLE);
        ((RelativeLayout) this.fragment.requireView().findViewById(ResourceIds.containerBecomeAmePlus)).setOnClickListener(new ContextCallbackClickListener(this, clickListener));
    }
}
