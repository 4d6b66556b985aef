/*
 * Fetches one page of e-gift products for a category. buildObservable takes the category id, limit
 * and page from Params and passes them in that order to the e-gift repository, returning its
 * Single response. Params is an immutable value with field-by-field equality and hashing, and its
 * Companion create method is equivalent to the constructor. The PostExecutionThread goes to the
 * UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetEgiftProductListUseCase extends UseCaseExecutor<EgiftProductListResponse, GetEgiftProductListUseCase.Params> {
   private final EgiftApi egiftRepository;

   @Override
   public Single<EgiftProductListResponse> buildObservable(GetEgiftProductListUseCase.Params params) {
      if(params == null) {
         // A null Params throws with the superclass's message before the repository is called.
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // Arguments go as category, limit, page, the same order as the Params constructor; no
         // range check is made here, so a zero or negative limit or page is passed on unchanged.
         return this.egiftRepository.listEgiftProducts(params.getIdCategory(), params.getLimit(), params.getPage());
      }
   }

   public GetEgiftProductListUseCase(PostExecutionThread postExecutionThread, EgiftApi egiftRepository) {
      super(postExecutionThread);
      this.egiftRepository = egiftRepository;
   }

   public static final class Params {
      public static final GetEgiftProductListUseCase.Params.Companion Companion = new GetEgiftProductListUseCase.Params.Companion((DefaultConstructorMarker)null);
      private final String idCategory;
      /**
       * limit and page are primitives, so unlike idCategory they can never be null.
       */
      private final int limit;
      private final int page;

      public final String getIdCategory() {
         return this.idCategory;
      }

      public final int getLimit() {
         return this.limit;
      }

      public final int getPage() {
         return this.page;
      }

      public Params(String idCategory, int limit, int page) {
         super();
         this.idCategory = idCategory;
         this.limit = limit;
         this.page = page;
      }

      @Override
      public boolean equals(Object o) {
         if(this != o) {
            if(o instanceof GetEgiftProductListUseCase.Params) {
               GetEgiftProductListUseCase.Params other = (GetEgiftProductListUseCase.Params)o;
               // The category is compared null-safely and the two ints directly, so all three must
               // match.
               if(Intrinsics.areEqual(this.idCategory, other.idCategory) && this.limit == other.limit && this.page == other.page) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         String idCategory = this.idCategory;
         int idCategoryHash;
         if(idCategory != null) {
            idCategoryHash = idCategory.hashCode();
         } else {
            idCategoryHash = 0;
         }

         // Uses the same multiply-by-31 scheme as the other Params; with a null category, limit 20
         // and page 1, the hash is (0 * 31 + 20) * 31 + 1 = 621, and int overflow simply wraps
         // around.
         return (idCategoryHash * 31 + this.limit) * 31 + this.page;
      }

      @Override
      public String toString() {
         return "Params(idCategory=" + this.idCategory + ", limit=" + this.limit + ", page=" + this.page + ")";
      }

      public static final class Companion {
         private Companion() {
         }

         public final GetEgiftProductListUseCase.Params create(String idCategory, int limit, int page) {
            return new GetEgiftProductListUseCase.Params(idCategory, limit, page);
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }
}
