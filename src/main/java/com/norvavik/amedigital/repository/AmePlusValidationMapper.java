/*
 * Turns an Ame Plus document-validation response into a user stream. An approval triggers a plan
 * change on the user manager's auth API, and every other outcome becomes an error Single. It is
 * used as an RxJava Function, so the raw apply casts its argument and delegates.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserPlanType;
import com.norvavik.amedigital.model.request.ChangeUserPlanTypesRequest;
import com.norvavik.amedigital.model.response.ValidateAmePlusDocumentResponse;
import com.norvavik.amedigital.model.response.ValidateAmePlusType;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class AmePlusValidationMapper implements Function {
   final UserSessionRepository userManager;

   public final Single<User> apply(ValidateAmePlusDocumentResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "response");
      Single<User> result;
      // Code 2 or a missing detail counts as a failed check. For example, code 2 with an APROVADO
      // detail still yields the retry-message error.
      if (response.getCode() != 2 && response.getDetail() != null) {
         if (response.getDetail() == ValidateAmePlusType.APROVADO) {
            // An approved user is moved to the BSC and PLS plan types together, and the emitted
            // User comes from that request.
            ChangeUserPlanTypesRequest request = new ChangeUserPlanTypesRequest(CollectionsKt.listOf(new UserPlanType[]{UserPlanType.BSC, UserPlanType.PLS}));
            result = UserSessionRepository.access$getApiAuthUser$p(this.userManager).changePlanTypes(request);
         } else {
            // Any detail other than APROVADO produces an error whose message is the REPROVADO
            // constant's name, so callers can match on that text.
            Single<User> error = Single.error(new Exception(ValidateAmePlusType.REPROVADO.name()));
            Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(Exception(V…PlusType.REPROVADO.name))");
            result = error;
         }
      } else {
         result = Single.error(new Exception("Tente novamente. Se o erro persistir fale com a gente."));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return apply((ValidateAmePlusDocumentResponse) value);
   }

   AmePlusValidationMapper(UserSessionRepository userManager) {
      this.userManager = userManager;
   }
}
