/*
 * Builds a deferred seat-confirmation request for one schedule and session. buildObservable checks
 * the Params it receives, then hands the session id, schedule id and seat list to the ClickBus
 * repository and returns that call's Completable. Params is an immutable value holder with
 * field-by-field equality, hashing and a readable toString. Its Companion offers create as a named
 * alternative to the constructor. The PostExecutionThread given to the constructor goes straight
 * to the UseCase superclass and is not used in this class.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReserveSeatsUseCase extends UseCase<ReserveSeatsUseCase.Params> {
    private final ClickBusApi clickBusRepository;

    public static final class Params {
        public static final ReserveSeatsUseCase.Params.Companion Companion = new ReserveSeatsUseCase.Params.Companion((DefaultConstructorMarker)null);
        private final String scheduleId;
        private final String sessionId;
        /**
         * Stored by reference, not copied, so if the caller later changes this list, what equals,
         * hashCode and the repository call see changes too.
         */
        private final List<String> seats;

        public final String getScheduleId() {
            return this.scheduleId;
        }

        public final List<String> getSeats() {
            return this.seats;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        public Params(String scheduleId, String sessionId, List<String> seats) {
            super();
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
            this.seats = seats;
        }

        @Override
        public boolean equals(Object o) {
            if(this != o) {
                if(o instanceof ReserveSeatsUseCase.Params) {
                    ReserveSeatsUseCase.Params other = (ReserveSeatsUseCase.Params)o;
                    // Fields are compared null-safely, so two Params whose fields are all null are
                    // equal; seats compare as lists, which means the same strings in the same
                    // order.
                    if(Intrinsics.areEqual(this.scheduleId, other.scheduleId) && Intrinsics.areEqual(this.sessionId, other.sessionId) && Intrinsics.areEqual(this.seats, other.seats)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            String scheduleId = this.scheduleId;
            // A null field adds 0, and the running total is multiplied by 31 before the next field
            // is added; for scheduleId "a" with the other two null, 97 * 31 = 3007, then 3007 * 31
            // = 93217.
            int result = (scheduleId != null ? scheduleId.hashCode() : 0) * 31;
            String sessionId = this.sessionId;
            result = (result + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
            List<String> seats = this.seats;
            return result + (seats != null ? seats.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Params(scheduleId=" + this.scheduleId + ", sessionId=" + this.sessionId + ", seats=" + this.seats + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final ReserveSeatsUseCase.Params create(String scheduleId, String sessionId, List<String> seats) {
                return new ReserveSeatsUseCase.Params(scheduleId, sessionId, seats);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @Override
    public Completable buildObservable(ReserveSeatsUseCase.Params params) {
        if(params == null) {
            // A missing Params is rejected with the superclass's message before the repository is
            // touched.
            throw new IllegalArgumentException(this.getParamsNullMessage());
        } else {
            // The repository takes the session id before the schedule id, the reverse of the
            // Params constructor order, so these two getters must stay in this order.
            return this.clickBusRepository.confirmClickBusSeats(params.getSessionId(), params.getScheduleId(), params.getSeats());
        }
    }

    public ReserveSeatsUseCase(PostExecutionThread postExecutionThread, ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }
}
