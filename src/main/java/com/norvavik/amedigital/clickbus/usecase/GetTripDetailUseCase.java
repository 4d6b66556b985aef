/*
 * Loads the detail of one trip as a Single. Params holds a schedule id and a session id, and
 * buildUseCaseSingle passes both to getClickBusTripDetail on the ClickBusApi supplied at
 * construction, returning its Single untouched. The PostExecutionThread is passed only to the
 * superclass. Params is immutable and is compared and hashed by both fields.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;

import io.reactivex.Single;

public final class GetTripDetailUseCase extends UseCaseExecutor<ClickBusTripDetailResponse, GetTripDetailUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public GetTripDetailUseCase(PostExecutionThread postExecutionThread,
                         ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    @Override
    public Single<ClickBusTripDetailResponse> buildUseCaseSingle(Params params) {
        // A null params throws synchronously, before any Single exists.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());

        // Both arguments are Strings, so swapping scheduleId and sessionId would still compile;
        // the API call takes the schedule id first.
        return clickBusRepository.getClickBusTripDetail(params.getScheduleId(), params.getSessionId());
    }

    public static final class Params {

        private final String scheduleId;
        private final String sessionId;

        public Params(String scheduleId, String sessionId) {
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public static final Factory FACTORY = new Factory();

        public static final class Factory {

            private Factory() {
            }

            public Params create(String scheduleId, String sessionId) {
                return new Params(scheduleId, sessionId);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Fields are compared in declaration order and the first mismatch returns false; a
            // null field matches only null.
            if (scheduleId != null ? !scheduleId.equals(params.scheduleId) : params.scheduleId != null) return false;
            return sessionId != null ? sessionId.equals(params.sessionId) : params.sessionId == null;
        }

        @Override
        public int hashCode() {
            // Example: a scheduleId hashing to 2 with a null sessionId gives 31 * 2 + 0 = 62.
            int result = scheduleId != null ? scheduleId.hashCode() : 0;
            result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Params(scheduleId=" + scheduleId +
                    ", sessionId=" + sessionId +
                    ")";
        }
    }
}
