/*
 * Reports the cpfCnpj validation outcome to BecomeAmePlusViewModel's validateResult. A returned
 * user is posted as success, completion posts complete, and failures post error.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.response.ValidateAmePlusType;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ValidateAmePlusCallback extends ResultObserver<User> {
   final BecomeAmePlusViewModel viewModel;

   ValidateAmePlusCallback(BecomeAmePlusViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void onComplete() {
      this.viewModel.getValidateResult().setValue(Resource.Companion.complete());
   }

   @Override
   public void onFailure(Throwable error) {
      // A rejected validation is published as a success without user data
      if (error != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) error.getMessage(), (Object) ValidateAmePlusType.REPROVADO.name())) {
         // This branch needs the message to equal REPROVADO's enum name exactly; for example, the
         // message "REPROVADO" gives success(null). A null error or any other message posts error
         // instead.
         this.viewModel.getValidateResult().setValue(Resource.Companion.<User>success(null));
      } else {
         this.viewModel.getValidateResult().setValue(Resource.Companion.error(error));
      }
   }

   @Override
   public void onSuccess(User user) {
      this.viewModel.getValidateResult().setValue(Resource.Companion.success(user));
   }
}
