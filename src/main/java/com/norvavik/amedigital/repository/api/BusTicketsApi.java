/*
 * Retrofit declarations for bus tickets, returning RxJava types: seat rules, place search, trip
 * lists and details, seat blocking and unblocking, and creating or cancelling a booking.
 * getTripDetail, blockSeats, unblockSeats and createBooking each take a Bus-Session-Id header, so
 * the caller has to keep that session string and pass it to each of them. Calls whose response is
 * not read return Completable, which reports only success or error. The nested helper supplies
 * default paging values for getPlaces.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;
import com.norvavik.amedigital.model.response.ClickBusPlacesResponse;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.model.response.ClickBusTripsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

public interface BusTicketsApi {

    // ==================== Seats ====================

    @GET("/api/services/bus-tickets/seats/rules")
    Single<ClickBusRule> getSeatRules();

    // ==================== Bookings ====================

    @DELETE("/api/services/bus-tickets/bookings/{id}")
    Completable cancelBooking(@Path("id") String id);

    /**
     * The payment data goes in the JSON body and the session id in the same header the seat calls
     * use. The result is the created Transaction.
     */
    @POST("/api/services/bus-tickets/bookings")
    Single<Transaction> createBooking(
            @Header("Bus-Session-Id") String sessionId,
            @Body ClickBusPaymentRequest request);

    // ==================== Trips ====================

    @GET("/api/services/bus-tickets/places")
    Observable<ClickBusPlacesResponse> getPlaces(
            @Query("searchPattern") String searchPattern,
            @Query("page") int page,
            @Query("limit") int limit);

    /**
     * Wrapped in Retrofit's Response, so the caller gets the HTTP status and headers, and a
     * non-2xx status arrives as a value instead of failing the Single. Retrofit leaves out a query
     * parameter whose value is null, so a null returnDate drops it from the URL.
     */
    @GET("/api/services/bus-tickets/trips")
    Single<Response<ClickBusTripsResponse>> getTrips(
            @Query("departureDate") String departureDate,
            @Query("placeIdFrom") String placeIdFrom,
            @Query("placeIdTo") String placeIdTo,
            @Query("returnDate") String returnDate);

    /**
     * The scheduleId fills the path segment and the session id goes in the header. Both are plain
     * strings passed through unchanged.
     */
    @GET("/api/services/bus-tickets/trips/{scheduleId}")
    Single<ClickBusTripDetailResponse> getTripDetail(
            @Path("scheduleId") String scheduleId,
            @Header("Bus-Session-Id") String sessionId);

    // ==================== Unblock Seats ====================

    @DELETE("/api/services/bus-tickets/seats/block/{scheduleId}")
    Completable unblockSeats(
            @Header("Bus-Session-Id") String sessionId,
            @Path("scheduleId") String scheduleId,
            @Query("seats") String seats);

    // ==================== Block Seats ====================

    @POST("/api/services/bus-tickets/seats/block")
    Completable blockSeats(
            @Header("Bus-Session-Id") String sessionId,
            @Body ClickBusBlockSeatsRequest request);

    /**
     * Default arguments for getPlaces: page 1 and limit 10 when their mask bits are set.
     */
    public static final class BusTicketsApiKt {

        /**
         * Fills in defaults and then delegates to the interface's getPlaces. Mask bit 2 selects
         * page and bit 4 selects limit, and bit 1 is never checked. For example, mask 6 with page
         * 0 and limit 0 sends page 1 and limit 10, while mask 2 sends page 1 and keeps the given
         * limit.
         */
        @GET("/api/services/bus-tickets/places")
        public static Observable getPlaces(BusTicketsApi instance, String searchPattern, int page, int limit, int mask, Object obj) {
            // Any non-null obj throws before defaults are applied, so callers must pass null here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlaces");
            }

            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                limit = 10;
            }

            // Returns the interface's Observable as a raw type, so callers get no compile-time
            // element type.
            return instance.getPlaces(searchPattern, page, limit);
        }
    }
}
