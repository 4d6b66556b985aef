/*
 * Wraps the remote seat-blocking call as a use case. The caller packs a session id and a seat
 * request into Params, and buildUseCaseCompletable passes both to the ClickBusApi held since
 * construction, returning its Completable unchanged. The PostExecutionThread is handed to the
 * superclass and is not used here. Params is an immutable value holder compared field by field, so
 * two Params with the same id and request are equal and hash alike.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;

import io.reactivex.Completable;

public final class BlockSeatsUseCase extends UseCase<BlockSeatsUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public BlockSeatsUseCase(PostExecutionThread postExecutionThread,
                      ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Params params) {
        // A null params throws IllegalArgumentException right away, when the chain is built, so
        // the caller gets the exception directly and not through the Completable's error path.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());

        // Both values pass through as given; a null session id or request inside Params is not
        // checked here.
        return clickBusRepository.blockClickBusSeats(params.getSessionId(), params.getClickBusBlockSeatsRequest());
    }

    public static final class Params {

        private final String sessionId;
        private final ClickBusBlockSeatsRequest clickBusBlockSeatsRequest;

        public Params(String sessionId, ClickBusBlockSeatsRequest clickBusBlockSeatsRequest) {
            this.sessionId = sessionId;
            this.clickBusBlockSeatsRequest = clickBusBlockSeatsRequest;
        }

        public ClickBusBlockSeatsRequest getClickBusBlockSeatsRequest() {
            return clickBusBlockSeatsRequest;
        }

        public String getSessionId() {
            return sessionId;
        }

        /**
         * Single shared instance: the private Companion constructor makes FACTORY the only one,
         * and create is equivalent to calling the Params constructor.
         */
        public static final Companion FACTORY = new Companion();

        public static final class Companion {

            private Companion() {
            }

            public Params create(String sessionId, ClickBusBlockSeatsRequest clickBusBlockSeatsRequest) {
                return new Params(sessionId, clickBusBlockSeatsRequest);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Params is final, so instanceof accepts only Params itself; a null argument fails
            // this test and returns false.
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            if (sessionId != null ? !sessionId.equals(params.sessionId) : params.sessionId != null) return false;
            return clickBusBlockSeatsRequest != null ? clickBusBlockSeatsRequest.equals(params.clickBusBlockSeatsRequest) : params.clickBusBlockSeatsRequest == null;
        }

        @Override
        public int hashCode() {
            // Hash is 31 * hash(sessionId) + hash(request), with null counting as 0; for example,
            // both null gives 0, and int arithmetic wraps on overflow.
            int result = sessionId != null ? sessionId.hashCode() : 0;
            result = 31 * result + (clickBusBlockSeatsRequest != null ? clickBusBlockSeatsRequest.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Params(sessionId=" + sessionId +
                    ", clickBusBlockSeatsRequest=" + clickBusBlockSeatsRequest +
                    ")";
        }
    }
}
