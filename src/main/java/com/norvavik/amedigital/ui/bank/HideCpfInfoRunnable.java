/*
 * Delayed task that hides the about-CPF container after ShowCpfInfoClickListener has shown it. It
 * reaches the fragment through that listener.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.FrameLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class HideCpfInfoRunnable implements Runnable {
  HideCpfInfoRunnable(final ShowCpfInfoClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    // The container is looked up again, and the hide is skipped if the lookup returns null, so the
    // task does nothing rather than throw.
    if ((FrameLayout) this.parent.fragment._$_findCachedViewById(ResourceIds.containerAboutCpf)
        != null) {
      FrameLayout aboutCpfContainer =
          (FrameLayout)
              this.parent.fragment._$_findCachedViewById(ResourceIds.containerAboutCpf);
      Intrinsics.checkExpressionValueIsNotNull(aboutCpfContainer, "containerAboutCpf");
      aboutCpfContainer.setVisibility(View.GONE);
    }
  }

  final ShowCpfInfoClickListener parent;
}
