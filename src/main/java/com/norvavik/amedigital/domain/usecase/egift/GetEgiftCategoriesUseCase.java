/*
 * Returns the e-gift repository's list of categories as a Single and takes no input; the
 * PostExecutionThread is handed to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import java.util.List;

public final class GetEgiftCategoriesUseCase extends UseCaseExecutor<List<EgiftCategory>, Void> {
   private final EgiftApi egiftRepository;

   @Override
   public Single<List<EgiftCategory>> buildObservable(Void params) {
      // The Void argument is never read, so callers may pass null and no null check is needed.
      return this.egiftRepository.listEgiftCategories();
   }

   public GetEgiftCategoriesUseCase(PostExecutionThread postExecutionThread, EgiftApi egiftRepository) {
      super(postExecutionThread);
      this.egiftRepository = egiftRepository;
   }
}
