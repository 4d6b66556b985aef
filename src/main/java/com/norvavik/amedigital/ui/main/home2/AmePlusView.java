/*
 * Reacts to FeatureToggle states by changing containerAmePlus inside HomeMyAccountFragment. The
 * disabled and enabled states both show it, and disabled also sends its clicks to the supplied
 * callback. The invisible state hides it, and enabled also wires the login-portal container to
 * open the scan screen. Each handler finds views through requireView(), so it may run only while
 * the fragment has a view.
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

public final class AmePlusView implements FeatureToggle.FeatureToggleListener {
   final HomeMyAccountFragment fragment;

   @Override
   public void onDisabled(Function1<? super Context, Unit> clickListener) {
      // Throws if no click callback is supplied.
      Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
      LinearLayout container = (LinearLayout)this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
      Intrinsics.checkExpressionValueIsNotNull(container, "containerAmePlus");
      // 0 is View.VISIBLE.
      container.setVisibility(0);
      container = (LinearLayout)this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
      // On click, the callback receives the fragment's context through
      // AmePlusContextClickListener.
      View.OnClickListener listener = new AmePlusContextClickListener(this, clickListener);
      container.setOnClickListener(listener);
   }

   @Override
   public void onEnabled() {
      LinearLayout container = (LinearLayout)this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
      Intrinsics.checkExpressionValueIsNotNull(container, "containerAmePlus");
      // Shown in this state too, but without the callback listener that the disabled state
      // attaches.
      container.setVisibility(0);
      ((RelativeLayout)this.fragment.requireView().findViewById(ResourceIds.containerLoginPortal)).setOnClickListener(new ScanLoginPortalClickListener(this));
   }

   @Override
   public void onInvisible() {
      LinearLayout container = (LinearLayout)this.fragment.requireView().findViewById(ResourceIds.containerAmePlus);
      Intrinsics.checkExpressionValueIsNotNull(container, "containerAmePlus");
      // 8 is View.GONE, so the container also gives up its layout space.
      container.setVisibility(8);
   }

   AmePlusView(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
