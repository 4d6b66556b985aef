/*
 * Completion observer for submitNps that posts the NPS it was built with to npsLiveData as a
 * success on completion, and posts the error there on failure.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class NpsSaveCallback extends io.reactivex.observers.DisposableCompletableObserver {
   final HomeViewModel viewModel;

   final NPS nps;

   @Override
   public void onError(@NonNull Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      this.viewModel.getNpsLiveData().setValue(Resource.factory.error(e));
   }

   @Override
   public void onComplete() {
      // The posted NPS is the one captured at construction, not the view model's stored score and
      // comment.
      this.viewModel.getNpsLiveData().setValue(Resource.factory.success(this.nps));
   }

   NpsSaveCallback(HomeViewModel viewModel, NPS nps) {
      this.viewModel = viewModel;
      this.nps = nps;
   }
}
