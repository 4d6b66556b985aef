/*
 * Shows the about-CPF container when tapped and schedules HideCpfInfoRunnable on a new Handler to
 * hide it again.
 */
package com.norvavik.amedigital.ui.bank;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class ShowCpfInfoClickListener implements View.OnClickListener {
  ShowCpfInfoClickListener(final RegisterBankFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    FrameLayout aboutCpfContainer = (FrameLayout) this.fragment._$_findCachedViewById(ResourceIds.containerAboutCpf);
    Intrinsics.checkExpressionValueIsNotNull(aboutCpfContainer, "containerAboutCpf");
    aboutCpfContainer.setVisibility(View.VISIBLE);
    // new Handler() binds to the calling thread's looper, here the thread delivering the click.
    // Each tap schedules another hide, so an earlier tap's task can hide the container sooner than
    // five seconds after the latest tap.
    final Handler handler = new Handler();
    // Hides the CPF info again after five seconds.
    handler.postDelayed(new HideCpfInfoRunnable(this), 5000L);
  }

  final RegisterBankFormFragment fragment;
}
