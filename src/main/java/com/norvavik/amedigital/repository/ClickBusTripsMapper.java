/*
 * Checks a raw trip-search response and pairs its body with the session id sent in the
 * Bus-Session-Id header. One mapper is built per search with the requested return date and applied
 * through flatMap. Each outcome therefore becomes either a one-item Single or an error Single.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.response.ClickBusTripsResponse;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;
import com.norvavik.amedigital.util.ErrorMapper;
import com.norvavik.amedigital.support.error.NoFlightsFoundException;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Response;

final class ClickBusTripsMapper implements Function {
   final String returnDate;

   public final Single<ClickBusTripsWithSessionId> apply(Response<ClickBusTripsResponse> it) throws IOException {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Single result;
      if (it.isSuccessful()) {
         ClickBusTripsResponse body = it.body();
         // A missing body or missing departure trips fails the check. Return trips are required
         // only when a return date was given. For example, a return date with null return trips
         // gives NoFlightsFoundException.
         if ((body != null ? body.getDepartureTrips() : null) != null
               && (this.returnDate == null || body.getReturnTrips() != null)) {
            String sessionId = it.headers().get("Bus-Session-Id");
            if (sessionId == null) {
               // A successful response without the session header is reported as an IOException
               // rather than emitted.
               result = Single.error(new IOException());
            } else {
               result = Single.just(new ClickBusTripsWithSessionId(body, sessionId));
            }
         } else {
            result = Single.error(new NoFlightsFoundException());
         }
      } else {
         ErrorMapper errorMapper = ErrorMapper.instance;
         ResponseBody errorBody = it.errorBody();
         // A null error body passes null to ErrorMapper. If string() fails, the IOException
         // propagates out of apply and flatMap turns it into an error.
         result = Single.error(errorMapper.fromErrorBody(errorBody != null ? errorBody.string() : null));
      }

      return result;
   }

   @Override
   public Object apply(Object value) throws IOException {
      return apply((Response) value);
   }

   ClickBusTripsMapper(String returnDate) {
      this.returnDate = returnDate;
   }
}
