/*
 * Converts the outcome of the transport card payment into the view model's payment Resource. A
 * thrown error passes its exception through. A response is accepted unless it is missing or
 * denied.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class TransportPaymentCallback extends ResultObserver<TransportPaymentResponse> {
   // $FF: synthetic field
   final PayTransportCardViewModel viewModel;

   @Override
   public void onFailure(Throwable e) {
      this.viewModel.getTransportPaymentResult().setValue(Resource.Companion.error(e));
   }

   @Override
   public void onSuccess(TransportPaymentResponse transportPayment) {
      // Status is compared with the name string of DENIED. A status of "DENIED" or a null response
      // yields an error with a fixed message, while any other status, null included, counts as
      // success.
      if (transportPayment != null && !Intrinsics.areEqual(transportPayment.getStatus(), TransactionStatus.DENIED.name())) {
         this.viewModel.getTransportPaymentResult().setValue(Resource.Companion.success(transportPayment));
      } else {
         this.viewModel.getTransportPaymentResult().setValue(Resource.Companion.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.")));
      }

   }

   TransportPaymentCallback(PayTransportCardViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
