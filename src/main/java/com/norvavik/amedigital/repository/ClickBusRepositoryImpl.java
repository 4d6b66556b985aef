/*
 * Implements the ClickBus interface on top of one BusTicketsApi service, covering place search,
 * trip search, seat rules, trip detail, seat blocking and confirmation, payment and cancellation.
 * Trip search goes through ClickBusTripsMapper, which validates the response and pulls a session
 * id from a header. Later calls take that session id as an argument. Only trip detail, seat
 * blocking, seat confirmation and payment are wrapped with onClickBusError, so a 403 becomes
 * SessionExpiredException only on those four.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;
import com.norvavik.amedigital.repository.api.BusTicketsApi;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickBusRepositoryImpl implements ClickBusApi {
   private final BusTicketsApi service;

   @Override
   public Completable cancelClickBusBooking(final String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      // Not wrapped with onClickBusError, so a 403 here is not turned into
      // SessionExpiredException.
      return this.service.cancelBooking(id);
   }

   @Override
   public io.reactivex.Observable<List<ClickBusPlace>> listClickBusPlaces(String query) {
      Intrinsics.checkParameterIsNotNull(query, "query");
      // PlacesMapper reduces each places response to its list of places.
      io.reactivex.Observable places = BusTicketsApi.BusTicketsApiKt.getPlaces(this.service, query, 0, 0, 6, null).map(PlacesMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(places, "service.getPlaces(query)\u2026         .map { it.list }");
      return places;
   }

   @Override
   public Single<ClickBusTripsWithSessionId> searchClickBusTrips(String departureDate, String placeIdFrom, String placeIdTo, String returnDate) {
      Intrinsics.checkParameterIsNotNull(departureDate, "departureDate");
      Intrinsics.checkParameterIsNotNull(placeIdFrom, "placeIdFrom");
      Intrinsics.checkParameterIsNotNull(placeIdTo, "placeIdTo");
      // returnDate is not null-checked. Null means a one-way search, and the mapper then requires
      // only departure trips.
      Single trips = this.service.getTrips(departureDate, placeIdFrom, placeIdTo, returnDate).flatMap(new ClickBusTripsMapper(returnDate));
      Intrinsics.checkExpressionValueIsNotNull(trips, "service.getTrips(departu\u2026      }\n                }");
      return trips;
   }

   @Override
   public Single<ClickBusRule> getClickBusRules() {
      // Seat rules get no 403 mapping, unlike trip detail and the seat calls.
      return this.service.getSeatRules();
   }

   @Override
   public Single<ClickBusTripDetailResponse> getClickBusTripDetail(String scheduleId, String sessionId) {
      Intrinsics.checkParameterIsNotNull(scheduleId, "scheduleId");
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      return ClickBusErrorsKt.onClickBusError(this.service.getTripDetail(scheduleId, sessionId));
   }

   @Override
   public Completable blockClickBusSeats(String sessionId, ClickBusBlockSeatsRequest clickBusBlockSeatsRequest) {
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      Intrinsics.checkParameterIsNotNull(clickBusBlockSeatsRequest, "clickBusBlockSeatsRequest");
      return ClickBusErrorsKt.onClickBusError(this.service.blockSeats(sessionId, clickBusBlockSeatsRequest));
   }

   @Override
   public Completable confirmClickBusSeats(String sessionId, String scheduleId, List<String> seats) {
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      Intrinsics.checkParameterIsNotNull(scheduleId, "scheduleId");
      Intrinsics.checkParameterIsNotNull(seats, "seats");
      // The seat ids are joined with a comma and a space, with no prefix, suffix or limit. For
      // example, [12, 13] becomes "12, 13", and an empty list sends an empty string. The
      // confirmation is sent through the service's unblockSeats call.
      return ClickBusErrorsKt.onClickBusError(this.service.unblockSeats(sessionId, scheduleId, CollectionsKt.joinToString(seats, ", ", "", "", -1, "...", null)));
   }

   @Override
   public Single<Transaction> payClickBus(String sessionId, ClickBusPaymentRequest clickBusPaymentRequest) {
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      Intrinsics.checkParameterIsNotNull(clickBusPaymentRequest, "clickBusPaymentRequest");
      // Payment is a booking creation on the service, and it yields the resulting Transaction.
      return ClickBusErrorsKt.onClickBusError(this.service.createBooking(sessionId, clickBusPaymentRequest));
   }

   public ClickBusRepositoryImpl(BusTicketsApi service) {
      Intrinsics.checkParameterIsNotNull(service, "service");
      this.service = service;
   }
}
