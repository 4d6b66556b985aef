/*
 * Completion observer for the NPS reset send that discards both completion and errors, so a reset
 * never updates any LiveData.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class NpsResetCallback extends io.reactivex.observers.DisposableCompletableObserver {
   @Override
   public void onError(@NonNull Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
   }

   @Override
   public void onComplete() {
   }

   NpsResetCallback() {
   }
}
