package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.ui.utils.Resource;

import i.f.b.j_2;

/**
 * Reports to npsLiveData for submitNps, carrying the nps passed in rather than the view model's
 * stored fields.
 */
public final class NpsSaveCallback extends g.b.f.a_2 {
   final HomeViewModel viewModel;

   final NPS nps;

   @Override
   public void a(@NonNull Throwable e) {
      j_2.b(e, "e");
      this.viewModel.getNpsLiveData().b(Resource.factory.error(e));
   }

   @Override
   public void d() {
      this.viewModel.getNpsLiveData().b(Resource.factory.success(this.nps));
   }

   NpsSaveCallback(HomeViewModel viewModel, NPS nps) {
      this.viewModel = viewModel;
      this.nps = nps;
   }
}
