package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import i.f.b.j_2;

/**
 * Reset results are not reported. Neither method touches the view model.
 */
public final class NpsResetCallback extends g.b.f.a_2 {
   @Override
   public void a(@NonNull Throwable e) {
      j_2.b(e, "e");
   }

   @Override
   public void d() {
   }

   NpsResetCallback() {
   }
}
