/*
 * Hides the about-CPF container when tapped. ShowCpfInfoClickListener shows the same container,
 * and HideCpfInfoRunnable hides it after a delay.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.FrameLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class HideCpfInfoClickListener implements View.OnClickListener {
  HideCpfInfoClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    FrameLayout aboutCpfContainer = (FrameLayout) this.fragment._$_findCachedViewById(ResourceIds.containerAboutCpf);
    // Unlike HideCpfInfoRunnable, this throws if the container lookup returns null.
    Intrinsics.checkExpressionValueIsNotNull(aboutCpfContainer, "containerAboutCpf");
    aboutCpfContainer.setVisibility(View.GONE);
  }

  final RegisterBankFormFragment fragment;
}
