/*
 * Turns a booking cancellation into a Completable. Params carries a single id, and
 * buildUseCaseCompletable forwards it to cancelClickBusBooking on the ClickBusApi given at
 * construction, returning that Completable as is. The PostExecutionThread only reaches the
 * superclass. Params compares and hashes by its id alone.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

public final class CancelSessionUseCase extends UseCase<CancelSessionUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public CancelSessionUseCase(PostExecutionThread postExecutionThread,
                         ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Params params) {
        // A null params throws at build time instead of yielding a failed Completable.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());

        return clickBusRepository.cancelClickBusBooking(params.getId());
    }

    public static final class Params {

        private final String id;

        public Params(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public static final Factory FACTORY = new Factory();

        public static final class Factory {

            private Factory() {
            }

            public Params create(String id) {
                return new Params(id);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Two Params whose ids are both null are equal; hashCode below maps a null id to 0 to
            // stay consistent with this.
            return id != null ? id.equals(params.id) : params.id == null;
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(id=" + id +
                    ")";
        }
    }
}
