/*
 * Searches ClickBus trips between two places and returns the results together with a session id as
 * a Single. Params bundles the departure date, the origin and destination place ids and a return
 * date, all as plain Strings. buildUseCaseSingle passes them unchanged to searchClickBusTrips on
 * the ClickBusApi given at construction. The PostExecutionThread is handed to the superclass only.
 * Params is immutable and uses all four fields in equals, hashCode and toString.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;

import io.reactivex.Single;

public final class SearchTripsUseCase extends UseCaseExecutor<ClickBusTripsWithSessionId, SearchTripsUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public SearchTripsUseCase(PostExecutionThread postExecutionThread,
                       ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    @Override
    public Single<ClickBusTripsWithSessionId> buildUseCaseSingle(Params params) {
        // A null params throws before any Single exists, so the caller sees the exception
        // directly.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());

        // The four values go in the same order as the Params fields. Because all of them are
        // Strings, a swapped argument would still compile, so keep this order in step with the API
        // signature. No date format or null check is applied here.
        return clickBusRepository.searchClickBusTrips(params.getDepartureDate(), params.getPlaceIdFrom(), params.getPlaceIdTo(), params.getReturnDate());
    }

    public static final class Params {

        private final String departureDate;
        private final String placeIdFrom;
        private final String placeIdTo;
        /**
         * returnDate is stored like the other fields, with no check, so whatever the caller
         * passes, null included, reaches the API as is.
         */
        private final String returnDate;

        public Params(String departureDate, String placeIdFrom, String placeIdTo, String returnDate) {
            this.departureDate = departureDate;
            this.placeIdFrom = placeIdFrom;
            this.placeIdTo = placeIdTo;
            this.returnDate = returnDate;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getPlaceIdFrom() {
            return placeIdFrom;
        }

        public String getPlaceIdTo() {
            return placeIdTo;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public static final Factory FACTORY = new Factory();

        public static final class Factory {

            private Factory() {
            }

            public Params create(String departureDate, String placeIdFrom, String placeIdTo, String returnDate) {
                return new Params(departureDate, placeIdFrom, placeIdTo, returnDate);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Checks run field by field in declaration order and stop at the first mismatch; a
            // null field equals only null.
            if (departureDate != null ? !departureDate.equals(params.departureDate) : params.departureDate != null)
                return false;
            if (placeIdFrom != null ? !placeIdFrom.equals(params.placeIdFrom) : params.placeIdFrom != null)
                return false;
            if (placeIdTo != null ? !placeIdTo.equals(params.placeIdTo) : params.placeIdTo != null) return false;
            return returnDate != null ? returnDate.equals(params.returnDate) : params.returnDate == null;
        }

        @Override
        public int hashCode() {
            // Folds the four hashes with the multiplier 31, nulls as 0: only departureDate hashing
            // to 1 gives 31 * 31 * 31 = 29791, while only returnDate hashing to 1 gives 1, and int
            // overflow wraps.
            int result = departureDate != null ? departureDate.hashCode() : 0;
            result = 31 * result + (placeIdFrom != null ? placeIdFrom.hashCode() : 0);
            result = 31 * result + (placeIdTo != null ? placeIdTo.hashCode() : 0);
            result = 31 * result + (returnDate != null ? returnDate.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Params(departureDate=" + departureDate +
                    ", placeIdFrom=" + placeIdFrom +
                    ", placeIdTo=" + placeIdTo +
                    ", returnDate=" + returnDate +
                    ")";
        }
    }
}
