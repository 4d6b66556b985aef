/*
 * Click listener that, on every click, runs the visibility callback held by BalancePagerAdapter,
 * fetched fresh each time; the clicked view is ignored.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
   final BalancePagerAdapter presenter;

   @Override
   public final void onClick(View view) {
      this.presenter.getOnClickVisibilityValue().invoke();
   }

   ActionClickListener(BalancePagerAdapter presenter) {
      this.presenter = presenter;
   }
}
