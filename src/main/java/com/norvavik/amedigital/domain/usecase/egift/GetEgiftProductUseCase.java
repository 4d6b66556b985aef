/*
 * Fetches a single e-gift product identified by a category id and a product id. buildObservable
 * reads both ids from Params and passes them, category first, to the e-gift repository, returning
 * its Single. Params is an immutable pair with null-safe equality and hashing, and its Companion
 * create method is equivalent to the constructor. The PostExecutionThread is handed to the
 * UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.usecase.egift;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetEgiftProductUseCase extends UseCaseExecutor<EgiftProduct, GetEgiftProductUseCase.Params> {
   private final EgiftApi egiftRepository;

   @Override
   public Single<EgiftProduct> buildObservable(GetEgiftProductUseCase.Params params) {
      if(params == null) {
         // A null Params throws with the superclass's message before the repository is called.
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // Nothing here checks the ids themselves, so a null category or product id reaches the
         // repository as it is.
         return this.egiftRepository.getEgiftProduct(params.getIdCategory(), params.getIdProduct());
      }
   }

   public GetEgiftProductUseCase(PostExecutionThread postExecutionThread, EgiftApi egiftRepository) {
      super(postExecutionThread);
      this.egiftRepository = egiftRepository;
   }

   public static final class Params {
      public static final GetEgiftProductUseCase.Params.Companion Companion = new GetEgiftProductUseCase.Params.Companion((DefaultConstructorMarker)null);
      private final String idCategory;
      private final String idProduct;

      public final String getIdCategory() {
         return this.idCategory;
      }

      public final String getIdProduct() {
         return this.idProduct;
      }

      public Params(String idCategory, String idProduct) {
         super();
         this.idCategory = idCategory;
         this.idProduct = idProduct;
      }

      @Override
      public boolean equals(Object o) {
         if(this != o) {
            if(o instanceof GetEgiftProductUseCase.Params) {
               GetEgiftProductUseCase.Params other = (GetEgiftProductUseCase.Params)o;
               // Both ids must match under null-safe comparison, so two Params whose ids are both
               // null are equal.
               if(Intrinsics.areEqual(this.idCategory, other.idCategory) && Intrinsics.areEqual(this.idProduct, other.idProduct)) {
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
         // Starts at 0 so that a null product id adds nothing to the hash.
         int idProductHash = 0;
         int idCategoryHash;
         if(idCategory != null) {
            idCategoryHash = idCategory.hashCode();
         } else {
            idCategoryHash = 0;
         }

         // The category hash is scaled by 31 and the product hash added; for ids "a" and "b" this
         // gives 97 * 31 + 98 = 3105, while swapping them gives 98 * 31 + 97 = 3135, so the order
         // of the ids matters.
         int result = idCategoryHash * 31;
         String idProduct = this.idProduct;
         if(idProduct != null) {
            idProductHash = idProduct.hashCode();
         }

         return result + idProductHash;
      }

      @Override
      public String toString() {
         return "Params(idCategory=" + this.idCategory + ", idProduct=" + this.idProduct + ")";
      }

      public static final class Companion {
         private Companion() {
         }

         public final GetEgiftProductUseCase.Params create(String idCategory, String idProduct) {
            return new GetEgiftProductUseCase.Params(idCategory, idProduct);
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }
}
